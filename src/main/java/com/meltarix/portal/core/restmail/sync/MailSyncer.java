/*
 * Routes mail folder synchronization to a strategy chosen by folder type. The constructor fills
 * one map with a fallback base sync, a draft sync, and then every entry of the injected virtual
 * folder map. preSync, sync and loadMore each look up a strategy from the folder's type and pass
 * it the folder id. Only sync does extra work: when the one-inbox feature is active for the
 * account, syncing the general folder first syncs the newsletter, social media and orders folders
 * whose ids the database returns.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Main entry point for synchronization of mail folders.
 */
public class MailSyncer {

    /**
     * provideSuitableFolderSync looks up these public keys, and only the injected
     * virtualFolderSyncs map can fill them. A key the map lacks makes that lookup return null.
     */
    public static final String GENERAL_FOLDER = "general_folder";
    public static final String NEWSLETTER_FOLDER = "newsletter_folder";
    public static final String FAVORITES_FOLDER = "favorites_folder";
    public static final String SOCIAL_MEDIA_FOLDER = "social_media_folder";
    public static final String ORDERS_FOLDER = "orders_folder";

    /**
     * Key of the DraftSync built in the constructor; an entry with the same string in
     * virtualFolderSyncs would replace it.
     */
    private static final String DRAFT_FOLDER = "draft_folder";

    /**
     * Key of the fallback strategy, returned for every folder type that has no case of its own in
     * provideSuitableFolderSync.
     */
    private static final String BASE_FOLDER = "base_folder";

    /**
     * Written only during construction and read afterwards, keyed by the string constants above.
     */
    private final Map<String, FolderSync> folderSyncs = new HashMap<>();
    private final FeatureManager featureManager;
    /**
     * Used only to resolve the ids of companion folders in the one-inbox branch of sync.
     */
    private final MailDatabase mailDatabase;

    public MailSyncer(
            FolderRepository folderRepository,
            MailRepository mailRepository,
            Context context,
            Tracker tracker,
            MailSyncExceptionHandler mailSyncExceptionHandler,
            InboxAdDeleter inboxAdDeleter,
            UimInboxAdLoader uimInboxAdLoader,
            DraftOperationEnqueuer draftOperationEnqueuer,
            SearchRequestExecutor searchRequestExecutor,
            FeatureManager featureManager,
            DraftRepo draftRepo,
            CrashManager crashManager,
            MessageNotificationManager messageNotificationManager,
            Map<String, BaseVirtualFolderSync> virtualFolderSyncs,
            MailQuotaRepo mailQuotaRepo,
            CommandFactory commandFactory,
            TextBodyDownloader textBodyDownloader,
            RestUiController restUiController,
            MailDatabase mailDatabase, PushProblemTracker problemTracker, SyncChangeSetCalculator syncChangeSetCalculator) {

        this.featureManager = featureManager;
        this.mailDatabase = mailDatabase;

        // The base and draft strategies are created from the shared collaborators, so each
        // MailSyncer owns its own instances of both.
        folderSyncs.put(BASE_FOLDER, BaseFolderSync.createBaseFolderSync(context, folderRepository, mailRepository,
                uimInboxAdLoader, inboxAdDeleter, mailSyncExceptionHandler, searchRequestExecutor, messageNotificationManager, commandFactory, syncChangeSetCalculator, tracker, featureManager, textBodyDownloader, restUiController, problemTracker));

        folderSyncs.put(DRAFT_FOLDER, DraftSync.createDraftSync(context, mailRepository, folderRepository, tracker,
                syncChangeSetCalculator,
                uimInboxAdLoader,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                draftOperationEnqueuer,
                searchRequestExecutor,
                featureManager,
                draftRepo,
                crashManager,
                messageNotificationManager,
                mailQuotaRepo,
                commandFactory,
                textBodyDownloader,
                restUiController,
                problemTracker));

        // Added last, so an entry under "base_folder" or "draft_folder" in the injected map
        // replaces the strategy put above.
        folderSyncs.putAll(virtualFolderSyncs);
    }

    /**
     * Returns the chosen strategy's answer unchanged; for a drafts folder that is DraftSync's,
     * which is always true.
     */
    public boolean preSync(Account account, MailFolder folder) {
        Timber.v("preSync started for folder %s", folder.getPath());
        final FolderSync sync = provideSuitableFolderSync(folder.getType());
        return sync.preSync(account, folder.getId());
    }

    public void sync(Account account, MailFolder folder) {
        // With one inbox, syncing the general folder (12) also syncs the newsletter (10),
        // social media (14) and orders (11) folders
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)
                && folder.getType() == FolderTypes.FOLDER_TYPE_GENERAL) {

            // Each companion folder is looked up by account UUID and type. A null id means the
            // account has no such folder, so that one is skipped while the others still sync.
            Long folderId = mailDatabase.folderDao().getFolderId(account.getUuid(), FolderTypes.FOLDER_TYPE_NEWSLETTER);
            if (folderId != null) {
                provideSuitableFolderSync(FolderTypes.FOLDER_TYPE_NEWSLETTER).sync(account, folderId);
            }

            folderId = mailDatabase.folderDao().getFolderId(account.getUuid(), FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA);
            if (folderId != null) {
                provideSuitableFolderSync(FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA).sync(account, folderId);
            }

            folderId = mailDatabase.folderDao().getFolderId(account.getUuid(), FolderTypes.FOLDER_TYPE_ORDERS);
            if (folderId != null) {
                provideSuitableFolderSync(FolderTypes.FOLDER_TYPE_ORDERS).sync(account, folderId);
            }
        }
        // The requested folder is synced last, after any companion folders; if a companion sync
        // throws, this step is not reached.
        final FolderSync sync = provideSuitableFolderSync(folder.getType());
        sync.sync(account, folder.getId());
    }

    /**
     * Unlike sync, load-more never fans out to companion folders under one inbox.
     */
    public void loadMore(Account account, MailFolder folder) {
        provideSuitableFolderSync(folder.getType()).loadMore(account, folder.getId());
    }

    /**
     * Maps a folder type to a strategy: drafts go to the constructor's DraftSync, the five virtual
     * types go to their keys in the injected map, and any other type goes to the base sync.
     * Example: a drafts folder resolves to the DRAFT_FOLDER entry, and an unlisted type falls to
     * BASE_FOLDER. A virtual key missing from the map yields null.
     */
    private FolderSync provideSuitableFolderSync(final int folderType) {
        final FolderSync folderSync;
        Timber.v("provideSuitableFolderSync %s", folderType);
        switch (folderType) {
            case FolderTypes.FOLDER_TYPE_DRAFTS:
                folderSync = folderSyncs.get(DRAFT_FOLDER);
                break;
            case FolderTypes.FOLDER_TYPE_GENERAL:
                folderSync = folderSyncs.get(GENERAL_FOLDER);
                break;
            case FolderTypes.FOLDER_TYPE_NEWSLETTER:
                folderSync = folderSyncs.get(NEWSLETTER_FOLDER);
                break;
            case FolderTypes.FOLDER_TYPE_FAVORITES:
                folderSync = folderSyncs.get(FAVORITES_FOLDER);
                break;
            case FolderTypes.FOLDER_TYPE_ORDERS:
                folderSync = folderSyncs.get(ORDERS_FOLDER);
                break;
            case FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA:
                folderSync = folderSyncs.get(SOCIAL_MEDIA_FOLDER);
                break;
            default:
                folderSync = folderSyncs.get(BASE_FOLDER);
        }

        return folderSync;
    }
}
