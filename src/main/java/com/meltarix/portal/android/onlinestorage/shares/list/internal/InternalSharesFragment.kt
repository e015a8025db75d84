/*
 * A Fragment whose eight collaborators, from the view-model factory to the resource opener, are
 * lateinit fields with no initial value. InternalSharesFragment_MembersInjector writes them, and
 * any read before injectMembers has run on this instance throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpener
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import javax.inject.Inject

class InternalSharesFragment : Fragment() {
    /**
     * Kept as the concrete factory type, which holds the SharesRepository it is built with.
     */
    @Inject
    lateinit var internalSharesViewModelFactory: InternalSharesViewModelFactory

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var exceptionHelper: ExceptionHelper

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var devicePerformanceIndicator: DevicePerformanceIndicator

    @Inject
    lateinit var resourceOpenerDecider: ResourceOpenerDecider

    @Inject
    lateinit var resourceOpener: ResourceOpener
}
