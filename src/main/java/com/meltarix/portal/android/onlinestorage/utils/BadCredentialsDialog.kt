/*
 * Dialog fragment holding a host API and the account manager as field-injected dependencies. It
 * declares no behaviour, and both fields must be injected before either is read.
 */
package com.meltarix.portal.android.onlinestorage.utils

import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

class BadCredentialsDialog : DialogFragment() {
    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
}
