/*
 * Checks one location per intent against the active route and turns the result into sound
 * notifications and an in-app broadcast. RouteValidator decides whether the location is off the
 * route, back on it or still on it. The off-route case warns about the deviation, the back-on case
 * announces the next direction and the return, and the on-route case announces a direction only
 * when one applies. The prefs_alert_for_route_deviation setting, on by default, controls the
 * notifications, while the RouteValidatorStateChange broadcast is sent in each of those three
 * states.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.torlevo.torlevo.NewSignInActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.RouteValidator;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.common.RouteValidatorResponse;

public class RouteValidatorIntentService extends IntentService {

    /**
     * Static flag, shared by all instances, that is true only while an intent is being handled;
     * the finally block resets it even if validation throws.
     */
    public static boolean validating;

    public RouteValidatorIntentService(String name) {
        super(name);
    }

    public RouteValidatorIntentService() {
        super(RouteValidatorIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            validating = true;
            Location location = intent.getParcelableExtra("EXTRA_LOCATION");
            RouteValidatorResponse response = RouteValidator.getInstance(this).isInRoute(location);
            // Off the route: a direction is not looked up, so the broadcast carries no direction
            // text or icon.
            if (response.getState() == RouteValidatorResponse.IsInRouteState.No) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                boolean shoutNotDirections = prefs.getBoolean("prefs_alert_for_route_deviation", true);
                if (shoutNotDirections) {
                    sendNotification(getString(R.string.note_you_are_deviating), "ping");
                }
                invokeRouteValidatorResponse(response, null);
            } else if (response.getState() == RouteValidatorResponse.IsInRouteState.YesAgain) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                boolean shoutNotDirections = prefs.getBoolean("prefs_alert_for_route_deviation", true);
                // The direction is fetched even when alerts are off, because the broadcast below
                // also uses it.
                MapItem direction = RouteValidator.getInstance(this).getDirection(location);
                if (shoutNotDirections) {
                    if (direction != null) {
                        // Both notifications use id 1002, so the "back on" alert replaces the
                        // direction alert in the shade.
                        sendNotification(MapUtils.getDirectionText(this, direction), MapUtils.getDirectionSound(this, direction));
                    }
                    sendNotification(getString(R.string.magnifi_you_are_back_on), "pos_peep");
                }
                invokeRouteValidatorResponse(response, direction);
            } else if (response.getState() == RouteValidatorResponse.IsInRouteState.Yes) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                boolean shoutNotDirections = prefs.getBoolean("prefs_alert_for_route_deviation", true);
                MapItem direction = RouteValidator.getInstance(this).getDirection(location);
                if (shoutNotDirections && direction != null) {
                    sendNotification(MapUtils.getDirectionText(this, direction), MapUtils.getDirectionSound(this, direction));
                }
                invokeRouteValidatorResponse(response, direction);
            }


        } finally {
            validating = false;
        }
    }

    /**
     * Sends the validator response to in-app listeners; the direction text and icon extras are
     * added only when a direction exists.
     */
    private void invokeRouteValidatorResponse(RouteValidatorResponse response, MapItem mapItem) {
        Intent intent = new Intent("RouteValidatorStateChange");
        intent.putExtra("response", response);
        if (mapItem != null) {
            intent.putExtra("directionText", MapUtils.getDirectionText(this, mapItem));
            intent.putExtra("directionIcon", MapUtils.getDirectionIcon(this, mapItem));
        }
        LocalBroadcastManager.getInstance(RouteValidatorIntentService.this).sendBroadcast(intent);
    }

    /**
     * Posts a high-importance alert whose sound is the raw resource named <lang>_<soundFile>; for
     * a language string xx and sound ping, the URI points at raw/xx_ping.
     */
    private void sendNotification(String alert, String soundFile) {

        PendingIntent contentIntent;
        // FLAG_IMMUTABLE only exists from API 23, so older versions pass no flags; tapping the
        // alert opens NewSignInActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, NewSignInActivity.class), PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, NewSignInActivity.class), 0);
        }
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

        String lang = getString(R.string.lang);
        Uri alarmSound = Uri.parse(String.format("android.resource://%s/raw/%s_%s", getPackageName(), lang, soundFile));


        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the sound name, so each sound gets its own channel; from Android O
            // a channel's sound cannot be changed after the channel is first created.
            String channelId = soundFile;
            CharSequence channelName = "Off-Road normal";
            String channelDescription = "Off-Road";
            int channelImportance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel;

            notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
            notificationChannel.setLightColor(Color.GRAY);
            notificationChannel.enableLights(true);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.setSound(alarmSound, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }


        }

        // The builder uses the same soundFile string as its channel id, which must match the
        // channel created above on Android O and later; the alert dismisses itself after 4000 ms.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), soundFile)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification_offroad)
                .setOnlyAlertOnce(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(alert)
                .setTimeoutAfter(4000)
                .setVibrate(new long[]{0, 500, 1000})
                .setSound(alarmSound)
                .setContentIntent(contentIntent);
        // The fixed id 1002 makes each new route alert replace the previous one instead of
        // stacking.
        notificationManager.notify(1002, builder.build());
    }


}
