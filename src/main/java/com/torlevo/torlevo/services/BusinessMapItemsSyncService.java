/*
 * Keeps a per-business local map item database and config in step with the server. An intent whose
 * "businessMapItems" extra is true triggers the work, but only for an active profile whose type is
 * null or not "private". While in the foreground, the service downloads a template database file
 * if that business has none yet. It then refreshes the rows from the server by marking, inserting
 * and purging. Last, it stores the business config string in the default shared preferences.
 * IntentService runs onHandleIntent on its worker thread, one intent at a time.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessMapItem;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessMapItemCollection;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.businessApi.model.StringConfig;
import com.appspot.brilliant_will_93906.offroadApi.model.StringResponse;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.common.io.ByteStreams;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.NotificationHelper;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BusinessMapItemsSyncService extends IntentService {
    /**
     * True only while the template file is being fetched. The finally block resets it on success
     * or failure.
     */
    public static boolean downloadingDb;

    /**
     * Android creates the service through this no-argument constructor. The class name becomes the
     * worker thread name.
     */
    public BusinessMapItemsSyncService() {
        super(BusinessMapItemsSyncService.class.getName());
    }

    public BusinessMapItemsSyncService(String name) {
        super(name);
    }

    /**
     * startForeground and stopForeground use this same id, so one notification is shown and then
     * removed.
     */
    private static final int FOREGROUND_ID = 1024;

    private Notification getNotification() {

        String dbMessage = this.getString(R.string.download_map_is_performed);

        Bitmap iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_inature);

        // The channel is created before the builder uses its id, since the builder names a channel
        // that must already exist.
        NotificationHelper.createChanelIfNeed(this, "Off-Road normal");
        return new NotificationCompat.Builder(this, "Off-Road normal")
                .setContentText(dbMessage)
                .setContentTitle("Off-Road")
                .setOngoing(true)
                .setLargeIcon(iconBitmap)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_menu_view)
                .setTicker(dbMessage)
                .setWhen(System.currentTimeMillis())
                .build();
    }

    /**
     * Runs the download and sync in the foreground. The outer finally drops the notification on
     * every exit, including the early return after a failed download.
     */
    public void syncBusinessMapItems(Long businessId) {
        Notification notification = getNotification();
        try {
            startForeground(FOREGROUND_ID, notification);

            // One file per business: id 42 gives "mapitems_42.db" in the app's private files. An
            // existing file is kept and only synced.
            File source = getFileStreamPath(String.format("mapitems_%s.db", businessId));
            if (!source.exists()) {

                FileOutputStream os = null;
                InputStream is = null;
                try {
                    StringResponse response = EndpointApiCreator.getAdiWithCredential(null, null)
                            .getDownloadUrl("Y2CB5TOjxc0Fd47768CtadXB2ZCJ2w1s",
                            "empty_map_items_db").execute();

                    downloadingDb = true;
                    OkHttpClient client = new OkHttpClient();

                    Request req = new Request.Builder()
                            .url(response.getResponse()).build();

                    // A non-2xx status closes the response and throws. The catch below then
                    // deletes the target file.
                    Response resp = client.newCall(req).execute();
                    if (!resp.isSuccessful()) {
                        resp.close();
                        throw new IOException("Unexpected status " + resp.code());
                    }
                    try {
                        os = new FileOutputStream(source);
                        is = resp.body().byteStream();

                        // Copies the whole response body into the file. Both streams are closed in
                        // the finally even if the copy throws.
                        ByteStreams.copy(is, os);
                    } finally {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    }
                } catch (Exception clEx) {
                    // a failed download drops the partial file and skips the server sync
                    try {
                        // A failure anywhere in the download deletes a possibly partial file and
                        // skips the server sync, so the next run downloads again.
                        source.delete();
                        return;
                    } catch (Exception e) {

                    }
                } finally {
                    downloadingDb = false;
                }
            }
            // Reached for a file that already existed or one just downloaded.
            syncBusinessMapItemsFromServer(businessId);
        } finally {
            stopForeground(true);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        getNotification();
        // A missing extra defaults to false, so such intents do nothing.
        if (intent != null && intent.getBooleanExtra("businessMapItems", false)) {
            BusinessSubscription userBusinessSubscription = MainController.getInstance(getApplicationContext()).getActiveProfile();
            if (userBusinessSubscription != null && (userBusinessSubscription.getProfileType() == null || !userBusinessSubscription.getProfileType().equalsIgnoreCase("private"))) {

                // The items sync runs before the config sync. The config sync still runs when the
                // items sync returned early.
                syncBusinessMapItems(userBusinessSubscription.getBusinessId());
                syncBusinessConfig(userBusinessSubscription.getBusinessId());
            }
        }
    }

    /**
     * The business's config (its map layers), which the map reads from "config_<businessId>".
     */
    private void syncBusinessConfig(long businessId) {
        try {
            StringConfig config = EndpointApiCreator.getBusinessApiWithCredential().getBusinessAccountConfig(businessId).execute();
            // Only a non-null config overwrites the stored value. Any exception leaves the
            // previous value in place.
            if (config != null && config.getConfig() != null) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(String.format("config_%s", businessId), config.getConfig()).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void syncBusinessMapItemsFromServer(long businesid) {
        try {
            GlobalMapItemsRepository repo = GlobalMapItemsRepository.getBusinessInstance(getApplicationContext(), businesid);
            if (repo == null) {
                return;
            }
            // mark all as deleted
            repo.markAllAsDelete();

            BusinessMapItemCollection col = EndpointApiCreator.getBusinessApiWithCredential()
                    .getBusinessMapItems(businesid).execute();
            // A null collection or item list inserts nothing, yet the purge below still runs on
            // every row left marked.
            if (col != null && col.getItems() != null) {
                for (BusinessMapItem mapItem : col.getItems()) {
                    repo.insertMapItem(mapItem);
                }
            }
            // delete all elements still marked as deleted
            repo.deleteAllDeleted();
        } catch (GoogleJsonResponseException clEx) {
            clEx.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
