/*
 * Refreshes a single folder of one account, with a deferred path for push-triggered calls made
 * while offline. On that path it looks up the account, shows a doze notification if mail
 * notifications are on, queues a refresh and enqueues the retry worker. If the account is missing,
 * nothing is queued. Otherwise connectivity is checked again. If online, it requests the folder
 * list and then a refresh if the folder exists locally. If offline, it clears the folder's
 * refreshing flag and may post a toast. The result is true only when a folder refresh was
 * enqueued.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.worker.RetryOperationsWorker;

import de.web.mobile.android.mail.R;

import timber.log.Timber;

public class FolderRefresher implements MailRefresher {

    private final Context context;
    private final FolderRepository folderRepository;
    private final long folderId;
    private final long accountId;
    private final boolean triggeredByPush;
    /**
     * Controls only the no-connection toast; the push-offline path never shows one.
     */
    private final boolean showErrorToast;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final MessageNotificationBuilder messageNotificationBuilder;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;

    public FolderRefresher(Context context,
                           FolderRepository folderRepository,
                           PersistentCommandEnqueuer persistentCommandEnqueuer,
                           MessageNotificationBuilder messageNotificationBuilder,
                           long accountId,
                           long folderId,
                           boolean triggeredByPush,
                           boolean showErrorToast,
                           ConnectivityManagerWrapper connectivityManagerWrapper) {
        // avoid leaks
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.folderId = folderId;
        this.accountId = accountId;
        this.triggeredByPush = triggeredByPush;
        this.showErrorToast = showErrorToast;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.messageNotificationBuilder = messageNotificationBuilder;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    @Override
    public boolean refresh() {
        boolean connected = hasNetworkConnection();
        if (!connected && triggeredByPush) {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob");
            Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
            // For an unknown account id, this returns false without a notification, queued refresh
            // or retry.
            if (account != null) {
                if(account.getNotificationSetting().isMailNotificationEnabled()){
                    // The notification depends on the account setting, but the queued refresh and
                    // retry happen either way.
                    messageNotificationBuilder.showDozeNotification(context, account);
                }
                persistentCommandEnqueuer.queueRefresh(accountId, folderId);
                scheduleRetry();
            }
            return false;
        }
        // The second connectivity check decides between refreshing and the offline handling, which
        // also covers offline calls not triggered by push.
        return hasNetworkConnection() ? refreshFolder() : handleNoConnection();
    }

    protected boolean refreshFolder() {
        // The folder list is requested before the folder lookup, so it is enqueued even when the
        // folder turns out to be missing.
        persistentCommandEnqueuer.listFolders(accountId, true);

        MailFolder folder = folderRepository.getMailFolder(folderId);
        // A folder id with no stored row gives false, and no refresh command is sent.
        boolean isRefreshing = folder != null;

        if (isRefreshing) {
            persistentCommandEnqueuer.refreshFolder(accountId, folderId);
        }

        return isRefreshing;
    }

    void scheduleRetry() {
        final RetryOperationsWorker.Enqueuer enqueuer = new RetryOperationsWorker.Enqueuer(context);
        enqueuer.enqueue();
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }

    private boolean handleNoConnection() {
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);

        // The refreshing flag is cleared only for a known account and a positive folder id;
        // folderId 0, for example, leaves it untouched.
        if (account != null && folderId > 0) {
            updateFolderIsRefreshing();
        }
        // The flag is reset regardless of this setting; only the toast depends on it.
        if (showErrorToast) {
            //noinspection Convert2Lambda
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }

    private void updateFolderIsRefreshing() {
        // Writes false as the folder's refreshing state.
        folderRepository.updateFolderIsRefreshing(folderId, false);
    }
}
