/*
 * Picks the MailRefresher for a refresh request, checking account id, then folder type, then
 * folder id. The unified inbox pseudo account takes precedence over everything, and an outbox
 * folder type comes next. After that, a positive account with a negative folder id gets a
 * whole-account refresher, and a positive account with a positive folder id gets a single-folder
 * one. Every other combination gets a refresher that does nothing and returns false. Dependencies
 * given to the constructor are passed through to whichever refresher is created.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxRefresher;

import timber.log.Timber;

public class MailRefresherProvider {
    Context context;
    Preferences preferences;
    FolderRepository folderRepository;
    PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    MessageNotificationBuilder messageNotificationBuilder;
    /**
     * Used only when building an OutboxRefresher.
     */
    private OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer;

    public MailRefresherProvider(Context context,
                                 Preferences preferences,
                                 FolderRepository folderRepository,
                                 PersistentCommandEnqueuer persistentCommandEnqueuer,
                                 ConnectivityManagerWrapper connectivityManagerWrapper,
                                 MessageNotificationBuilder messageNotificationBuilder, OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer) {
        this.context = context;
        this.preferences = preferences;
        this.folderRepository = folderRepository;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.messageNotificationBuilder = messageNotificationBuilder;
        this.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
    }

    /**
     * triggeredByPush and showErrorToast are not passed to the unified inbox or outbox refreshers,
     * and showErrorToast reaches only FolderRefresher.
     */
    public MailRefresher getRefresher(final long accountId, final long folderId, int folderType, boolean triggeredByPush, boolean showErrorToast) {
        Timber.d("getRefresher(accountId %s, folderId %s, triggeredByPush %s)", accountId, folderId, triggeredByPush);

        // -100 is the unified inbox pseudo account
        if (accountId == -100L) {
            Timber.d("returns UnifiedInboxRefresher");
            return new UnifiedInboxRefresher(context,
                    preferences,
                    folderRepository,
                    persistentCommandEnqueuer,
                    connectivityManagerWrapper);
        }

        // 4 is the outbox folder type
        if (folderType == FolderTypes.FOLDER_TYPE_OUTBOX) {
            return new OutboxRefresher(outboxSyncWorkerEnqueuer, accountId);
        }

        // Examples: (account 5, folder -1) gives AccountRefresher; (5, 12) gives FolderRefresher;
        // (0, 12) or (5, 0) fall through to the no-op.
        if (folderId < 0L && accountId > 0) {
            Timber.d("returns AccountRefresher");
            return new AccountRefresher(context,
                    folderRepository,
                    persistentCommandEnqueuer,
                    accountId,
                    triggeredByPush,
                    connectivityManagerWrapper);
        } else if (folderId > 0 && accountId > 0) {
            Timber.d("returns FolderRefresher");
            return new FolderRefresher(context,
                    folderRepository,
                    persistentCommandEnqueuer,
                    messageNotificationBuilder,
                    accountId,
                    folderId,
                    triggeredByPush,
                    showErrorToast,
                    connectivityManagerWrapper);
        } else {
            // lambda MailRefresher
            return () -> false;
        }
    }
}
