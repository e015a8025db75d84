/*
 * Declares a class whose five collaborators arrive through the primary constructor and are kept as
 * private read-only properties. The class declares no members, so nothing outside it can reach
 * these collaborators, and any instance must be given all five arguments at construction.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderManager
import com.meltarix.portal.android.onlinestorage.mediabackup.MediaStoreHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest

class UploadRepository(private val onlineStorageAccountManager: OnlineStorageAccountManager, private val externalShareAlteredEventBus: ExternalShareAlteredEventBus, private val externalShareNetworkRequest: ExternalShareNetworkRequest, private val backupFolderManager: BackupFolderManager, private val mediaStoreHelper: MediaStoreHelper)
