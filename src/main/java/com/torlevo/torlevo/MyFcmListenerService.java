/*
 * Receives push messages and turns their data payload into local actions. onMessageReceived picks
 * one of three paths. A "url" key shows a notification that opens that URL, an
 * "onlinePayedMapSession" key is split into a session id and map id and broadcast locally for
 * verification, and anything else goes to handleMessage. handleMessage checks each known key
 * independently, so one message can show notifications, store a shared map item, refresh the trip
 * group, relay member locations and departures, flash this device's location to a watcher and
 * update layers. Screens are told through LocalBroadcastManager, while the group id, user mail and
 * a notification counter live in shared preferences.
 */
package com.torlevo.torlevo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TripGroupData;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Objects;
import com.google.common.base.Strings;
import com.google.common.base.Throwables;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.NotificationHelper;
import com.torlevo.torlevo.dal.DBResolverWrapper;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.SharedPrefsCache;
import com.torlevo.torlevo.dto.TripGroupDto;
import com.torlevo.torlevo.services.LocationFlashIntentService;
import com.torlevo.torlevo.services.LocationUpdateIntentService;
import com.torlevo.torlevo.services.RegistrationIntentService;

import java.util.Date;
import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "GcmIntentService";
    MainController mainController;
    NotificationCompat.Builder builder;
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    /**
     * Both mails are read from preferences on first use and then kept for the life of this service
     * instance, so later preference changes are not seen by it.
     */
    private String currentUserMail;
    private String ownerMail;


    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        message.getFrom();
        // Payload values are strings, which the casts below rely on.
        Map data = message.getData();
        String url =(String) data.get("url");
        if(url!=null){
            String title = (String)  data.get("title");
            String msg = (String)  data.get("body");
            createNotificationWithUrl(title,msg,url);
        }else {
            String onlinePayedMapSession = (String) data.get("onlinePayedMapSession");
            if (onlinePayedMapSession != null) {
                try {
                    Intent intent = new Intent();
                    // Expects "sessionId;mapId", e.g. "abc;42" gives session "abc" and map 42. A
                    // missing part or a non-numeric id throws, and the message is dropped without
                    // any broadcast.
                    String[] arr = onlinePayedMapSession.split(";");
                    intent.putExtra("sessionId", arr[0]);
                    intent.putExtra("mapId", Long.parseLong(arr[1]));

                    intent.setAction("ONLINE_PAYED_MAP_VERIFY");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                } catch (Exception ignored) {
                }
            } else {
                handleMessage(data);
            }
        }
    }

    /**
     * Each key is tested with its own if, not else-if, so a single payload can trigger several of
     * the actions below in this order.
     */
    protected void handleMessage(Map data) {
        mainController=MainController.getInstance(getApplicationContext());
        String msg = (String) data.get("message");
        if (msg != null) {
            // Uses the fixed NOTIFICATION_ID, so each such notification replaces the previous one
            // from this method.
            sendNotification("Off-Road", msg,null,null);
        }
        String trackId = (String) data.get("externalTrack");
        if (!Strings.isNullOrEmpty(trackId)) {
            try {
                // The track link becomes the data of the intent that OnMapActivity receives when
                // the notification is tapped.
                String url = String.format("%s/%s", "http://trails.example/track/", trackId);
                sendNotification("Off-Road", getString(R.string.new_track_was_import), null, Uri.parse(url));
            } catch (Exception ignored) {
            }
        }
        String newMapItem = (String) data.get("newMapItem");
        if (newMapItem != null) {
            // The first comma-separated part is the map item id. When there is more than one part,
            // the last is parsed as a user id, and a bad value leaves it null. For example, "15,7"
            // gives item 15 and user 7. A non-numeric first part throws out of handleMessage
            // before the later keys are checked.
            String[] split=newMapItem.split(",");
            Long userId=null;
            if(split.length>1) {
                try {
                    userId = Long.valueOf(Long.parseLong(split[split.length - 1]));
                }catch (Exception ignored){}
            }
            // the map item id is the first comma-separated part
            Long mapItemId=Long.parseLong(split[0]);
            try {
                // The backend call blocks with execute(), which works here because the messaging
                // service delivers messages off the main thread.
                OffroadApi adi= EndpointApiCreator.getAdiWithCredential(null,null);
                MapItem mapItem=adi.getMapItem(mapItemId).execute();
                if(mapItem!=null){
                    // The item is stored with group sharing level; the counter and broadcast
                    // follow only when storing returned an item.
                    LocalMapItem map= mainController.downloadAndStoreMapItem(mapItem, Enums.SharingLevel.Group);
                    if(map!=null){
                        // The counter rises only while NavigationActivityB is not running; the
                        // broadcast is sent either way.
                        if(!NavigationActivityB.isRunning()){
                            incNotificationNumber();
                        }
                        sendUpdateMapItemBroadCast(map.getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String newMessageGroupId = (String) data.get("refreshGroup");
        if (newMessageGroupId != null) {
            Log.i(TAG, "Constant.ACTION_REFRESH_GROUP GCM");
            // When navigation is not running, the group is also fetched again here; the refresh
            // broadcast with the parsed group id is sent either way, and a non-numeric id throws.
            if(!NavigationActivityB.isRunning()) {
                incNotificationNumber();
                updateLocationIntentService();
            }
            sendRefreshGroupBroadCast(Long.parseLong(newMessageGroupId));
        }
        String updateIdUser = (String) data.get("ACTION_REFRESH_GROUP_REG_ID");
        // Same null-or-empty check as elsewhere, from a different Strings class.
        if (!com.google.api.client.util.Strings.isNullOrEmpty(updateIdUser)) {
            FileLogger.appendLog(FileLogger.LogSeverity.Info,"ACTION_REFRESH_GROUP_REG_ID received");
            updateLocationIntentService();
        }

        String newMessageUserMailAndLocation = (String) data.get("updateUserLocation");
        if (newMessageUserMailAndLocation != null) {
            sendUpdateUserLocationBroadCast(newMessageUserMailAndLocation);
        }
        String leftUserMail = (String) data.get("userLeft");
        // Exactly one of two paths runs: without a running navigation the group is reloaded, and
        // with one only the broadcast is sent.
        if (leftUserMail != null && !leftUserMail.isEmpty()) {
            Log.i(TAG, "Constant.ACTION_USER_LEFT GCM");
            if(!NavigationActivityB.isRunning()){
                updateLocationIntentService();
            }else {
                sendUserLeftBroadCast(leftUserMail);
            }
        }
        String flashTo = (String) data.get("ACTION_WATCHER_JOIN");
        if (flashTo != null) {
            flashMyLocationImmediately(flashTo);
        }
        String updateLayers = (String) data.get("updateGroupOwnerLayer");
        if (updateLayers != null) {
            sendUpdateGroupOwnerLayer(updateLayers);
        }
    }

    /**
     * Reads, adds one and commits synchronously, e.g. a stored 3 becomes 4; with no stored value
     * it starts from 0 and becomes 1.
     */
    private void incNotificationNumber() {
        int notificationNum = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getInt("KEY_NOTIFICATION_COUNTER", 0);
        getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).edit().putInt("KEY_NOTIFICATION_COUNTER", notificationNum + 1).commit();
    }

    /**
     * Does nothing unless a group id is stored, since -1 means none. Otherwise it fetches the
     * group, saves it to two cache entries and, when a user mail is stored, saves a TripGroupDto
     * and enqueues "refreshGroup" work for LocationUpdateIntentService. Any exception is logged
     * and swallowed.
     */
    private void updateLocationIntentService() {
        try {
            Log.i(TAG, "START updateLocationIntentService");
            TripGroupData group = null;
            OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
            Long groupId = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getLong("groupId", -1L);
            if( groupId != -1L) {
                group = adi.getTripGroup(groupId).execute();
                SharedPrefsCache.getInstance(getApplicationContext()).saveTripGroupData(group);
                SharedPrefsCache.getInstance(getApplicationContext()).updateNavigationDataTripGroupData(group);
                  if (group != null) {
                    String userMail = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getString("userMail", "");
                    Long userId = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getLong("userId", -1L);
                    // A stored -1 means no user id, so null goes into the DTO instead.
                    userId = userId.longValue() != -1L ? userId : null;
                    if (!userMail.isEmpty()) {
                        Log.i(TAG, "Sending intent for LocationUpdateIntentService ");
                        Intent intent1 = new Intent(getApplicationContext(), LocationUpdateIntentService.class);
                        intent1.setAction("refreshGroup");
                        TripGroupDto tripGroupDto = AppUtills.converToTripGroupDto(group, userMail, userId);
                        SharedPrefsCache.getInstance(getApplicationContext()).saveTripGroupDto(tripGroupDto);
                        LocationUpdateIntentService.enqueueWork(getApplicationContext(), intent1);
                    } else {
                        Log.i(TAG, "currentUser in prefs is null");
                    }
                }
                Log.i(TAG, "Finish updateLocationIntentService");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i(TAG, Throwables.getStackTraceAsString(ex));
        }
    }

    /**
     * A tap opens OnMapActivity, with the uri as its data when one is given.
     */
    private void sendNotification(String title, String msg, Bitmap bitmap, Uri uri) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, OnMapActivity.class);
        if (uri != null)
            intent.setData(uri);

        PendingIntent contentIntent ;
        // FLAG_IMMUTABLE exists from Android 6 on, so older versions pass no flags.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this,"Off-Road normal")
                        .setSmallIcon(R.drawable.ic_notification_offroad)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setAutoCancel(true)
                        .setContentText(msg);

        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }


        builder.setContentIntent(contentIntent);
        // The channel is created before notify because on Android 8 and later a notification
        // posted to a missing channel is not shown.
        NotificationHelper.createChanelIfNeed(this, "Off-Road normal", NotificationManager.IMPORTANCE_HIGH);
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private void sendRefreshGroupBroadCast(Long groupId) {
        Intent intent = new Intent("refreshGroup");
        intent.putExtra("groupId", groupId);
        sendBroadCast(intent);
    }

    /**
     * Expects exactly five comma-separated fields, mail, lat, lng, speed and bearing, e.g.
     * "u,32.1,34.8,12.5,90". Any other count is ignored, and a non-numeric field throws.
     */
    private void sendUpdateUserLocationBroadCast(String str) {
        String[] split = str.split(",");
        if (split.length != 5) {
            return;
        }
        String userEmail = split[0];
        Double lat = Double.parseDouble(split[1]);
        Double lng = Double.parseDouble(split[2]);
        Float speed = Float.parseFloat(split[3]);
        Float bearing = Float.parseFloat(split[4]);
        if(ownerMail==null) {
            ownerMail = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getString("KEY_OWNER_MAIL", "");
        }
        if(currentUserMail==null) {
            currentUserMail = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getString("userMail", "");
        }
        //record owner route;
        if(Objects.equal(ownerMail,userEmail)&&!Objects.equal(ownerMail,currentUserMail)){
            recordOwnerRoute(lat,lng,speed,bearing);
        }
        // Stores the time of receipt as the last-location time, not a time sent in the message.
        DBResolverWrapper.insertUserLastLocation(getApplicationContext(), userEmail, lat, lng, speed, new Date());
        Intent intent = new Intent("updateUserLocation");
        intent.putExtra("userMail", userEmail);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("speed", speed);
        intent.putExtra("bearing",Float.parseFloat(split[4]));
        sendBroadCast(intent);
    }

    private void recordOwnerRoute(Double lat, Double lng, Float speed,Float bearing) {
        Coordinate coordinate=new Coordinate();
        coordinate.setLatitude(lat);
        coordinate.setLongitude(lng);
        coordinate.setSpeed(speed);
        coordinate.setBearing(bearing);
        coordinate.setTimestamp(new DateTime(new Date().getTime()));
        DBResolverWrapper.insertRouteEntry(this,coordinate,Constant.ROUTE_OWNER_ROLE);
    }

    private void sendUpdateMapItemBroadCast(String mapId){
        Intent intent = new Intent("updateMapItem");
        intent.putExtra("mapItemId", mapId);
        sendBroadCast(intent);
    }
    private void sendUserLeftBroadCast(String leftUserMail) {
        Intent intent = new Intent("userLeft");
        intent.putExtra("userMail", leftUserMail);
        sendBroadCast(intent);
    }

    private void sendUpdateGroupOwnerLayer(String layerId) {
        Intent intent = new Intent("updateGroupOwnerLayer");
        intent.putExtra("EXTRA_LAYER_ID",layerId);
        sendBroadCast(intent);
    }

    /**
     * Every broadcast here is local, so only receivers registered in this process get it.
     */
    private void sendBroadCast(Intent intent) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void flashMyLocationImmediately(String watcherRegId) {
        Intent intent = new Intent(this, LocationFlashIntentService.class);
        intent.putExtra("EXTRA_WATCHER_REG_ID", watcherRegId);
        // From the background, Android 8 and later refuse the start unless a navigation's
        // foreground service runs; without a navigation there is nothing to flash.
        try {
            startService(intent);
        } catch (IllegalStateException ignored) {
        }

    }

    /**
     * True only when a group id is stored, that is not -1, and it equals the given id.
     */
    private boolean isStillInGroup(long groupId) {
        long loggedUserGroupId = getApplicationContext().getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getLong("groupId", -1);
        return groupId == loggedUserGroupId && loggedUserGroupId != -1;
    }

    /**
     * The tap opens the URL in whatever app handles ACTION_VIEW for it.
     */
    private void createNotificationWithUrl(String title, String msg, String url) {
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationCompat.Builder notificationBuilder =
            new NotificationCompat.Builder(this, "Off-Road normal")
        .setAutoCancel(true)
        .setTicker(title)
        .setContentText(msg)
        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msg))
                .setSound(defaultSoundUri)
                .setSmallIcon(R.drawable.ic_notification_offroad)
                .setContentTitle(title);

    NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));

    PendingIntent pendingIntent ;
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
    }else {
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    notificationBuilder.setContentIntent(pendingIntent);
        NotificationHelper.createChanelIfNeed(this,"Off-Road normal");
    // The tag comes from the current time while the id stays fixed, so each URL notification is
    // kept separately instead of replacing the previous one.
    notificationManager.notify(String.valueOf(System.currentTimeMillis()), 10001, notificationBuilder.build());
    }

    @Override
    public void onNewToken(@NonNull String s) {
        try {
            super.onNewToken(s);
            Intent intent = new Intent(this, RegistrationIntentService.class);
            RegistrationIntentService.enqueueWork(this, intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
