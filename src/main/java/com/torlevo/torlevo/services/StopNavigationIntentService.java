/*
 * Ends a navigation session in the background, using the userMail, groupId and EXTRA_IS_WATCHING
 * extras. For a rider, it asks LocationUpdatesService to stop, resets the stored location state in
 * the TorleVoP preferences, and starts NavigationSyncService with EXTRA_SYNC_NAVIGATION. For a
 * watcher, it skips the location step, unsubscribes from the group's messaging topic and calls
 * leaveTheGroupV2 on the server. Nothing runs when userMail is empty.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.common.base.Throwables;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.FileLogger;

import roboguice.util.temp.Strings;

public class StopNavigationIntentService extends IntentService {
    public StopNavigationIntentService(String name) {
        super(name);
    }
    public StopNavigationIntentService() {
        super(StopNavigationIntentService.class.getName());
    }

    /**
     * Set by buildGoogleApiClient; removeLocationUpdates acts on a client only when it is non-null
     * and connected.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onHandleIntent(Intent intent) {

        FileLogger.appendLog(FileLogger.LogSeverity.Info, "Satrt StopNavigationIntentService");

        String userMail = intent.getStringExtra("userMail");
        // Defaults to -1 when the extra is missing; for a watcher this gives topic "group_-1" and
        // a leave request for group -1.
        Long groupId = intent.getLongExtra("groupId", -1L);
        boolean isWatcher = intent.getBooleanExtra("EXTRA_IS_WATCHING", false);
        if(!Strings.isEmpty( userMail)){
            stopNavigation(userMail, isWatcher, groupId);
        }else{
            FileLogger.appendLog(FileLogger.LogSeverity.Warning, "User mail is empty stop navigation is not performed.");
        }
    }

    public void stopNavigation(final String mail, final boolean isWatcher, final  Long groupId){
        FileLogger.appendLog(FileLogger.LogSeverity.Info, "Satrt stopNavigation");

        // Stop navigation only if user is rider.
        if(!isWatcher){
            try{
                // A failure here is logged but does not stop the server step below.
                stopLocationRequest();


            }catch(Exception e){
                FileLogger.appendLog(FileLogger.LogSeverity.Error, "Failed to stop location request");
                FileLogger.appendLog(FileLogger.LogSeverity.Error, Throwables.getStackTraceAsString(e) );
            }
        }else{
            FileLogger.appendLog(FileLogger.LogSeverity.Info, "Watcher  doesn't have to stop location request");
        }

        // Watcher leaves the group, rider syncs the navigation.
        try
        {
            // Any exception from the unsubscribe, the leave call or starting the sync service ends
            // the method without logging.
            OffroadApi myApiService = EndpointApiCreator.getAdiWithCredential(null, null);
            if(isWatcher)
            {
                // The topic is "group_" plus the id, so group 42 gives "group_42".
                FirebaseMessaging.getInstance().unsubscribeFromTopic("group_"+ groupId);
                FileLogger.appendLog(FileLogger.LogSeverity.Info, String.format("watcher leaveTheGroup %s mail is %s", groupId, mail));
                myApiService.leaveTheGroupV2(groupId).execute();
            }else{

                Intent syncNavigation = new Intent(this, NavigationSyncService.class);
                syncNavigation.putExtra("EXTRA_SYNC_NAVIGATION", true);
                startService(syncNavigation);

            }
        }
        catch(Exception e){

        }
    }


    /**
     * Delegates the actual stop to LocationUpdatesService through the STOP_LOCATION_REQUEST extra.
     * It then clears the started flag, sets lat and lng to -1 and navigationDistance to 0.
     */
    public void stopLocationRequest()
    {
        FileLogger.appendLog(FileLogger.LogSeverity.Info, "Satrt stopLocationRequest");

        Intent mIntentService = new Intent(this, LocationUpdatesService.class);

        mIntentService.putExtra("STOP_LOCATION_REQUEST", true);
        startService(mIntentService);
        // Each value is committed separately and synchronously, so this means four disk writes.
        getPreferences().edit().putBoolean("EXTRA_LOACTION_INTENT_SERVICE_STARTED", false).commit();
        getPreferences().edit().putFloat("lat", -1).commit();
        getPreferences().edit().putFloat("lng", -1).commit();
        getPreferences().edit().putFloat("navigationDistance" , 0).commit();
        FileLogger.appendLog(FileLogger.LogSeverity.Info, "Finish removeLocationUpdates ");
    }


    @SuppressWarnings("deprecation")
    private void removeLocationUpdates(GoogleApiClient mGoogleApiClient)
    {
        if(mGoogleApiClient != null && mGoogleApiClient.isConnected())
        {
            FileLogger.appendLog(FileLogger.LogSeverity.Info, "Start removeLocationUpdates ");
            PendingIntent mLocationIntent;

            // FLAG_IMMUTABLE exists only from API 23, so older versions pass 0. Removal needs a
            // PendingIntent equal to the registered one, with the same request code and target
            // service.
            int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
            mLocationIntent = PendingIntent.getService(this, 0, new Intent(this, LocationUpdateIntentService.class)
                    , flags);



            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,mLocationIntent);

            getPreferences().edit().putBoolean("EXTRA_LOACTION_INTENT_SERVICE_STARTED", false).commit();
            mGoogleApiClient.disconnect();
        }

        // The stored position and distance are reset even when the client is null or disconnected.
        getPreferences().edit().putFloat("lat", -1).commit();
        getPreferences().edit().putFloat("lng", -1).commit();
        getPreferences().edit().putFloat("navigationDistance" , 0).commit();

        FileLogger.appendLog(FileLogger.LogSeverity.Info, "Finish removeLocationUpdates ");


    }
    @SuppressWarnings("deprecation")
    protected synchronized void buildGoogleApiClient() {

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();
    }
    /**
     * Uses the same TorleVoP preferences file that RoutingDataDownloadService uses.
     */
    private SharedPreferences getPreferences(){
        return getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
    }


}
