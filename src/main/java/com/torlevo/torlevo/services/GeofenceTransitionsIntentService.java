package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.torlevo.torlevo.common.Constant;

import java.util.List;

/**
 * Listener for geofence transition changes.
 * <p>
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition. Sends a local
 * broadcast with the id of the first triggering geofence as the output.
 */
public class GeofenceTransitionsIntentService extends IntentService {

    private static final String TAG = GeofenceTransitionsIntentService.class.getName();

    public GeofenceTransitionsIntentService(String name) {
        super(name);
    }

    public GeofenceTransitionsIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // Events reporting an error are dropped without any broadcast.
        if (event.hasError()) {
            return;
        }
        int geofenceTransition = event.getGeofenceTransition();
        // Only enter and exit transitions are forwarded; dwell and any other type are ignored.
        if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_ENTER && geofenceTransition != Geofence.GEOFENCE_TRANSITION_EXIT) {
            return;
        } else {
            List<Geofence> fences = event.getTriggeringGeofences();
            // Only the first triggering geofence is reported even when several fired together.
            if (fences != null && fences.size() > 0) {
                sendIntent(fences.get(0).getRequestId());
            }
        }
    }

    private void sendIntent(String requestId) {
        Intent localIntent = new Intent(Constant.ACTION_GEOFENCE);
        // Receivers read the geofence request id under the extra key "id".
        localIntent.putExtra("id", requestId);

        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
    }
}
