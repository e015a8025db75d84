/*
 * Keeps the online storage account manager passed to its constructor as a private property.
 */
package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

class SessionController(private val onlineStorageAccountManager: OnlineStorageAccountManager)
