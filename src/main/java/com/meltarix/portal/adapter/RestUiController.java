/*
 * Copies mail headers and folder lists from a REST backend into the local mail database. On the
 * message side, each RestMessageHeaderResponse becomes a ContentValues row through
 * fillMailHeadersContentValues. The rows are written by a MailProviderBatchOperation commit or a
 * ContentResolver bulk insert, and attachments are inserted only afterwards, because they need the
 * local mail id that the committed row provides. On the folder side, updateFoldersStructure
 * compares the remote folders with the local non-virtual ones, then deletes, updates and inserts
 * rows. It then rebuilds parent ids and depths from paths, rewrites sorting paths, creates or
 * refreshes five virtual folders and finally runs the folder migrator, in that order. The class
 * keeps no mutable state beyond its injected collaborators, and its Lazy dependencies are resolved
 * only on first get().
 */
package com.meltarix.portal.adapter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.database.room.dao.FolderDao;
import com.meltarix.portal.android.database.room.entities.FolderEntity;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.android.mail.types.MailSyncState;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCounts;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.database.migration.LocalStateFolderMigrator;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.providers.clients.AttachmentProviderClient;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.helper.TrustedIconUtils;
import com.meltarix.portal.model.TrustedIconUrl;
import com.meltarix.portal.network.responses.RestFolderResponse;
import com.meltarix.portal.network.responses.RestMessageHeaderResponse;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.util.DefaultHashMap;

import dagger.Lazy;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import timber.log.Timber;

public class RestUiController {
    /**
     * Used by refreshParentIdsByPath to count path segments for the depth: "A/B/C" splits into
     * three parts, which gives depth 2.
     */
    private static final Pattern PATH_SEPARATOR_PATTERN = Pattern.compile("/");
    private final MailApplication mailApplication;
    /**
     * Resolved only when the id-based header builder meets a trusted sender, which happens on the
     * search-result path.
     */
    private final Lazy<MailModuleTracker> trackerHelper;
    private final MailProviderClient mailProviderClient;
    private final FolderProviderClient folderProviderClient;
    private final AttachmentProviderClient attachmentProviderClient;
    private final InboxAdDbInserter inboxAdDbInserter;
    private final FolderListPersister folderListPersister;
    /**
     * Resolved only for accounts with alphabetic folder sorting enabled.
     */
    private final Lazy<FolderManagementRepo> folderManagementRepo;
    /**
     * Source of every FolderDao used here; each method calls get().folderDao() again rather than
     * caching the DAO.
     */
    private final Lazy<MailDatabase> mailDatabase;
    /**
     * Runs last in updateFoldersStructure, after all folder rows, parents, sorting paths and
     * virtual folders are in place.
     */
    private final LocalStateFolderMigrator folderMigrator;

    /**
     * Only stores the collaborators; no Lazy value is resolved and no database work happens here.
     */
    public RestUiController(
            final Lazy<MailModuleTracker> trackerHelper,
            final MailProviderClient mailProviderClient,
            final FolderProviderClient folderProviderClient,
            final InboxAdDbInserter inboxAdDbInserter,
            final AttachmentProviderClient attachmentProviderClient,
            final MailApplication mailApplication,
            final FolderListPersister folderListPersister,
            final Lazy<FolderManagementRepo> folderManagementRepo,
            final Lazy<MailDatabase> mailDatabase,
            final LocalStateFolderMigrator folderMigrator) {

        this.trackerHelper = trackerHelper;
        this.mailProviderClient = mailProviderClient;
        this.folderProviderClient = folderProviderClient;
        this.inboxAdDbInserter = inboxAdDbInserter;
        this.attachmentProviderClient = attachmentProviderClient;
        this.mailApplication = mailApplication;
        this.folderListPersister = folderListPersister;
        this.folderManagementRepo = folderManagementRepo;
        this.mailDatabase = mailDatabase;
        this.folderMigrator = folderMigrator;
    }

    /**
     * Inserts every header as a new row with isSynced and visible set, isHidden reset to 0 and
     * preview_downloaded 0, and clears the folder's refreshing flag in the same batch. An empty
     * list still commits that flag change. There is no existence check, so callers must pass only
     * messages that are not stored yet.
     */
    public void insertMailsToFolder(final Account account,
                                    final MailFolder folder,
                                    final List<RestMessageHeaderResponse> restMessages) {

        final long folderId = folder.getId();

        final MailProviderBatchOperation batchOpForInserts = new MailProviderBatchOperation();
        batchOpForInserts.reset();
        // One helper instance is reused for every attachment lookup that maps a remote mail URI to
        // a local mail id.
        ConversionHelper conversionHelper = ConversionHelper.getInstance();

        for (final RestMessageHeaderResponse message : restMessages) {
            // The three true flags are isSynced, visible and resetIsGone, and the trailing 0 is
            // the preview_downloaded value.
            final ContentValues newMailCV = fillMailHeadersContentValues(mailApplication,
                    message,
                    account,
                    folderId,
                    true,
                    true,
                    true,
                    0);
            batchOpForInserts.addMail(newMailCV);
        }

        // Queued in the same batch, so the refreshing flag is cleared together with the inserts
        // when the batch commits.
        batchOpForInserts.setRefreshingState(folderId, false);

        // A failed commit is only logged. The attachment loop below still runs, and
        // insertAttachments skips any message whose mail id lookup does not return a positive id.
        try {
            batchOpForInserts.commit();
        } catch (OperationApplicationException | RemoteException e) {
            Timber.e(e, "failed to update the folder %s", folderId);
        }

        // Runs after the commit because insertAttachments resolves the local mail id from the
        // stored row, which exists only after the insert.
        for (final RestMessageHeaderResponse message : restMessages) {
            if (message.hasAttachments()) {
                insertAttachments(conversionHelper, message, folderId);
            }
        }
    }

    /**
     * Applies a three-way diff to one folder in a single batch: deletes by local id, then flag
     * updates for existing mails, then inserts for new ones, plus clearing the refreshing flag.
     * After the commit it adds attachments for the new mails only and refreshes inbox ads. Any of
     * the three iterables may be empty.
     */
    public void updateFolder(final Account account,
                             final MailFolder folder,
                             final Iterable<Long> listToDelete,
                             final Iterable<RestMessageHeaderResponse> listToUpdate,
                             final Iterable<RestMessageHeaderResponse> listToAdd) {

        final long accountId = account.getId();
        final long folderId = folder.getId();

        final MailProviderBatchOperation batchOp = new MailProviderBatchOperation();
        batchOp.reset();

        // These are local row ids, not remote mail URIs.
        for (final Long id : listToDelete) {
            batchOp.deleteMail(id);
        }

        final MessageDataExtractor dataExtractor = new MessageDataExtractor(mailApplication);
        for (final RestMessageHeaderResponse message : listToUpdate) {
            dataExtractor.setMessage(message);
            // The server's flag state is written as it stands. isUnread is the negation of isSeen,
            // so a seen message is stored as read, and the sync status is set to the SYNCED
            // ordinal.
            batchOp.updateMail(message.getMailURI(),
                    folderId,
                    accountId,
                    !message.isSeen(),
                    message.isForwarded(),
                    message.isReplied(),
                    message.isFlagged(),
                    MailSyncState.SYNCED.ordinal(),
                    message.hasAttachments(),
                    message.hasNonInlineAttachments(),
                    message.getDispositionNotificationSubmissionUri(),
                    message.getDenyDispositionNotificationSubmissionUri(),
                    message.isShopping(),
                    message.getMailBodyURI(),
                    true,
                    true);
        }

        final ConversionHelper conversionHelper = ConversionHelper.getInstance();
        for (final RestMessageHeaderResponse message : listToAdd) {
            // New mails get the same defaults as in insertMailsToFolder: synced, visible, isHidden
            // 0 and preview_downloaded 0.
            final ContentValues newMailCV = fillMailHeadersContentValues(mailApplication, message, account,
                    folderId, true, true, true, 0);
            batchOp.addMail(newMailCV);
        }

        batchOp.setRefreshingState(folderId,
                false);

        try {
            batchOp.commit();
        } catch (OperationApplicationException | RemoteException e) {
            Timber.e(e, "failed to update the folder %s", folderId);
        }

        // Only listToAdd is scanned here, so mails in listToUpdate get no attachment rows from
        // this call.
        for (final RestMessageHeaderResponse message : listToAdd) {
            if (message.hasAttachments()) {
                insertAttachments(conversionHelper, message, folderId);
            }
        }

        // Called after the commit, so the folder-type lookup inside it reads the current folder
        // row.
        updateInboxAds(account, folderId);
    }

    /**
     * Stores search results. A message whose remote URI is not among the account's stored UIDs is
     * bulk-inserted with isHidden 0 and preview_downloaded 2. A message already stored has its
     * flags and category markers updated in place right away. Attachments are then processed for
     * every result, whether it was inserted or already existed.
     */
    public void insertMailsFromSearchIntoFolder(long accountId,
                                                String accountUuid,
                                                long folderId,
                                                int folderType,
                                                final List<RestMessageHeaderResponse> restMessages,
                                                final long syncPoint) {

        ConversionHelper cHelper = ConversionHelper.getInstance();

        // Loaded once before the loop and never updated in it, so two results with the same URI
        // that are both absent each produce an insert row.
        Set<String> existingMails = mailProviderClient.getMailUidsForAccount(accountId, false, true);

        final List<ContentValues> cvs = new ArrayList<>(restMessages.size());

        for (final RestMessageHeaderResponse message : restMessages) {
            if (!doesMailExist(existingMails, message)) {
                // Worked example with syncPoint 1000: an internalDate of 1000 counts as new, and
                // 999 does not. The same value is passed as both isSynced and visible, so older
                // results are stored unsynced and invisible.
                boolean isNew = message.getAttribute().getInternalDate() >= syncPoint;
                // This wrapper passes resetIsGone false, so isHidden is absent from the map until
                // the next line sets it.
                ContentValues mailCv = fillMailHeadersContentValuesForSearchResult(mailApplication,
                        message,
                        accountId,
                        accountUuid,
                        folderId,
                        isNew,
                        isNew,
                        folderType);

                mailCv.put("isHidden", 0);
                cvs.add(mailCv);
            } else {
                // Looked up again by remote URI. If no row comes back, the update is skipped
                // silently.
                Mail mail = mailProviderClient.getMailFromAccount(accountId, message.getMailURI(), null);
                //Update the mail anyway if it exists
                if (mail != null) {
                    // isUnread is passed as the negation of isSeen, as in the other paths, and the
                    // category flags (shopping, newsletter, important, social media, dating) are
                    // refreshed too.
                    mailProviderClient.updateMailFlags(
                            mail.getId(),
                            message.isFlagged(),
                            message.isForwarded(),
                            message.isReplied(),
                            !message.isSeen(),
                            false,
                            folderId,
                            message.isShopping(),
                            message.isNewsletter(),
                            message.isImportantMail(),
                            message.isSocialMediaMail(),
                            message.isDatingMail()
                    );
                }
            }
        }

        final ContentResolver cr = mailApplication.getContentResolver();
        final String authority = RoomMailProvider.getAuthority(mailApplication);
        Uri mailUri = RoomMailProvider.getMailUriWithNoUpdate(authority);
        // bulkInsert returns the number of rows actually inserted. It is logged beside the
        // attempted count because the two can differ, and an empty array is passed when every
        // result already existed.
        final int insertedItems = cr.bulkInsert(mailUri, cvs.toArray(new ContentValues[0]));
        Timber.d("Inserted " + insertedItems + " search results into the DB, while we tried to insert " + cvs.size());

        // Iterates over all results, not only the ones inserted above; insertAttachments guards
        // each message on its URI, its resolved mail id and its attachment flag.
        for (final RestMessageHeaderResponse message : restMessages) {
            if (message.hasAttachments()) {
                insertAttachments(cHelper, message, folderId);
            }
        }
    }

    /**
     * Existence is decided only by the remote mail URI, with no folder involved.
     */
    private boolean doesMailExist(Set<String> existingMails, RestMessageHeaderResponse message) {
        return existingMails.contains(message.getMailURI());
    }

    /**
     * Synchronized on this instance, so concurrent callers refresh ads one at a time. It returns
     * at once for ad-free users. The folder type is read by account UUID and folder id, and when
     * no row matches, the type is null and nothing is refreshed.
     */
    synchronized void updateInboxAds(final Account account,
                         final long folderId) {
        if (AdController.isAdfree()) {
            return;
        }

        Timber.d("updateInboxAds started");

        FolderDao folderDao = mailDatabase.get().folderDao();
        final Integer type = folderDao.getFolderType(account.getUuid(),
                folderId);

        if (type != null && FolderHelper.isInboxAdAllowed(type)) {
            inboxAdDbInserter.refreshInboxAds(account);
        }
    }

    public void markInboxAdAsRead(String nmaUri) {
        mailProviderClient.markInboxAdAsRead(nmaUri);
    }

    /**
     * Adapts the search path to the id-based builder: it reorders folderType ahead of the flags,
     * fixes resetIsGone to false and preview_downloaded to 2, and passes the caller's isSynced and
     * visible through.
     */
    private ContentValues fillMailHeadersContentValuesForSearchResult(final Context context,
                                                                      final RestMessageHeaderResponse message,
                                                                      final long accountId,
                                                                      final String accountUuid,
                                                                      final long folderId,
                                                                      boolean isSynced,
                                                                      boolean visible,
                                                                      int folderType) {
        return fillMailHeadersContentValues(context,
                message,
                accountId,
                accountUuid,
                folderId,
                folderType,
                isSynced,
                visible,
                false,
                2);
    }

    /**
     * Builds the full header row from ids rather than an Account. Compared with the Account
     * overload, it also reports trusted mail to the tracker and obtains TrustedIconUtils by
     * account id.
     */
    private ContentValues fillMailHeadersContentValues(final Context context,
                                                       final RestMessageHeaderResponse message,
                                                       final long accountId,
                                                       final String accountUuid,
                                                       final long folderId,
                                                       int folderType,
                                                       boolean isSynced,
                                                       boolean visible,
                                                       boolean resetIsGone,
                                                       int previewDownloaded) {
        // A fresh extractor per call, bound to this message before any extract call.
        final MessageDataExtractor dataExtractor = new MessageDataExtractor(context);
        dataExtractor.setMessage(message);
        String trustedLogoId = dataExtractor.extractTrustedLogoId();
        String trustedCheckId = dataExtractor.extractTrustedCheckId();

        String sealUrl = null;
        String trustedLogo = null;
        // Icon URLs are resolved only for trusted senders. For other senders, and when resolution
        // returns null, sealUri and trustedLogo are stored as null.
        if (message.isTrustedSender()) {
            TrustedIconUrl trustedIconUrl = TrustedIconUtils.getInstance(accountId)
                    .initTrustedMailIcons(message);
            if (trustedIconUrl != null) {
                sealUrl = trustedIconUrl.getSiegelLogoUrl();
                trustedLogo = trustedIconUrl.getBrandLogoUrl();
            }
            // Tracking fires for every trusted sender, even when no icon URLs were resolved.
            trackerHelper.get().trackingTrustedMail(trustedLogoId, trustedCheckId, MailTrackerSections.TRUSTED_MAILLIST, folderType, accountId);
        }

        long sentDate = dataExtractor.extractSentDate();

        final ContentValues cv = new ContentValues();

        // The same getMailURI() value is later used by insertAttachments to look up the local mail
        // id and by doesMailExist to detect stored mails.
        cv.put("remote_mail_uid", message.getMailURI());
        cv.put("folderId", folderId);
        cv.put("account_id", accountId);
        cv.put("account_uid", accountUuid);
        cv.put("subject", dataExtractor.extractSubject());
        cv.put("priority", dataExtractor.extractPriority());
        cv.put("dispositionNotificationExpected", dataExtractor.extractDispositionNotificationExpected());
        cv.put("sender", dataExtractor.extractSender());
        cv.put("email_from", dataExtractor.extractFrom());
        cv.put("replyTo", dataExtractor.extractReplyTo());
        cv.put("email_to", dataExtractor.extractTo());
        cv.put("cc", dataExtractor.extractCc());
        cv.put("bcc", dataExtractor.extractBcc());
        cv.put("date", sentDate);
        cv.put("internalDate", dataExtractor.extractInternalDate());
        cv.put("hasAttachments", message.hasAttachments());
        cv.put("hasNonInlineAttachments", message.hasNonInlineAttachments());
        // Stored inverted: a message the server reports as seen gets isUnread false.
        cv.put("isUnread", !message.isSeen());
        cv.put("isForwarded", message.isForwarded());
        cv.put("isAnswered", message.isReplied());
        cv.put("isStarred", message.isFlagged());
        // Stores the enum ordinal, so reordering the MailSyncState constants would change the
        // meaning of rows already stored.
        cv.put("syncStatus", MailSyncState.SYNCED.ordinal());
        cv.put("sealUri", sealUrl);
        cv.put("trustedLogo", trustedLogo);
        cv.put("trustedLogoId", trustedLogoId);
        cv.put("trustedCheckId", trustedCheckId);
        cv.put("trusted", message.isTrustedSender());
        cv.put("bodyDownloaded", 5);

        cv.put("isSynced", isSynced);
        cv.put("isVisible", visible);

        // When resetIsGone is false, isHidden is left out of the map entirely, so this map does
        // not set that column.
        if (resetIsGone) {
            cv.put("isHidden", 0);
        }

        cv.put("mailBodyURI", message.getMailBodyURI());
        cv.put("pgpType", dataExtractor.extractPgpType());

        cv.put("hasHtmlDisplayPart", dataExtractor.extractHasHtmlPart());
        cv.put("hasDisplayParts", dataExtractor.extractHasDisplayParts());
        cv.put("isShopping", message.isShopping());
        cv.put("isNewsletter", message.isNewsletter());
        cv.put("newsletterUnsubscribeUri", message.getNewsletterUnsubscribeUri());
        cv.put("isOneClickNewsletterUnsubscription", message.isOneClickNewsletterUnsubscription());
        // The caller chooses the value: 0 from the sync paths and 2 from the search path.
        cv.put("preview_downloaded", previewDownloaded);
        cv.put("isImportant", message.isImportantMail());
        cv.put("isSocialMedia", message.isSocialMediaMail());
        cv.put("isDating", message.isDatingMail());

        return cv;
    }

    /**
     * Same column layout as the id-based builder, but it takes ids and UUID from the Account, gets
     * TrustedIconUtils by Account and does no trusted-mail tracking. A column change has to be
     * made in both builders.
     */
    private ContentValues fillMailHeadersContentValues(final Context context,
                                                       final RestMessageHeaderResponse message,
                                                       final Account account,
                                                       final long folderId,
                                                       boolean isSynced,
                                                       boolean visible,
                                                       boolean resetIsGone,
                                                       int previewDownloaded) {

        final MessageDataExtractor dataExtractor = new MessageDataExtractor(context);
        dataExtractor.setMessage(message);
        String trustedLogoId = dataExtractor.extractTrustedLogoId();
        String trustedCheckId = dataExtractor.extractTrustedCheckId();

        String sealUrl = null;
        String trustedLogo = null;
        if (message.isTrustedSender()) {
            TrustedIconUrl trustedIconUrl = TrustedIconUtils.getInstance(account)
                    .initTrustedMailIcons(message);
            if (trustedIconUrl != null) {
                sealUrl = trustedIconUrl.getSiegelLogoUrl();
                trustedLogo = trustedIconUrl.getBrandLogoUrl();
            }
        }

        long sentDate = dataExtractor.extractSentDate();

        final ContentValues cv = new ContentValues();

        cv.put("remote_mail_uid", message.getMailURI());
        cv.put("folderId", folderId);
        cv.put("account_id", account.getId());
        cv.put("account_uid", account.getUuid());
        cv.put("subject", dataExtractor.extractSubject());
        cv.put("priority", dataExtractor.extractPriority());
        cv.put("dispositionNotificationExpected", dataExtractor.extractDispositionNotificationExpected());
        cv.put("sender", dataExtractor.extractSender());
        cv.put("email_from", dataExtractor.extractFrom());
        cv.put("replyTo", dataExtractor.extractReplyTo());
        cv.put("email_to", dataExtractor.extractTo());
        cv.put("cc", dataExtractor.extractCc());
        cv.put("bcc", dataExtractor.extractBcc());
        cv.put("date", sentDate);
        cv.put("internalDate", dataExtractor.extractInternalDate());
        cv.put("hasAttachments", message.hasAttachments());
        cv.put("hasNonInlineAttachments", message.hasNonInlineAttachments());
        cv.put("isUnread", !message.isSeen());
        cv.put("isForwarded", message.isForwarded());
        cv.put("isAnswered", message.isReplied());
        cv.put("isStarred", message.isFlagged());
        cv.put("syncStatus", MailSyncState.SYNCED.ordinal());
        cv.put("sealUri", sealUrl);
        cv.put("trustedLogo", trustedLogo);
        cv.put("trustedLogoId", trustedLogoId);
        cv.put("trustedCheckId", trustedCheckId);
        cv.put("trusted", message.isTrustedSender());
        cv.put("bodyDownloaded", 5);

        cv.put("isSynced", isSynced);
        cv.put("isVisible", visible);

        if (resetIsGone) {
            cv.put("isHidden", 0);
        }

        cv.put("mailBodyURI", message.getMailBodyURI());
        cv.put("pgpType", dataExtractor.extractPgpType());

        cv.put("hasHtmlDisplayPart", dataExtractor.extractHasHtmlPart());
        cv.put("hasDisplayParts", dataExtractor.extractHasDisplayParts());
        cv.put("isShopping", message.isShopping());
        cv.put("isNewsletter", message.isNewsletter());
        cv.put("newsletterUnsubscribeUri", message.getNewsletterUnsubscribeUri());
        cv.put("isOneClickNewsletterUnsubscription", message.isOneClickNewsletterUnsubscription());
        cv.put("preview_downloaded", previewDownloaded);
        cv.put("isImportant", message.isImportantMail());
        cv.put("isSocialMedia", message.isSocialMediaMail());
        cv.put("isDating", message.isDatingMail());

        return cv;
    }

    /**
     * Adds attachment rows for one message. It does nothing when the URI is empty, when the
     * resolved mail id is not positive or when the message reports no attachments. Any exception
     * is caught and logged, so one bad message does not stop the caller's loop over the others.
     */
    void insertAttachments(ConversionHelper conversionHelper, final RestMessageHeaderResponse message, long folderId) {
        try {
            final String mailUri = message.getMailURI();
            if (!TextUtils.isEmpty(mailUri)) {
                final long mailId = conversionHelper.getMailId(mailUri, folderId);
                if (mailId > 0) {
                    if (message.hasAttachments()) {
                        // For the drafts folder, existing attachment rows are removed first, so
                        // afterwards the rows match only the attachment list just received.
                        if (isDraftFolder(folderId)) {
                            attachmentProviderClient.removeAllAttachments(mailId);
                        }

                        insertAttachmentsToDatabase(message, mailId);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "insertAttachments failed");
        }
    }

    /**
     * Adds one row per attachment on the given local mail id. A null attachments container or a
     * null content type throws here, and insertAttachments catches it.
     */
    private void insertAttachmentsToDatabase(final RestMessageHeaderResponse message, final long mailId) {
        // each attachment gets its own negative placeholder value, counting down from -1
        long idx = -1;
        for (RestMessageHeaderResponse.MessageAttachment att : message.getAttachments().getAttachment()) {
            String contentType = att.getContentType();
            // Drops the parameters after the first semicolon: "text/plain; charset=utf-8" becomes
            // "text/plain".
            if (contentType.contains(";")) {
                contentType = contentType.split(";")[0];
            }

            // getEstimatedSize() is narrowed with intValue(), so the stored size is the int value
            // of that number. The literal "", "", 1 and null arguments are fixed for every
            // attachment.
            attachmentProviderClient.addAttachment(att.getAttachmentURI(),
                    att.getTemporaryURIfactoryURI(),
                    mailId,
                    att.getFilename(),
                    contentType,
                    att.getEstimatedSize().intValue(),
                    idx,
                    "",
                    "",
                    1,
                    att.getInline(),
                    null,
                    att.getContentId());
            // The next attachment gets the next lower value: the first gets -1, the second -2 and
            // so on.
            idx--;
        }
    }

    /**
     * Compares the folder's service type, as FolderHelper reports it for this id, with the drafts
     * type.
     */
    boolean isDraftFolder(long folderId) {
        return FolderHelper.getFolderServiceType(folderId) == FolderTypes.FOLDER_TYPE_DRAFTS;
    }

    /**
     * Returns early for a negative account id. Otherwise the order matters: rows are changed
     * first, parent links are rebuilt next because folders inserted in one batch may be each
     * other's parents, sorting paths are rewritten after that, and virtual folders come last so
     * the favorites folder can be moved to the top of the rewritten list.
     */
    public void updateFoldersStructure(final Account account,
                                       final List<RestFolderResponse> restFolders,
                                       DefaultHashMap<String, VirtualFolderCounts> unreadCounts) {

        if (account.getId() < 0) {
            return;
        }
        // Builds the delete, update and add lists by comparing remote identifiers with the local
        // remote UIDs.
        SyncingFoldersLists syncingFoldersLists = syncFolders(restFolders, account.getUuid());

        applySyncChangesInDatabase(account, syncingFoldersLists);
        refreshParentIdsByPath(account.getUuid());
        fixSortingPathInAllFolders(account);
        setupVirtualFolders(account, unreadCounts);
        folderMigrator.migrate(account);
    }

    private void applySyncChangesInDatabase(Account account, final SyncingFoldersLists syncingFoldersLists) {
        // Deletes run first, then updates, then inserts. The insert step receives allFoldersAreNew
        // to choose how sorting paths are generated.
        deleteFoldersInDatabase(syncingFoldersLists.getFoldersToDelete());
        updateFoldersInDatabase(account, syncingFoldersLists.getFoldersInCommon());
        addFoldersInDatabase(account, syncingFoldersLists.getFoldersToAdd(), syncingFoldersLists.allFoldersAreNew());
    }

    /**
     * With alphabetic sorting, the repository re-sorts every folder. Otherwise the top-level list,
     * read without subfolders in its stored sorting order, gets its sorting paths rewritten in
     * that same order.
     */
    private void fixSortingPathInAllFolders(Account account) {
        final String accountUuid = account.getUuid();
        if (account.isAlphabeticSortingEnabled()) {
            folderManagementRepo.get().sortAllFoldersAlphabeticallyInDatabase(account.getUuid());
        } else {
            List<FolderEntity> folders = getAllFoldersSortedBySortingPath(accountUuid, false);
            folderListPersister.updateSortingPathForList(folders);
        }
    }

    /**
     * Sorts in place by full path, so a parent sorts before its children: "A" is less than "A/B"
     * because it is a prefix. A sibling such as "A B" lands between them, since a space sorts
     * before '/'.
     */
    private List<RestFolderResponse> sortFoldersByName(List<RestFolderResponse> backendFoldersToAdd) {
        Collections.sort(backendFoldersToAdd, (o1, o2) -> o1.getAttribute().getFolderFullname().compareTo(o2.getAttribute()
                .getFolderFullname()));
        return backendFoldersToAdd;
    }

    /**
     * Puts the remote folders in a TreeMap by identifier; if two share an identifier, the later
     * one wins. Each local non-virtual folder either matches a remote entry, which is removed from
     * the map, or is marked for deletion. Whatever stays in the map is new and is returned sorted
     * by path. Virtual folders are neither deleted nor matched.
     */
    private SyncingFoldersLists syncFolders(List<RestFolderResponse> remoteFolders, final String accountUuid) {
        Map<String, RestFolderResponse> remoteList = new TreeMap<>();
        for (RestFolderResponse remoteFolder : remoteFolders) {
            remoteList.put(remoteFolder.getFolderIdentifier(), remoteFolder);
        }

        List<RestFolderResponse> foldersInCommon = new ArrayList<>();
        List<FolderEntity> foldersToDelete = new ArrayList<>();

        // Subfolders are included so nested local folders are matched too, not deleted.
        final List<FolderEntity> localFolders = getAllFoldersSortedBySortingPath(accountUuid, true);

        for (FolderEntity localFolder : localFolders) {
            if (isNotVirtualFolder(localFolder)) {
                final RestFolderResponse remoteFolder = remoteList.get(localFolder.getRemoteFolderUid());
                if (remoteFolder == null) {
                    foldersToDelete.add(localFolder);
                } else {
                    foldersInCommon.add(remoteFolder);
                    // Removing matched entries leaves only unmatched remote folders in the map for
                    // the add list.
                    remoteList.remove(localFolder.getRemoteFolderUid());
                }
            }
        }

        List<RestFolderResponse> foldersToAdd = new ArrayList<>(remoteList.values());
        foldersToAdd = sortFoldersByName(foldersToAdd);
        return new SyncingFoldersLists(foldersToDelete, foldersInCommon, foldersToAdd);
    }

    private boolean isNotVirtualFolder(FolderEntity localFolder) {
        return !FolderTypes.isVirtualFolderType(localFolder.getType());
    }

    /**
     * Each call reads both counts for its key from unreadCounts. Favorites is set up first, and
     * only its creation branch reorders the folder list.
     */
    private void setupVirtualFolders(final Account account,
                                     DefaultHashMap<String, VirtualFolderCounts> unreadCounts) {
        setupFavoritesFolder(account, unreadCounts.get(MailSyncer.FAVORITES_FOLDER).getUnreadCount(), unreadCounts.get(MailSyncer.FAVORITES_FOLDER).getMessageCount());
        setupGeneralFolder(account, unreadCounts.get(MailSyncer.GENERAL_FOLDER).getUnreadCount(), unreadCounts.get(MailSyncer.GENERAL_FOLDER).getMessageCount());
        setupNewsletterFolder(account, unreadCounts.get(MailSyncer.NEWSLETTER_FOLDER).getUnreadCount(), unreadCounts.get(MailSyncer.NEWSLETTER_FOLDER).getMessageCount());
        setupOrdersFolder(account, unreadCounts.get(MailSyncer.ORDERS_FOLDER).getUnreadCount(), unreadCounts.get(MailSyncer.ORDERS_FOLDER).getMessageCount());
        setupSocialMediaFolder(account, unreadCounts.get(MailSyncer.SOCIAL_MEDIA_FOLDER).getUnreadCount(), unreadCounts.get(MailSyncer.SOCIAL_MEDIA_FOLDER).getMessageCount());
    }

    /**
     * Creates the favorites folder when it is missing and moves it to the front of the top-level
     * list. When it exists, the row is updated if the name, unread count or total count differs.
     * Unlike the other four virtual folders, a change in the total alone also triggers the update
     * here.
     */
    private void setupFavoritesFolder(final Account account, int favoritesUnreadCount, int totalMailCount) {
        final FolderEntity favoritesFolder = mailDatabase.get().folderDao().getFolder(account.getUuid(), FolderTypes.FOLDER_TYPE_FAVORITES);
        if (favoritesFolder == null) {
            final String folderName = mailApplication.getString(R.string.special_mailbox_name_favorite_fmt);
            final String folderUid = FolderHelper.FAVORITES_FOLDER_NAME;
            addVirtualFolder(account, folderName, FolderTypes.FOLDER_TYPE_FAVORITES, folderUid, favoritesUnreadCount, totalMailCount);

            // move the new favorites folder to the top of the list
            final List<FolderEntity> folders = getAllFoldersSortedBySortingPath(account.getUuid(), false);
            FolderEntity favoritesVirtualFolder = null;
            for (FolderEntity folder : folders) {
                if (folder.getType() == FolderTypes.FOLDER_TYPE_FAVORITES) {
                    favoritesVirtualFolder = folder;
                    break;
                }
            }

            if (favoritesVirtualFolder != null) {
                // Worked example: [Inbox, Sent, Favorites] becomes [Favorites, Inbox, Sent], and
                // then the sorting paths are rewritten in that order.
                folders.remove(favoritesVirtualFolder);
                folders.add(0, favoritesVirtualFolder);
                folderListPersister.updateSortingPathForList(folders);
            }

        } else {
            final String folderName = mailApplication.getString(R.string.special_mailbox_name_favorite_fmt);
            final String oldFolderName = favoritesFolder.getName();

            // The name is compared with the current localized string, so a locale change renames
            // the folder on the next sync.
            if (!StringUtils.areEqual(oldFolderName, folderName) || favoritesFolder.getUnreadCount() != favoritesUnreadCount || favoritesFolder.getTotalMailCount() != totalMailCount) {
                mailDatabase.get().folderDao().updateFolder(favoritesFolder.getId(),
                        folderName,
                        favoritesUnreadCount,
                        totalMailCount);
            }
        }
    }

    /**
     * Creates the newsletter folder when it is missing. Otherwise it writes name, unread and total
     * counts, but only when the name or the unread count differs, so a change in the total alone
     * is not written.
     */
    private void setupNewsletterFolder(final Account account, int unreadCount, int totalCount) {
        final FolderEntity newsletterFolder = mailDatabase.get().folderDao().getFolder(account.getUuid(), FolderTypes.FOLDER_TYPE_NEWSLETTER);

        if (newsletterFolder == null) {

            final String folderName = mailApplication.getString(R.string.special_mailbox_name_newsletter_fmt);
            final String folderUid = FolderHelper.NEWSLETTER_FOLDER_NAME;
            addVirtualFolder(account, folderName, FolderTypes.FOLDER_TYPE_NEWSLETTER, folderUid, unreadCount, totalCount);
        } else {
            final String folderName = mailApplication.getString(R.string.special_mailbox_name_newsletter_fmt);
            if (!StringUtils.areEqual(newsletterFolder.getName(), folderName) || newsletterFolder.getUnreadCount() != unreadCount) {
                mailDatabase.get().folderDao().updateFolder(newsletterFolder.getId(),
                        folderName,
                        unreadCount,
                        totalCount);
            }
        }
    }

    /**
     * Same create-or-update rule as the newsletter folder, for the social media type.
     */
    private void setupSocialMediaFolder(final Account account, int unreadCount, int totalCount) {
        final FolderEntity socialMediaFolder = mailDatabase.get().folderDao().getFolder(account.getUuid(), FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA);

        if (socialMediaFolder == null) {
            final String folderName = mailApplication.getString(R.string.special_mailbox_name_social_media_fmt);
            final String folderUid = FolderHelper.SOCIAL_MEDIA_FOLDER_NAME;
            addVirtualFolder(account, folderName, FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA, folderUid, unreadCount, totalCount);
        } else {
            final String folderName = mailApplication.getString(R.string.special_mailbox_name_social_media_fmt);
            if (!StringUtils.areEqual(socialMediaFolder.getName(), folderName) || socialMediaFolder.getUnreadCount() != unreadCount) {
                mailDatabase.get().folderDao().updateFolder(socialMediaFolder.getId(),
                        folderName,
                        unreadCount,
                        totalCount);
            }
        }
    }

    /**
     * Same create-or-update rule as the newsletter folder, for the general type.
     */
    private void setupGeneralFolder(final Account account, int unreadCount, int totalCount) {
        final FolderEntity generalFolder = mailDatabase.get().folderDao().getFolder(account.getUuid(), FolderTypes.FOLDER_TYPE_GENERAL);
        if (generalFolder == null) {
            final String folderName = mailApplication.getString(R.string.special_mailbox_name_general_fmt);
            final String folderUid = FolderHelper.GENERAL_FOLDER_NAME;
            addVirtualFolder(account, folderName, FolderTypes.FOLDER_TYPE_GENERAL, folderUid, unreadCount, totalCount);
        } else {
            final String folderName = mailApplication.getString(R.string.special_mailbox_name_general_fmt);
            if (!StringUtils.areEqual(generalFolder.getName(), folderName) || generalFolder.getUnreadCount() != unreadCount) {
                mailDatabase.get().folderDao().updateFolder(generalFolder.getId(),
                        folderName,
                        unreadCount,
                        totalCount);
            }
        }
    }

    /**
     * Same create-or-update rule as the newsletter folder, for the orders type, whose name comes
     * from my_orders_title.
     */
    private void setupOrdersFolder(final Account account, int ordersUnreadCount, int totalCount) {
        final FolderEntity ordersFolder = mailDatabase.get().folderDao().getFolder(account.getUuid(), FolderTypes.FOLDER_TYPE_ORDERS);
        if (ordersFolder == null) {
            final String folderName = mailApplication.getString(R.string.my_orders_title);
            final String folderUid = FolderHelper.ORDERS_FOLDER_NAME;
            addVirtualFolder(account, folderName, FolderTypes.FOLDER_TYPE_ORDERS, folderUid, ordersUnreadCount, totalCount);
        } else {
            final String folderName = mailApplication.getString(R.string.my_orders_title);
            if (!StringUtils.areEqual(ordersFolder.getName(), folderName) || ordersFolder.getUnreadCount() != ordersUnreadCount) {
                mailDatabase.get().folderDao().updateFolder(ordersFolder.getId(),
                        folderName,
                        ordersUnreadCount,
                        totalCount);
            }
        }
    }

    /**
     * Adds a top-level folder row whose remote UID is "VIRTUALFOLDER+" followed by uName, with no
     * parent and sync disabled. The zero arguments are fixed for every virtual folder.
     */
    private void addVirtualFolder(final Account account, String folderName, int folderType, String uName, long unreadCount, long totalCount) {
        String folderUid = "VIRTUALFOLDER+" + uName;
        // A one-character delimiter string made of U+00FF.
        final String delimiter = String.valueOf('\u00ff');
        folderProviderClient.addFolder(account,
                folderName,
                folderUid,
                unreadCount,
                totalCount,
                folderType,
                false,
                FolderTypes.PARENT_FOLDER_ID_NONE,
                0,
                0,
                delimiter,
                0);
    }

    private void deleteFoldersInDatabase(List<FolderEntity> listFolderToDelete) {
        // Deletes the given entities in one DAO call; an empty list is passed through as is.
        mailDatabase.get().folderDao().deleteList(listFolderToDelete);
    }

    /**
     * Re-reads each matched folder by account UUID and remote identifier, one query per folder. It
     * overwrites name, path, counts, type and expiry days, then writes all of them in one
     * updateList call. A folder whose row is not found is skipped. The type here is mapped from
     * the REST folder type, while addFoldersInDatabase derives it from the full name.
     */
    private void updateFoldersInDatabase(final Account account, final List<RestFolderResponse> backendFoldersToUpdate) {
        List<FolderEntity> entitiesToUpdate = new ArrayList<>(backendFoldersToUpdate.size());
        FolderDao folderDao = mailDatabase.get().folderDao();
        for (final RestFolderResponse backendFolder : backendFoldersToUpdate) {
            final String folderName = FolderHelper.getDisplayableFolderNameByType(backendFolder, account, mailApplication);
            int type = FolderHelper.getFolderTypeFromRestFolderType(backendFolder.getAttribute().getFolderType());
            int expireDays = backendFolder.getAttribute().getExpireDays();
            int unreadCount = backendFolder.getQuota().getUnreadMessages();

            FolderEntity folderEntity = folderDao.getByAccountAndRemoteUid(account.getUuid(), backendFolder.getFolderIdentifier());

            if (folderEntity != null) {
                folderEntity.setName(folderName);
                folderEntity.setPath(backendFolder.getAttribute().getFolderFullname());
                folderEntity.setUnreadCount(unreadCount);
                folderEntity.setTotalMailCount(backendFolder.getQuota().getTotalMessages());
                folderEntity.setType(type);
                folderEntity.setExpireDays(expireDays);

                entitiesToUpdate.add(folderEntity);
            }
        }
        mailDatabase.get().folderDao().updateList(entitiesToUpdate);
    }

    /**
     * Builds one entity per new remote folder and inserts them all in one call at the end. The
     * parent is looked up only among rows already in the database, so a parent that arrives in the
     * same batch is not found yet. The child then gets no parent id, and refreshParentIdsByPath
     * sets it afterwards.
     */
    private void addFoldersInDatabase(Account account, List<RestFolderResponse> backendFoldersToAdd, boolean areAllFoldersNew) {
        List<FolderEntity> newFolders = new ArrayList<>();
        String lastSortingPath = "";
        int previousDepth = 0;
        int rootFolderCount = 0;
        for (RestFolderResponse backendFolder : backendFoldersToAdd) {
            String remoteIdentifier = backendFolder.getFolderIdentifier();
            final String folderName = FolderHelper.getDisplayableFolderNameByType(backendFolder, account, mailApplication);
            int expireDays = backendFolder.getAttribute().getExpireDays();
            int type = FolderHelper.getFolderType(backendFolder.getAttribute().getFolderFullname(), account);
            final int unreadCount = backendFolder.getQuota().getUnreadMessages();
            // Only inbox and unknown-type folders start with sync enabled.
            final boolean isSyncEnabled = type == FolderTypes.FOLDER_TYPE_INBOX || type == FolderTypes.FOLDER_TYPE_UNKNOWN;
            String path = backendFolder.getAttribute().getFolderFullname();
            // Depth counts the '/' separators that String.split keeps: "A/B/C" has depth 2.
            // Trailing empty parts are dropped, so "A/" has depth 0.
            int depth = path.split("/").length - 1;

            FolderEntity parent = null;
            long parentId = FolderTypes.PARENT_FOLDER_ID_NONE;
            String parentSortingPath = null;

            if (depth > 0) {
                // depth > 0 guarantees the path contains '/', so lastIndexOf is never -1 here.
                // "/A" yields the parent path "".
                parent = mailDatabase.get().folderDao().getByAccountAndPath(account.getUuid(), path.substring(0, path.lastIndexOf('/')));
                if (parent != null) {
                    parentId = parent.getId();
                    parentSortingPath = parent.getSortingPath();
                }
            }

            String sortingPath;
            // When every folder is new, each sorting path is generated from the previous folder's
            // path and depth. This depends on the parent-first order that sortFoldersByName
            // produced. Otherwise the path is derived from the parent's sorting path, which is
            // null when the parent was not found.
            if (areAllFoldersNew) {
                sortingPath = FolderHelper.getDefaultSortingPath(type, depth, previousDepth, lastSortingPath, rootFolderCount);
                lastSortingPath = sortingPath;
                previousDepth = depth;

                // Counts only top-level folders of the default type. A top-level inbox, or a
                // default folder at depth 1, does not advance the count.
                if (isRootUserFolder(type, depth)) {
                    rootFolderCount++;
                }

            } else {
                sortingPath = FolderHelper.getSortingPath(parentId, parentSortingPath);
            }

            Timber.d(FolderHelper.printSortingPath(sortingPath) + " : " + path);

            FolderEntity newFolder = createEntity(account,
                    remoteIdentifier,
                    folderName,
                    path,
                    unreadCount,
                    backendFolder.getQuota().getTotalMessages(),
                    type,
                    isSyncEnabled,
                    parentId,
                    depth,
                    sortingPath,
                    expireDays);

            newFolders.add(newFolder);
        }
        // One insert for all new folders. An empty list is passed as is when there is nothing to
        // add.
        mailDatabase.get().folderDao().insertList(newFolders);
    }

    /**
     * Maps the computed values into FolderEntity's positional constructor. The id 0L and the
     * literal 0L, false and null positions are the same for every new folder.
     */
    private FolderEntity createEntity(final Account account,
                                      final String remoteIdentifier,
                                      String folderName,
                                      String path,
                                      int unreadCount,
                                      int totalMailCount,
                                      int type,
                                      boolean isSyncEnabled,
                                      long parentId,
                                      int depth,
                                      String sortingPath,
                                      int expireDays) {
        return new FolderEntity(0L,
                remoteIdentifier,
                account.getUuid(),
                account.getId(),
                folderName,
                path,
                type,
                unreadCount,
                totalMailCount,
                isSyncEnabled,
                parentId,
                0L,
                depth,
                false,
                sortingPath,
                null,
                expireDays,
                0L);
    }

    /**
     * Walks every folder, subfolders included. A nested folder whose parent row is found by path
     * gets that parent's id and a depth from its path. If no parent is found, its stored parent
     * and depth are kept. A top-level folder is reset to no parent and depth 0. Each node is
     * written back individually, even when nothing changed.
     */
    private void refreshParentIdsByPath(final String accountUuid) {
        final List<FolderEntity> nodes = getAllFoldersSortedBySortingPath(accountUuid, true);

        for (FolderEntity node : nodes) {
            final String filesPath = node.getPath();

            if (filesPath.contains("/")) {
                final FolderEntity parent = queryParentFolder(accountUuid, filesPath);
                if (parent != null) {
                    node.setParentFolderId(parent.getId());
                    // Worked example: "A/B/C" splits into three parts, so the depth is 2.
                    node.setDepth(PATH_SEPARATOR_PATTERN.split(filesPath).length - 1);
                }
            } else {
                node.setParentFolderId(FolderTypes.PARENT_FOLDER_ID_NONE);
                node.setDepth(0);
            }
            mailDatabase.get().folderDao().updateNonSuspend(node);
        }
    }

    private FolderEntity queryParentFolder(final String accountUuid, String filesPath) {
        // The parent path is everything before the last separator: "A/B/C" yields "A/B".
        String substring = filesPath.substring(0, filesPath.lastIndexOf("/"));
        return mailDatabase.get().folderDao().getByAccountAndPath(accountUuid, substring);
    }

    /**
     * true returns every folder of the account; false uses the DAO query without subfolders. Both
     * come back in the DAO's sorted order.
     */
    private List<FolderEntity> getAllFoldersSortedBySortingPath(final String accountUuid, final boolean withSubFolders) {
        FolderDao folderDao = mailDatabase.get().folderDao();
        List<FolderEntity> folderList;
        if (withSubFolders) {
            folderList = folderDao.getAllByAccountSorted(accountUuid);
        } else {
            folderList = folderDao.getAllWithoutSubFoldersByAccountSorted(accountUuid);
        }
        return folderList;
    }

    private boolean isRootUserFolder(int type, int depth) {
        // Worked example: a default-type folder at depth 0 counts as a root user folder; the same
        // folder at depth 1, or an inbox at depth 0, does not.
        return depth == 0 && type == FolderTypes.FOLDER_TYPE_DEFAULT;
    }
}
