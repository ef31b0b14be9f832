/*
 * Brings the locally stored map layers in line with the server's list, then signals that the run
 * is over. onHandleIntent indexes the stored layers by server id and fetches the server layers;
 * for system admins it also appends the list fetched with false. Each server layer either
 * refreshes its matching stored record or becomes a new record, and its file is fetched through
 * downloadLayerFile when needed. Stored layers the server no longer lists are deleted together
 * with their files, and the kept and new records are then written in one Realm transaction. Once a
 * run gets past the already-downloaded check, the outer finally always leaves the foreground state
 * and broadcasts MAP_LAYER_REFRESH_FINISHED.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.MapLayerCollection;
import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.dal.MapLayer;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MapLayerSyncService extends IntentService {

    /**
     * Action of the local broadcast sent by invokeRefreshFinished, including after failed runs and
     * runs with nothing to save.
     */
    public static final String MAP_LAYER_REFRESH_FINISHED = "MAP_LAYER_REFRESH_FINISHED";

    public MapLayerSyncService(String name) {
        super(name);
    }


    public MapLayerSyncService() {
        super(MapLayerSyncService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        MainController controller = MainController.getInstance(getApplicationContext());
        // A true "force" extra skips the already-downloaded check and also makes every existing
        // layer download its file again.
        boolean forced = workIntent.getBooleanExtra("force", false);
        if (!forced) {
            if (controller.mapLayersDownloaded())
                return;
        }
        try {
            // Paired with stopForeground in the outer finally, so it is undone even when the sync
            // throws or returns early.
            startForeground(0, null);
            try {
                List<MapLayer> allLayers = controller.getAllMapLayers();

                // presentingLayers lets each server layer find its stored copy in one lookup;
                // newLayers collects every server id seen, which later identifies stored layers to
                // delete.
                HashMap<Long, MapLayer> presentingLayers = new HashMap<>();
                HashMap<Long, com.appspot.brilliant_will_93906.offroadApi.model.MapLayer> newLayers = new HashMap<>();
                if (allLayers != null) {
                    for (MapLayer layer : allLayers) {
                        presentingLayers.put(layer.getServerId(), layer);
                    }
                }
                List<MapLayer> toUpdate = new ArrayList<>();
                OffroadApi api = null;
                // Anonymous users get a client without credentials; signed-in users get one built
                // from their mail address.
                if (controller.isAnonymousUser()) {
                    api = EndpointApiCreator.getApi(8000, 8000);
                } else {
                    api = EndpointApiCreator.getAdiWithCredential(controller.getCurrentWorkingUser().getMail(), this);
                }
                MapLayerCollection resultOnline = api.getAllMapLayers(true).execute();

                if (controller.getCurrentWorkingUser().getIsSysAdmin() != null && controller.getCurrentWorkingUser().getIsSysAdmin()) {
                    MapLayerCollection workedLayers = api.getAllMapLayers(false).execute();
                    if (resultOnline != null && resultOnline.getItems() != null) {
                        if (workedLayers != null && workedLayers.getItems() != null) {
                            resultOnline.getItems().addAll(workedLayers.getItems());
                        }
                    }
                }
                // Counts only server layers with no stored copy; this becomes the new-layers
                // number given to the controller.
                int downloadedNumber = 0;
                if (resultOnline != null && resultOnline.getItems() != null) {
                    for (com.appspot.brilliant_will_93906.offroadApi.model.MapLayer layer : resultOnline.getItems()) {
                        newLayers.put(layer.getId(), layer);
                        MapLayer presentedVersion = presentingLayers.get(layer.getId());
                        if (presentedVersion != null) {
                            // Existing record: server metadata overwrites the stored values, but
                            // the show flag keeps its stored value, unlike new layers, which take
                            // showByDefault.
                            presentedVersion.setLayerNames(layer.getLayerName().toPrettyString());
                            presentedVersion.setDownloadUrl(layer.getDownloadUrl());
                            presentedVersion.setFileName(layer.getFileName());
                            presentedVersion.setOpacity(layer.getOpacity());
                            presentedVersion.setUpdated(new Date());
                            presentedVersion.setLayerType(layer.getLayerType());
                            presentedVersion.setzIndex(layer.getZIndex());
                            presentedVersion.setColor(layer.getColor());
                            // Re-download when forced, when the file was never downloaded, or when
                            // the server modification time is later than the local download time,
                            // e.g. downloaded at 1000 and modified at 2000 gives 1000 < 2000, so
                            // the file is fetched again.
                            if (forced ||
                                    presentedVersion.getFileDownloadDate() == null ||
                                    presentedVersion.getFileDownloadDate().getTime() < layer.getFileModificationDate().getValue()) {
                                downloadLayerFile(presentedVersion);
                            }
                            toUpdate.add(presentedVersion);
                        } else {
                            downloadedNumber++;
                            MapLayer newLayer = new MapLayer();
                            newLayer.setDownloadUrl(layer.getDownloadUrl());
                            newLayer.setServerId(layer.getId());
                            newLayer.setLayerNames(layer.getLayerName().toPrettyString());
                            newLayer.setShow(layer.getShowByDefault());
                            newLayer.setFileName(layer.getFileName());
                            newLayer.setzIndex(layer.getZIndex());
                            newLayer.setLayerType(layer.getLayerType());
                            newLayer.setOpacity(layer.getOpacity());
                            newLayer.setColor(layer.getColor());
                            // Downloading before the record is saved lets a successful download's
                            // date go into the same write.
                            downloadLayerFile(newLayer);
                            toUpdate.add(newLayer);
                        }
                    }
                }
                // Updating Realm
                if (allLayers != null && allLayers.size() > 0) {
                    Realm realm = null;
                    try {
                        realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        for (MapLayer ml : allLayers) {
                            if (!newLayers.containsKey(ml.getServerId())) {
                                // Oldy, need to remove
                                MapLayer persist = realm.where(MapLayer.class).equalTo("serverId", ml.getServerId()).findFirst();
                                try {
                                    if (!Strings.isNullOrEmpty(persist.getFileName()) && !persist.getFileName().equalsIgnoreCase("N/A")) {
                                        File fi = getFileStreamPath(persist.getFileName());
                                        if (fi.exists()) {
                                            fi.delete();
                                        }
                                    }
                                } catch (Exception ex) {
                                }

                                persist.deleteFromRealm();
                            }

                        }
                        realm.commitTransaction();
                    } finally {
                        if (realm != null)
                            realm.close();
                    }
                }
                // With nothing to save, the run ends without marking layers as downloaded, so the
                // next unforced run syncs again; the finally still broadcasts.
                if (toUpdate.size() == 0)
                    return;
                // Everything good
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // Updates records whose primary key already exists and inserts the rest, in a
                    // single transaction.
                    realm.copyToRealmOrUpdate(toUpdate);
                    realm.commitTransaction();
                } finally {
                    if (realm != null)
                        realm.close();
                }
                // After this, unforced runs return at the start until something clears the flag.
                controller.setMapLayersDownloaded();
                controller.setNewMapLayersNumber(downloadedNumber);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            stopForeground(true);
            invokeRefreshFinished();
        }
    }

    private void invokeRefreshFinished() {
        // Sending broadcast notification.

        Intent intent = new Intent(MAP_LAYER_REFRESH_FINISHED);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * ONLINE_TILES layers, matched case-insensitively, have no file and are skipped. For the rest,
     * any old file with the layer's name is deleted before the body is streamed into the app's
     * private files. The download date is set only on success; on any failure the partial file is
     * removed and the old date stays, so the next run's date check retries.
     */
    private void downloadLayerFile(MapLayer location) {
        if (location.getLayerType() != null && location.getLayerType().toUpperCase().equals("ONLINE_TILES"))
            return;
        File file = getFileStreamPath(location.getFileName());
        if (file.exists()) {
            file.delete();
        }
        InputStream source = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(location.getDownloadUrl()).build();
            Response response = client.newCall(request).execute();
            // A non-2xx status is turned into an exception so the catch below removes the empty
            // file.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected HTTP status " + response.code());
            }
            source = response.body().byteStream();
            ByteStreams.copy(source, new FileOutputStream(file));
            location.setFileDownloadDate(new Date());
        } catch (Exception ex) {
            try {
                file.delete();
            } catch (Exception ex1) {
            }
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
