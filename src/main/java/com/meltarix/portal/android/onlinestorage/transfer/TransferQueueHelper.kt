/*
 * Keeps the transfer database helper, a Context, the auto-upload store and a CancellableExecutor
 * given at construction; declares no methods.
 */
package com.meltarix.portal.android.onlinestorage.transfer

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper

class TransferQueueHelper(
    private val transferDatabaseHelper: TransferDatabaseHelper,
    private val context: Context,
    private val autoUploadStore: AutoUploadStore,
    private val executor: CancellableExecutor
)
