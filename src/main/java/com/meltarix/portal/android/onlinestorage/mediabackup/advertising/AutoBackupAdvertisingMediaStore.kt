/*
 * Declares the class holding a Context and a MediaStoreHelper privately; it declares no members.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper

class AutoBackupAdvertisingMediaStore(private val context: Context, private val mediaStoreHelper: MediaStoreHelper)
