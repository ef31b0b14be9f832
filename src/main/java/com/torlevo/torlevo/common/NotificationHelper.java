/*
 * Registers a notification channel once per id, skipping Android versions before 8 and ids that
 * already exist; the two-argument overload passes default importance. On Android 8 and later, a
 * channel must exist before anything is posted to it.
 */
package com.torlevo.torlevo.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the notification channels the app posts to (Android 8 and later); the channel id is
 * also its name.
 */
public class NotificationHelper {

    public static void createChanelIfNeed(Context context, String channelId) {
        createChanelIfNeed(context, channelId, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * An existing channel is left as it is: Android keeps a channel's importance once created.
     */
    public static void createChanelIfNeed(Context context, String channelId, int importance) {
        // Channels exist only from API 26; below that the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null manager or an existing channel with this id ends the call, so repeated calls
        // create nothing new.
        if (manager == null || manager.getNotificationChannel(channelId) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelId, importance);
        channel.setDescription(Constant.CHANNEL_DEFAULT_DESCRIPTION);
        manager.createNotificationChannel(channel);
    }
}
