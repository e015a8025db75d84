/*
 * Keeps a session controller and the account manager as private properties, and the class declares
 * nothing else.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.network.SessionController

class ShareUrlConstructor(private val sessionController: SessionController, private val onlineStorageAccountManager: OnlineStorageAccountManager)
