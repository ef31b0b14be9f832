/*
 * Wraps one trip group's data: on construction it splits the group's users into travelers and
 * watchers by status and reads the stored user id from private preferences. Getters expose the
 * group's name, links, background image, owner, report frequency and map items, while canEdit
 * compares the stored user id with the owner id. changeLocationReportFreq sends a new frequency to
 * the backend on a background thread and updates the local group data only after that call
 * succeeds, so getFrequency reports the last confirmed value.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.os.AsyncTask;

import com.appspot.brilliant_will_93906.offroadApi.model.TripGroupData;
import com.appspot.brilliant_will_93906.offroadApi.model.UserAroundMe;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapItemsPersister;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GroupInformationController {
    List<UserAroundMe> watchers = new ArrayList<>();
    List<UserAroundMe> travelers = new ArrayList<>();
    TripGroupData tripGroupData;
    /**
     * Last-seen times keyed by user mail; may be null, which getLastSeenAsString treats as having
     * no data.
     */
    HashMap<String , java.util.Date> lastSeenHashMap;
    Context context;

    Long currentWorkingUserId;
    public GroupInformationController(TripGroupData tripGroupData, HashMap<String , java.util.Date> userLastSeen,Context context) throws Exception {
        this.context = context;
        this.tripGroupData = tripGroupData;
        this.lastSeenHashMap = userLastSeen;
        // getLong returns -1 when no id was saved, so an unknown user does not match a real owner
        // id.
        currentWorkingUserId = context.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getLong("userId",-1L);

        // status 1 = traveling, status 2 = watching
        for (UserAroundMe uam: tripGroupData.getUserAroundMeList()) {
            // Users whose status is neither value are put in neither list.
            if(uam.getStatus().intValue() == Constant.STATUS_JOIN)
                travelers.add(uam);
            else if(uam.getStatus().intValue() == Constant.STATUS_WATCH)
                watchers.add(uam);
        }
    }


    public void changeLocationReportFreq(final ApplicationCallback<Boolean> callback,final int newValue) {

        // The network call runs in doInBackground off the main thread; onPostExecute runs on the
        // main thread, where the callback is invoked.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    EndpointApiCreator.getAdiWithCredential(MainController.getInstance(context.getApplicationContext()).getCurrentWorkingUser().getMail(), context)
                            .changeLocationReportFrequency((long) newValue,tripGroupData.getGroupId()).execute();
                    // Set only after execute returns without throwing, so a failed request leaves
                    // the old frequency in place.
                    tripGroupData.setLocationReportFrequency((long) newValue);
                    return true;
                } catch (Exception e) {
                    // Any exception while building the client or running the request is reported
                    // to the callback as false rather than thrown.
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if(callback  !=null){
                    callback.done(aBoolean,null);
                }
            }
        }.execute();

    }

    public long getFrequency(){
        if(tripGroupData == null)
            return -1;
        // Returns -1 both when there is no group data and when the frequency is unset, so callers
        // cannot tell the two cases apart.
        return tripGroupData.getLocationReportFrequency() != null ?tripGroupData.getLocationReportFrequency():-1;
    }

    public List<LocalMapItem> getMapItemEntries() {
        return MapItemsPersister.getInstance().getLocalMapItemsForGroup(tripGroupData.getGroupId());
    }


    public String getBgImage() {
        return tripGroupData.getBgImage();
    }

    public List<UserAroundMe> getTravelers() {
        return travelers;
    }


    
    public List<UserAroundMe> getWatchers() {
        return watchers;
    }

    public boolean canEdit(){
        // Editing is refused only when an owner id exists and differs from the stored user: owner
        // 42 with user 7 gives false, owner 42 with user 42 gives true, and a group with no owner
        // id is editable by anyone.
        if(tripGroupData.getOwnerId() != null &&(currentWorkingUserId == null || currentWorkingUserId.longValue() != tripGroupData.getOwnerId().longValue()))
            return false;
        return true;
    }



    public String getLastSeenAsString(String userMail) {
        if(lastSeenHashMap == null || !lastSeenHashMap.containsKey(userMail))
            return "";
        return AppUtills.getDisplayTimeString(lastSeenHashMap.get(userMail).getTime());
    }

    public String getGroupName() {
        return tripGroupData.getGroupName();
    }

    public String getJoinUrl() {
        return tripGroupData.getJoinUrl();
    }

    public String getWatchUrl() {return tripGroupData.getWatchUrl();}

    /**
     * Returns -1 when the group has no owner id, a case canEdit also allows.
     */
    public long getOwnerId() {
        return tripGroupData.getOwnerId() != null ? tripGroupData.getOwnerId() : -1;
    }
}
