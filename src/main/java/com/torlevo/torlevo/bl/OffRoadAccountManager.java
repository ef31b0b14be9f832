/*
 * Wraps the system AccountManager to list accounts of one fixed type and to find one of them by
 * name.
 */
package com.torlevo.torlevo.bl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The device accounts of this app's own account type, the type the account picker of
 * OffRoadAccountCredential offers.
 */
public class OffRoadAccountManager {
    public static final String ACCOUNT_TYPE = "com.torlevo.torlevo";

    private final AccountManager manager;

    public OffRoadAccountManager(Context context) {
        manager = AccountManager.get(context);
    }

    public Account[] getAccounts() {
        return manager.getAccountsByType(ACCOUNT_TYPE);
    }

    /**
     * Null for a null name or one that matches no account.
     */
    public Account getAccountByName(String accountName) {
        if (accountName == null) {
            return null;
        }
        // The accounts are queried afresh on each call. The match is exact and case-sensitive, and
        // if names repeat, the first one returned wins.
        for (Account account : getAccounts()) {
            if (accountName.equals(account.name)) {
                return account;
            }
        }
        return null;
    }
}
