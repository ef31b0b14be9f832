/*
 * Keeps a local SQLite store of map items in step with the backend, running as a foreground
 * IntentService whose work arrives one intent at a time on a worker thread. Each run first makes
 * sure the database file exists, downloading a prebuilt copy from a URL fetched from the API when
 * it is missing. It then pulls changes into the repository and reports through local broadcasts.
 * The general path reads deletions, changes since the stored sync date, and the signed-in user's
 * private items, paging by recursion. A business run, chosen by an intent extra, replaces the
 * business's items wholesale.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessMapItem;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessMapItemCollection;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemDeletedEntity;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemDeletedEntityCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.StringResponse;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.util.DateTime;
import com.google.common.io.ByteStreams;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.NotificationHelper;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MapItemsSyncService extends IntentService {

    /**
     * Static and public, so it is shared by every instance and visible to other classes; it is
     * true only while a database file is being downloaded, and the finally blocks reset it whether
     * the download succeeds or fails.
     */
    public static boolean downloadingDb = false;
    /**
     * SharedPreferences key in the "TorleVoP" file; it defaults to true and is set to false once a
     * fetch of deletions succeeds.
     */
    public static final String FIRST_DELETE_SYNC = "FIRST_DELETE_SYNC";

    /**
     * The system creates services through a no-argument constructor; the name given to
     * IntentService labels its worker thread.
     */
    public MapItemsSyncService() {
        super(MapItemsSyncService.class.getName());
    }

    public MapItemsSyncService(String name) {
        super(name);
    }

    /**
     * Runs the business sync under foreground notification 1024: it downloads a per-business
     * database when none exists, then refreshes it from the server. For businessId 42 the file is
     * "mapitems_42.db" in the app's private files directory.
     */
    public void syncBusinessMapItems(Long businessId) {
        Notification notification = getNotification();

        try {
            startForeground(1024, notification);

            File sqLitePath = getFileStreamPath(String.format("mapitems_%s.db", businessId));
            // An existing file is never downloaded again here, so only the first run for a
            // business pays for the download.
            if (!sqLitePath.exists()) {
                Response response;
                InputStream inputStream = null;
                FileOutputStream realFile = null;

                try {
                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                    StringResponse downloadResponse = adi.getDownloadUrl("Y2CB5TOjxc0Fd47768CtadXB2ZCJ2w1s", "empty_map_items_db").execute();
                    this.downloadingDb = true;
                    String url = downloadResponse.getResponse();

                    Request request = new Request.Builder().
                            url(url).
                            build();

                    OkHttpClient client = new OkHttpClient();
                    response = client.newCall(request).execute();
                    // A non-2xx status is turned into an IOException, so it takes the same cleanup
                    // path as a network failure.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected response code " + response.code());
                    }

                    try {
                        realFile = new FileOutputStream(sqLitePath);
                        inputStream = response.body().byteStream();
                        ByteStreams.copy(inputStream, realFile);
                    } finally {
                        if (realFile != null)
                            realFile.close();
                        if (inputStream != null)
                            inputStream.close();
                    }
                } catch (Exception ex) {
                    try {
                        // Removing the partial file means the next run sees no file and downloads
                        // again, rather than opening a truncated database. The return still runs
                        // the outer finally, so the foreground notification is removed.
                        sqLitePath.delete();
                        // download failed, skip the sync
                        return;
                    } catch (Exception ex2) {
                    }
                } finally {
                    this.downloadingDb = false;
                }
            }

            syncBusinessMapItemsFromServer(businessId);
        } finally {
            stopForeground(true);
        }
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        Notification notification = getNotification();

        if (workIntent != null && workIntent.getBooleanExtra("businessMapItems",false)){
            BusinessSubscription businessSubscription = MainController.getInstance(getApplicationContext()).getActiveProfile();
            // Business sync runs only for an active profile whose type is null or anything other
            // than "private", case-insensitively.
            if (businessSubscription != null && (businessSubscription.getProfileType() == null || !businessSubscription.getProfileType().equalsIgnoreCase("private"))){
                syncBusinessMapItems(businessSubscription.getBusinessId());
            }

            // The business path returns here because syncBusinessMapItems starts and stops its own
            // foreground notification.
            return;
        }

        // A failure to go foreground is only logged, so the sync still runs in that case.
        try{
            startForeground(1023, notification);
        }catch(Exception e){
            e.printStackTrace();
        }

        try {
            File sqLitePath = getFileStreamPath("mapitems.db");
            if (!sqLitePath.exists()) {
                Response response;
                InputStream inputStream = null;
                FileOutputStream realFile = null;

                try {
                    this.downloadingDb = true;
                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                    StringResponse downloadResponse = adi.getDownloadUrl("Y2CB5TOjxc0Fd47768CtadXB2ZCJ2w1s", "map_items_db").execute();
                    String url = downloadResponse.getResponse();

                    Request request = new Request.Builder().
                            url(url).
                            build();

                    OkHttpClient client = new OkHttpClient();
                    response = client.newCall(request).execute();
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected response code " + response.code());
                    }

                    try {
                        realFile = new FileOutputStream(sqLitePath);
                        inputStream = response.body().byteStream();
                        ByteStreams.copy(inputStream, realFile);
                    } finally {
                        if (realFile != null)
                            realFile.close();
                        if (inputStream != null)
                            inputStream.close();
                    }
                } catch (Exception ex) {
                    try {
                        sqLitePath.delete();
                        // download failed, skip the sync
                        return;
                    } catch (Exception ex2) {
                    }
                } finally {
                    this.downloadingDb = false;
                }
            }

            // Starts paging with no items counted, no previous timestamp and deletions enabled;
            // later pages are fetched by recursion inside syncMapItems.
            syncMapItems(0, 0, true);
        } finally {
            stopForeground(true);
        }
    }

    /**
     * Mark-and-sweep refresh: every local row is marked deleted, the server's full list is
     * inserted, then deleteAllDeleted runs. If the server call throws, the sweep is skipped and
     * the exception is only logged.
     */
    private void syncBusinessMapItemsFromServer(long businessId) {
        try {
            GlobalMapItemsRepository mapItemRepository = GlobalMapItemsRepository.getBusinessInstance(getApplicationContext(), businessId);
            if (mapItemRepository == null) {
                return;
            }

            mapItemRepository.markAllAsDelete();

            BusinessMapItemCollection mapItemCollection = EndpointApiCreator.getBusinessApiWithCredential().getBusinessMapItems(businessId).execute();
            if (mapItemCollection != null && mapItemCollection.getItems() != null) {

                for (BusinessMapItem mapItem : mapItemCollection.getItems()) {

                    mapItemRepository.insertMapItem(mapItem);

                }
            }
            mapItemRepository.deleteAllDeleted();
        } catch (GoogleJsonResponseException ex) {
            ex.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Pages through items changed since the stored sync date. numOfItems counts the items inserted
     * by earlier pages, and lastUpdateItem is the update time of the previous page's last item.
     * Only the first call (checkDeleted true) applies deletions and private items.
     */
    private void syncMapItems(int numOfItems, long lastUpdateItem, boolean checkDeleted) {
        try {
            TorleVoUser currentUser = MainController.getInstance(getApplicationContext()).getCurrentWorkingUser();
            GlobalMapItemsRepository mapItemRepository = GlobalMapItemsRepository.getInstance(getApplicationContext());
            if (mapItemRepository == null) {
                return;
            }

            Date syncDate = mapItemRepository.getLastSyncDate();

            OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);

            if (checkDeleted) {
                // A failure here throws into the outer catch, which skips the fetch of changes and
                // broadcasts the update without a count.
                handleDeletedMapItems(mapItemRepository, syncDate, adi);
            }

            MapItemCollection mapItemCollection = adi.getMapItemsByModificationV3(new DateTime(syncDate.getTime())).execute();

            MapItemCollection privateMapItemCollection = null;

            // Private items are fetched only on the first page, for a current user who is not
            // anonymous. A failure leaves the collection null, and public items are still stored.
            if (checkDeleted && currentUser != null) {
                if (!MainController.getInstance(getApplicationContext()).isAnonymousUser()) {
                    try {
                        privateMapItemCollection = getPrivateMapItems(currentUser, new DateTime(syncDate.getTime()), privateMapItemCollection);
                    } catch (Exception ex){

                    }
                }
            }

            if (mapItemCollection != null && mapItemCollection.getItems() != null) {
                int position = 1;
                // Update the database with the data.
                for (MapItem mapItem : mapItemCollection.getItems()) {
                    try {
                        mapItemRepository.insertMapItem(mapItem);
                        // Saves progress as a sync date after every 50th item, for example items
                        // 50, 100 and 150, using that item's update time.
                        if (position % 50 == 0) {
                            mapItemRepository.setSyncDate(mapItem.getUpdated().getValue());
                        }
                        invokeSyncProgress(position, mapItemCollection.getItems().size());
                    }
                    catch (Exception ex){
                        // Progress is broadcast even when an insert fails, so the reported
                        // position still reaches the total.
                        invokeSyncProgress(position, mapItemCollection.getItems().size());
                        Log.e("MapISync",String.valueOf(ex.getMessage()));
                        ex.printStackTrace();
                    }
                    position++;
                }
            }

            // Private items are inserted without progress broadcasts or sync-date checkpoints.
            if (privateMapItemCollection != null && privateMapItemCollection.getItems() != null) {
                // Update the database with the data.
                for (MapItem mapItem : privateMapItemCollection.getItems()) {
                    try {
                        mapItemRepository.insertMapItem(mapItem);
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            if (mapItemCollection != null && mapItemCollection.getItems() != null && mapItemCollection.getItems().size() > 0) {
                MapItem mapItem = mapItemCollection.getItems().get(mapItemCollection.getItems().size() - 1);
                // The last item's update time becomes the sync date that the next page starts
                // from.
                mapItemRepository.setSyncDate(mapItem.getUpdated().getValue());

                // Paging stops once a page ends on the same update time as the previous page, or
                // comes back empty. Example: page one has 120 items ending at T1, so the method
                // recurses with (120, T1, false). If the next page also ends at T1, the loop stops
                // and the broadcast carries NumberOfItems 120, because the final page's size is
                // not added.
                if (lastUpdateItem != mapItem.getUpdated().getValue()) {
                    syncMapItems(numOfItems + mapItemCollection.getItems().size(), mapItem.getUpdated().getValue(), false);
                    return;
                }
            }

            // Reached only after the last page, so the current time becomes the sync date only
            // after a full pass without an exception.
            mapItemRepository.setNowAsSyncDate();
            Intent intentUi = new Intent("MapItemRepositoryUpdated");
            // The extra is omitted when no earlier page returned items, so receivers can read its
            // absence as "no count".
            if (numOfItems > 0) {
                intentUi.putExtra("NumberOfItems", numOfItems);
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentUi);
        } catch (Exception e1) {
            e1.printStackTrace();
            // On failure the same action is broadcast without a count, and the sync date keeps its
            // last checkpoint rather than the current time.
            final Intent intentUi = new Intent("MapItemRepositoryUpdated");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intentUi);
        }
    }

    /**
     * position is 1-based against the page size, for example 3 of 200; the counts restart for each
     * recursive page.
     */
    private void invokeSyncProgress(int position, int size) {
        final Intent intentProgress = new Intent("MAP_ITEM_REPOSITORY_UPDATED_progress");
        intentProgress.putExtra("TOTAL_NUMBER_OF_UPDATED_MAP_ITEMS", size);
        intentProgress.putExtra("CURRENT_NUMBER_OF_UPDATED_MAP_ITEMS", position);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentProgress);
    }

    /**
     * Every exception is rethrown as an IOException, so the caller stops before the sync date
     * advances.
     */
    private void handleDeletedMapItems(GlobalMapItemsRepository mapItemRepository, Date syncDate, OffroadApi adi) throws IOException {
        try {
            SharedPreferences prefs = this.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
            // Read before the network call, so the flag is cleared only when the fetch of
            // deletions succeeds; the read value has no other effect here.
            boolean firstSync = prefs.getBoolean(FIRST_DELETE_SYNC, true);

            long syncDateTime = syncDate.getTime();
            MapItemDeletedEntityCollection deletedMapItemsList = adi.getDeleteMapItemsSince(new DateTime(syncDateTime)).execute();

            if (firstSync) {
                prefs.edit().putBoolean(FIRST_DELETE_SYNC, false).commit();
            }

            if (deletedMapItemsList != null && deletedMapItemsList.getItems() != null) {
                for (MapItemDeletedEntity deletedItem : deletedMapItemsList.getItems()) {
                    int result = mapItemRepository.deleteMapItem(deletedItem.getEntityId());
                    // Any count other than one, for example zero when the item was never stored
                    // locally, is only logged, and the loop continues.
                    if (result != 1) {
                        Log.w("MapItemsSyncService", "Number of deleted map items is not 1");
                    }
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Fetches the user's private items with a credential for the user's mail and merges them into
     * allItems. A null allItems gets a new collection, a collection with null items takes the list
     * as is, and otherwise the items are appended. The result is null when the server returns
     * nothing and allItems was null.
     */
    private MapItemCollection getPrivateMapItems(TorleVoUser currentUser, DateTime lastSyncTimeStr, MapItemCollection allItems) throws IOException {
        OffroadApi adiExt = EndpointApiCreator.getAdiWithCredential(currentUser.getMail(), this);
        MapItemCollection mapItemCollection = adiExt.getMapItemByOwnerSafe(Enums.SharingLevel.Private.toString()).execute();
        if (mapItemCollection != null && mapItemCollection.getItems() != null) {
            if (allItems == null) {
                allItems = new MapItemCollection();
                allItems.setItems(mapItemCollection.getItems());
            } else if (allItems.getItems() == null) {
                allItems.setItems(mapItemCollection.getItems());
            } else {
                allItems.getItems().addAll(mapItemCollection.getItems());
            }
        }
        return allItems;
    }

    /**
     * Builds the ongoing, high-priority notification that both sync paths pass to startForeground.
     */
    private Notification getNotification() {
        String ticker = getString(R.string.downloading_poi);
        String title = "Off-Road";
        String text = ticker;

        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);

        // The channel must exist before a notification is posted on it, so it is created first
        // under the same id the builder uses.
        NotificationHelper.createChanelIfNeed(this, "Off-Road normal");

        Notification notification = new NotificationCompat.Builder(this,"Off-Road normal")
                .setContentText(text)
                .setContentTitle(title)
                .setOngoing(true)
                .setLargeIcon(bmp)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon((R.drawable.ic_notification_offroad))
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .build();

        return notification;
    }
}
