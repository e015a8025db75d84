/*
 * Runs a download in two steps. On the caller's side, DownloadServiceLauncher derives the local
 * file, makes its folder and starts the service with the account id, resource id and file path as
 * extras. onStartCommand reads those extras back and queues the transfer on a single-thread
 * executor. The worker takes a content URL from a shared link when a share context exists for the
 * resource, and otherwise from the account's storage. It then downloads into the file, posts
 * DownloadEnded with the outcome and stops the service for that start id.
 */
package com.meltarix.portal.android.onlinestorage.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.FullRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer
import com.meltarix.portal.android.onlinestorage.utils.FileUtils
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Downloads storage files onto the device, one per start and in the order asked, and posts
 * DownloadEnded on the EventBus for each.
 */
class DownloadService : Service() {
    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var eventBusNotifications: EventBusNotifications

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var externalShareNetworkRequest: ExternalShareNetworkRequest

    @Inject
    lateinit var externalShareContextLookup: ExternalShareContextProvider

    /**
     * A single thread, so queued downloads run one after another; it is shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()

    override fun onCreate() {
        super.onCreate()
        // The fields are injected here, before any start command can read them.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // All three extras are required; a missing one throws here, on the main thread, before
        // anything is queued.
        val accountId = AccountId(intent.getStringExtra(EXTRA_ACCOUNT_ID)!!)
        val resourceId = intent.getStringExtra(EXTRA_RESOURCE_ID)!!
        val target = File(intent.getStringExtra(EXTRA_TARGET)!!)
        executor.execute {
            // Any Exception from the URL lookup or the transfer becomes successful = false, so
            // DownloadEnded and stopSelf still run.
            val successful = try {
                // A resource seen in a shared link is read through the link.
                val url = externalShareContextLookup.getExternalShareContext(resourceId)?.let { externalShareNetworkRequest.contentUrl(it, resourceId) }
                CGateDownloadTransfer().download(url ?: FullRestFSClientImpl().contentUrl(accountId, resourceId), target)
                true
            } catch (e: Exception) {
                Timber.w(e, "Download of %s failed", resourceId)
                false
            }
            EventBus.getDefault().post(DownloadEnded(resourceId, target, successful))
            // stopSelf with this start id stops the service only if no later start has arrived, so
            // downloads still queued keep it running.
            stopSelf(startId)
        }
        // If the process is killed, the service is not recreated for the starts it had already
        // received, so their queued downloads post no DownloadEnded.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Tasks already queued still run after shutdown; new ones are refused.
        executor.shutdown()
        super.onDestroy()
    }

    /** Posted when the download of a resource into file has ended. */
    class DownloadEnded(val resourceId: String, val file: File, val successful: Boolean)

    /** Starts downloads of storage files. */
    class DownloadServiceLauncher {
        /**
         * Starts the download of the resource into its local file (FileUtils.getLocalFile) and
         * returns that file; null when its folder cannot be made.
         */
        fun startAsyncDownload(context: Context, accountId: AccountId, resource: Resource, parentResourceId: String): File? {
            val target = FileUtils.getLocalFile(accountId, resource)
            val folder = target.parentFile!!
            if (!folder.isDirectory && !folder.mkdirs()) return null
            context.startService(
                Intent(context, DownloadService::class.java)
                    .putExtra(EXTRA_ACCOUNT_ID, accountId.id)
                    .putExtra(EXTRA_RESOURCE_ID, resource.resourceId)
                    .putExtra(EXTRA_TARGET, target.path)
            )
            // Returned before the download runs; the file is complete only after a successful
            // DownloadEnded for this resource.
            return target
        }
    }

    private companion object {
        /**
         * These keys are shared by the launcher and onStartCommand.
         */
        const val EXTRA_ACCOUNT_ID = "account_id"
        const val EXTRA_RESOURCE_ID = "resource_id"
        const val EXTRA_TARGET = "target"
    }
}
