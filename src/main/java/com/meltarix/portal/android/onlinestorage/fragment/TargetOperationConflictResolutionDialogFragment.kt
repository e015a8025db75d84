/*
 * Dialog fragment holding one account manager field, which its members injector assigns after the
 * fragment is created.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

class TargetOperationConflictResolutionDialogFragment : DialogFragment() {
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
}
