/*
 * Started Android service for batch uploads. start packs the account ID, folder ID, content URIs,
 * names and MIME types into Intent extras. onStartCommand unpacks them, queues the whole batch as
 * one job on the injected executor, and returns at once. The job uploads each URI through a new
 * CGateUploadTransfer to a URL from FullRestFSClientImpl, counts failures instead of stopping, and
 * finally stops the service for its own start ID.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateUploadTransfer
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Uploads files of the device into a storage folder, one batch per start, and then tells the bus
 * that the folder changed and the user how many files failed, if any.
 */
class BulkUploadService : TransferService() {
    @Inject
    lateinit var executor: UploadServiceExecutor

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var usageMonitoring: UsageMonitoring

    @Inject
    lateinit var notificationManager: TransferNotificationManager

    /**
     * Injection runs here, before onStartCommand, which needs the executor.
     */
    override fun onCreate() {
        super.onCreate()
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // All five extras are required and start always sets them. A missing one throws
        // NullPointerException before any upload is queued.
        val accountId = AccountId(intent.getStringExtra(EXTRA_ACCOUNT_ID)!!)
        val folderId = intent.getStringExtra(EXTRA_TARGET_FOLDER)!!
        @Suppress("DEPRECATION")
        val uris = intent.getParcelableArrayListExtra<Uri>(EXTRA_URIS)!!
        // names and mimeTypes are read by the index of uris, so all three lists must line up. If a
        // list is shorter, the file with no matching entry fails and is counted as a failure.
        val names = intent.getStringArrayListExtra(EXTRA_NAMES)!!
        val mimeTypes = intent.getStringArrayListExtra(EXTRA_MIME_TYPES)!!
        executor.execute {
            var failed = 0
            uris.forEachIndexed { index, uri ->
                try {
                    // use closes the stream after the upload, because upload leaves closing to its
                    // caller. A null stream from the resolver throws and counts as a failure.
                    contentResolver.openInputStream(uri)!!.use { content ->
                        CGateUploadTransfer().upload(FullRestFSClientImpl().uploadUrl(accountId, folderId, names[index]), content, mimeTypes[index])
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Upload of %s failed", uri)
                    failed++
                } catch (e: OutOfMemoryError) {
                    Timber.w(e, "Upload of %s failed", uri)
                    failed++
                }
            }
            EventBus.getDefault().post(ContainerEvents.FolderChanged(folderId))
            if (failed > 0) {
                // For example, 2 failures out of 5 URIs fill the string with 2 and 5.
                val message = getString(R.string.cloud_error_upload_failed, failed, uris.size)
                // A Toast needs the main thread, so it is posted to the main looper whatever
                // thread runs this job.
                Handler(Looper.getMainLooper()).post { Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show() }
            }
            // stopSelf with this start ID stops the service only if no later start has arrived, so
            // a newer batch keeps it running until that batch calls stopSelf.
            stopSelf(startId)
        }
        // If the process is killed, the system does not recreate the service, so an unfinished
        // batch is not resumed.
        return START_NOT_STICKY
    }

    companion object {
        private const val EXTRA_ACCOUNT_ID = "account_id"
        private const val EXTRA_TARGET_FOLDER = "target_folder"
        private const val EXTRA_URIS = "uris"
        private const val EXTRA_NAMES = "names"
        private const val EXTRA_MIME_TYPES = "mime_types"

        /** Uploads the files under the given names and types into the folder of the account. */
        @JvmStatic
        fun start(context: Context, accountId: AccountId, folderId: String, uris: List<Uri>, names: List<String>, mimeTypes: List<String>) {
            context.startService(
                Intent(context, BulkUploadService::class.java)
                    .putExtra(EXTRA_ACCOUNT_ID, accountId.id)
                    .putExtra(EXTRA_TARGET_FOLDER, folderId)
                    .putParcelableArrayListExtra(EXTRA_URIS, ArrayList(uris))
                    .putStringArrayListExtra(EXTRA_NAMES, ArrayList(names))
                    .putStringArrayListExtra(EXTRA_MIME_TYPES, ArrayList(mimeTypes))
            )
        }
    }
}
