/*
 * Pushes locally recorded navigations to the backend when started with the EXTRA_SYNC_NAVIGATION
 * extra. It syncs either the single navigation whose id is stored under KEY_NAV_ENTITY_ID or, when
 * none is stored, every finished navigation from the persister. A navigation without a server id
 * is first registered through syncNavigationV2, which gives it a server id and a group id,
 * subscribes the device to that group's topic and broadcasts started, then finish or failed. A
 * navigation with an end time is then closed: its unsent route points are uploaded in chunks, the
 * server turns it into a track, local map items are uploaded to that track, the track is stored
 * locally and the navigation entity is deleted.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.Navigation;
import com.appspot.brilliant_will_93906.offroadApi.model.NavigationData;
import com.appspot.brilliant_will_93906.offroadApi.model.Track;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackResult;
import com.google.api.client.util.DateTime;
import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapItemsPersister;
import com.torlevo.torlevo.dal.NavigationEntity;
import com.torlevo.torlevo.dal.NavigationPersister;
import com.torlevo.torlevo.dal.RoutePoint;
import com.torlevo.torlevo.dal.RoutePointPersister;
import com.torlevo.torlevo.dal.TrackPersister;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NavigationSyncService extends IntentService {

    private static final String TAG = NavigationSyncService.class.getName();
    /**
     * Id read from the TorleVoP preferences at the start of each sync request; stopNavigation
     * checks it to decide whether to clear the stored id, and it is empty while all finished
     * navigations are being synced.
     */
    private String currentNavigationEntityId;

    /**
     * The name is handed to IntentService, which uses it to name its worker thread.
     */
    public NavigationSyncService(String name) {
        super(name);
    }

    /**
     * No-argument constructor, needed for the system to create the service from its manifest
     * entry.
     */
    public NavigationSyncService() {
        super(NavigationSyncService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without this extra set to true are ignored.
        if (intent.getBooleanExtra("EXTRA_SYNC_NAVIGATION", false)) {
            // The empty-string default means no single navigation was requested, which selects the
            // loop over all finished navigations below.
            this.currentNavigationEntityId = getSharedPreferences().getString("KEY_NAV_ENTITY_ID", "");
            if (!Strings.isNullOrEmpty(this.currentNavigationEntityId)) {
                NavigationEntity curEntity = NavigationPersister.getIntance().getNavigationEntity(this.currentNavigationEntityId);
                // The stored id may point at a navigation that no longer exists; nothing is synced
                // then, and the stored id is cleared.
                if (curEntity == null) {
                    getSharedPreferences().edit().putString("KEY_NAV_ENTITY_ID", "").commit();
                    return;
                }
                syncSingleNavigation(curEntity);
            } else {
                // Exceptions from the server calls are caught inside syncNewNavigation and
                // stopNavigation, so one failing navigation does not stop the loop.
                List<NavigationEntity> navigationsToSync = NavigationPersister.getIntance().getFinishedNavigations();
                for (NavigationEntity navigation : navigationsToSync) {
                    syncSingleNavigation(navigation);
                }
            }
        }
    }

    /**
     * Registers the navigation with the server if it has no server id yet, then closes it if it
     * has ended. Both steps can run in one call, because syncNewNavigation writes the server id
     * onto this same entity before the end check. Nothing happens without a current working user.
     */
    private void syncSingleNavigation(NavigationEntity navEntity) {
        TorleVoUser currentUser = MainController.getInstance(getApplicationContext()).getCurrentWorkingUser();
        if (currentUser == null) {
            return;
        }

        if (navEntity == null) {
            return;
        }

        if (navEntity.getServerId() == null) {
            syncNewNavigation(currentUser,navEntity);
        }

        // A navigation still in progress, with no end time, is only registered here, not closed.
        if (navEntity.getEnd() != null) {
            stopNavigation(navEntity, currentUser);
        }
    }

    /**
     * Closes an ended navigation. The track is only requested once all unsent route points have
     * been flashed. If flashing fails, the method returns early and the entity stays for a later
     * sync. Any exception ends the attempt without a report.
     */
    private void stopNavigation(NavigationEntity navEntity, TorleVoUser currentUser) {
        try {
            if (navEntity.getGroupId() != null) {
                // Unsubscribing comes before any server call, so the device leaves the group topic
                // even when the rest of the close fails.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("group_" + navEntity.getGroupId());
            }
            if (navEntity.getServerId() != null) {
                if (!this.doFlash(navEntity, currentUser.getId())) {
                    return;
                }
                // Both timeouts are 35 seconds, passed as milliseconds (35000).
                OffroadApi api = EndpointApiCreator.getApi((int) TimeUnit.SECONDS.toMillis(35), (int) TimeUnit.SECONDS.toMillis(35));
                Track result = api.leaveTheGroupByNavigationIdAndCreateTrackFromNavigation(currentUser.getId(), navEntity.getServerId()).execute();
                // With no track returned, nothing is stored locally, but the navigation entity is
                // still deleted below.
                if (result != null) {
                    // uploadMapItems returns null if reading or uploading the items throws, and
                    // that null is then set as the track result's item list.
                    List<MapItem> mapItemList = uploadMapItems(navEntity, result.getId(), currentUser);
                    TrackResult trackResult = new TrackResult();
                    trackResult.setMapItemList(mapItemList);
                    trackResult.setTrack(result);
                    com.torlevo.torlevo.dal.Track trackEntity = com.torlevo.torlevo.dal.Track.create(trackResult);
                    trackEntity.setRouteDownloaded(true);
                    TrackPersister.getInstance().insertTrack(trackEntity);
                    // Re-keys the route points from the local navigation id to the new track's id
                    // before the navigation entity they were recorded under is deleted.
                    RoutePointPersister.getInstance().updateNavIdForRoute(navEntity.getId(), result.getId().toString());
                }

                NavigationPersister.getIntance().deleteNavigationEntity(navEntity.getId());

            }
        } catch (Exception ex) {

        } finally {
            // Runs after success, the early return and an exception alike, so a single-navigation
            // sync clears its stored id even when flashing failed and the navigation is still
            // pending.
            if (!Strings.isNullOrEmpty(currentNavigationEntityId)) {
                getSharedPreferences().edit().putString("KEY_NAV_ENTITY_ID", "").commit();
            }
        }
    }

    /**
     * Uploads this navigation's route points that are not yet flashed, grouped by
     * AppUtills.getTrackLayersPairs with a chunk size of 500. Each chunk is marked published right
     * after the server accepts it. Returns true when there is nothing to send or every chunk went
     * up, and false at the first failure. Chunks sent before a failure stay marked, so a retry
     * starts from the first unsent chunk.
     */
    private synchronized boolean doFlash(NavigationEntity navEntity, Long userId) {

        try {
            // 20-second timeouts, in milliseconds.
            com.appspot.brilliant_will_93906.offroadApi.OffroadApi api = EndpointApiCreator.getApi(20000, 20000);

            List<RoutePoint> notFlashedPoints = RoutePointPersister.getInstance().getNotFlashedNavigationRoute(navEntity.getId());
            if (notFlashedPoints == null || notFlashedPoints.size() < 1) {
                return true;
            }
            final int chunkSize = 500;
            List<Pair<List<RoutePoint>, TrackLayers>> trackLayers = AppUtills.getTrackLayersPairs(notFlashedPoints, chunkSize);
            // A null grouping is treated like having nothing to send.
            if (trackLayers == null) {
                return true;
            }
            FileLogger.appendLog(FileLogger.LogSeverity.Info, String.format("Flash %s buckets", trackLayers.size()));
            for (Pair<List<RoutePoint>, TrackLayers> trackLayersItem : trackLayers) {

                try {
                    api.insertNavigationLayers(navEntity.getServerId(), userId, trackLayersItem.second).execute();
                    // Logging only; the size check keeps get(0) off an empty layer list.
                    if (trackLayersItem.second.getLayers().size() > 0 && trackLayersItem.second.getLayers().get(0).getPath() != null) {
                        FileLogger.appendLog(FileLogger.LogSeverity.Info, String.format("Flash %s coordinates succeed", trackLayersItem.second.getLayers().get(0).getPath().size()));
                    }
                    // The pair's first element holds the route points of this chunk and the second
                    // holds the layers just sent, so only the accepted points are marked.
                    RoutePointPersister.getInstance().setPublished(trackLayersItem.first);
                } catch (Exception ex) {
                    FileLogger.appendLog(FileLogger.LogSeverity.Error, "Flash was failed");
                    FileLogger.appendLog(FileLogger.LogSeverity.Error, ex);
                    return false;
                }
            }
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    private void flashMissingRoute() {
    }

    /**
     * Creates the navigation on the server from the local entity's fields. On a non-null answer it
     * stores the whole NavigationData under navigationDataExtra in preferences, copies the server
     * navigation id and group id onto the entity, saves it, re-points pending map items and
     * subscribes to the group topic. A null answer still counts as success, but the entity then
     * keeps no server id.
     */
    private void syncNewNavigation(TorleVoUser currentUser, NavigationEntity navEntity) {
        Navigation navigation = new Navigation();
        navigation.setBusinessId(navEntity.getBusinessId());
        navigation.setUserId(currentUser.getId());
        navigation.setStart(new DateTime(navEntity.getStart()));
        navigation.setDifficultyLevel(navEntity.getDiffLevel());
        navigation.setTitle(navEntity.getTitle());
        navigation.setActivityType(navEntity.getActivityType());
        // The published track id is only sent when the navigation follows an existing track.
        if (navEntity.getRelatedTrackId() != null) {
            navigation.setPublishedTrackId(navEntity.getRelatedTrackId());
        }
        boolean success = true;
        // Started is always broadcast before the call, and the finally block then sends exactly
        // one of finish or failed.
        invokeSyncStarted();
        try {
            OffroadApi api = EndpointApiCreator.getApi((int) TimeUnit.SECONDS.toMillis(35), (int) TimeUnit.SECONDS.toMillis(35));
            NavigationData finalResult = api.syncNavigationV2(currentUser.getId(), navigation).execute();
            if (finalResult != null) {
                EntitySerializer.putObject("navigationDataExtra", finalResult, getSharedPreferences());
                // Setting the server id here lets syncSingleNavigation go on to close an already
                // ended navigation in the same pass.
                navEntity.setServerId(finalResult.getNavigation().getId());
                navEntity.setGroupId(finalResult.getTripGroupData().getGroupId());
                NavigationPersister.getIntance().update(navEntity);
                updateLocalMapItems(finalResult,navEntity);
                // The topic name is "group_" plus the group id, the same name stopNavigation
                // unsubscribes from.
                FirebaseMessaging.getInstance().subscribeToTopic("group_" + finalResult.getTripGroupData().getGroupId());
            }
        } catch (Exception ex) {
           success = false;
           ex.printStackTrace();
        }finally {
            if (success){
                invokeSyncFinish();
            }else {
                invokeSyncFailed();
            }
        }
    }

    /**
     * Re-saves each map item recorded under this local navigation with the server navigation id
     * and group id from the answer. It then starts MapItemUploaderService to send them, and does
     * not start it when there are none.
     */
    private void updateLocalMapItems(NavigationData finalResult, NavigationEntity navEntity) {
        List<LocalMapItem> localMapItems = MapItemsPersister.getInstance().getLocalMapItemsForNavigationEntity(navEntity.getId());
        if (localMapItems != null && localMapItems.size() > 0){
            for (LocalMapItem lm: localMapItems) {
                lm.setNavId(finalResult.getNavigationId());
                lm.setGroupId(finalResult.getTripGroupData().getGroupId());
                MapItemsPersister.getInstance().insert(lm);
            }
            startService(new Intent(this,MapItemUploaderService.class));
        }


    }

    /**
     * These three broadcasts carry no extras, so receivers learn the outcome from the action
     * string alone. LocalBroadcastManager delivers them only inside this app's process.
     */
    private void invokeSyncStarted() {
        Intent intent = new Intent("EXTRA_SYNC_NAVIGATION_STARTED");
        LocalBroadcastManager.getInstance(NavigationSyncService.this).sendBroadcast(intent);
    }

    private void invokeSyncFinish() {
        Intent intent = new Intent("EXTRA_SYNC_NAVIGATION_FINISH");
        LocalBroadcastManager.getInstance(NavigationSyncService.this).sendBroadcast(intent);
    }

    private void invokeSyncFailed() {
        Intent intent = new Intent("EXTRA_SYNC_NAVIGATION_FAILED");
        LocalBroadcastManager.getInstance(NavigationSyncService.this).sendBroadcast(intent);
    }

    /**
     * The private TorleVoP file holds the stored navigation id and the serialized navigation data.
     */
    private SharedPreferences getSharedPreferences() {
        return getApplicationContext().getSharedPreferences("TorleVoP", MODE_PRIVATE);
    }

    /**
     * Uploads each local map item of the navigation to the given track and returns the items the
     * server accepted. Items whose upload fails are left out, while an exception outside the
     * per-item upload makes the whole result null.
     */
    private List<com.appspot.brilliant_will_93906.offroadApi.model.MapItem> uploadMapItems(NavigationEntity navigationEntity, long trackId, TorleVoUser currentUser)  {
        try
        {
            List<com.appspot.brilliant_will_93906.offroadApi.model.MapItem> result = new ArrayList<>();
            List<LocalMapItem> localMapItems = MapItemsPersister.getInstance().getLocalMapItemsForNavigationEntity(navigationEntity.getId());
            if (localMapItems != null) {
                for (LocalMapItem locMapItem : localMapItems) {
                    com.appspot.brilliant_will_93906.offroadApi.model.MapItem mapItem = uploadMapItemToTrack(locMapItem, trackId, currentUser);
                    if (mapItem != null) {
                        result.add(mapItem);
                    }
                }
            }
            return result;
        }catch (Exception ex) {
            return null;
        }

    }

    /**
     * Builds a server map item from a local one and inserts it under the track, returning null on
     * any failure. An image that exists only on the device is uploaded first, and the returned
     * file URL and blob key are also written to the local item.
     */
    private com.appspot.brilliant_will_93906.offroadApi.model.MapItem uploadMapItemToTrack(LocalMapItem localMapItem, long trackId, TorleVoUser currentUser) {
        try {
            com.appspot.brilliant_will_93906.offroadApi.model.MapItem mapItem = new com.appspot.brilliant_will_93906.offroadApi.model.MapItem();

            if (Strings.isNullOrEmpty(localMapItem.getServerFileUrl())) {
                if (!Strings.isNullOrEmpty(localMapItem.getLocalImagePath())) {
                    String fileName = String.format("/Upload/MapItem");
                    HashMap<String, String> urls = AppUtills.uploadImage(localMapItem.getLocalImagePath(), fileName);
                    mapItem.setResourceUrl(urls.get("fileUrl"));
                    mapItem.setBlobKey(urls.get("blobKey"));
                    mapItem.setServeUrl(urls.get("serveUrl"));
                    localMapItem.setServerFileUrl(urls.get("fileUrl"));
                    localMapItem.setServerBlobKey(urls.get("blobKey"));
                    if (localMapItem.getServerId() != null) {
                        localMapItem.getServerId().longValue();
                    }
                }
            }
            // These read back the local item's values, which a fresh upload has just filled in, so
            // on that path they set the same URL and key again; serveUrl is only set by a fresh
            // upload.
            mapItem.setResourceUrl(localMapItem.getServerFileUrl());
            mapItem.setBlobKey(localMapItem.getServerBlobKey());
            mapItem.setMapItemType(localMapItem.getType());
            mapItem.setTitle(localMapItem.getTitle());
            mapItem.setDescription(localMapItem.getText());
            mapItem.setOwnerId(currentUser.getId());
            mapItem.setOwnerDisplayName(currentUser.getFullName());
            // Items created this way are visible at the track sharing level.
            mapItem.setVisibilityLevel(Enums.SharingLevel.Track.toString());
            GeoPt point = new GeoPt();
            // Latitude and longitude are narrowed to float for GeoPt.
            point.setLatitude(localMapItem.getLat().floatValue());
            point.setLongitude(localMapItem.getLng().floatValue());
            mapItem.setPoint(point);
            // setTrackId attaches the inserted item to the track just created from the navigation.
            return EndpointApiCreator.getAdiWithCredential(null, null).insertMapItem(mapItem).setTrackId(trackId).execute();
        } catch (Exception ex) {
            return null;
        }
    }
}
