/*
 * Keeps trip-related state in a private SharedPreferences file through one instance built with the
 * first Context passed to getInstance. Trip group DTOs are stored as Gson JSON under groupData.
 * TripGroupData and navigation data go through EntitySerializer under their own keys. A point
 * counter lives under not_recorded_points and is mirrored by a lazily loaded Integer.
 * getTripGroupDto rereads preferences on every call, so the cached DTO mostly reflects the last
 * value read or saved.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.appspot.brilliant_will_93906.offroadApi.model.NavigationData;
import com.appspot.brilliant_will_93906.offroadApi.model.TripGroupData;
import com.google.gson.Gson;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.dto.TripGroupDto;

public class SharedPrefsCache {

    private final String TAG = SharedPrefsCache.class.getName();
    /**
     * Later calls to getInstance ignore their context argument and reuse the first one.
     */
    private static SharedPrefsCache ourInstance = null;
    private Context context;
    private TripGroupDto tripGroupDto;
    /**
     * null until first read; after that it mirrors the stored counter as long as every write goes
     * through this class.
     */
    private Integer notRecordedPoints = null;


    private SharedPrefsCache(Context context) {
        this.context = context;
    }

    public static SharedPrefsCache getInstance(Context context) {
        if(ourInstance == null)
            ourInstance = new SharedPrefsCache(context);
        return ourInstance;
    }

    /**
     * Clears only the in-memory DTO. The stored JSON stays, so the next getTripGroupDto brings it
     * back unless the stored string is empty.
     */
    public void clear(){
        tripGroupDto = null;
    }

    /**
     * Rereads the stored JSON on every call. When none is stored, the empty default makes
     * setGroupDataDto keep the cached value, so the result is null after clear or else the last
     * saved DTO.
     */
    public TripGroupDto getTripGroupDto(boolean isActiveTrip){
        Log.i(TAG, "Reloading trip data from prefs.");
        String groupDto = getSharedPrefs().getString("groupData", "");
        setGroupDataDto(groupDto);
        return this.tripGroupDto;
    }

    public void saveTripGroupDto(TripGroupDto tripGroupDto) {
        Log.i(TAG, "Saving trip data from prefs.");
        Gson gson = new Gson();
        // commit writes synchronously, and the cached DTO is assigned only after that call
        // returns.
        getSharedPrefs().
                edit().
                putString("groupData",gson.toJson(tripGroupDto)).
                commit();
        this.tripGroupDto = tripGroupDto;
    }

    public void saveTripGroupData(TripGroupData tripGroup) {
        try {
            EntitySerializer.putObject("KEY_TRIP_GROUP_DATA", tripGroup, getSharedPrefs());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the trip group data inside the stored navigation data, if any.
     */
    public void updateNavigationDataTripGroupData(TripGroupData tgd) {
        // Nothing is written when getObject finds no navigation data under navigationDataExtra.
        try {
            NavigationData navData = EntitySerializer.getObject("navigationDataExtra", NavigationData.class, getSharedPrefs());
            if (navData != null) {
                navData.setTripGroupData(tgd);
                EntitySerializer.putObject("navigationDataExtra", navData,getSharedPrefs());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns whatever getObject yields, or null when it throws.
     */
    public TripGroupData getTripGroupData() {
        TripGroupData tgd = null;
        try {
            tgd = EntitySerializer.getObject("KEY_TRIP_GROUP_DATA",TripGroupData.class, getSharedPrefs());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tgd;
    }

    private void setGroupDataDto(String groupData) {
        if(groupData.isEmpty()) return;
        Gson gson = new Gson();

        this.tripGroupDto = gson.fromJson(groupData, TripGroupDto.class);
    }

    /**
     * Reads the stored count, defaulting to 0, and refreshes the cache with it.
     */
    public int getNumberOfNotRecordPoints(){
        notRecordedPoints =  getSharedPrefs().getInt("not_recorded_points", 0);
        return notRecordedPoints;
    }

    /**
     * Loads the cache from preferences only on first use, then increments it and stores it; a
     * stored 4 becomes 5 both in memory and on disk.
     */
    public void incNumberOfNotRecordPoints(){
        if(notRecordedPoints == null)
            notRecordedPoints =  getSharedPrefs().getInt("not_recorded_points", 0);

        notRecordedPoints +=1;

        getSharedPrefs().
                edit().
                putInt("not_recorded_points", notRecordedPoints).
                commit();
    }

    public void setNumberOfNotRecordPoints(int numberOfPoints){
        if(notRecordedPoints == null)
            notRecordedPoints =  getSharedPrefs().getInt("not_recorded_points", 0);

        notRecordedPoints = numberOfPoints;

        getSharedPrefs().
                edit().
                putInt("not_recorded_points", notRecordedPoints).
                commit();
    }


    /**
     * Sets both the cache and the stored value to 0 without reading first.
     */
    public void resetNumberOfNotRecordPoints(){
        notRecordedPoints = 0;
        getSharedPrefs().
                edit().
                putInt("not_recorded_points", 0).
                commit();
    }

    private SharedPreferences getSharedPrefs(){
        return context.getSharedPreferences("TorleVoP",Context.MODE_PRIVATE);
    }
}
