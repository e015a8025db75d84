/*
 * Queues refresh work for every sync-enabled folder of one account. When the device is offline and
 * the call came from push, refresh queues a deferred refresh per folder and enqueues the retry
 * worker. Otherwise it requests the folder list and checks connectivity again. If online, it
 * refreshes each sync-enabled folder; if offline, it posts a no-connection toast. The result is
 * true only when at least one folder refresh was enqueued.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.worker.RetryOperationsWorker;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

public class AccountRefresher implements MailRefresher {

    private final Context context;
    private final FolderRepository folderRepository;
    private final long accountId;
    private final boolean triggeredByPush;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;

    public AccountRefresher(Context context,
                            FolderRepository folderRepository,
                            PersistentCommandEnqueuer persistentCommandEnqueuer,
                            long accountId,
                            boolean triggeredByPush,
                            ConnectivityManagerWrapper connectivityManagerWrapper) {
        // avoid leaks
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.accountId = accountId;
        // Selects the deferred-queue path when there is no network.
        this.triggeredByPush = triggeredByPush;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    @Override
    public boolean refresh() {
        boolean connected = hasNetworkConnection();
        // An offline call that did not come from push skips this branch. It still requests the
        // folder list and then ends in the toast.
        if (!connected && triggeredByPush) {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob");
            for (MailFolder folder : folderRepository.getSyncEnabledFolderList(accountId)) {
                persistentCommandEnqueuer.queueRefresh(accountId, folder.getId());
            }
            scheduleRetry();
            // Returns false because no refresh was started now.
            return false;
        } else {
            // The folder-list request is enqueued even when the following check then finds no
            // network.
            persistentCommandEnqueuer.listFolders(accountId, true);
            // Connectivity is read a second time rather than reusing connected, so a change since
            // the first check decides the branch.
            return hasNetworkConnection() ? refreshSyncedFolders() : handleNoConnection();
        }
    }

    private boolean refreshSyncedFolders() {
        boolean isRefreshing = false;
        for (MailFolder folder : folderRepository.getSyncEnabledFolderList(accountId)) {
            long folderId = folder.getId();
            persistentCommandEnqueuer.refreshFolder(accountId, folderId);
            isRefreshing = true;
        }
        // An account with no sync-enabled folders yields false.
        return isRefreshing;
    }

    void scheduleRetry() {
        // A new Enqueuer is built from the application context on each call.
        final RetryOperationsWorker.Enqueuer enqueuer = new RetryOperationsWorker.Enqueuer(context);
        enqueuer.enqueue();
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }

    private boolean handleNoConnection() {
        //noinspection Convert2Lambda
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show();
            }
        });
        return false;
    }
}
