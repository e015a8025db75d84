/*
 * Holds the host API, the module's account manager and its navigation store, all given at
 * construction; the class declares nothing besides these three references.
 */
package com.meltarix.portal.android.onlinestorage.utils

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore

class LoginHelper(private val hostApi: HostApi, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val navigationStore: NavigationStore)
