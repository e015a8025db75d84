/*
 * Stores the app's settings and all accounts in the private file "Preferences". The account list
 * is one comma-joined string of uuids, and each account's values sit under keys made of its uuid
 * and a dot. Every lookup rebuilds the accounts from storage, so each call returns new Account
 * objects. Saving and deleting are synchronized, and each rewrites the uuid list in the same edit
 * as the account's values.
 */
package com.meltarix.portal.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's settings and its accounts, in one SharedPreferences file. The accounts are listed in
 * order under "accountUuids".
 */
public class Preferences {
    private static final String ACCOUNT_UUIDS = "accountUuids";
    private static final String LAST_USED_ACCOUNT_ID = "lastUsedAccountId";

    private final SharedPreferences storage;

    public Preferences(Context context) {
        storage = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return storage;
    }

    public Account[] getAccounts() {
        List<Account> accounts = new ArrayList<>();
        for (String uuid : getUuids()) {
            accounts.add(new Account(storage, uuid));
        }
        return accounts.toArray(new Account[0]);
    }

    public List<Account> getAvailableAccounts() {
        return Arrays.asList(getAccounts());
    }

    @Nullable
    public Account getAccount(@Nullable String uuid) {
        return uuid != null && getUuids().contains(uuid) ? new Account(storage, uuid) : null;
    }

    /**
     * Scans the accounts in stored order and returns the first one whose id matches, or null.
     */
    @Nullable
    public Account getAccount(long id) {
        for (Account account : getAccounts()) {
            if (account.getId() == id) {
                return account;
            }
        }
        return null;
    }

    /** The account shown last: -100 for the unified inbox, -333 when none was chosen yet. */
    public long getLastUsedAccountId() {
        return storage.getLong(LAST_USED_ACCOUNT_ID, -333L);
    }

    public void setLastUsedAccountId(long accountId) {
        storage.edit().putLong(LAST_USED_ACCOUNT_ID, accountId).apply();
    }

    /**
     * A known uuid keeps its id, while a new one gets the highest stored id plus one: ids 1 and 3
     * give 4, and with no accounts the new id is 1.
     */
    synchronized void save(Account account, boolean synchronous) {
        List<String> uuids = getUuids();
        long id = account.getId();
        if (!uuids.contains(account.getUuid())) {
            id = 0;
            for (Account other : getAccounts()) {
                id = Math.max(id, other.getId());
            }
            id++;
            uuids.add(account.getUuid());
        }
        // The uuid list and the account's values go into one edit, so they are written together.
        SharedPreferences.Editor editor = storage.edit().putString(ACCOUNT_UUIDS, String.join(",", uuids));
        account.write(editor, id);
        if (synchronous) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /** Takes the account out of the account list and removes all its values. */
    public synchronized void deleteAccount(Account account) {
        List<String> uuids = getUuids();
        uuids.remove(account.getUuid());
        SharedPreferences.Editor editor = storage.edit().putString(ACCOUNT_UUIDS, String.join(",", uuids));
        // Removes every key that starts with the uuid and a dot, which is the prefix Account uses
        // for its values.
        for (String key : storage.getAll().keySet()) {
            if (key.startsWith(account.getUuid() + ".")) {
                editor.remove(key);
            }
        }
        // Always written synchronously, unlike save when synchronous is false.
        editor.commit();
    }

    private List<String> getUuids() {
        String uuids = storage.getString(ACCOUNT_UUIDS, "");
        // An empty string becomes an empty list, because splitting it would give one empty uuid.
        // The result is copied into an ArrayList so callers can add and remove entries.
        return uuids.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(uuids.split(",")));
    }
}
