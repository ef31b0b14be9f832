/*
 * Sends one device location to the Offroad API as a group location report, throttled by the trip
 * group's report frequency. LocationUpdateIntentService starts it with an EXTRA_LOCATION fix. Each
 * intent reloads the trip group data from SharedPrefsCache, asks shouldReport whether a report is
 * due, and then builds a LocationReportRequest from the fix and the current working user. A
 * successful request stores "lastReportTime" in the "TorleVoP" preferences, and shouldReport
 * compares against that value on later fixes. The reporting flag is set for the whole handling,
 * and intents that arrive while it is set are dropped.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.LocationReportRequest;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.dal.SharedPrefsCache;
import com.torlevo.torlevo.dto.TripGroupDto;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class LocationReportIntentService extends IntentService {
    public static final String TAG = LocationReportIntentService.class.getName();

    private boolean reporting = false;

    TripGroupDto tripGroupData = null;

    private SharedPreferences sp;

    public LocationReportIntentService(){
        super(LocationReportIntentService.class.getName());
    }

    public LocationReportIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent workIntent){
        if(reporting) {
            FileLogger.appendLog(FileLogger.LogSeverity.Info,"In a middle of reporting, skip this point.");
            return;
        }
        try{
            reporting = true;
            // The group data is reloaded before every fix, so a frequency or member change cached
            // elsewhere applies to the very next report.
            reloadTripData();
            Location location = (Location) workIntent.getParcelableExtra("EXTRA_LOCATION");
            if(location==null){
                return;
            }

            if(shouldReport()){
                reportLocationForGroup(location);
            }
        } finally {
            reporting = false;
        }
    }



    private void reportLocationForGroup(Location location) {
        TorleVoUser user = MainController.getInstance(getApplicationContext()).getCurrentWorkingUser();
        if(user==null) return;

        // -1 means no group is stored, and then no report is sent.
        Long groupId = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getLong("groupId",-1);

        if(groupId==-1){
            return;
        }

        try{
            OffroadApi api = EndpointApiCreator.getApi(8000,8000);
            LocationReportRequest request = new LocationReportRequest();

            GeoPt point = new GeoPt();
            // GeoPt takes floats, so the double coordinates from the fix are narrowed here.
            point.setLatitude((float)location.getLatitude());
            point.setLongitude((float)location.getLongitude());
            request.setPoint(point);
            request.setGroupId(groupId);
            request.setBearing(location.getBearing());
            request.setSpeed(location.getSpeed());
            request.setUserId(user.getId());
            request.setUserMail(user.getMail());

            api.reportLocationForGroup(request).execute();
            // The time is stored only after execute succeeds, so a failed report leaves the next
            // fix free to report at once.
            getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).edit().putLong("lastReportTime", new Date().getTime()).apply();
        } catch (Exception err){
            err.printStackTrace();
        }
    }

    private boolean shouldReport(){
        loadSp();
        if(tripGroupData == null){
            return false;
        }

        // A group with fewer than two registration ids gets no report.
        if(tripGroupData.getRegIds()==null || tripGroupData.getRegIds().size() < 2){
            return false;
        }

        // A zero or negative frequency turns throttling off, so every fix that reaches here is
        // reported.
        if(tripGroupData.getLocationReportFrequency() <= 0) return true;

        // lastReportTime is the time of the last report that was sent.
        long lrt = sp.getLong("lastReportTime",-1);
        // With no stored time, the first report is always sent.
        if(lrt == -1) return true;
        Date lastReport = new Date(lrt);
        int frequency = (int)tripGroupData.getLocationReportFrequency();
        // Example: frequency 5 and last report at minute 0; at minute 4 the cutoff is minute -1,
        // which is not after minute 0, so no report is sent; at minute 6 the cutoff is minute 1,
        // so it reports.
        Date diff = DateUtils.addMinutes(new Date(),-frequency);
        return diff.after(lastReport);
    }

    /**
     * The same "TorleVoP" file that reportLocationForGroup writes lastReportTime into is cached
     * here once per service instance.
     */
    private void loadSp(){
        if(sp == null){
            sp = getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
        }
    }

    private void reloadTripData(){
        Log.i(TAG,"Reloading trip data");
        tripGroupData = SharedPrefsCache.getInstance(getApplicationContext()).getTripGroupDto(false);
    }
}
