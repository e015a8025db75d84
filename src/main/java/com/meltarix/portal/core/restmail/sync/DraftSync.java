/*
 * Drives draft folder synchronization for an account by overriding three hooks of BaseFolderSync.
 * preSync refreshes the mail quota, then rebuilds and starts upload operations for drafts that
 * never reached the server. sync downloads remote drafts and records whether that worked, and
 * loadMore simply reruns sync. Draft-specific collaborators live in this class's own fields, while
 * everything else goes to the superclass constructor. Instances come from createDraftSync, which
 * builds SyncPreferences from a Context so callers need not.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb;

import timber.log.Timber;

/**
 * The DraftSync (draft synchronization) handles uploading of local drafts
 * to the server and downloading of the remote drafts.
 */
class DraftSync extends BaseFolderSync {

    /**
     * Used only in preSync, to start processing the upload operations that DraftRepo has just
     * recreated.
     */
    private final DraftOperationEnqueuer draftOperationEnqueuer;
    /**
     * Recreates pending upload operations in preSync and downloads remote drafts in sync; both
     * calls are scoped by the account id.
     */
    private final DraftRepo draftRepo;
    /**
     * Gets a breadcrumb at the start of each hook, named after the hook and tagged "draftsync", so
     * a crash report shows which step was running.
     */
    private final CrashManager crashManager;
    /**
     * Refreshed once per preSync, before any draft upload is scheduled.
     */
    private final MailQuotaRepo mailQuotaRepo;

    DraftSync(
            RestUiController restUiController,
            MessageNotificationManager messageNotificationManager,
            SyncPreferences syncPreferences,
            CommandFactory commandFactory,
            MailRepository mailRepository,
            FolderRepository folderRepository,
            Tracker tracker,
            SyncChangeSetCalculator syncChangeSetCalculator,
            UimInboxAdLoader uimInboxAdLoader,
            InboxAdDeleter inboxAdDeleter,
            MailSyncExceptionHandler mailSyncExceptionHandler,
            DraftOperationEnqueuer draftOperationEnqueuer,
            SearchRequestExecutor searchRequestExecutor,
            FeatureManager featureManager,
            DraftRepo draftRepo, CrashManager crashManager, MailQuotaRepo mailQuotaRepo, TextBodyDownloader textBodyDownloader, PushProblemTracker problemTracker) {

        // Everything not specific to drafts goes to BaseFolderSync. Its argument order differs
        // from this constructor's: folderRepository comes before mailRepository, and tracker sits
        // near the end.
        super(restUiController, messageNotificationManager, folderRepository, mailRepository, syncPreferences, commandFactory, syncChangeSetCalculator, uimInboxAdLoader, inboxAdDeleter, mailSyncExceptionHandler, searchRequestExecutor, tracker, featureManager, textBodyDownloader, problemTracker);

        this.draftOperationEnqueuer = draftOperationEnqueuer;
        this.draftRepo = draftRepo;
        this.crashManager = crashManager;
        this.mailQuotaRepo = mailQuotaRepo;
    }

    /**
     * Creates a new SyncPreferences from the given Context on each call; MailSyncer calls this
     * once per instance and stores the result under its draft key.
     */
    static DraftSync createDraftSync(Context context,
                                     MailRepository mailRepository,
                                     FolderRepository folderRepository,
                                     Tracker tracker,
                                     SyncChangeSetCalculator syncChangeSetCalculator,
                                     UimInboxAdLoader uimInboxAdLoader,
                                     InboxAdDeleter inboxAdDeleter,
                                     MailSyncExceptionHandler mailSyncExceptionHandler,
                                     final DraftOperationEnqueuer draftOperationEnqueuer,
                                     final SearchRequestExecutor searchRequestExecutor,
                                     final FeatureManager featureManager,
                                     final DraftRepo draftRepo,
                                     final CrashManager crashManager,
                                     MessageNotificationManager messageNotificationManager, MailQuotaRepo mailQuotaRepo, CommandFactory commandFactory, TextBodyDownloader textBodyDownloader, RestUiController restUiController, PushProblemTracker problemTracker) {
        return new DraftSync(
                restUiController,
                messageNotificationManager,
                new SyncPreferences(context),
                commandFactory,
                mailRepository,
                folderRepository,
                tracker,
                syncChangeSetCalculator,
                uimInboxAdLoader,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                draftOperationEnqueuer, searchRequestExecutor, featureManager, draftRepo, crashManager, mailQuotaRepo, textBodyDownloader, problemTracker);

    }

    /**
     * Always returns true, so the caller is never told to skip the draft folder. The quota is
     * refreshed before drafts are queued, and an exception from either step propagates instead of
     * being caught as it is in sync.
     */
    @Override
    public boolean preSync(Account account, long folderId) {

        Timber.v("uploading local drafts of REST account to draft sync!");
        updateQuota(account);
        draftSyncPreSync(account);

        return true;
    }

    /**
     * Order matters: upload operations for drafts left unsynced earlier are recreated first, so
     * they already exist when the enqueuer is triggered.
     */
    private void draftSyncPreSync(Account account) {
        crashManager.addBreadcrumb(new GenericBreadcrumb("draftSyncPreSync", "draftsync"));
        draftRepo.recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(account.getId());
        draftOperationEnqueuer.triggerDraftOperations();
    }

    @Override
    public void sync(Account account, long folderId) {

        // Any Exception from the download or from the first state update is logged and turns into
        // a sync state of false. The refreshing flag is then cleared after either outcome.
        try {
            crashManager.addBreadcrumb(new GenericBreadcrumb("sync", "draftsync"));
            draftRepo.downloadDrafts(account.getId());
            folderRepository.updateFolderSyncState(folderId, true);
        } catch (Exception e) {
            Timber.e(e, "Error while synchronizing drafts the new way for account %s", account);
            folderRepository.updateFolderSyncState(folderId, false);
        }

        folderRepository.updateFolderIsRefreshing(folderId, false);
    }

    /**
     * Drafts have no paging here, so asking for more reruns the full download. Two breadcrumbs are
     * recorded: loadMore, then sync.
     */
    @Override
    public void loadMore(Account account, long folderId) {
        crashManager.addBreadcrumb(new GenericBreadcrumb("loadMore", "draftsync"));
        sync(account, folderId);
    }

    /**
     * Delegates the quota refresh for the account to MailQuotaRepo; it is called only from
     * preSync.
     */
    private void updateQuota(Account account) {
        mailQuotaRepo.refresh(account);
    }

}
