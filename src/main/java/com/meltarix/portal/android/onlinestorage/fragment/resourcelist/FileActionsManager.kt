/*
 * Holds seven services that are set from outside after construction, through field injection, and
 * it declares no behaviour of its own. Its injector sets all seven fields in one pass.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.Context
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import javax.inject.Inject

class FileActionsManager {
    /**
     * Each lateinit field here throws UninitializedPropertyAccessException if it is read before
     * the injector has set it.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var transferHelper: TransferHelper
}
