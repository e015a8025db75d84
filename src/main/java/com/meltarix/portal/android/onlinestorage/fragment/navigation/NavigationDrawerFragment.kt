/*
 * Holds the drawer screen's eight services as lateinit fields, which its members injector fills in
 * one pass after construction. Reading any of them before that pass throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.CustomTabsLauncher
import javax.inject.Inject

class NavigationDrawerFragment : Fragment() {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var fileModule: FileModule

    @Inject
    lateinit var hostApi: HostApi

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    /**
     * A ResourceExplorerProvider object itself, whose only input is the developer preferences it
     * was built with.
     */
    @Inject
    lateinit var resourceExplorerProvider: ResourceExplorerProvider

    @Inject
    lateinit var folderManagerOpener: FolderManagerOpener
}
