/*
 * Keeps a foreground service alive while GPS fixes are wanted and forwards each fix as a queued
 * work item to LocationUpdateIntentService. onStartCommand reads the command from the intent's
 * boolean extras. When the system restarts the service with a null intent, it reads the command
 * from the "TorleVoP" preferences instead. startLocationRequest and stopLocationRequest share the
 * requesting flag and the LocationManager, so repeated starts register the listener once and
 * onDestroy knows whether removal is needed. The foreground notification reuses the navigation
 * notification when one is already shown under the same id.
 */
package com.torlevo.torlevo.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.torlevo.torlevo.NewSignInActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.NotificationHelper;

/**
 * Foreground GPS service of a navigation. START_LOCATION_REQUEST starts location updates and
 * STOP_LOCATION_REQUEST ends them; every fix is handed to LocationUpdateIntentService, which
 * records, reports and checks it.
 */
public class LocationUpdatesService extends Service {
    /**
     * The navigation notification's id, so the service keeps that one notification up rather
     * than adding a second.
     */
    private static final int FOREGROUND_ID = 1;
    /**
     * Both limits go to requestLocationUpdates, so fixes come no more often than every 1000 ms and
     * only after about 5 m of movement.
     */
    private static final long MIN_TIME_MS = 1000;
    private static final float MIN_DISTANCE_M = 5;

    private LocationManager locationManager;
    /**
     * True only between a successful requestLocationUpdates and stopLocationRequest; it guards
     * against double registration and decides whether a start-less command stops the service.
     */
    private boolean requesting;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Location is Parcelable, so the whole fix travels as an extra; the work runs off this
            // listener, which is called on the main looper.
            Intent intent = new Intent(LocationUpdatesService.this, LocationUpdateIntentService.class);
            intent.putExtra("EXTRA_LOCATION", location);
            LocationUpdateIntentService.enqueueWork(LocationUpdatesService.this, intent);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The stop flag is checked first, so an intent carrying both flags stops the service.
        if (intent != null && intent.getBooleanExtra("STOP_LOCATION_REQUEST", false)) {
            stopLocationRequest();
            stopSelf();
            return START_NOT_STICKY;
        }
        // A restart after the system killed the service comes with no intent; it resumes only
        // while the navigation's started flag is still set.
        boolean start = intent != null ? intent.getBooleanExtra("START_LOCATION_REQUEST", false)
                : getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getBoolean("EXTRA_LOACTION_INTENT_SERVICE_STARTED", false);
        // A command without the start flag stops the service only when no updates are running;
        // otherwise the running request is left alone.
        if (start) {
            startLocationRequest();
        } else if (!requesting) {
            stopSelf();
        }
        // Sticky, so after being killed the service is recreated with a null intent, which the
        // preference check above handles.
        return START_STICKY;
    }

    private void startLocationRequest() {
        // Repeated start commands are no-ops while updates run, so startForeground and the
        // listener registration happen once.
        if (requesting) {
            return;
        }
        // The service goes foreground before GPS is requested, so the notification is up for the
        // whole time updates run.
        startForeground(FOREGROUND_ID, getNotification());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Passing the main looper means onLocationChanged runs on the main thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper());
            // Set only after the request returns, so a failed request leaves it false and
            // onDestroy skips removal.
            requesting = true;
            FileLogger.appendLog(FileLogger.LogSeverity.Info, "Location updates requested");
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or no GPS on this device.
            FileLogger.appendLog(FileLogger.LogSeverity.Error, "Location updates request failed");
            FileLogger.appendLog(FileLogger.LogSeverity.Error, e);
            // Removes the notification shown just before, since no updates will follow.
            stopForeground(true);
            stopSelf();
        }
    }

    private void stopLocationRequest() {
        // Null when no start ever ran, for example when a stop command is the first one received.
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        requesting = false;
        stopForeground(true);
        FileLogger.appendLog(FileLogger.LogSeverity.Info, "Location updates removed");
    }

    /**
     * If a notification with FOREGROUND_ID is active, it is returned unchanged; otherwise a new
     * ongoing one is built that opens NewSignInActivity.
     */
    private Notification getNotification() {
        // the navigation's own notification, when shown, stays as it is (with its stop action)
        for (StatusBarNotification shown : ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            if (shown.getId() == FOREGROUND_ID) {
                return shown.getNotification();
            }
        }
        // FLAG_IMMUTABLE exists only from API 23, so older devices get no flags.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, NewSignInActivity.class), flags);
        // The channel must exist before a notification on the "Off-Road normal" channel is built.
        NotificationHelper.createChanelIfNeed(this, "Off-Road normal");
        return new NotificationCompat.Builder(this, "Off-Road normal")
                .setContentTitle("Off-Road")
                .setContentText(getString(R.string.navigating))
                .setSmallIcon(R.drawable.ic_notification_offroad)
                .setOngoing(true)
                .setContentIntent(contentIntent)
                .build();
    }

    @Override
    public void onDestroy() {
        // This stops the updates when the system or stopSelf ends the service without a stop
        // command.
        if (requesting) {
            stopLocationRequest();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands.
        return null;
    }
}
