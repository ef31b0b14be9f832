/*
 * Sync adapter that only takes the ContentResolver from its Context; onPerformSync has an empty
 * body, so a sync run changes no data.
 */
package com.torlevo.torlevo.services;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

public class SyncAdapter extends AbstractThreadedSyncAdapter {


    /**
     * Set in both constructors from the Context passed in.
     */
    ContentResolver mContentResolver;

    public SyncAdapter(
            Context context,
            boolean autoInitialize) {
        super(context, autoInitialize);

        /*
         * Get a content resolver from the incoming Context
         */
        mContentResolver = context.getContentResolver();
    }

    public SyncAdapter(
            Context context,
            boolean autoInitialize,
            boolean allowParallelSyncs) {
        // allowParallelSyncs lets the framework run syncs for several accounts at the same time.
        super(context, autoInitialize, allowParallelSyncs);
        /*
         * Get a content resolver from the incoming Context
         */
        mContentResolver = context.getContentResolver();
    }


    /**
     * The framework calls this on a background thread owned by the adapter, so blocking work here
     * would not stall the UI.
     */
    @Override
    public void onPerformSync(Account account,
                              Bundle extras,
                              String authority,
                              ContentProviderClient provider,
                              SyncResult syncResult) {
    }
}
