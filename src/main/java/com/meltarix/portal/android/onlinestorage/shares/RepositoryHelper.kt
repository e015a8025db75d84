/*
 * Holds an Android context and the account manager, and declares no other members.
 */
package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

class RepositoryHelper(private val context: Context, private val onlineStorageAccountManager: OnlineStorageAccountManager)
