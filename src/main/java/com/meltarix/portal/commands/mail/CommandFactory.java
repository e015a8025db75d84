/*
 * Creates mail commands. Some are started immediately through RxCommandExecutor and returned as
 * observables; others are returned as plain command objects for the caller to run. Body,
 * attachment and thumbnail downloads are de-duplicated: the running observable is stored in a map
 * keyed by mail id, attachment id, or attachment id plus size. A second request for the same key
 * gets that same observable and its replayed result, and the entry is removed when the download
 * terminates, so a later request starts a new download. The account setup observable is kept in a
 * single field, where another caller can fetch it through getCachedAutomaticAccountSetupCommand
 * until cleanAutomaticAccountSetupCommand clears it.
 */
package com.meltarix.portal.commands.mail;

import android.net.Uri;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.commands.login.AccountSetupCommand;
import com.meltarix.portal.commands.login.AccountSetupWithAuthCodeCommand;
import com.meltarix.portal.commands.login.authcodegrant.AuthorizationCodeContainer;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.LoadMoreMailsRestCommand;
import com.meltarix.portal.commands.mail.rest.UpdateFolderStateRestCommand;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.ui.attachment.Attachment;
import com.meltarix.portal.ui.pgp.DecryptMailCommand;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class CommandFactory {
    /**
     * Used as the limit only by the after-with-revision header query. The other header queries
     * take their limit from the caller.
     */
    private static final int MAX_AMOUNT_OF_MAILS = 100;
    /**
     * These prefixes are joined with a value to form filter conditions. For example, the revision
     * prefix plus "42" gives "mail.revision.min:42", and the date-before prefix plus 1000 gives
     * "mail.internaldate.before:1000".
     */
    private static final String REVISION_MIN_CONDITION_NAME = "mail.revision.min:";
    private static final String DATE_AFTER_CONDITION_NAME = "mail.internaldate.after:";
    private static final String DATE_BEFORE_CONDITION_NAME = "mail.internaldate.before:";

    /**
     * Holds the most recently created setup observable. Each create call overwrites it, and
     * terminating does not clear it.
     */
    private Observable<Account> accountSetupCommand;
    /**
     * Holds in-flight body downloads keyed by mail id. An entry exists only from creation until
     * the download completes or fails.
     */
    private final Map<Long, Observable<Boolean>> bodyDownloadCommandCache = new HashMap<>();
    private final Map<Long, Observable<Optional<Attachment>>> attachmentDownloadCommandCache = new HashMap<>();
    /**
     * The key includes the requested size, so thumbnails of one attachment at different
     * resolutions are downloaded and cached separately.
     */
    private final Map<String, Observable<Optional<Uri>>> attachmentThumbnailDownloadCommandCache = new HashMap<>();
    private MailProviderClient mailProviderClient;
    private Preferences preferences;
    private RxCommandExecutor rxCommandExecutor;

    @Inject
    public CommandFactory(MailProviderClient mailProviderClient, Preferences preferences, RxCommandExecutor rxCommandExecutor) {
        this.mailProviderClient = mailProviderClient;
        this.preferences = preferences;
        this.rxCommandExecutor = rxCommandExecutor;
    }

    public Observable<Boolean> createBodyDownloadCommand(final long mailId) {
        // On a cache hit, the caller shares the download already running for this mail instead of
        // starting another request.
        Observable<Boolean> command = bodyDownloadCommandCache.get(mailId);
        if (command != null) {
            Timber.d("Cache hit %s", mailId);
            return command;
        }
        // The mail is loaded only to find its account. A missing mail or account yields an error
        // observable, and nothing is cached.
        Mail mail = mailProviderClient.getMailExtended(mailId);
        if (mail == null) {
            return Observable.error(new CommandException(String.format("no mail with mailId '%s' found", mailId)));
        }
        Long accountId = mail.getAccountId();
        Account account = getAccount(accountId);
        if (account == null) {
            return Observable.error(new CommandException(String.format("no account with accountId '%s' found", accountId)));
        }
        DownloadBodyRestCommand getBodyCommand = new DownloadBodyRestCommand(account, mailId);
        // doAfterTerminate sits before cache(), so the map entry is removed once when the single
        // shared upstream completes or errors. cache() shares that one upstream among all
        // subscribers and replays its events to late subscribers.
        Observable<Boolean> cache = rxCommandExecutor.asyncObservable(getBodyCommand)
                .doAfterTerminate(() -> {
                    bodyDownloadCommandCache.remove(mailId);
                    Timber.d("Remove command from cache %s", mailId);
                }).cache();
        bodyDownloadCommandCache.put(mailId, cache);
        Timber.d("Created command %s", getBodyCommand);
        return cache;
    }

    public Completable createDeleteFolderCommand(final long accountId, final long folderIdToDelete) {
        DeleteFolderRestCommand deleteFolderRestCommand = new DeleteFolderRestCommand(accountId, folderIdToDelete);
        return rxCommandExecutor.asyncObservable(deleteFolderRestCommand);
    }

    /**
     * Unlike the body download, an unknown account makes this return null rather than an error
     * observable, so callers must check for null.
     */
    public Observable<Optional<Attachment>> createDownloadAttachmentCommand(final Attachment attachment) {
        Observable<Optional<Attachment>> observable;

        // Looks up by attachment id. A hit returns the shared, replaying observable of the
        // download still in progress.
        if (attachmentDownloadCommandCache.containsKey(attachment.getId())) {
            Timber.d("Cache hit for DownloadAttachmentCommand %s", attachment.getId());
            observable = attachmentDownloadCommandCache.get(attachment.getId());
        } else {
            Account account = getAccount(attachment.getAccountId());
            DownloadAttachmentRestCommand command = null;
            if (account != null) {
                command = new DownloadAttachmentRestCommand(account.getUuid(), attachment);
                observable = rxCommandExecutor.asyncObservable(command)
                        .doAfterTerminate(() -> {
                            attachmentDownloadCommandCache.remove(attachment.getId());
                            Timber.d("Remove DownloadAttachmentCommand from cache %s", attachment.getId());
                        })
                        .cache();
                attachmentDownloadCommandCache.put(attachment.getId(), observable);
            } else {
                observable = null;
            }
            // When the account was not found, this logs a null command, and nothing is put into
            // the cache.
            Timber.d("Created DownloadAttachmentCommand %s", command);
        }
        return observable;
    }

    /**
     * Unpacks the attachment and delegates, so both overloads share the same cache and keys.
     */
    public Observable<Optional<Uri>> createDownloadAttachmentThumbnailCommand(final Attachment attachment, int width, int height) {
        return createDownloadAttachmentThumbnailCommand(attachment.getAttachmentId(), attachment.getAccountId(),
                attachment.getAttachmentUri(), attachment.getMailId(), width, height);
    }

    public Observable<Optional<Uri>> createDownloadAttachmentThumbnailCommand(long attachmentId, long accountId, String attachmentUri, long mailId, int width, int height) {
        // For example, attachment 7 requested at 200 by 100 gives the key "7_200x100".
        String key = attachmentId + "_" + width + "x" + height;

        if (attachmentThumbnailDownloadCommandCache.containsKey(key)) {
            Timber.d("Cache hit for DownloadAttachmentThumbnailCommand %s and resolution %s x %s", attachmentId, width, height);
            return attachmentThumbnailDownloadCommandCache.get(key);
        }

        // When the account is unknown, the method returns null and caches nothing.
        Account account = getAccount(accountId);
        Observable<Optional<Uri>> observable = null;
        if (account != null) {
            DownloadAttachmentThumbnailCommand command = new DownloadAttachmentThumbnailCommand(
                    account.getUuid(), attachmentUri, mailId, width, height);
            // Same pattern as the attachment download: the entry for this size key is removed when
            // the download terminates, and cache() replays the result to everyone sharing it.
            observable = rxCommandExecutor.asyncObservable(command)
                    .doAfterTerminate(() -> {
                        attachmentThumbnailDownloadCommandCache.remove(key);
                        Timber.d("Remove DownloadAttachmentThumbnailCommand from cache %s and resolution %s x %s", attachmentId, width, height);
                    }).cache();

            attachmentThumbnailDownloadCommandCache.put(key, observable);
            Timber.d("Created DownloadAttachmentThumbnailCommand %s", command);
        }
        return observable;
    }

    /**
     * Creates a cached account setup command for the given credentials.
     * @param emailAddress the users email address
     * @param password the users password
     * @return an observable emitting the set up account
     */
    public Observable<Account> createAutomaticAccountSetupCommand(final String emailAddress, final String password) {
        // No de-duplication by credentials: each call starts a new setup and replaces the stored
        // observable. Because of cache(), whoever fetches it later receives the same account or
        // error that the first subscriber saw.
        AccountSetupCommand command = new AccountSetupCommand(emailAddress, password);
        accountSetupCommand = rxCommandExecutor.asyncObservable(command)
                .doAfterTerminate(() -> Timber.d("doAfterTerminate Action")).cache();
        return accountSetupCommand;
    }

    public Observable<Account> createAutomaticAccountSetupCommand(
            final AuthorizationCodeContainer authorizationCodeContainer) {
        AccountSetupWithAuthCodeCommand command = new AccountSetupWithAuthCodeCommand(authorizationCodeContainer);
        // Same as the password variant but driven by an authorization code. It writes the same
        // field, so the last setup started, of either kind, is the one kept.
        accountSetupCommand = rxCommandExecutor.asyncObservable(command)
                .doAfterTerminate(() -> Timber.d("doAfterTerminate Action")).cache();
        return accountSetupCommand;
    }

    /**
     * creates a command to change the identity of the account remotely
     *
     * @param newName : the new name
     */
    public Observable<Boolean> createChangeIdentitiesCommand(Account account, final String newName) {
        // Not cached; every call starts a separate server-side identity change.
        ChangeServerSideIdentitiesCommand command = new ChangeServerSideIdentitiesCommand(account, newName);
        return rxCommandExecutor.asyncObservable(command);
    }

    /**
     * Returns null if no setup was created yet, or after cleanAutomaticAccountSetupCommand.
     */
    public Observable<Account> getCachedAutomaticAccountSetupCommand() {
        return accountSetupCommand;
    }

    public void cleanAutomaticAccountSetupCommand() {
        accountSetupCommand = null;
    }

    /**
     * Protected, so subclasses can override how accounts are resolved. All account lookups in this
     * class go through these two methods.
     */
    protected Account getAccount(String accountUid) {
        return preferences.getAccount(accountUid);
    }

    protected Account getAccount(long accountId) {
        return preferences.getAccount(accountId);
    }

    /**
     * Plain header download: no filter conditions and no revision.
     */
    public DownloadMessagesHeadersCommand getDownloadMessagesSyncCommand(String accountUuid, String folderId, Integer limit) {
        return getDownloadMessagesHeadersSyncCommand(accountUuid, folderId, limit, null, null);
    }

    /**
     * For example, revision "r5" and afterMillis 1000 give the conditions ["mail.revision.min:r5",
     * "mail.internaldate.after:1000"] with limit 100. The revision is also passed separately to
     * the command.
     */
    public DownloadMessagesHeadersCommand getDownloadMessagesAfterWithRevisionSyncCommand(String accountUuid, String folderId, long afterMillis, String revision) {
        List<String> conditions = new ArrayList<>();
        conditions.add(REVISION_MIN_CONDITION_NAME + revision);
        conditions.add(DATE_AFTER_CONDITION_NAME + afterMillis);
        return getDownloadMessagesHeadersSyncCommand(accountUuid, folderId, MAX_AMOUNT_OF_MAILS, conditions, revision);
    }

    public DownloadMessagesHeadersCommand getDownloadMessagesBeforeSyncCommand(String accountUuid, String folderId, Integer limit, long beforeMillis) {
        // A single immutable condition; the revision is left null.
        List<String> conditions = Collections.singletonList(DATE_BEFORE_CONDITION_NAME + beforeMillis);
        return getDownloadMessagesHeadersSyncCommand(accountUuid, folderId, limit, conditions, null);
    }

    public DownloadMessagesHeadersCommand getSimpleDownloadMessagesSyncCommand(
            String accountUuid, String folderId, Integer limit, String revision) {
        return getDownloadMessagesHeadersSyncCommand(accountUuid, folderId, limit, null, revision);
    }

    /**
     * All four header getters end here. They only construct the command; running it is left to the
     * caller.
     */
    private static DownloadMessagesHeadersCommand getDownloadMessagesHeadersSyncCommand(
            String accountUuid, String folderId, Integer limit, List<String> conditions, String revision) {
        return new DownloadMessagesHeadersCommand(accountUuid, folderId, limit, conditions, revision);
    }

    public GetMessagesIdsCommand getGetMessagesAfterIdsSyncCommand(
            String accountUuid, String folderId, Long lastCheckedDate, String devEtag) {
        return new GetMessagesIdsCommand(accountUuid, folderId, lastCheckedDate, devEtag);
    }

    /**
     * The account is looked up only to check that it exists; it is not passed to the command. For
     * an unknown account id, the method returns null.
     */
    public CompletableCommand getUpdateFolderSyncStateCommand(FolderProviderClient folderProviderClient, long accountId, final long folderId, final boolean syncState) {
        Account account = getAccount(accountId);
        return account == null ? null : new UpdateFolderStateRestCommand(folderProviderClient, folderId, syncState);
    }

    /**
     * Package-private, and called from LoadMoreMailsCommand for each account it loads.
     */
    CompletableCommand getLoadMoreMailsRestCommand(
            MailSyncer mailSyncer, final Account account, FolderRepository folderRepository,
            long folderId, boolean iscombinedAccount) {
        return new LoadMoreMailsRestCommand(mailSyncer, account, folderRepository, folderId, iscombinedAccount);
    }

    public DecryptMailCommand createDecryptMailCommand(final long messageId, final String passPhrase) {
        return new DecryptMailCommand(messageId, passPhrase);
    }
}
