package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;

/**
 * Whether the accounts have paid mail products, as the account's product status tells: 1 is
 * premium; for advertisement, 1 shows ads and 2 shows none; 0 is not known.
 */
public class PayMailManager {
    private final SharedPreferences values;
    private final Preferences preferences;

    public PayMailManager(Context context, Preferences preferences) {
        this.values = context.getSharedPreferences("PayMailStatus", Context.MODE_PRIVATE);
        this.preferences = preferences;
    }

    public int getPayMailStatus(String accountUuid) {
        return values.getInt(accountUuid + ".paymail", 0);
    }

    public int getAdvertisementStatus(String accountUuid) {
        return values.getInt(accountUuid + ".advertisement", 0);
    }

    /** True when one of the accounts is premium. */
    public boolean isPayMailCustomer() {
        for (Account account : preferences.getAccounts()) {
            if (getPayMailStatus(account.getUuid()) == 1) {
                return true;
            }
        }
        return false;
    }
}
