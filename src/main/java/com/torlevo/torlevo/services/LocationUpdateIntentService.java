/*
 * Turns incoming location fixes into recorded route points, accumulated trip distance, group
 * location reports and route validation. onHandleWork filters each fix in order: a jump check, the
 * force flag, an accuracy limit of 100 and a minimum step of 25 m from the last reported point. A
 * fix that passes is recorded, reported and then validated. The last reported point is held in a
 * field and also persisted as "lat"/"lng" in the "TorleVoP" preferences, so a new service instance
 * continues from it, and reportLocation moves it to each reported fix. record counts stored points
 * and starts LocationFlashIntentService once the count reaches the configured threshold. The flash
 * service resets that count. A "refreshGroup" action only refreshes the group data and carries no
 * location.
 */
package com.torlevo.torlevo.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.dal.RoutePoint;
import com.torlevo.torlevo.dal.RoutePointPersister;
import com.torlevo.torlevo.dal.SharedPrefsCache;
import com.torlevo.torlevo.dto.TripGroupDto;

import java.util.Date;

public class LocationUpdateIntentService
        extends JobIntentService {
    private final String TAG = LocationUpdateIntentService.class.getName();

    public static final int JOB_ID = 11122;

    /**
     * Every enqueue uses the fixed JOB_ID, as JobIntentService requires one id per service class.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, LocationUpdateIntentService.class, JOB_ID, work);
    }

    String workingUserMail;
    /**
     * This is the reference point for distance and jump checks, and it stays null until it is
     * loaded from preferences or a fix is reported.
     */
    LatLng lastReportedLocation;
    TripGroupDto tripGroupData = null;

    public LocationUpdateIntentService() {
    }

    public LocationUpdateIntentService(String name) {
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent){
        // This path calls getTripGroupDto with true where the other loads pass false, and it
        // handles no location.
        if("refreshGroup".equals(intent.getAction())){
            refreshGroupData();
            return;
        }

        //Need to prepare all the data.. save last location, record all points.. etc
        try{
            // Both values are loaded lazily once per instance, so later work on the same instance
            // reuses them.
            if(tripGroupData==null) reloadTripData();

            if(lastReportedLocation==null) reloadLastReportedLocation();

            Location location = null;
            if(intent.getParcelableExtra("EXTRA_LOCATION")!=null)
                location = intent.getParcelableExtra("EXTRA_LOCATION");
            if(location==null){
                return;
            }

            // A jumped fix is dropped here, but checkForJump has already made it the new
            // reference.
            if(!checkForJump(location)) return;

            // A forced fix skips the accuracy and distance filters and is only reported: it is
            // neither recorded, added to the distance nor validated, though it still moves the
            // reference point.
            if(intent.getBooleanExtra("force", false)){
                reportLocation(location);
                //Cancel all coming logic because calling method wants to force the report
                return;
            }

            //Skip inaccurate fixes
            if(location.hasAccuracy()&& location.getAccuracy() > 100) return;

            // With no reference yet, as on the first fix, no distance is added and the fix is
            // recorded and reported, so it becomes the reference.
            if (lastReportedLocation != null) {
                float distance = com.torlevo.torlevo.common.MapUtils.distance(lastReportedLocation, new LatLng(location.getLatitude(), location.getLongitude()));

                Log.i(TAG, String.format("Distance from last location is %s", distance));
                // Example: a fix 20m from the last reported point is not recorded, reported or
                // added to the distance; it counts once a fix is 25m or more away.
                if (distance < 25) {
                    Log.i(TAG, String.format("Last location distance is smaller than %sm", 25));
                    return;
                }

                // Example: a stored trip distance of 120 and a 30 m step become 150.
                updateNavigationDistance(distance);
            }

            if(lastReportedLocation == null)Log.i(TAG,"lastReportedLocation is null");

            // record runs before reportLocation, because reportLocation replaces the reference
            // point with this fix.
            record(location);

            reportLocation(location);

            validateInRoute(location);
        } catch (Exception err){

        }
    }

    /**
     * Returns true when there is no reference yet, since no jump can be measured.
     */
    private boolean checkForJump(Location location){
        if(lastReportedLocation!=null){
            //A jump of more than 1000m is not counted; the current location becomes the new reference
            float distance = com.torlevo.torlevo.common.MapUtils.distance(lastReportedLocation, new LatLng(location.getLatitude(), location.getLongitude()));
            if(distance > 1000){
                FileLogger.appendLog(FileLogger.LogSeverity.Warning,String.format("Previous location is locate more than %s from the current location,the distance is not take in count.",1000));
                saveLastReportedLocation(new LatLng(location.getLatitude(),location.getLongitude()));
                return false;
            }
        }
        return true;
    }

    private void refreshGroupData() {
        tripGroupData =  SharedPrefsCache.getInstance(getApplicationContext()).getTripGroupDto(true);
    }

    private void reloadTripData(){
        Log.i(TAG,"Reloading trip data");
        tripGroupData =  SharedPrefsCache.getInstance(getApplicationContext()).getTripGroupDto(false);
    }

    private void reloadLastReportedLocation(){
        Log.i(TAG,"Reloading last reported location.");
        float lat = getSharedPreferences().getFloat("lat",-1);
        float lng = getSharedPreferences().getFloat("lng",-1);
        // A stored -1 in either coordinate, including the default when no value is saved, is read
        // as no saved location.
        if(lat != -1 && lng != -1){
            lastReportedLocation = new LatLng(lat,lng);
        }
        else {
            lastReportedLocation = null;
            Log.i(TAG,"couldn't reload last location report data.");
        }
    }

    private void saveLastReportedLocation(LatLng lastReportedLocation){
        Log.i(TAG,"Saving last reported location");
        this.lastReportedLocation = lastReportedLocation;
        // Each coordinate is written in its own apply edit, narrowed to float, which is the same
        // type reloadLastReportedLocation reads back.
        getSharedPreferences().edit().putFloat("lat",(float)lastReportedLocation.latitude).apply();
        getSharedPreferences().edit().putFloat("lng",(float)lastReportedLocation.longitude).apply();
        Log.i(TAG,"Finish saving last reported location");
    }

    //Save current session distance
    private void updateNavigationDistance(float lastLocationDistance){
        // The new total is the stored total plus the step, in a single read then write; a session
        // starting from a missing key begins at 0.
        getSharedPreferences().edit().putFloat("navigationDistance",getTripDistance()+lastLocationDistance).apply();
    }

    private float getTripDistance(){
        return getSharedPreferences().getFloat("navigationDistance",0);
    }

    private SharedPreferences getSharedPreferences(){
        return getApplicationContext().getSharedPreferences("TorleVoP",0);
    }

    public void reportLocation(Location location){
        try{
            Log.i(TAG, "Start reporting location intent service");
            Intent service = new Intent(this, LocationReportIntentService.class);
            service.putExtra("EXTRA_LOCATION", location);
            // The reference moves before the report service starts, so it updates even for forced
            // fixes and even if the report later fails or is throttled.
            saveLastReportedLocation(new LatLng(location.getLatitude(),location.getLongitude()));
            startService(service);
        } catch (Exception err){
            Log.e(TAG, "Reporting location faild.");
        }
    }

    public void validateInRoute(Location location){
        // While RouteValidatorIntentService's static validating flag is set, this fix starts no
        // validation.
        if(RouteValidatorIntentService.validating){
            return;
        }

        Intent service = new Intent(this, RouteValidatorIntentService.class);
        service.putExtra("EXTRA_LOCATION", location);
        startService(service);
    }

    private void record(Location location){
        // Without an active navigation id, no point is stored and the flash counter does not
        // change.
        String entityId = getSharedPreferences().getString("KEY_NAV_ENTITY_ID", "");
        if(Strings.isNullOrEmpty(entityId))
            return;

        // Recording defaults to true when the key has never been set.
        boolean isRecording = getSharedPreferences().getBoolean("torlevo.EXTRA_IS_RECORDING", true);
        if(!isRecording){
            return;
        }

        RoutePoint point = new RoutePoint();
        point.setAlt(location.getAltitude());
        point.setLat(location.getLatitude());
        point.setLng(location.getLongitude());
        point.setTime(new Date());
        // A fix without speed is stored with speed 0, not left unset.
        if(location.hasSpeed())
            point.setSpeed(location.getSpeed());
        else
            point.setSpeed(0);
        point.setNavId(entityId);
        RoutePointPersister.getInstance().insert(point);

        SharedPrefsCache cache = SharedPrefsCache.getInstance(getApplicationContext());
        cache.incNumberOfNotRecordPoints();
        // LocationFlashIntentService is started with no watcher id, and it resets this counter, so
        // flashes repeat after each further batch of stored points.
        if(cache.getNumberOfNotRecordPoints() >= Constant.NumberOfRecordedPointsToFlash){
            Intent service = new Intent(getApplicationContext(), LocationFlashIntentService.class);
            startService(service);
        }
    }
}
