/*
 * Uploads the current navigation's route points that are not yet flashed to the Offroad API and
 * then marks them published. onHandleIntent reads the navigation entity id from the "TorleVoP"
 * preferences and goes on only when that entity has a server id. doFlash resets the
 * not-recorded-points counter that LocationUpdateIntentService increments, fetches the unflashed
 * points and sends them chunk by chunk as insertNavigationLayers requests. Each chunk's points are
 * marked published only after its request returns, and the first failing chunk ends the run, so it
 * and every later chunk stay unflashed for the next start.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.common.base.Strings;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.dal.NavigationEntity;
import com.torlevo.torlevo.dal.NavigationPersister;
import com.torlevo.torlevo.dal.RoutePoint;
import com.torlevo.torlevo.dal.RoutePointPersister;
import com.torlevo.torlevo.dal.SharedPrefsCache;

import java.util.List;

public class LocationFlashIntentService extends IntentService {
    private boolean isFlashing = false;

    private static final String TAG = "com.torlevo.torlevo.services.LocationFlashIntentService";

    private boolean isRetrying = false;

    public LocationFlashIntentService(){
        super(LocationFlashIntentService.class.getName());
    }

    public LocationFlashIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent workIntent){
        if(isFlashing){
            FileLogger.appendLog(FileLogger.LogSeverity.Info,"In amiddle of flashing,Skip");
            return;
        }
        String watcherRegId = workIntent.getStringExtra("EXTRA_WATCHER_REG_ID");
        // An empty default means no navigation is active, so nothing is flashed.
        String entityId = getSharedPreferences().getString("KEY_NAV_ENTITY_ID", "");
        if(Strings.isNullOrEmpty(entityId)){
            return;
        }
        NavigationEntity navEntity = NavigationPersister.getIntance().getNavigationEntity(entityId);
        // Without a server id there is no target to pass to insertNavigationLayers.
        if(navEntity.getServerId()==null){
            return;
        }

        // -1 is used when no user id is stored, and it is still sent with every request.
        Long userId = getSharedPreferences().getLong("userId", -1);

        doFlash(navEntity,userId,watcherRegId);
    }

    private synchronized void doFlash(NavigationEntity navEntity,Long userId,String watcherRegId){
        try{
            isFlashing = true;
            // The counter is reset before the points are read and whether or not the upload
            // succeeds, so the next flash is triggered only after a full new batch of recorded
            // points.
            SharedPrefsCache.getInstance(getApplicationContext()).resetNumberOfNotRecordPoints();
            OffroadApi api = EndpointApiCreator.getAdiWithCredential(null,null);
            List<RoutePoint> routePoints = RoutePointPersister.getInstance().getNotFlashedNavigationRoute(navEntity.getId());

            if(routePoints==null || routePoints.size() <1){
                return;
            }

            //split the track layers into chunks
            List<Pair<List<RoutePoint>, TrackLayers>> flashesData = AppUtills.getTrackLayersPairs(routePoints,500);
            if(flashesData==null){
                return;
            }

            FileLogger.appendLog(FileLogger.LogSeverity.Info,String.format("Flash %s buckets",flashesData.size()));
            for(Pair<List<RoutePoint>, TrackLayers> flashData : flashesData){
                try {
                    OffroadApi.InsertNavigationLayers flashRequest = api.insertNavigationLayers(navEntity.getServerId(),userId, flashData.second);
                    // The watcher id is attached only when the starting intent carries one; the
                    // start from LocationUpdateIntentService sets no extras.
                    if(!Strings.isNullOrEmpty(watcherRegId)){
                        flashRequest.setWatcherRegId(watcherRegId);
                    }
                    flashRequest.execute();

                    if(flashData.second.getLayers().size()>0 && flashData.second.getLayers().get(0).getPath()!=null)
                        FileLogger.appendLog(FileLogger.LogSeverity.Info,String.format("Flash %s coordinates succeed",flashData.second.getLayers().get(0).getPath().size()));
                    // This runs only after execute returns without throwing, so a chunk that
                    // failed to upload keeps its points unflashed.
                    RoutePointPersister.getInstance().setPublished(flashData.first);
                } catch (Exception e){
                    FileLogger.appendLog(FileLogger.LogSeverity.Error,"Flash was failed");
                    FileLogger.appendLog(FileLogger.LogSeverity.Error,e);
                    // Stopping at the first failure leaves the remaining chunks in storage, where
                    // the next run picks them up again.
                    break;
                }
            }
        }
        catch (Exception err){
        } finally {
            // Clearing the flag in finally lets later intents flash again even after an early
            // return or an exception.
            isFlashing = false;
        }
    }

    private SharedPreferences getSharedPreferences(){
        return getApplicationContext().getSharedPreferences("TorleVoP",0);
    }
}
