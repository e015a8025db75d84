/*
 * Holds two injected fields and a nested Enqueuer that keeps a context and an account manager. No
 * methods are declared.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

class ObfuscatedIapUserIdWorker {
    @Inject
    lateinit var requestExecutor: ObfuscatedIapUserIdNetworkExecutor

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    class Enqueuer(private val context: Context, private val onlineStorageAccountManager: OnlineStorageAccountManager)
}
