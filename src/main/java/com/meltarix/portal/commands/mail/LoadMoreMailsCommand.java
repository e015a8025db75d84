/*
 * Loads further mails either for one folder of one account or, for the unified inbox, for the
 * inbox of every account. For each target it builds a LoadMoreMailsRestCommand through the
 * injected CommandFactory and runs it synchronously on the calling thread. A CommandException from
 * one account is logged and dropped, so in the unified case the remaining accounts are still
 * processed.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

import timber.log.Timber;

public class LoadMoreMailsCommand implements CompletableCommand {

    /**
     * Sentinel ids. When both the account and the folder equal APP_GLOBAL_DEFAULT_ID, nothing is
     * loaded. An account id of UNIFIED_INBOX_ACCOUNT_ID selects the all-accounts path.
     */
    private static final long APP_GLOBAL_DEFAULT_ID = -123L;
    private static final long UNIFIED_INBOX_ACCOUNT_ID = -100L;

    private final long accountId;
    private final long folderId;
    @Inject
    CommandFactory commandFactory;
    private MailSyncer mailSyncer;
    private final Preferences preferences;
    private final FolderRepository folderRepository;

    public LoadMoreMailsCommand(MailSyncer mailSyncer, long accountId, Preferences preferences,
                                FolderRepository folderRepository, final long folderId) {
        // Field injection fills commandFactory here, before any method can use it.
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailSyncer = mailSyncer;
        this.folderId = folderId;
        this.accountId = accountId;
        this.preferences = preferences;
        this.folderRepository = folderRepository;
    }

    @Override
    public void doCommand() {

        if (accountId == APP_GLOBAL_DEFAULT_ID && folderId == APP_GLOBAL_DEFAULT_ID) {
            return;
        }

        if (accountId != UNIFIED_INBOX_ACCOUNT_ID) {
            Account theAccount = preferences.getAccount(accountId);
            triggerLoadMoreForAccount(theAccount, folderId, false);
        } else {
            boolean isCombinedAccount = true;
            Account[] realAccounts = preferences.getAccounts();
            for (Account theAccount : realAccounts) {
                // The passed folder id is ignored on this path. Each account's own inbox folder id
                // is looked up instead.
                long accountInboxFolderId = folderRepository.getMailFolder(theAccount.getUuid(), FolderTypes.FOLDER_TYPE_INBOX).getId();
                triggerLoadMoreForAccount(theAccount, accountInboxFolderId, isCombinedAccount);
            }
        }
    }
    private void triggerLoadMoreForAccount(Account theAccount, long folderId, boolean isCombinedAccount) {
        // In combined mode, the unified inbox etag is reset before each account's load, so it is
        // reset once per account.
        if (isCombinedAccount) {
            folderRepository.resetEtagForUnifiedInbox();
        }
        CompletableCommand loadMoreMailsRestCommand = commandFactory.getLoadMoreMailsRestCommand(mailSyncer, theAccount, folderRepository,
                                                                                               folderId, isCombinedAccount);
        try {
            loadMoreMailsRestCommand.doCommand();
        } catch (CommandException e) {
            Timber.w(e, "Failed to load more mails");
        }
    }
}
