/*
 * Bridges user actions on accounts to account storage and the REST command executor. Accounts are
 * looked up in Preferences by numeric id or by uid. Entering an account stamps and saves its
 * last-entered time, while folder listing and push setup are handed to the executor for a found
 * account. A lookup that finds no account ends the call without action, in some paths with a
 * warning log.
 */
package com.meltarix.portal.service;

import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor;
import com.meltarix.portal.core.exception.MessagingException;

import dagger.Reusable;

import timber.log.Timber;

@Reusable
public class UserActionServiceHelper {

    private final RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor;

    private final Preferences preferences;

    public UserActionServiceHelper(RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor,
                                   Preferences preferences) {
        this.restNonPersistedCommandsExecutor = restNonPersistedCommandsExecutor;
        this.preferences = preferences;
    }

    /**
     * Protected lookups used by accountEntered and both listFolders overloads, so a subclass can
     * change how accounts are resolved in those paths.
     */
    protected Account getAccount(final String accountUid) {
        return preferences.getAccount(accountUid);
    }

    protected Account getAccount(final long accountId) {
        return preferences.getAccount(accountId);
    }

    public void accountEntered(final long accountId) {
        // special pseudo-account id that is not tracked
        if (accountId == -123L) {
            return;
        }
        // Read once before the loop so every account updated in the all-accounts branch gets the
        // same timestamp.
        final long now = System.currentTimeMillis();
        // special pseudo-account id standing for all accounts
        if (accountId == -100L) {
            for (Account account : preferences.getAccounts()) {
                account.setLastTimeUserEnteredAccount(now);
                // Each account is saved right after its change, so n accounts cause n separate
                // saves.
                account.save(preferences);
            }
        } else {
            final Account account = getAccount(accountId);
            if (account != null) {
                account.setLastTimeUserEnteredAccount(now);
                account.save(preferences);
            }
        }
    }

    public void listFolders(final long accountId, final boolean refreshRemote) throws MessagingException {
        Account account = getAccount(accountId);
        if (account != null) {
            restNonPersistedCommandsExecutor.listFolders(account, refreshRemote);
        } else {
            Timber.w("failed to list folders, account not found");
        }
    }

    /**
     * Unlike the id overload, a null or empty uid or an unknown account returns quietly with no
     * log line.
     */
    public void listFolders(final String accountUid, final boolean refreshRemote) throws MessagingException {
        if (!TextUtils.isEmpty(accountUid)) {
            Account account = getAccount(accountUid);
            if (account != null) {
                restNonPersistedCommandsExecutor.listFolders(account, refreshRemote);
            }
        }
    }

    public void setupPushing(final long accountId) {
        // Reads Preferences directly rather than through getAccount, so an override of getAccount
        // does not change this lookup.
        final Account account = preferences.getAccount(accountId);
        // A missing account and an account with push turned off share one warning and both return
        // early.
        if (account == null || !(account.isUsingPush())) {
            Timber.w("setupPushing called on invalid account");
            return;
        }
        restNonPersistedCommandsExecutor.setupPushing(account, true);
    }
}
