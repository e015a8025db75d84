/*
 * Declares AutoUploadUiState with five private constructor values, from the upload store to the
 * container events. The class has no body, so it neither uses nor exposes them.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper

class AutoUploadUiState(private val autoUploadStore: AutoUploadStore, private val autoUploadManager: AutoUploadManager, private val transferQueueHelper: TransferQueueHelper, private val onlineStorageAccountManager: OnlineStorageAccountManager, private val containerEvents: ContainerEvents)
