/*
 * Keeps a Context and an OnlineStorageAccountManager, both passed in at construction, as private
 * read-only properties.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

class ExifDataManager(private val context: Context, private val onlineStorageAccountManager: OnlineStorageAccountManager)
