/*
 * Fills the local track database from the remote endpoints on the IntentService worker thread,
 * taking one of three paths chosen by intent extras: a filtered global track query, the active
 * business profile's tracks, or a sync of the signed-in user's own tracks. Each path builds Track
 * objects from server results and carries over the favorite and route-downloaded flags of any
 * stored copy. It then writes the rows through TrackPersister and reports progress as local
 * broadcasts. The user-track path keeps the time of its last successful run in the "TorleVoP"
 * preferences, so the first run fetches everything and later runs fetch only tracks modified since
 * then.
 */
package com.torlevo.torlevo.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.businessApi.BusinessApi;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.businessApi.model.TrackResult;
import com.appspot.brilliant_will_93906.businessApi.model.TrackResultCollection;
import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.appspot.brilliant_will_93906.offroadApi.model.UpdateTrackRequest;
import com.google.api.client.util.DateTime;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.base.Throwables;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.common.TracksFilter;
import com.torlevo.torlevo.dal.RoutePoint;
import com.torlevo.torlevo.dal.RoutePointPersister;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TracksSyncIntentService extends IntentService {

    /**
     * Preferences key for the epoch-millisecond time of the last successful user-track sync; a
     * missing value reads as -1 and selects a full sync.
     */
    private final String lastUserTracksSync = "lastUserTracksSync";

    public TracksSyncIntentService(String name) {
        super(name);
    }

    /**
     * No-argument constructor that lets the system create the service; the worker thread is named
     * after the class.
     */
    public TracksSyncIntentService() {
        super(TracksSyncIntentService.class.getName());
    }


    /**
     * A non-null intent without a true "userTracks" extra goes to the filter path when
     * "filterTracks" is set, else to the business path when "businessTracks" is set, and otherwise
     * does nothing. A null intent or userTracks=true goes to the user-track sync.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        MainController mainController = MainController.getInstance(getApplicationContext());
        TorleVoUser user = mainController.getCurrentWorkingUser();

        // The working user is read before branching, but only the global filter path and the
        // user-track sync use it.
        if (intent != null && !intent.getBooleanExtra("userTracks", false)) {

            boolean filterTracks = intent.getBooleanExtra("filterTracks", false);

            if (filterTracks) {

                loadGlobalTracks(intent, mainController, user);

            } else {
                boolean businessTracks = intent.getBooleanExtra("businessTracks", false);
                if (businessTracks) {
                    loadBusinessTracks(mainController);
                }
            }

        } else {
            // The user-track sync needs a current user, a non-anonymous session and account
            // permission; failing any check returns without a broadcast.
            if (user == null) {
                return;
            }

            boolean isAuthorizedUser = !mainController.isAnonymousUser();

            if (!isAuthorizedUser) {
                return;
            }

            boolean hasAccountPermission = PermissionUtils.checkAccountPermission(this);

            if (!hasAccountPermission) {
                return;
            }

            SharedPreferences sharedPref = this.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
            // -1 marks "never synced": the full download runs, and each later run asks only for
            // tracks modified after the stored time.
            long lastSync = sharedPref.getLong(lastUserTracksSync, -1);
            if (lastSync == -1) {
                syncAllUserTracks(user);
            } else {
                syncUserTracksSince(user, lastSync);
            }
        }
    }

    /**
     * Replaces the stored tracks of the active business with the server's list for a fixed set of
     * activity types and difficulty levels. With no active profile, or a profile type equal to
     * "private" (case-insensitive), it returns before any broadcast.
     */
    private void loadBusinessTracks(MainController mainController) {
        BusinessSubscription businessSubscription = mainController.getActiveProfile();
        if (businessSubscription == null) {
            return;
        }

        if (businessSubscription.getProfileType() != null && businessSubscription.getProfileType().equalsIgnoreCase("private")) {
            return;
        }

        invokeFilterSyncStarted();
        BusinessApi businessApi = EndpointApiCreator.getBusinessApiWithCredential();

        try {
            // Activity types and difficulty levels are sent as single comma-separated strings, so
            // every listed type and level is requested.
            TrackResultCollection r = businessApi.
                    getBusinessTracksByFilter(businessSubscription.getBusinessId(), "OffRoading,Cycling,Walking,Motorcycling,Horsing,Driving", "Easy,Moderate,Hard").execute();
            if (r != null && r.getItems() != null) {
                List<Track> trackList = new ArrayList<>();
                for (TrackResult result : r.getItems()) {
                    if (result == null) {
                        continue;
                    }

                    Track track = Track.create(result);
                    trackList.add(track);

                    // Check if this track exists
                    Track existingTrack = TrackPersister.getInstance().getTrack(track.getId(), track.getBusinessId());

                    // Flags are copied from the stored row inside the loop, before
                    // deleteBusinessTracks removes that row, so favorites and downloaded routes
                    // survive the replacement.
                    if (existingTrack != null) {
                        track.setInFavorites(existingTrack.isInFavorites());
                        track.setRouteDownloaded(existingTrack.isRouteDownloaded());
                    }
                }

                // Delete stored tracks of this business
                TrackPersister.getInstance().deleteBusinessTracks(businessSubscription.getBusinessId());

                // Store tracks in DB
                TrackPersister.getInstance().insertTracks(trackList);
                invokeFilterSyncFinish();
            }
        } catch (Exception e) {
            // Any failure, whether network, parsing or database, is logged at info level with its
            // stack trace and reported as FAILED.
            Log.i(TracksSyncIntentService.class.getSimpleName(), String.format("Tracks load failed: %s", Throwables.getStackTraceAsString(e)));
            invokeFilterSyncFailed();
        }

        // Reached on every path past the profile checks: after the success broadcast inside the
        // try, after a failure, and when the response had no items.
        invokeFilterSyncFinish();
    }

    /**
     * Reads a TracksFilter serialized as JSON from the "newFilter" extra and builds a
     * GetTracksByFilterV2 call that sets only the optional parameters the filter holds. It then
     * stores the results. A missing or empty extra broadcasts FAILED with no FINISH.
     */
    private void loadGlobalTracks(Intent intent, MainController mainController, TorleVoUser user) {
        invokeFilterSyncStarted();

        try {
            String filterJson = intent.getStringExtra("newFilter");
            if (Strings.isNullOrEmpty(filterJson)) {
                invokeFilterSyncFailed();
                return;
            }

            TracksFilter tracksFilter = EntitySerializer.getObjectWithGson(TracksFilter.class, filterJson);
            OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);

            OffroadApi.GetTracksByFilterV2 tracksCall = adi.
                    getTracksByFilterV2(Joiner.on(',').join(tracksFilter.getActivityTypes()), Joiner.on(',').join(tracksFilter.getDiffLevels()));

            // An area equal to Enums.Area.ALL (case-insensitive) means no area limit, so the
            // parameter is left off the request.
            if (tracksFilter.getArea() != null && !tracksFilter.getArea().equalsIgnoreCase(Enums.Area.ALL.toString())) {
                tracksCall.setArea(tracksFilter.getArea());
            }

            // Round trip is only ever sent as true; a false filter leaves the parameter unset
            // rather than excluding round trips.
            if (tracksFilter.isRoundTrip()) {
                tracksCall.setRoundTrip(true);
            }

            if (tracksFilter.getUserId() != null) {
                tracksCall.setUserId(tracksFilter.getUserId());
            }

            if (tracksFilter.getDuration() != null) {
                tracksCall.setTrackDuration(tracksFilter.getDuration());
            }

            com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection r = tracksCall.execute();

            // Only a response with a non-null item list touches the database, the owner-name key
            // or the saved filter; otherwise the call just broadcasts FINISH.
            if (r != null && r.getItems() != null) {
                List<Track> trackList = new ArrayList<>();
                for (com.appspot.brilliant_will_93906.offroadApi.model.TrackResult result : r.getItems()) {
                    if (result == null) {
                        continue;
                    }

                    Track track = Track.create(result);
                    trackList.add(track);

                    Track existingTrack = TrackPersister.getInstance().getTrack(track.getId());
                    if (existingTrack != null) {
                        track.setInFavorites(existingTrack.isInFavorites());
                        track.setRouteDownloaded(existingTrack.isRouteDownloaded());
                    }
                }

                SharedPreferences sharedPref = this.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);

                // For a per-user filter with results, the first track's owner display name is
                // cached. A filter without a user clears the key. A per-user filter with no
                // results leaves the previous value in place.
                if (trackList.size() > 0 && tracksFilter.getUserId() != null) {
                    String filterOwner = trackList.get(0).getOwnerDisplayName();
                    sharedPref.edit().putString("filterOwnerDisplayNameKey", filterOwner).apply();
                } else if (tracksFilter.getUserId() == null) {
                    sharedPref.edit().remove("filterOwnerDisplayNameKey").apply();
                }

                // Delete not relevant tracks from DB
                TrackPersister.getInstance().deleteNotRelevantTracks(user == null ? -1 : user.getId());

                // Store tracks in DB
                TrackPersister.getInstance().insertTracks(trackList);

                // Save filter
                mainController.saveTracksFilter(tracksFilter);
            }
            // Also sent when the server returned no items, so listeners see a normal finish with
            // nothing stored.
            invokeFilterSyncFinish();

        } catch (Exception e) {
            Log.i(TracksSyncIntentService.class.getSimpleName(), String.format("Tracks load failed: %s", Throwables.getStackTraceAsString(e)));
            invokeFilterSyncFailed();
        }
    }

    /**
     * Full download of the user's tracks, with credentials taken from the user's mail address. Any
     * exception broadcasts FAILED and leaves the sync time unset, so the next run repeats the full
     * download.
     */
    private void syncAllUserTracks(TorleVoUser user) {
        // Start sync
        try {
            invokeUserTracksSyncStart();
            OffroadApi adi = EndpointApiCreator.getAdiWithCredential(user.getMail(), this);
            OffroadApi.GetUserTracks trackCall = adi.getUserTracks(user.getId());

            com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection r = trackCall.execute();

            if (r != null && r.getItems() != null) {
                insertToDbAndDownloadRoute(r.getItems(), true, adi);

                SharedPreferences sharedPref = this.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
                // Written only after every track has been processed, so a run that throws midway
                // never records a sync time.
                sharedPref.edit().putLong(lastUserTracksSync, new Date().getTime()).apply();
            }
            invokeUserTracksSyncFinish();
        } catch (Exception e) {
            invokeUserTracksSyncFailed();
        }
    }

    /**
     * Incremental sync that asks only for tracks modified since lastSync. On success it also ends
     * any anonymous session record, because the user is now signed in.
     */
    private void syncUserTracksSince(TorleVoUser user, long lastSync) {
        try {
            invokeUserTracksSyncStart();
            OffroadApi adi = EndpointApiCreator.getAdiWithCredential(user.getMail(), this);
            // The stored millisecond value is wrapped in a java.util.Date and then a DateTime,
            // which is the type the endpoint expects.
            OffroadApi.GetUserTracksByModificationDate trackCall = adi.getUserTracksByModificationDate(user.getId(), new DateTime(new Date(lastSync)));

            com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection r = trackCall.execute();

            if (r != null && r.getItems() != null) {
                insertToDbAndDownloadRoute(r.getItems(), false, adi);

                SharedPreferences sharedPref = this.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
                // Marks the anonymous session as over and drops the remembered anonymous user id,
                // as two separate preference edits.
                sharedPref.edit().
                        putLong(lastUserTracksSync, new Date().getTime()).
                        putBoolean("ANONYMOUS_SESSION", false).
                        apply();

                sharedPref.edit().remove("ANONYMOUS_USER_ID_SESSION").apply();
            }
            invokeUserTracksSyncFinish();
        } catch (Exception e) {
            invokeUserTracksSyncFailed();
        }
    }

    /**
     * Merges server results into the database one by one. A track with a local copy keeps the
     * local flags, and during an anonymous full sync it first pushes local edits to the server. A
     * new track that the remembered anonymous user created anonymously is deleted on the server
     * and skipped. Every other track gets its route downloaded and is inserted.
     */
    private void insertToDbAndDownloadRoute(List<com.appspot.brilliant_will_93906.offroadApi.model.TrackResult> tracksFromServer, boolean isFullSync, OffroadApi adi) {
        SharedPreferences sharedPref = this.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
        // Anonymous handling runs only on a full sync; incremental runs pass false, so they never
        // update or delete remote tracks.
        boolean isAnonymousSession = isFullSync && sharedPref.getBoolean("ANONYMOUS_SESSION", false);
        long lastAnonymousSessionUserId = sharedPref.getLong("ANONYMOUS_USER_ID_SESSION", -1);

        if (tracksFromServer == null) {
            return;
        }

        for (com.appspot.brilliant_will_93906.offroadApi.model.TrackResult result : tracksFromServer) {
            if (result == null) {
                continue;
            }

            Track track = Track.create(result);
            Track localTrack = TrackPersister.getInstance().getTrack(track.getId());
            if (localTrack != null) {
                // Local field values win over the server's copy here; see updateRemoteTrackIfNeed.
                if(isAnonymousSession) {
                    updateRemoteTrackIfNeed(localTrack, track, adi);
                }

                track.setInFavorites(localTrack.isInFavorites());
                track.setRouteDownloaded(localTrack.isRouteDownloaded());
            } else if (isAnonymousSession &&
                    result.getTrack().getAnonymouslyCreated() != null &&
                    result.getTrack().getAnonymouslyCreated() &&
                    result.getTrack().getAnonymousUserId() != null &&
                    result.getTrack().getAnonymousUserId() == lastAnonymousSessionUserId) {

                // If in anonymous session - delete track
                deleteTrack(track, adi);
                // Skips the route download and insert, so the deleted track never reaches the
                // database.
                continue;
            }

            // The download runs before the insert so that a routeDownloaded=true set by
            // downloadRoute is persisted. Its boolean result is ignored, and a failed download
            // still inserts the track with its carried-over flag.
            downloadRoute(track);
            TrackPersister.getInstance().insertTrack(track);
        }
    }

    /**
     * IOExceptions are printed and swallowed so the merge loop continues; other exceptions
     * propagate to the caller's catch, which fails the whole sync.
     */
    private void deleteTrack(Track track, OffroadApi adi) {
        try{
            adi.deleteTrack(track.getId()).execute();
        }catch (IOException ex){
            ex.printStackTrace();
        }
    }

    /**
     * When activity type, title, description, duration or difficulty differ, sends the local
     * values to the server. It also overwrites the server-derived track with them, so the row
     * inserted afterwards keeps the local edits even if the update call fails.
     */
    private void updateRemoteTrackIfNeed(Track localTrack, Track track, OffroadApi adi) {
        boolean needUpdate = !safeEql(localTrack.getActivityType(), track.getActivityType()) ||
                !safeEql(localTrack.getTitle(), track.getTitle()) ||
                !safeEql(localTrack.getDescription(), track.getDescription()) ||
                localTrack.getDuration() != track.getDuration() ||
                localTrack.getDiffLevel() != track.getDiffLevel();

        if(needUpdate){
            UpdateTrackRequest request = new UpdateTrackRequest();
            request.setActivityType(localTrack.getActivityType());
            request.setDescription(localTrack.getDescription());
            request.setDuration(localTrack.getDuration());
            request.setDiffLevel(localTrack.getDiffLevel());
            request.setTitle(localTrack.getTitle());
            request.setId(localTrack.getId());

            track.setActivityType(localTrack.getActivityType());
            track.setDescription(localTrack.getDescription());
            track.setDiffLevel(localTrack.getDiffLevel());
            track.setTitle(localTrack.getTitle());
            track.setDuration(localTrack.getDuration());

            try {
                adi.updateTrackFields(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null-safe string equality: two nulls are equal, and one null against a value is unequal. For
     * example ("a", null) gives false through equals, and (null, "a") gives false by falling
     * through.
     */
    private boolean safeEql(String t1, String t2){
        if(t1 == null && t2 == null){
            return true;
        }

        if(t1 != null){
            return t1.equals(t2);
        }

        return false;
    }

    /**
     * Fetches the route layers by serverRouteId, using credentials built from null arguments, and
     * replaces the stored route points keyed by the track id as a string. It returns true even
     * when the response has no layers; false means an exception occurred.
     */
    private boolean downloadRoute(Track track) {
        try {
            OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
            TrackLayers response = adi.getTrackLayers(track.getServerRouteId()).execute();
            if (response != null && response.getLayers() != null) {

                // remove any previous layers info
                RoutePointPersister.getInstance().deleteNavigationRoute(track.getId() + "");
                // Old points are deleted first so a repeated download never mixes old and new
                // points for the same track.
                List<RoutePoint> routePoints = AppUtills.toRoutePointList(response, track.getId() + "");

                RoutePointPersister.getInstance().insert(routePoints);
                track.setRouteDownloaded(true);
            }

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * All six progress events go through LocalBroadcastManager, so only receivers registered in
     * this process receive them; the intents carry an action and no extras.
     */
    private void invokeFilterSyncStarted() {
        Intent intent = new Intent("ACTION_TRACK_FILTER_SYNC_START");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void invokeFilterSyncFinish() {
        Intent intent = new Intent("ACTION_TRACK_FILTER_SYNC_FINISH");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void invokeFilterSyncFailed() {
        Intent intent = new Intent("ACTION_TRACK_FILTER_SYNC_FAILED");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void invokeUserTracksSyncFailed() {
        Intent intent = new Intent("ACTION_USER_TRACKS_SYNC_FAILED");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void invokeUserTracksSyncStart() {
        Intent intent = new Intent("ACTION_USER_TRACKS_SYNC_START");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void invokeUserTracksSyncFinish() {
        Intent intent = new Intent("ACTION_USER_TRACKS_SYNC_FINISH");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
