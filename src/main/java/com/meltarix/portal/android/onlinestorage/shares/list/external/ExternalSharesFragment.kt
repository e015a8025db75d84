/*
 * A fragment for the list of external shares. Its four lateinit fields are filled by
 * ExternalSharesFragment_MembersInjector, and reading any of them before injection throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import javax.inject.Inject

class ExternalSharesFragment : Fragment() {
    @Inject
    lateinit var externalSharesViewModelFactory: ExternalSharesViewModelFactory

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var hostApi: HostApi
}
