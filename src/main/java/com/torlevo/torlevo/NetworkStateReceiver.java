package com.torlevo.torlevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.torlevo.torlevo.services.EventSenderIntentService;
import com.torlevo.torlevo.services.MapItemUploaderService;
import com.torlevo.torlevo.services.NavigationSyncService;
import com.torlevo.torlevo.services.TrackReviewsSyncService;

/**
 * When the device gets a connection again, sends what was queued while offline: POIs,
 * navigations, events and track reviews. Each service finds its own queue and does nothing when
 * it is empty.
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkStateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast delivered on registration is the state at start-up, when the main
        // screen starts these services itself.
        if (isInitialStickyBroadcast()) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return;
        }

        Intent navigationSync = new Intent(context, NavigationSyncService.class);
        navigationSync.putExtra("EXTRA_SYNC_NAVIGATION", true);
        start(context, new Intent(context, MapItemUploaderService.class));
        start(context, navigationSync);
        start(context, new Intent(context, EventSenderIntentService.class));
        start(context, new Intent(context, TrackReviewsSyncService.class));
    }

    /**
     * Android refuses to start services while the app is in the background; the queues then wait
     * for the next start of the main screen.
     */
    private void start(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (Exception ex) {
            Log.w(TAG, "Could not start " + intent.getComponent());
        }
    }
}
