/*
 * Keeps one locally stored mail folder in step with the server over REST. Each sync call pushes a
 * run into a relay kept per folder, and a single-thread consumer runs syncFolderInternal for one
 * run at a time. A folder with no etag or no sync point gets an initial download of 25 headers.
 * Otherwise, local mails beyond the keep-limit are pruned and headers after the sync point are
 * fetched with the stored etag; a modified response becomes a change set of deletes, updates and
 * inserts, followed by a check for server ids the database lacks. loadMore pages in older mails
 * before the sync point, and failures update the folder's sync state and are reported to the
 * tracker unless they are IO problems.
 */
package com.meltarix.portal.core.restmail.sync;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.FolderNotFoundException;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation;
import com.meltarix.portal.network.responses.RestMessageHeaderResponse;
import com.meltarix.portal.network.responses.RestMessagesHeadersListResponse;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.util.CustomSchedulers;

import io.reactivex.BackpressureStrategy;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.PredicateUtils;

import timber.log.Timber;

class BaseFolderSync implements FolderSync {

    /**
     * Number of older headers loadMore requests per page when no debug override is set.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Base limit for pruning. getMaximumNumberOfMailsToKeepInSync raises it to the last recorded
     * count for the folder, so a folder holding 620 mails after load-more keeps 620 instead of
     * being cut back to 500.
     */
    static final int MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED = 500;

    /**
     * Header count for the initial download, and for the simple re-download used while fewer than
     * this many mails are synced.
     */
    private static final int PAGE_SIZE_INITIAL = 25;
    /**
     * Limit handed to the query builder when searching for missing mail ids.
     */
    private static final int SEARCH_LIMIT = 100;

    protected final FolderRepository folderRepository;
    private final MailRepository mailRepository;
    private final SyncPreferences syncPreferences;
    private final CommandFactory commandFactory;
    private final RestUiController restUiController;
    private final MessageNotificationManager messageNotificationManager;
    private final SyncChangeSetCalculator syncChangeSetCalculator;
    private final UimInboxAdLoader uimInboxAdLoader;
    private final InboxAdDeleter inboxAdDeleter;
    private final MailSyncExceptionHandler mailSyncExceptionHandler;
    private final SearchRequestExecutor searchRequestExecutor;
    private final Tracker tracker;
    private final FeatureManager featureManager;
    private final TextBodyDownloader textBodyDownloader;
    private final PushProblemTracker problemTracker;

    /**
     * Allows at most one restart of syncFolderInternal from handleSyncResponse: it is cleared
     * before the recursive call and set back to true only in preSync. It is a single field shared
     * by all folders.
     */
    private boolean retrySync = true;

    /**
     * Folder id to its relay. Each relay is created once and kept for the life of this object, so
     * every later sync of that folder reuses the same serial consumer.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Long, PublishRelay<SyncRun>> processorMap = new HashMap<>();
    /**
     * Folder id to the number of synced mails counted after the last sync or load-more that
     * finished without an exception. It is read when computing the pruning limit.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Long, Integer> currentNumberOfMailsMap = new HashMap<>();

    BaseFolderSync(
            RestUiController restUiController,
            MessageNotificationManager messageNotificationManager,
            FolderRepository folderRepository,
            MailRepository mailRepository,
            SyncPreferences syncPreferences,
            CommandFactory commandFactory,
            SyncChangeSetCalculator syncChangeSetCalculator,
            UimInboxAdLoader uimInboxAdLoader,
            InboxAdDeleter inboxAdDeleter,
            MailSyncExceptionHandler mailSyncExceptionHandler,
            SearchRequestExecutor searchRequestExecutor,
            Tracker tracker,
            FeatureManager featureManager,
            TextBodyDownloader textBodyDownloader,
            PushProblemTracker problemTracker) {

        this.restUiController = restUiController;
        this.messageNotificationManager = messageNotificationManager;

        this.folderRepository = folderRepository;
        this.mailRepository = mailRepository;
        this.syncPreferences = syncPreferences;
        this.commandFactory = commandFactory;
        this.syncChangeSetCalculator = syncChangeSetCalculator;
        this.uimInboxAdLoader = uimInboxAdLoader;
        this.inboxAdDeleter = inboxAdDeleter;
        this.mailSyncExceptionHandler = mailSyncExceptionHandler;
        this.searchRequestExecutor = searchRequestExecutor;
        this.tracker = tracker;
        this.featureManager = featureManager;
        this.textBodyDownloader = textBodyDownloader;
        this.problemTracker = problemTracker;
    }

    /**
     * Builds SyncPreferences from the context and passes the other collaborators through,
     * reordered to match the constructor.
     */
    public static BaseFolderSync createBaseFolderSync(
            Context context,
            FolderRepository folderRepository,
            MailRepository mailRepository,
            UimInboxAdLoader uimInboxAdLoader,
            InboxAdDeleter inboxAdDeleter,
            MailSyncExceptionHandler mailSyncExceptionHandler,
            SearchRequestExecutor searchRequestExecutor,
            MessageNotificationManager messageNotificationManager,
            CommandFactory commandFactory,
            SyncChangeSetCalculator syncChangeSetCalculator,
            Tracker tracker,
            FeatureManager featureManager,
            TextBodyDownloader textBodyDownloader,
            RestUiController restUiController,
            PushProblemTracker problemTracker) {
        return new BaseFolderSync(
                restUiController,
                messageNotificationManager,
                folderRepository,
                mailRepository,
                new SyncPreferences(context),
                commandFactory,
                syncChangeSetCalculator,
                uimInboxAdLoader,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                searchRequestExecutor,
                tracker,
                featureManager,
                textBodyDownloader,
                problemTracker
        );
    }

    /**
     * Re-arms the one-time retry before a sync. It always returns true.
     */
    @Override
    public boolean preSync(Account account, long folderId) {
        this.retrySync = true;
        return true;
    }

    /**
     * Returns as soon as the run is queued; the work itself runs later on the folder's own
     * single-thread scheduler.
     */
    @Override
    @SuppressLint("CheckResult")
    public void sync(final Account account, final long folderId) {
        Timber.d("Sync is triggered for folder: %s", folderId);

        PublishRelay<SyncRun> publishRelay;
        synchronized (processorMap) {
            publishRelay = processorMap.get(folderId);
        }
        // Double-checked lookup: the second read under the lock stops two concurrent first calls
        // for the same folder from each creating and subscribing a relay.
        if (publishRelay == null) {
            synchronized (processorMap) {
                publishRelay = processorMap.get(folderId);
                if (publishRelay == null) {
                    Timber.d("Create new PublishRelay for folder %s", folderId);
                    publishRelay = PublishRelay.create();
                    // LATEST together with an observeOn prefetch of 1 keeps at most one run
                    // executing and holds only the newest waiting run. Three sync calls arriving
                    // while a run is executing collapse into one follow-up run.
                    publishRelay.toFlowable(BackpressureStrategy.LATEST)
                        .observeOn(CustomSchedulers.newSingleThreadExecutorScheduler(), false, 1) // serial execution
                        .subscribe(syncRun -> {
                            Timber.d("Start sync for folder %s", syncRun);
                            // Exceptions are caught inside the consumer so the subscription stays
                            // alive, because an error delivered to the error consumer would end
                            // the subscription for this folder's relay.
                            try {
                                syncFolderInternal(syncRun.getAccount(), syncRun.getFolderId());
                            } catch (Exception exp) {
                                Timber.e(exp, "Error while Syncing:");
                                unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_FAILURE, exp, syncRun.getAccount().getId());
                            }
                            Timber.d("Finished sync for folder %s", syncRun);
                        }, e -> {
                            Timber.e(e, "Error while Syncing:");
                            // A RequestException is unwrapped to its cause before tracking. IO
                            // errors, such as lost connectivity, are only logged.
                            if (e instanceof RequestException) {
                                e = e.getCause();
                            }
                            if (!(e instanceof IOException)) {
                                trackMailSyncError(MailTrackerSections.MAILSYNC_FAILURE, e.getClass().getSimpleName(), account.getId());
                            }
                        });
                    processorMap.put(folderId, publishRelay);
                }
            }
        }
        // Each call queues a fresh run. The relay never completes, so the folder's subscription
        // stays in place.
        publishRelay.accept(new SyncRun(account, folderId, false));
    }

    /**
     * A folder that no longer exists locally gets the same sync-state value as a successful run,
     * and it is reported as FolderNotFoundException without contacting the server.
     */
    private void syncFolderInternal(Account account, long folderId) {
        MailFolder mailFolder = folderRepository.getMailFolder(folderId);
        if (mailFolder == null) {
            folderRepository.updateBaseFolderSyncState(folderId, true);
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_INTERNAL_FAILURE, new FolderNotFoundException("folder " + folderId), account.getId());
            return;
        }

        boolean errorOccurred = false;
        Throwable syncException = null;
        try {
            Long syncPoint = findSyncPoint(account, folderId);
            Timber.d("Sync found the sync point: %s for folderId %s name %s", syncPoint, String.valueOf(folderId), mailFolder.getName());
            // An initial sync replaces any incremental logic with a plain download of the newest
            // PAGE_SIZE_INITIAL headers.
            if (isInitialSync(mailFolder, syncPoint)) {
                RestMessagesHeadersListResponse messagesHeadersListResponse = commandFactory.getDownloadMessagesSyncCommand(account.getUuid(), mailFolder.getUid(), PAGE_SIZE_INITIAL).doCommand();
                handleInitialSyncResponse(account, mailFolder, messagesHeadersListResponse);
            } else {
                // Pruning runs before the sync point is read again, because removing old mails can
                // remove the mail that defined the earlier sync point.
                int maximumNumberOfMailsToKeepInSync = getMaximumNumberOfMailsToKeepInSync(mailFolder.getId());
                mailRepository.removeRemovableMessagesOutsideOfSyncInterval(
                        account.getUuid(),
                        mailFolder.getId(),
                        maximumNumberOfMailsToKeepInSync);
                int numberOfSyncedMails = mailRepository.getNumberOfSyncedMails(account.getUuid(), folderId);
                Long newSyncPoint = findSyncPoint(account, folderId);
                // Example: with 12 synced mails the folder's newest 25 headers are fetched with
                // the etag; with 30 synced mails, headers after newSyncPoint are fetched with
                // revision data.
                RestMessagesHeadersListResponse messagesInSyncPoint = numberOfSyncedMails < PAGE_SIZE_INITIAL
                        ? commandFactory.getSimpleDownloadMessagesSyncCommand(account.getUuid(), mailFolder.getUid(), PAGE_SIZE_INITIAL, mailFolder.getEtag()).doCommand()
                        : commandFactory.getDownloadMessagesAfterWithRevisionSyncCommand(account.getUuid(), mailFolder.getUid(), newSyncPoint, mailFolder.getEtag()).doCommand();
                // true marks this as a frontend sync, so a modified response also stores the new
                // etag.
                handleSyncResponse(account, mailFolder, messagesInSyncPoint, newSyncPoint, true);
                int newNumberOfSyncedMails = mailRepository.getNumberOfSyncedMails(account.getUuid(), folderId);
                synchronized (currentNumberOfMailsMap) {
                    currentNumberOfMailsMap.put(folderId, newNumberOfSyncedMails);
                }
            }
            // Reached only when no exception was thrown above.
            problemTracker.folderRefreshed(String.valueOf(mailFolder.getUid()));
        } catch (CommandException exp) {
            errorOccurred = true;
            // The cause of a CommandException is kept so the tracker sees the underlying error
            // type.
            syncException = exp.getCause() != null ? exp.getCause() : exp;
            Timber.e(exp, "Folder sync failed");
        } catch (Exception exp) {
            errorOccurred = true;
            syncException = exp;
            // Other exceptions go to the device-full handler together with the folder path.
            mailSyncExceptionHandler.handleDeviceFullException(account.getEmail(), exp, mailFolder.getPath());
        } finally {
            // Runs on every path. On success syncException is null, and
            // unwrapAndTrackSyncException ignores null.
            folderRepository.updateBaseFolderSyncState(folderId, !errorOccurred);
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_INTERNAL_FAILURE, syncException, account.getId());
        }
    }

    /**
     * Prefers the sync point over visible mails and falls back to one that includes hidden mails.
     * A null result means no mails are stored, which makes the next sync an initial one.
     */
    private Long findSyncPoint(Account account, long folderId) {
        Long syncPoint = mailRepository.getSyncPointDateMillis(account.getUuid(), folderId);
        if (syncPoint == null) {
            syncPoint = mailRepository.getSyncPointDateMillisIncludingHiddenMails(account.getUuid(), folderId);
        }
        return syncPoint;
    }

    private static boolean isInitialSync(MailFolder mailFolder, Long syncPoint) {
        // Either an empty stored etag or the lack of any sync point forces a full initial
        // download.
        return StringUtils.isEmpty(mailFolder.getEtag()) || syncPoint == null;
    }

    /**
     * Runs on the caller's thread, not through the folder's relay. It fetches getPageSize()
     * headers older than the sync point and merges them without touching the etag. Sync state is
     * set to false at the end whether or not an error occurred.
     */
    @Override
    public void loadMore(Account account, long folderId) {
        MailFolder mailFolder = folderRepository.getMailFolder(folderId);
        Long syncPoint = mailRepository.getSyncPointDateMillis(account.getUuid(), folderId);
        Throwable syncException = null;
        try {
            RestMessagesHeadersListResponse restMessagesHeadersListResponse = commandFactory.getDownloadMessagesBeforeSyncCommand(account.getUuid(), mailFolder.getUid(), getPageSize(), syncPoint).doCommand();

            handleSyncResponse(account, mailFolder, restMessagesHeadersListResponse, syncPoint, false);

            // Recording the new count raises the pruning limit, so the next sync does not prune
            // the mails just loaded.
            int newNumberOfSyncedMails = mailRepository.getNumberOfSyncedMails(account.getUuid(), folderId);
            synchronized (currentNumberOfMailsMap) {
                currentNumberOfMailsMap.put(folderId, newNumberOfSyncedMails);
            }
        } catch (CommandException exp) {
            Timber.e(exp, "Load more mails failed");
            syncException = exp.getCause() != null ? exp.getCause() : exp;
        } catch (Exception exp) {
            syncException = exp;
            if (mailFolder != null) {
                mailSyncExceptionHandler.handleDeviceFullException(account.getEmail(), exp, mailFolder.getPath());
            }
        } finally {
            folderRepository.updateBaseFolderSyncState(folderId, false);
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_LOAD_MORE_FAILURE, syncException, account.getId());
        }
    }

    /**
     * A null response does nothing. For any other response, expired inbox ads are removed, text
     * bodies are fetched and notifications are checked, even when the server reports no
     * modification. The change set is built only for a modified response.
     */
    private void handleSyncResponse(Account account, MailFolder mailFolder, RestMessagesHeadersListResponse messagesHeadersListResponse, Long syncPoint, boolean isFrontendSync) throws CommandException {
        if (messagesHeadersListResponse != null) {
            boolean wasFolderChanged = messagesHeadersListResponse.isModified();
            inboxAdDeleter.deleteExpiredInboxAds(account, mailFolder.getId());
            if (wasFolderChanged) {
                // The full id set after the sync point lets the calculator find deletions and lets
                // detectMissingMails compare server and local ids.
                Set<String> mailIds = commandFactory.getGetMessagesAfterIdsSyncCommand(account.getUuid(), mailFolder.getUid(), syncPoint, null).doCommand();
                SyncChangeSet changeSet = syncChangeSetCalculator.calculateChangeSet(account, mailFolder, messagesHeadersListResponse, mailIds);
                uimInboxAdLoader.retrieveInboxAdsForFolderType(account, mailFolder.getType());

                restUiController.updateFolder(account, mailFolder, changeSet.getMessagesToDelete(), changeSet.getMessagesToUpdate(), changeSet.getMessagesToInsert());
                Timber.d("Subsequent sync results: toInsert: " + changeSet.getMessagesToInsert().size() + " toUpdate: " + changeSet.getMessagesToUpdate().size() + " toDelete: " + changeSet.getMessagesToDelete().size());

                // A non-empty folder whose modified response yields neither inserts nor updates is
                // synced again once, starting from the folder lookup.
                if (shouldRetrySync(mailFolder, changeSet)) {
                    Timber.d("Sync request returned no mails, but the count is not 0, restart initial sync");
                    retrySync = false;
                    syncFolderInternal(account, mailFolder.getId());
                }

                // Runs after the retry, so it compares against the database as left by any
                // restarted sync.
                detectMissingMails(account, mailFolder, mailIds);
                if (isFrontendSync) {
                    // loadMore passes false here, so paging older mails never replaces the etag
                    // used by incremental syncs.
                    folderRepository.updateFolderEtag(mailFolder.getId(), messagesHeadersListResponse.getEtag());
                }
            }
            downloadMessagesTextBody(account.getUuid(), account.getId(), mailFolder.getId());
            // Notifications are considered only when the server reported a change.
            maybeShowNotification(account, wasFolderChanged);
        }
    }

    /**
     * Finds the first local uid in the server id set and searches only from that position on.
     * Example: server ids [a,b,c,d] and local ids [b,d]: b is at index 1, so [b,c,d] is searched,
     * and c is missing. When the first local uid is at index 0 or absent (index -1), the whole
     * server set is searched. Nothing runs when either side is empty.
     */
    private void detectMissingMails(Account account, MailFolder mailFolder, Set<String> mailIds) {

        List<String> localIds = mailRepository.getRemoteMailUids(mailFolder.getId(), account.getId(), false, true);
        if (!localIds.isEmpty() && !mailIds.isEmpty()) {
            Iterable<String> searchIds = mailIds;
            int index = IterableUtils.indexOf(mailIds, PredicateUtils.equalPredicate(localIds.iterator().next()));
            if (index > 0) {
                searchIds = IterableUtils.skippingIterable(mailIds, index);
            }
            // Removes every local id from the searched ids, leaving ids the server lists but the
            // database lacks.
            Collection<String> missingMailUids = CollectionUtils.subtract(searchIds, localIds);
            for (String s : missingMailUids) {
                Timber.e("Missing: %s", s);
            }
            if (!missingMailUids.isEmpty()) {
                downloadMissingMails(account, mailFolder, missingMailUids);
            }
        }
    }

    /**
     * Search results come back as a map from a key to a list of headers. Only entries whose key
     * ends the folder's uid are inserted into this folder. A failed search is tracked and
     * swallowed, so the sync continues.
     */
    private void downloadMissingMails(Account account, MailFolder mailFolder, Collection<String> missingMailUids) {
        try {
            CompositeMailQueryRepresentation composedQueries = SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(missingMailUids, SEARCH_LIMIT);
            Map<String, List<RestMessageHeaderResponse>> searchResults = searchRequestExecutor.searchForMessages(account.getUuid(), composedQueries);
            List<RestMessageHeaderResponse> results;
            for (Map.Entry<String, List<RestMessageHeaderResponse>> entry : searchResults.entrySet()) {
                if (mailFolder.getUid().endsWith(entry.getKey())) {
                    Timber.e("Adding mails to folder");
                    results = entry.getValue();
                    restUiController.insertMailsToFolder(account, mailFolder, results);
                }
            }
        } catch (CommandException exp) {
            Timber.e(exp, "Search for missing mails failed");
            Throwable syncException = exp.getCause() != null ? exp.getCause() : exp;
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE, syncException, account.getId());
        }
    }

    /**
     * All four conditions must hold, so once the flag is cleared no further restart happens until
     * preSync runs again.
     */
    private boolean shouldRetrySync(MailFolder localFolder, SyncChangeSet changeSet) {
        return !localFolder.isEmpty() && changeSet.getMessagesToInsert().isEmpty() && changeSet.getMessagesToUpdate().isEmpty() && this.retrySync;
    }

    /**
     * Failures are only logged, so a failed preview download never fails the sync or load-more
     * that called it.
     */
    private void downloadMessagesTextBody(String accountUuid, long accountId, long mailFolderId) {
        try {
            textBodyDownloader.download(accountUuid, accountId, mailFolderId);
        } catch (Exception exp) {
            Timber.e(exp, "Error while downloading body previews");
        }
    }

    /**
     * Asks the notification manager first, so a changed folder shows a notification only when an
     * update is necessary.
     */
    private void maybeShowNotification(Account account, boolean messagesAreFromServer) {
        if (messagesAreFromServer && messageNotificationManager.isNotificationUpdateNecessary(account)) {
            messageNotificationManager.showNotificationAboutNewMailsIfEnabled(account);
        }
    }

    /**
     * A response with mails inserts them and stores the server's total count and etag. An empty
     * response clears the local folder and stores a count of 0 with the new etag. A null response
     * leaves everything unchanged.
     */
    private void handleInitialSyncResponse(Account account, MailFolder mailFolder, RestMessagesHeadersListResponse messagesHeadersListResponse) {
        long folderId = mailFolder.getId();
        if (messagesHeadersListResponse != null) {
            Timber.d("Initial sync loaded " + messagesHeadersListResponse.getMails().size() + " mails.");
            if (messagesHeadersListResponse.hasMails()) {
                restUiController.insertMailsToFolder(account, mailFolder, messagesHeadersListResponse.getMails());
                folderRepository.updateFolderData(folderId, messagesHeadersListResponse.getTotalCount(), messagesHeadersListResponse.getEtag());
                downloadMessagesTextBody(account.getUuid(), account.getId(), folderId);
                maybeShowNotification(account, true);
            } else {
                mailRepository.deleteAllMailsInFolder(folderId);
                folderRepository.updateFolderData(folderId, 0, messagesHeadersListResponse.getEtag());
            }
        }
    }

    /**
     * A debug override replaces the page size entirely.
     */
    private int getPageSize() {
        if (syncPreferences.isDebugOverrideEnabled()) {
            return syncPreferences.getDebugPageSize();
        }
        return PAGE_SIZE;
    }

    /**
     * The debug sync point replaces the base limit of 500, and the result is never below the last
     * recorded count. Example: base 500 and recorded 620 give 620; with no recorded count the
     * result is 500.
     */
    private int getMaximumNumberOfMailsToKeepInSync(long folderId) {
        int maximumNumberOfMailsToKeepInSync = MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED;
        if (syncPreferences.isDebugOverrideEnabled()) {
            maximumNumberOfMailsToKeepInSync = syncPreferences.getDebugSyncPoint();
        }
        Integer currentNumberOfSyncedMails;
        synchronized (currentNumberOfMailsMap) {
            currentNumberOfSyncedMails = currentNumberOfMailsMap.get(folderId);
        }
        return Math.max(maximumNumberOfMailsToKeepInSync, (currentNumberOfSyncedMails != null) ? currentNumberOfSyncedMails : 0);
    }

    /**
     * Unwraps one level of RequestException. Null and IOException are ignored. A
     * ResponseCodeException is reported as its class name, an underscore and its message, and any
     * other error as its class name alone.
     */
    private void unwrapAndTrackSyncException(TrackerSection trackerSection, Throwable syncException, long accountId) {
        if (syncException instanceof RequestException) {
            syncException = syncException.getCause();
        }
        if (syncException != null && !(syncException instanceof IOException)) {
            String errorReportedToTracker = syncException instanceof ResponseCodeException
                    ? syncException.getClass().getSimpleName() + "_" + syncException.getMessage()
                    : syncException.getClass().getSimpleName();
            trackMailSyncError(trackerSection, errorReportedToTracker, accountId);
        }
    }

    /**
     * Sends the error as an "errtype=" parameter when the error-tracking feature is enabled, and
     * otherwise only logs a warning.
     */
    private void trackMailSyncError(TrackerSection trackerSection, String errorReportedToTracker, long accountId) {
        if (featureManager.isFeatureEnabled(FeatureEnum.MAIL_SYNC_ERROR_TRACKING)) {
            tracker.callTracker(accountId, trackerSection, "errtype=" + errorReportedToTracker);
        } else {
            Timber.w("Unreported mail sync error at %s: %s", trackerSection, errorReportedToTracker);
        }
    }
}
