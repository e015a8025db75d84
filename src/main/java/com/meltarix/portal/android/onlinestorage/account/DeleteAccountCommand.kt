/*
 * Holds five collaborators that Dagger writes through DeleteAccountCommand_MembersInjector after
 * the object is constructed; the class has no logic of its own.
 */
package com.meltarix.portal.android.onlinestorage.account

import android.content.Context
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner
import javax.inject.Inject

class DeleteAccountCommand {
    /**
     * Each field is lateinit, so reading it before injectMembers has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var helper: TransferQueueHelper

    @Inject
    lateinit var moduleDataCleaner: ModuleDataCleaner

    @Inject
    lateinit var moduleNotificationManager: ModuleNotificationManager
}
