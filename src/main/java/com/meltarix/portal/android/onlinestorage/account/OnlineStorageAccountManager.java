package com.meltarix.portal.android.onlinestorage.account;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage accounts: the accounts that the host has signed in (handed through HostApi), and the
 * one the screens show.
 */
public class OnlineStorageAccountManager {

    private final HostApi hostApi;

    private AccountId chosenAccountId;

    public OnlineStorageAccountManager(HostApi hostApi) {
        this.hostApi = hostApi;
    }

    public List<OnlineStorageAccount> getListOfAccounts() {
        List<OnlineStorageAccount> accounts = new ArrayList<>();
        for (HostAccount hostAccount : hostApi.getAccounts()) {
            accounts.add(new OnlineStorageAccount(new AccountId(hostAccount.getUuid())));
        }
        return accounts;
    }

    /** The account chosen last while it is signed in, else the host's first account; null without accounts. */
    public AccountId getSelectedAccountId() {
        List<OnlineStorageAccount> accounts = getListOfAccounts();
        for (OnlineStorageAccount account : accounts) {
            if (account.getAccountId().equals(chosenAccountId)) {
                return chosenAccountId;
            }
        }
        return accounts.isEmpty() ? null : accounts.get(0).getAccountId();
    }

    public void setSelectedAccountId(AccountId accountId) {
        chosenAccountId = accountId;
    }
}
