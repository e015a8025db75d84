/*
 * Declares only a lateinit account manager field; reading it before its members injector sets it
 * throws.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

class DeleteAccountConfirmationFragment : Fragment() {
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
}
