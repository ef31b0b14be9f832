/*
 * Runs one navigation session on the device: it starts, joins, watches or resumes a trip, and
 * serves its route, group members and map items to the screens that show them. Session state lives
 * in fields such as navigationData, trackLayers and the current NavigationEntity. It is mirrored
 * into a private SharedPreferences file, so returnNavigation, reloadNavigationData and
 * reloadNavigationEntity can rebuild it after this object is recreated. Network and disk work runs
 * in AsyncTasks; their onPostExecute writes results back on the main thread and reports through an
 * ApplicationCallback. Global map items are fetched per 4-character geohash cell, and
 * loadGlobalMapItemsByLocation decides when the cell has changed and a new fetch is due.
 */
package com.torlevo.torlevo.bl;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.NavigationData;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.appspot.brilliant_will_93906.offroadApi.model.TripGroupData;
import com.appspot.brilliant_will_93906.offroadApi.model.UserAroundMe;
import com.appspot.brilliant_will_93906.offroadApi.model.UserLocationResponseCollection;
import com.github.davidmoten.geo.GeoHash;
import com.google.android.gms.location.LocationRequest;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.torlevo.torlevo.NewSignInActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.EndpointApiCreator;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.MapItemsFilter;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.dal.CoordinateEntry;
import com.torlevo.torlevo.dal.DBResolverWrapper;
import com.torlevo.torlevo.dal.DisplayedDangerGeofenceDiskCache;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapItemsDiskCacheGenericJson;
import com.torlevo.torlevo.dal.MapItemsPersister;
import com.torlevo.torlevo.dal.NavigationEntity;
import com.torlevo.torlevo.dal.NavigationPersister;
import com.torlevo.torlevo.dal.RoutePoint;
import com.torlevo.torlevo.dal.RoutePointPersister;
import com.torlevo.torlevo.dal.SharedPrefsCache;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;
import com.torlevo.torlevo.dto.TripGroupDto;
import com.torlevo.torlevo.services.LocationUpdateIntentService;
import com.torlevo.torlevo.services.LocationUpdatesService;
import com.torlevo.torlevo.services.NavigationSyncService;
import com.torlevo.torlevo.services.StopNavigationBroadcastReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only loadingGlobalMapItems is atomic. The other fields are plain and are written from AsyncTask
 * background threads as well as from main-thread callbacks, so a change to the order of those
 * writes can change what later readers see.
 */
public class NavigationController {

    private final static String TAG = NavigationController.class.getName();
    /**
     * High-accuracy location request: updates about every second, no faster than every half
     * second, and only after about 25 metres of movement.
     */
    private static final LocationRequest REQUEST = LocationRequest.create()
            .setInterval(1000L)
            .setFastestInterval(500L)
            .setSmallestDisplacement(25.0f)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    Context context;
    /**
     * Stays -1 until a track distance is known. It is set from the chosen Track in
     * startNavigation, or from the track's layer statistics when a session is joined or restored.
     */
    private double trackTotalDistance = -1d;
    /**
     * Prevents overlapping reports. It is set before the report task starts and cleared in that
     * task's onPostExecute.
     */
    private boolean reportingLocation = false;
    /**
     * Cleared only after a report succeeds. From then on reportLocation returns at once, so only
     * the first successful report reaches the server.
     */
    private boolean firstLocationUpdate = true;
    /**
     * Caches group members under the mail string stored on the member. getTripGroupData clears it
     * after each server fetch, and userLeft removes single entries.
     */
    private final HashMap<String, UserAroundMe> userAroundMeHashMap = new HashMap<>();
    /**
     * Makes stopNavigation run once per instance.
     */
    private boolean navigationWasStoped = false;
    /**
     * Maps a server id to its local item. handleMapItems rebuilds it so that server items already
     * stored locally are not added a second time.
     */
    private final HashMap<Long, LocalMapItem> serverMapItemEntryHashMap = new HashMap();
    /**
     * Geohash key of the last successful global map-item load. While it is null,
     * loadGlobalMapItemsByLocation always asks for a reload.
     */
    private String lastHashGlobalMapItems = null;
    private NavigationEntity currentNavigationEntity;
    /**
     * True while a global map-item load is running. It is set when a load starts and cleared in
     * that load's onPostExecute.
     */
    private AtomicBoolean loadingGlobalMapItems = new AtomicBoolean(false);
    /**
     * Makes getStarsMapItemsIfNeed return items only once, until resetStarMapItemLoadedState
     * clears it.
     */
    private boolean startsMapItemsLoaded = false;
    private TrackLayers trackLayers = null;
    private NavigationData navigationData;
    private List<LocalMapItem> mapItemEntries;
    private MainController controller;
    private Date startNavigationTime;
    private String ownerMail;
    /**
     * Null until the first call to autoZooming, which caches the preference here. Later changes to
     * the preference are not seen by this instance.
     */
    private Boolean autoZoom;
    /**
     * Null until it is first read or set. It caches the zoom level persisted under
     * KEY_LAST_ZOOM_LEVEL.
     */
    Float lastZoomLevel;
    private GlobalMapItemsRepository globalMapItemsRepository;
    List<Layer> layers;

    private Location lastLocation;

    public MapItemsFilter getMapItemsFilter() {
        return this.controller.getMapItemsFilter();
    }

    public GlobalMapItemsRepository getGlobalMapItemsRepository() {
        return globalMapItemsRepository;
    }

    /**
     * Restores the entity from its saved id when none is held yet, so it can return an id after
     * the process restarts. Returns null when no saved entity exists.
     */
    public String getNavigationEntityId() {
        if (currentNavigationEntity == null) {
            reloadNavigationEntity();
        }
        if (currentNavigationEntity != null) {
            return currentNavigationEntity.getId();
        }
        return null;
    }

    public MapEntity getMapType() {
        return controller.getChosenMap();
    }

    public boolean coloredRoute() {
        return controller.coloredRoute();
    }

    /**
     * Returns the inverse of the stored preference. Because the preference defaults to true, this
     * returns false until the user changes it.
     */
    public boolean iconsForParticipant() {
        return !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefs_participant_icon", true);
    }

    public boolean autoZooming() {
        if (autoZoom == null) {
            autoZoom = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefs_auto_zoom", false);
        }
        return autoZoom;
    }

    /**
     * Defaults to true, so the exit dialog shows until setShowExitDialog stores false.
     */
    public boolean showExitDialog() {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getBoolean("PREFS_SHOW_NAV_EXIT_DIALOG", true);
    }

    public void setShowExitDialog() {
        getPreferences(context).edit().putBoolean("PREFS_SHOW_NAV_EXIT_DIALOG", false).commit();
    }

    /**
     * Stores the id in the disk cache under its own string form. Any failure is printed and
     * ignored, so the ripple may then show again later.
     */
    public void setDangerRippleDisplayed(Long id) {
        try {
            DisplayedDangerGeofenceDiskCache.instance(context).put(id, id.toString());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * True only when the cache holds exactly this id under its string key. A missing entry, or a
     * deserialization failure, gives false.
     */
    public boolean isDangerRippleDisplayed(Long id) {
        try {
            Long storedId = DisplayedDangerGeofenceDiskCache.instance(context).get(id.toString());
            if (storedId != null && storedId.longValue() == id.longValue()) {
                return true;
            }
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        }
        return false;
    }

    /**
     * Falls back to zoom 15 when nothing has been persisted yet.
     */
    public float getLastZoomLevel() {
        if (lastZoomLevel == null) {
            lastZoomLevel = getPreferences(context).getFloat("KEY_LAST_ZOOM_LEVEL", 15.0f);
        }
        return lastZoomLevel;
    }

    /**
     * Persists only when auto-zoom is off and the zoom has actually changed. This skips a
     * synchronous commit for repeated equal values.
     */
    public void setZoomLevel(float zoom) {
        if (!autoZooming()) {
            if (lastZoomLevel == null || lastZoomLevel.floatValue() != zoom) {
                lastZoomLevel = zoom;
                getPreferences(context).edit().putFloat("KEY_LAST_ZOOM_LEVEL", zoom).commit();
            }
        }
    }


    /**
     * Leaves context and controller null; any method that reads either of them needs the Context
     * constructor instead.
     */
    public NavigationController() {
    }

    /**
     * MainController gets the application context so the singleton does not hold this caller's
     * context. The session entity is restored at once from its saved id.
     */
    public NavigationController(Context context) {
        controller = MainController.getInstance(context.getApplicationContext());
        this.context = context;
        reloadNavigationEntity();
    }

    /**
     * Initializes RouteValidator with the route and waypoints on a background thread. Any
     * exception, from the task or from starting it, is swallowed, so the caller gets no sign of
     * failure.
     */
    public void validateThisRoute(TrackLayers trackLayers, List<MapItem> waypoints) {

        try {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        RouteValidator validator = RouteValidator.getInstance(context);
                        validator.init(trackLayers, waypoints);
                    } catch (Exception ex) {

                    }
                    return null;
                }
            };
            task.execute();
        } catch (Exception ex) {

        }
    }

    /**
     * Returns route points of the current session starting at fromId, read on a background thread.
     * With no current entity the callback gets an empty list, and the error argument is always
     * null.
     */
    public void getMyRoute(final long fromId, final ApplicationCallback<List<RoutePoint>> callback) {
        AsyncTask<Void, Void, List<RoutePoint>> task = new AsyncTask<Void, Void, List<RoutePoint>>() {
            @Override
            protected List<RoutePoint> doInBackground(Void... params) {
                if (currentNavigationEntity == null) {
                    return new ArrayList();
                }

                return RoutePointPersister.getInstance().getNavigationRoute(currentNavigationEntity.getId(), fromId);

            }

            @Override
            protected void onPostExecute(List<RoutePoint> routePoints) {
                super.onPostExecute(routePoints);
                if (callback != null) {
                    callback.done(routePoints, null);
                }
            }
        };
        task.execute();

    }

    /**
     * A fromId of -1 loads the whole owner route; any other value loads from that id on. The
     * callback runs on the main thread with a null error.
     */
    public void getOwnerRoute(final long fromId, final ApplicationCallback<List<CoordinateEntry>> callback) {
        AsyncTask<Void, Void, List<CoordinateEntry>> task = new AsyncTask<Void, Void, List<CoordinateEntry>>() {
            @Override
            protected List<CoordinateEntry> doInBackground(Void... params) {
                if (fromId != -1) {
                    return DBResolverWrapper.getCurrentRouteByRole(context, Constant.ROUTE_OWNER_ROLE, fromId);
                }
                return DBResolverWrapper.getCurrentRouteByRole(context, Constant.ROUTE_OWNER_ROLE);
            }

            @Override
            protected void onPostExecute(List<CoordinateEntry> routePoints) {
                super.onPostExecute(routePoints);
                if (callback != null) {
                    callback.done(routePoints, null);
                }
            }
        };
        task.execute();
    }

    /**
     * Falls back to OffRoading when no user is signed in.
     */
    public Enums.ActivityType getUserActivityType() {
        if (controller.getCurrentWorkingUser() != null) {
            return AppUtills.getActivityType(controller.getCurrentWorkingUser().getActivityType());
        }

        return Enums.ActivityType.OffRoading;
    }

    public MainController getMainController() {
        return controller;
    }

    /**
     * Prefers the locally stored track of the current entity. Otherwise it asks MainController for
     * the server track's items. If both fail it returns an empty list.
     */
    public void getTrackMapItems(final ApplicationCallback<List<MapItem>> callback) {

        // When the entity has a track id but the track is not found locally, the navigationData
        // branch is skipped and the empty result below is returned.
        if (currentNavigationEntity != null && currentNavigationEntity.getRelatedTrackId() != null) {
            Track track = TrackPersister.getInstance().getTrack(currentNavigationEntity.getRelatedTrackId());
            if (track != null) {
                callback.done(track.getTrackMapItems(), null);
                return;
            }

        } else if (navigationData != null) {
            if (navigationData.getTrack() != null) {
                controller.getMapItemsForTrack(navigationData.getTrack().getId(), false, callback);
                return;

            }
        }
        if (callback != null) {
            callback.done(new ArrayList<MapItem>(), null);
        }
    }

    /**
     * The flag is written with apply, so it is saved asynchronously; isRecording reads the same
     * key.
     */
    public void pauseRecording() {
        SharedPreferences pref = context.getSharedPreferences("TorleVoP", context.MODE_PRIVATE);
        pref.edit().putBoolean("torlevo.EXTRA_IS_RECORDING", false).apply();
    }

    public void resumeRecording() {
        SharedPreferences pref = context.getSharedPreferences("TorleVoP", context.MODE_PRIVATE);
        pref.edit().putBoolean("torlevo.EXTRA_IS_RECORDING", true).apply();
    }

    /**
     * Defaults to true, so a session counts as recording until pauseRecording stores false.
     */
    public boolean isRecording() {
        SharedPreferences pref = context.getSharedPreferences("TorleVoP", context.MODE_PRIVATE);
        return pref.getBoolean("torlevo.EXTRA_IS_RECORDING", true);
    }


    public void getNavigationLayers(final ApplicationCallback<TrackLayers> callback, Long routeId) {
        controller.getNavigationLayers(callback, routeId, null, true);
    }

    public void getNavigationLayersMult(final ApplicationCallback<TrackLayers> callback, List<Long> routeIds) {
    }

    /**
     * Ignored when no navigation data is loaded. Otherwise the owner layers are stored and the
     * whole NavigationData is persisted again.
     */
    public void updateOwnerRoute(TrackLayers ownerLayers) {
        if (navigationData != null) {
            navigationData.setOwnerTrackLayers(ownerLayers);
            writeNavigationDataToSharedPrefs();
        }
    }

    public void getGlobalMapItemsAroundMe(Location location, final ApplicationCallback<List<MapItem>> callback) {
        getGlobalMapItemsAroundMe(location.getLatitude(), location.getLongitude(), callback);
    }

    /**
     * Combines three sources for the caller's geohash cell: global repository items, local global
     * items not yet synced, and the active business profile's items when that option is on. The
     * callback gets the list on the main thread.
     */
    public void getGlobalMapItemsAroundMeFromLocalRepository(double latitude, double longitude, final ApplicationCallback<List<MapItem>> callback) {

        // The loading flag is set first so loadGlobalMapItemsByLocation refuses concurrent loads.
        // It is cleared when the load ends, whether it succeeded or failed.
        loadingGlobalMapItems.set(true);
        if (globalMapItemsRepository == null) {
            globalMapItemsRepository = GlobalMapItemsRepository.getInstance(context);
            if (globalMapItemsRepository == null) {
                // The flag is cleared before the empty result is returned on this path.
                loadingGlobalMapItems.set(false);
                callback.done(new ArrayList(), null);
                return;
            }
        }

        // The business repository is only used when showBusinessProfilePoi is true; otherwise the
        // profile step below is skipped.
        GlobalMapItemsRepository profileMapItemRepository;
        BusinessSubscription activeProfile = getMainController().getActiveProfile();
        if (getMainController().showBusinessProfilePoi()) {
            profileMapItemRepository = GlobalMapItemsRepository.getBusinessInstance(context, activeProfile.getBusinessId());
        } else {
            profileMapItemRepository = null;
        }
        // A 4-character geohash groups nearby coordinates into one cell. Every point in the same
        // cell yields the same key, so one fetch serves the whole cell.
        final String finalHashKey = GeoHash.encodeHash(latitude, longitude, 4);
        final GlobalMapItemsRepository finalProfileMapItemRepository = profileMapItemRepository;
        AsyncTask<Void, Void, List<MapItem>> task = new AsyncTask<Void, Void, List<MapItem>>() {
            private Exception e;

            @Override
            protected List<MapItem> doInBackground(Void... params) {
                try {
                    List<MapItem> response = new ArrayList<MapItem>();
                    // When map items are hidden, only the business profile items, if any, are
                    // returned.
                    if (getMainController().showMapItemsOnMap()) {
                        response = globalMapItemsRepository.getMapItemsByHash(finalHashKey, getMapItemsFilter());
                        List<LocalMapItem> localList = MapItemsPersister.getInstance().getNotSyncedGlobalMapItemsByHash(finalHashKey, getMapItemsFilter());
                        // A null answer from the repository is replaced by an empty list so the
                        // local and profile items can still be added to it.
                        if (response == null) {
                            response = new ArrayList<>();
                        }
                        if (localList != null) {
                            for (LocalMapItem entry : localList) {
                                response.add(entry.toMapItem());
                            }
                        }
                    }

                    if (finalProfileMapItemRepository != null) {
                        response.addAll(finalProfileMapItemRepository.getMapItemsByHash(finalHashKey, getMapItemsFilter()));
                    }
                    MapItemCollection collection = new MapItemCollection();
                    collection.setItems(response);
                    if (collection.getItems() == null) {
                        return new ArrayList<>();
                    }
                    return collection.getItems();

                } catch (Exception ex) {
                    e = ex;

                }
                return new ArrayList<>();
            }


            @Override
            protected void onPostExecute(List<MapItem> mapItems) {

                // Cleared before the callback check, so a load without a callback still releases
                // the flag.
                loadingGlobalMapItems.set(false);
                if (callback != null) {
                    // The cell is recorded only on success. After a failure,
                    // loadGlobalMapItemsByLocation keeps asking for a reload of the same cell.
                    if (e == null) {
                        lastHashGlobalMapItems = finalHashKey;
                    }

                    callback.done(mapItems, e);
                }

            }
        };
        task.execute();
    }

    /**
     * A null businessId selects the global repository; otherwise that business's repository is
     * used. Returns null when the chosen repository cannot be obtained.
     */
    public MapItem getGlobalMapItem(long serverId, Long businessId) {
        GlobalMapItemsRepository repository = null;
        if (businessId == null) {
            repository = GlobalMapItemsRepository.getInstance(context);
        } else {
            repository = GlobalMapItemsRepository.getBusinessInstance(context, businessId);
        }

        if (repository == null) {
            return null;
        }
        return repository.getMapItemByServerId(serverId);
    }

    /**
     * One-shot: later calls return null until resetStarMapItemLoadedState. Clearing
     * lastHashGlobalMapItems makes the next loadGlobalMapItemsByLocation call ask for a full
     * reload around the user.
     */
    public List<MapItem> getStarsMapItemsIfNeed() {

        if (startsMapItemsLoaded) {
            return null;
        }
        if (GlobalMapItemsRepository.getInstance(context) == null) {
            // The flag is set even when no repository exists, so the lookup is not retried on
            // every call.
            startsMapItemsLoaded = true;
            return null;
        }
        List<MapItem> mapItems = GlobalMapItemsRepository.getInstance(context).getStarsMapItems();
        startsMapItemsLoaded = true;
        lastHashGlobalMapItems = null;
        return mapItems;
    }

    public void resetStarMapItemLoadedState() {
        startsMapItemsLoaded = false;
    }

    /**
     * Chooses the data source. With both map items and business items hidden, the callback gets an
     * empty list. Without a local repository and with map items shown, the server is used.
     * Otherwise the local repository is read.
     */
    public void getGlobalMapItemsAroundMe(final double latitude, final double longitude, final ApplicationCallback<List<MapItem>> callback) {
        if (controller.showMapItemsOnMap() || controller.showBusinessProfilePoi()) {
            // Once the repository is cached in the field, later calls skip this block and go
            // straight to the local path.
            if (globalMapItemsRepository == null) {
                globalMapItemsRepository = GlobalMapItemsRepository.getInstance(context);
                if (globalMapItemsRepository == null && controller.showMapItemsOnMap()) {
                    getGlobalMapItemsAroundMeFromServer(latitude, longitude, callback);
                    return;
                }
                if (globalMapItemsRepository == null) {
                    callback.done(new ArrayList(), null);
                    return;
                }
            }

            getGlobalMapItemsAroundMeFromLocalRepository(latitude, longitude, callback);
        } else {
            callback.done(new ArrayList(), null);
        }


    }

    /**
     * Loads global items for the caller's geohash cell, first from the disk cache and otherwise
     * from the server. Server results are then cached on disk under that cell's key.
     */
    public void getGlobalMapItemsAroundMeFromServer(final double latitude, final double longitude, final ApplicationCallback<List<MapItem>> callback) {

        loadingGlobalMapItems.set(true);
        final String finalHashKey = GeoHash.encodeHash(latitude, longitude, 4);
        AsyncTask<Void, Void, List<MapItem>> task = new AsyncTask<Void, Void, List<MapItem>>() {
            private Exception e;

            @Override
            protected List<MapItem> doInBackground(Void... params) {
                try {
                    MapItemCollection itemsCol = null;
                    // A cache hit returns without a network call. The lookup key is the geohash
                    // cell, not the exact coordinates.
                    itemsCol = MapItemsDiskCacheGenericJson.instance(context).get(finalHashKey);
                    if (itemsCol != null && itemsCol.getItems() != null) {
                        return itemsCol.getItems();
                    } else {
                        //Not found in disk cache Load from server.
                        OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                        // The server is asked with the raw coordinates and the fixed value 10. A
                        // null collection or item list gives an empty result and is not cached.
                        itemsCol = adi.getMapItemsByHash(latitude, longitude, 10d).execute();
                        if (itemsCol == null || itemsCol.getItems() == null) {
                            return new ArrayList<>();
                        }
                        MapItemsDiskCacheGenericJson.instance(context).put(itemsCol, finalHashKey);

                        return itemsCol.getItems();
                    }

                } catch (Exception ex) {
                    e = ex;

                }
                return new ArrayList<>();
            }


            @Override
            protected void onPostExecute(List<MapItem> mapItems) {

                // The loading flag and hash work as in the local-repository path: the flag is
                // always cleared here, and the hash is recorded only on success.
                loadingGlobalMapItems.set(false);
                if (callback != null) {
                    if (e == null) {
                        lastHashGlobalMapItems = finalHashKey;
                    }

                    callback.done(mapItems, e);
                }

            }
        };
        task.execute();
    }


    /**
     * True when the restored entity refers to a track, or when joined navigation data carries one.
     */
    public boolean isNavigatingWithTrack() {
        if (currentNavigationEntity != null && currentNavigationEntity.getRelatedTrackId() != null) {
            return true;
        } else if (navigationData != null) {

            if (navigationData.getTrack() == null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Prefers the title carried in navigationData. Otherwise it looks up the entity's related
     * track, and gives "" when that track is gone.
     */
    public String getTrackName() {
        if (!isNavigatingWithTrack()) {
            return "";
        }
        if (navigationData == null || navigationData.getTrack() == null) {
            Track track = TrackPersister.getInstance().getTrack(currentNavigationEntity.getRelatedTrackId());
            return track != null ? track.getTitle() : "";
        }
        return navigationData.getTrack().getTitle();
    }

    /**
     * Looks in the cache first, then scans the group's member list with a case-insensitive mail
     * match and caches the hit. Returns null when there is no group data or no match.
     */
    public UserAroundMe getUserAroundMe(String mail) {
        if (userAroundMeHashMap.containsKey(mail)) {
            return userAroundMeHashMap.get(mail);
        }


        if (navigationData != null) {
            if (navigationData.getTripGroupData() != null) {
                for (UserAroundMe userAroundMe : navigationData.getTripGroupData().getUserAroundMeList()) {
                    if (userAroundMe.getMail().equalsIgnoreCase(mail)) {
                        userAroundMeHashMap.put(userAroundMe.getMail(), userAroundMe);
                        return userAroundMe;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns "" instead of null when no user is signed in.
     */
    public String getWorkingUserMail() {
        TorleVoUser user = controller.getCurrentWorkingUser();
        if (user == null) {
            return "";
        }
        return user.getMail();
    }

    public Long getWorkingUserId() {
        return controller.getCurrentWorkingUser().getId();
    }

    /**
     * Joins a shared trip by its URL. On success the session is fully set up: the route is
     * persisted, the entity inserted and the group topic subscribed. The callback gets true with
     * no error. When data is already loaded, it reports success without a network call.
     */
    public void joinNavigation(final ApplicationCallback<Boolean> callback, final String navUrl) {
        if (navigationData != null) {
            if (callback != null) {
                callback.done(true, null);
            }
            return;
        }


        AsyncTask<Long, Void, NavigationData> task = new AsyncTask<Long, Void, NavigationData>() {
            private Exception e;

            @Override
            protected NavigationData doInBackground(Long... params) {
                try {
                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                    // The field is assigned here on the background thread, and again in
                    // onPostExecute on the main thread.
                    navigationData = adi.joinTripV2(controller.getCurrentWorkingUser().getId(), navUrl).execute();
                    if (navigationData != null) {
                        setTrackRoute(navigationData.getTrackLayers());
                        if (navigationData.getTrack() != null) {
                            // The distance becomes 0 when the track has no layer statistics.
                            trackTotalDistance = navigationData.getTrack().getLayersStatistics() == null ? 0 : navigationData.getTrack().getLayersStatistics().getDistance();
                        }
                    }
                    // Uses the trackLayers just set by setTrackRoute, so it must run after that
                    // call.
                    initRouteValidator();


                    handleMapItems();
                    // Runs with navigationData already set, so the new entity takes its server
                    // ids, title and activity type from the joined trip.
                    insertNavigationEntity(null);
                    if (navigationData.getTripGroupData() != null) {
                        // Subscribes to the group's Firebase Cloud Messaging topic, named "group_"
                        // plus the group id.
                        FirebaseMessaging.getInstance().subscribeToTopic("group_" + navigationData.getTripGroupData().getGroupId());
                    }
                    return navigationData;
                } catch (GoogleJsonResponseException jsonEx) {
                    // An HTTP 401 becomes the unauthorized-track message, and any other HTTP error
                    // the generic message. Other exceptions also become the generic message.
                    if (jsonEx.getStatusCode() == 401) {
                        e = new Exception(context.getString(R.string.unauthorized_watch_track));
                    } else {
                        e = new Exception(context.getString(R.string.oops_something_went_Wrong));
                    }

                } catch (Exception ex) {
                    e = ex;
                    ex.printStackTrace();
                    e = new Exception(context.getString(R.string.oops_something_went_Wrong));

                }

                return null;

            }


            @Override
            protected void onPostExecute(NavigationData navigationData) {
                // On failure the background result is null, so this also resets the field to null.
                NavigationController.this.navigationData = navigationData;
                if (callback != null) {
                    if (e == null) {
                        // The prefs are written only when a callback was given and the join
                        // succeeded.
                        writeTripInformationToSharedPrefs(false, false);
                        writeGroupDataToSharedPrefs();
                    }
                    callback.done(e == null, e);
                }
                super.onPostExecute(navigationData);
            }
        };
        task.execute();

    }

    /**
     * Does nothing without track layers. The second argument passes no waypoints.
     */
    private void initRouteValidator() {
        if (trackLayers != null) {
            RouteValidator validator = RouteValidator.getInstance(context);
            validator.init(trackLayers, null);
        }
    }

    /**
     * Like joinNavigation but read-only: it does not insert an entity or set the route. It marks
     * the prefs as watching, which joinNavigation does not.
     */
    public void watchNavigation(final ApplicationCallback<Boolean> callback, final String watchUrl) {
        if (navigationData != null) {
            if (callback != null) {
                callback.done(true, null);
            }
            return;
        }
        AsyncTask<Long, Void, NavigationData> task = new AsyncTask<Long, Void, NavigationData>() {
            private Exception e;

            @Override
            protected NavigationData doInBackground(Long... params) {
                try {

                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                    navigationData = adi.watchTripV2(watchUrl).execute();

                    if (navigationData != null && navigationData.getTripGroupData() != null) {
                        FirebaseMessaging.getInstance().subscribeToTopic("group_" + navigationData.getTripGroupData().getGroupId());
                    }
                    // Merges the group's server items with local ones before returning.
                    handleMapItems();
                    return navigationData;

                } catch (Exception ex) {
                    e = ex;
                    ex.printStackTrace();
                }

                return null;

            }


            @Override
            protected void onPostExecute(NavigationData navigationData) {
                NavigationController.this.navigationData = navigationData;
                if (callback != null) {
                    if (e == null) {
                        // Stores the trip with the watching flag true, so no track is saved for
                        // review.
                        writeTripInformationToSharedPrefs(false, true);
                    }
                    callback.done(e == null, e);

                }
                super.onPostExecute(navigationData);
            }
        };
        task.execute();

    }

    /**
     * An empty saved id is passed on when none is stored; the entity field is left with whatever
     * the persister returns for it.
     */
    private void reloadNavigationEntity() {
        SharedPreferences pref = getPreferences(context);
        String savedNavId = pref.getString("KEY_NAV_ENTITY_ID", "");
        currentNavigationEntity = NavigationPersister.getIntance().getNavigationEntity(savedNavId);

    }

    /**
     * True only while NavigationData is held in memory, even when a session entity exists.
     */
    public boolean isNavigationSynced() {
        return navigationData != null;
    }

    /**
     * Restores a session after a restart from persisted prefs. If the data is already in memory it
     * reports success at once.
     */
    public void returnNavigation(final ApplicationCallback<Boolean> callback) {
        // Refreshes the entity before the early return, so callers get the current entity id in
        // every case.
        reloadNavigationEntity();
        if (navigationData != null) {


            if (callback != null) {
                callback.done(true, null);

            }
            return;
        }

        // Two loaders run below, an executor and an AsyncTask; only the first one to start reads
        // the prefs and calls the callback.
        final AtomicBoolean loaderStarted = new AtomicBoolean(false);
        ExecutorService lExec = Executors.newSingleThreadExecutor();
        // Posting to the main looper makes this loader's callback run on the main thread, the same
        // thread the AsyncTask's onPostExecute uses.
        final Handler handler = new Handler(Looper.getMainLooper());

        lExec.execute(new Runnable() {
            @Override
            public void run() {
                if (!loaderStarted.compareAndSet(false, true)) {
                    return;
                }

                Exception e = null;
                try {
                    com.google.common.base.Stopwatch stopwatch = com.google.common.base.Stopwatch.createStarted();
                    // Reads the key that writeTripInformationToSharedPrefs and
                    // writeNavigationDataToSharedPrefs write; insertNavigationEntity removes it.
                    navigationData = EntitySerializer.getObject("navigationDataExtra", NavigationData.class, getPreferences(context));
                    if (navigationData != null) {
                        if (navigationData.getTrack() != null) {
                            if (navigationData.getTrackLayers() != null) {
                                // The distance is read only when the track and its layers both
                                // exist. Otherwise the previous value, initially -1, is kept.
                                trackTotalDistance = navigationData.getTrack().getLayersStatistics().getDistance();
                            }
                        }
                    }
                    // Restores the route that setTrackRoute stored. A blank stored string is what
                    // setTrackRoute writes when it is given null layers.
                    trackLayers = EntitySerializer.getObject("TRACK_ROUTE", TrackLayers.class, getPreferences(context));
                    stopwatch.stop();
                    Log.i("", stopwatch.elapsed(TimeUnit.MILLISECONDS) + "");

                } catch (Exception ex) {
                    ex.printStackTrace();
                    e = ex;
                }
                final Exception finalException = e;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When data was restored and a callback exists, the loader's error is
                        // reported. Otherwise the sync service is started to fetch data, and
                        // success is reported when a callback was given.
                        if (navigationData != null) {
                            if (callback != null) {
                                callback.done(finalException == null, finalException);
                                return;
                            }
                        }

                        startNavigationSyncService();
                        if (callback != null) {
                            callback.done(true, null);
                        }
                    }
                });


            }
        });


        // Same restore logic as the executor. When the executor claimed the load first, skipped is
        // set so onPostExecute does nothing.
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            private Exception exception = null;
            private boolean skipped = false;

            @Override
            protected Void doInBackground(Void... params) {
                if (!loaderStarted.compareAndSet(false, true)) {
                    skipped = true;
                    return null;
                }
                try {
                    com.google.common.base.Stopwatch stopwatch = com.google.common.base.Stopwatch.createStarted();
                    navigationData = EntitySerializer.getObject("navigationDataExtra", NavigationData.class, getPreferences(context));
                    if (navigationData != null) {
                        if (navigationData.getTrack() != null) {
                            if (navigationData.getTrackLayers() != null) {
                                trackTotalDistance = navigationData.getTrack().getLayersStatistics().getDistance();
                            }
                        }
                    }
                    trackLayers = EntitySerializer.getObject("TRACK_ROUTE", TrackLayers.class, getPreferences(context));
                    stopwatch.stop();
                    Log.i("", stopwatch.elapsed(TimeUnit.MILLISECONDS) + "");

                } catch (Exception ex) {
                    ex.printStackTrace();
                    exception = ex;

                }

                return null;
            }


            @Override
            protected void onPostExecute(Void v) {
                if (skipped) {
                    return;
                }
                if (navigationData != null) {
                    if (callback != null) {
                        callback.done(exception == null, exception);
                        return;
                    }
                }

                startNavigationSyncService();
                if (callback != null) {
                    callback.done(true, null);
                }

            }
        };
        task.execute();


    }

    /**
     * Keeps the layers in memory and in prefs. Serialization errors are only printed, so memory
     * and prefs can then differ.
     */
    public void setTrackRoute(TrackLayers trackLayers) {
        this.trackLayers = trackLayers;
        if (this.trackLayers != null) {
            try {
                EntitySerializer.putObject("TRACK_ROUTE", trackLayers, getPreferences(context));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // A null route is stored as an empty string.
            getPreferences(context).edit().putString("TRACK_ROUTE", "").commit();
        }
    }

    /**
     * Rebuilds mapItemEntries from the local items of the trip group. It then adds server items
     * from the group data that are not yet stored locally, keyed by server id to avoid duplicates.
     */
    private void handleMapItems() throws IOException {
        if (navigationData == null) {
            return;
        }


        // Assumes navigationData has trip group data; both callers run this right after loading
        // the trip.
        mapItemEntries = MapItemsPersister.getInstance().getLocalMapItemsForGroup(navigationData.getTripGroupData().getGroupId());
        serverMapItemEntryHashMap.clear();
        for (LocalMapItem localMapItem : mapItemEntries) {
            // Items that have no server id yet, null or 0, are not indexed, so they can never
            // match a server item.
            if (localMapItem.getServerId() == null || localMapItem.getServerId().longValue() == 0) {
                continue;
            }
            serverMapItemEntryHashMap.put(localMapItem.getServerId(), localMapItem);
        }
        if (navigationData.getTripGroupData().getMapItemList() != null) {

            for (MapItem mapItem : navigationData.getTripGroupData().getMapItemList()) {
                if (serverMapItemEntryHashMap.containsKey(mapItem.getId())) {
                    continue;
                }
                Enums.SharingLevel visibilityLevelEnum = Enums.SharingLevel.Group;
                // An item whose group id equals this trip's group gets Group visibility; any other
                // item, including one with no group id, gets Everyone.
                if (mapItem.getGroupId() != null && mapItem.getGroupId().longValue() == navigationData.getTripGroupData().getGroupId().longValue()) {
                    //OK
                } else {
                    visibilityLevelEnum = Enums.SharingLevel.Everyone;
                }

                // The created entry is indexed by its own server id, so a repeated server id later
                // in the same list is skipped.
                LocalMapItem localMapItem = controller.crateMapItemEntry(mapItem, visibilityLevelEnum);
                mapItemEntries.add(localMapItem);
                serverMapItemEntryHashMap.put(localMapItem.getServerId(), localMapItem);

            }
        }

    }

    /**
     * Starts a navigation along a stored track. When the track is missing the callback gets false
     * with no error. Otherwise the route layers are fetched first, then the route is validated,
     * the entity inserted and the sync service started.
     */
    public void startNavigation(Long trackId, Long businessId, final ApplicationCallback<Boolean> callback) {
        if (navigationData != null) {
            if (callback != null) {
                callback.done(true, null);
            }
            return;
        }

        final Track track;
        // Both null and -1 select the user's own track instead of a business track.
        if (businessId != null && businessId != -1L) {

            track = controller.getBusinessTrack(trackId, businessId);
        } else {
            track = controller.getTrack(trackId);
        }
        if (track == null) {
            callback.done(false, null);
            return;
        }
        // The distance is set before the layer fetch, so it holds even when that fetch fails.
        trackTotalDistance = track.getDistance();
        controller.getNavigationLayers(new ApplicationCallback<TrackLayers>() {
            @Override
            public void done(TrackLayers result, Exception e) {
                // After an error the failure is reported and nothing else is done.
                if (e != null) {
                    callback.done(false, e);
                    return;
                }
                // The route is persisted before validateThisRoute, which reads the trackLayers
                // field set by this call.
                setTrackRoute(result);
                validateThisRoute(trackLayers, track.getTrackMapItems());
                insertNavigationEntity(track);
                startNavigationSyncService();
                if (callback != null) {
                    callback.done(true, null);
                }
            }

        }, track.getServerRouteId(), track.getId(), false);


    }

    /**
     * Starts a session with no track and no server trip: only a local entity and the sync service.
     */
    public void startFreeNavigationOffline(final ApplicationCallback<Boolean> callback) {
        if (navigationData != null) {
            if (callback != null) {
                callback.done(true, null);
            }
            return;
        }

        insertNavigationEntity(null);
        startNavigationSyncService();
        if (callback != null) {
            callback.done(true, null);
        }


    }

    /**
     * Creates and persists a new session entity and makes it current. It also resets the session
     * prefs: recording on, watching off, and a new start time.
     */
    protected void insertNavigationEntity(final Track track) {

        final NavigationEntity ne = new NavigationEntity();
        ne.setStart(new Date());
        ne.setDiffLevel(1);
        SharedPreferences prefs = getPreferences(context);
        // A business id carried in the joined track's generic fields is parsed from its string
        // form; a given Track overrides it below.
        if (navigationData != null && navigationData.getTrack() != null) {
            if (navigationData.getTrack().get("businessId") != null) {
                ne.setBusinessId(Long.parseLong(navigationData.getTrack().get("businessId").toString()));
            }
        }
        if (track != null) {
            ne.setTitle(String.format("%s-%s", track.getTitle(), AppUtills.getNowAsString()));
            ne.setBusinessId(track.getBusinessId());
        } else {

            // The title is used as a format string with the current time as its argument. A title
            // with no format specifier keeps its text, and the time argument is dropped.
            ne.setTitle(String.format(navigationData != null && navigationData.getNavigation().getTitle() != null ?
                    navigationData.getNavigation().getTitle() :
                    context.getString(R.string.nav_title), AppUtills.getNowAsString()));
        }
        // Joined trip data decides the activity type. Without it, the signed-in user's type is
        // used, and OffRoading when no user is signed in.
        if (controller.getCurrentWorkingUser() != null) {
            ne.setActivityType(navigationData != null
                    ? navigationData.getNavigation().getActivityType()
                    : controller.getCurrentWorkingUser().getActivityType());
        } else {
            ne.setActivityType(navigationData != null
                    ? navigationData.getNavigation().getActivityType()
                    : Enums.ActivityType.OffRoading.toString());
        }
        // A track that has a temp navigation id gets no related track id and is not saved for
        // review.
        if (track != null && track.getTempNavigationId() == null) {
            ne.setRelatedTrackId(navigationData != null
                    ? navigationData.getNavigation().getRelatedTrackId().longValue()
                    : track.getId());

            prefs.edit().putLong("EXTRA_TRACK_TO_REVIEW_ID", track.getId()).commit();
            prefs.edit().putString("EXTRA_TRACK_TO_REVIEW_NAME", track.getTitle()).commit();

        }
        if (navigationData != null) {
            ne.setServerId(navigationData.getNavigationId());
            if (navigationData.getTripGroupData() != null) {
                ne.setGroupId(navigationData.getTripGroupData().getGroupId());
            }

        }
        NavigationPersister.getIntance().insertNavigation(ne);

        currentNavigationEntity = ne;

        // The serialized data is removed here. joinNavigation writes it back afterwards, in
        // onPostExecute through writeTripInformationToSharedPrefs.
        prefs.edit().remove("navigationDataExtra").commit();
        prefs.edit().putString("KEY_NAV_ENTITY_ID", ne.getId()).commit();
        prefs.edit().putBoolean("inNavigationMode", true).commit();
        prefs.edit().putBoolean("torlevo.EXTRA_IS_RECORDING", true).commit();
        prefs.edit().putBoolean("EXTRA_IS_WATCHING", false).commit();
        // getAvgSpeed and getStartNavigationTime read this start time.
        prefs.edit().putLong("navStart", new Date().getTime()).commit();
    }

    /**
     * The extra flag asks NavigationSyncService to sync the navigation.
     */
    private void startNavigationSyncService() {
        Intent startSyncIntent = new Intent(context, NavigationSyncService.class);
        startSyncIntent.putExtra("EXTRA_SYNC_NAVIGATION", true);
        context.startService(startSyncIntent);
    }

    /**
     * Later calls on the same instance return at once.
     */
    public void stopNavigation() {
        if (navigationWasStoped) {
            return;
        }
        navigationWasStoped = true;


        controller.stopNavigation();
    }

    /**
     * Removes the first member whose mail matches, ignoring case. Group data is rewritten
     * afterwards even when no member matched.
     */
    public void userLeft(String mail) {
        if (navigationData == null) {

            // Restores the data from prefs when it is not in memory; if it is still null
            // afterwards, nothing changes.
            reloadNavigationData();

        }
        if (navigationData == null) {
            return;
        }

        int pos = -1;
        boolean found = false;
        for (int i = 0; i < navigationData.getTripGroupData().getUserAroundMeList().size(); i++) {
            UserAroundMe user = navigationData.getTripGroupData().getUserAroundMeList().get(i);
            if (user.getMail().equalsIgnoreCase(mail)) {
                pos = i;
                found = true;
                break;
            }
        }

        if (found) {
            // The cache entry is removed under the given mail. A cached key that differs only in
            // case would stay.
            userAroundMeHashMap.remove(mail);
            navigationData.getTripGroupData().getUserAroundMeList().remove(pos);
        }
        writeGroupDataToSharedPrefs();
    }

    /**
     * Runs reloadNavigationData off the main thread. The callback always reports true, even when
     * nothing could be restored.
     */
    public void reloadNavigationDataAsync(final ApplicationCallback<Boolean> callback) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                reloadNavigationData();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (callback != null) {
                    callback.done(true, null);
                }
            }
        };
        task.execute();


    }

    /**
     * Restores navigation data from prefs. When found, it rewrites the trip prefs with the
     * watching flag false and refreshes the group data. When absent, it starts the sync service to
     * fetch it.
     */
    public void reloadNavigationData() {
        try {
            com.google.common.base.Stopwatch stopwatch = com.google.common.base.Stopwatch.createStarted();
            navigationData = EntitySerializer.getObject("navigationDataExtra", NavigationData.class, getPreferences(context));
            stopwatch.stop();
            stopwatch.elapsed(TimeUnit.MILLISECONDS);
            if (navigationData != null) {
                writeTripInformationToSharedPrefs(false, false);
                writeGroupDataToSharedPrefs();
            } else {
                startNavigationSyncService();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public List<Layer> getTrackLayers() {
        if (trackLayers == null) {
            return null;
        }

        return trackLayers.getLayers();
    }

    public double getTrackTotalDistance() {
        return trackTotalDistance;
    }

    /**
     * Returns null when no data or no owner layers are loaded.
     */
    public List<Layer> getGroupOwnerLayers() {
        if (navigationData == null) {
            return null;
        }
        if (navigationData.getOwnerTrackLayers() == null) {
            return null;
        }
        return navigationData.getOwnerTrackLayers().getLayers();
    }

    public TripGroupData getTripGroupData() {
        if (navigationData == null) {
            return null;
        }
        return navigationData.getTripGroupData();
    }

    /**
     * Replaces the in-memory group data with the cached copy. Returns false when no cached group
     * exists or the navigation data cannot be restored.
     */
    public boolean reloadTripGroupData() {

        TripGroupData tripGroupData = SharedPrefsCache.getInstance(context).getTripGroupData();
        if (tripGroupData != null) {
            if (navigationData == null) {

                reloadNavigationData();

            }
            if (navigationData == null) {
                return false;
            }

            navigationData.setTripGroupData(tripGroupData);
            return true;
        }

        return false;
    }

    /**
     * Every session key in this class lives in this one private prefs file.
     */
    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("TorleVoP", context.MODE_PRIVATE);
    }

    /**
     * Fetches the current group from the server by the loaded group id. On success it stores and
     * re-broadcasts it. Nothing is done after the fetch when the callback is null.
     */
    public void getTripGroupData(final ApplicationCallback<TripGroupData> callback) {
        AsyncTask<Void, Void, TripGroupData> task = new AsyncTask<Void, Void, TripGroupData>() {
            private Exception e;

            @Override
            protected TripGroupData doInBackground(Void... params) {
                try {
                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                    return adi.getTripGroup(navigationData.getTripGroupData().getGroupId()).execute();
                } catch (Exception ex) {
                    e = ex;

                }
                return null;
            }

            @Override
            protected void onPostExecute(TripGroupData tripGroupData) {
                if (callback != null) {

                    if (tripGroupData != null) {
                        if (navigationData != null) {
                            navigationData.setTripGroupData(tripGroupData);
                            writeGroupDataToSharedPrefs();
                        }
                    }
                    // The member cache is cleared even when the fetch failed.
                    userAroundMeHashMap.clear();
                    callback.done(tripGroupData, e);
                }
            }
        };
        task.execute();
    }

    /**
     * Sends the user's position to the group once per session. It is skipped when not navigating,
     * when a report is already running, or when no trip data is loaded.
     */
    public void reportLocation(Location location) {


        if (!isInNavigation()) {
            return;
        }

        // A failed report leaves this true, so the next location update retries.
        if (!firstLocationUpdate) {
            return;
        }

        if (reportingLocation) {
            return;
        }

        if (navigationData == null) {
            return;
        }
        reportingLocation = true;
        AsyncTask<Location, Void, Void> task = new AsyncTask<Location, Void, Void>() {
            @Override
            protected Void doInBackground(Location... params) {
                try {
                    Location location = params[0];
                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                    GeoPt pt = new GeoPt();
                    // The server point type takes floats, so coordinates are narrowed from double.
                    pt.setLatitude((float) location.getLatitude());
                    pt.setLongitude((float) location.getLongitude());
                    adi.reportUserLocation(controller.getCurrentWorkingUser().getMail(), navigationData.getTripGroupData().getGroupId(), pt).execute();
                    firstLocationUpdate = false;
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Cleared on the main thread after the request, whatever its result.
                reportingLocation = false;
            }
        };
        task.execute(location);
    }

    /**
     * Stores the group in the prefs cache and hands a TripGroupDto to LocationUpdateIntentService
     * through a "refreshGroup" work item. Returns early when the group has no member list.
     */
    private void writeGroupDataToSharedPrefs() {
        Gson gson = new Gson();
        List<String> mailLst = new ArrayList<>();
        if (navigationData == null || navigationData.getTripGroupData() == null || navigationData.getTripGroupData().getUserAroundMeList() == null) {
            return;
        }
        for (UserAroundMe userAroundMe : navigationData.getTripGroupData().getUserAroundMeList()) {
            // Each member's mail is collected and the owner's mail is cached in a field and in
            // prefs, so isOwnerMail works after a restart of this object. A member id that is
            // null throws here, before the DTO is built.
            if (userAroundMe.getUserId().equals(navigationData.getTripGroupData().getOwnerId())) {
                ownerMail = userAroundMe.getMail();
                getPreferences(context).edit().putString("KEY_OWNER_MAIL", ownerMail).commit();
            }
            mailLst.add(userAroundMe.getMail());
        }
        TripGroupDto tripGroupDto = null;
        try {
            // A missing report frequency is sent as -1.
            long freq = navigationData.getTripGroupData().getLocationReportFrequency() == null ? -1
                    : navigationData.getTripGroupData().getLocationReportFrequency();
            SharedPrefsCache.getInstance(context).saveTripGroupData(navigationData.getTripGroupData());
            tripGroupDto = new TripGroupDto.Builder().currentUser(controller.getCurrentWorkingUser().getMail())
                    .groupId(navigationData.getTripGroupData().getGroupId())
                    .regIds(mailLst)
                    .setGroupName(navigationData.getTripGroupData().getGroupName())
                    .setBgImage(navigationData.getTripGroupData().getBgImage())
                    .setOwnerId(navigationData.getTripGroupData().getOwnerId())
                    .setCurrentUserId(controller.getCurrentWorkingUser().getId())
                    .setFrequency(freq)
                    .build();


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Intent intentGroupData = new Intent(context, LocationUpdateIntentService.class);
        intentGroupData.setAction("refreshGroup");
        // If building the DTO threw above, the value saved here is null.
        SharedPrefsCache.getInstance(context.getApplicationContext()).saveTripGroupDto(tripGroupDto);
        LocationUpdateIntentService.enqueueWork(context, intentGroupData);


    }


    public boolean isInNavigation() {
        return controller.isInNavigation();
    }

    /**
     * Builds a "watching" label with the owner's name and a count of other joined travellers. For
     * example, 4 joined members give the owner name, then "and", 3 and the travellers text; 2
     * joined members give "and" with the single-traveller text.
     */
    public String getWatchingLabelMessage() {
        try {
            if (getTripGroupData() == null) {
                return context.getString(R.string.watching_nav);
            }
            StringBuilder messageBuilder = new StringBuilder();
            long userId = getTripGroupData().getOwnerId();
            int followers = 0;
            String ownerName = "";
            for (UserAroundMe userAroundMe : getTripGroupData().getUserAroundMeList()) {
                // Only members with the join status are counted.
                if (userAroundMe.getStatus() == Constant.STATUS_JOIN) {
                    followers++;
                }
                // The member id is unboxed for the comparison, so a null id throws and the
                // fallback text is returned.
                if (userAroundMe.getUserId() == userId) {
                    ownerName = userAroundMe.getDisplayName();
                }
            }

            messageBuilder.append(context.getString(R.string.watching_at)).append(ownerName);
            if (followers > 1) {
                messageBuilder.append(" ").append(context.getString(R.string.and));
                if (followers == 2) {
                    messageBuilder.append(context.getString(R.string.one_traveler));
                } else {
                    messageBuilder.append(followers - 1).append(" ").append(context.getString(R.string.travelers));
                }
            }
            return messageBuilder.toString();
        } catch (Exception ex) {
            // Any exception, such as a missing member list, gives this fixed English text.
            return "Watching navigation";
        }
    }

    public boolean isWatching() {
        return controller.isWatching();
    }


    /**
     * Uses the loaded trip's navigation and group ids, so navigationData and its group must be
     * present.
     */
    public void addMapItem(String localImagePath, String text, String title, Enums.SharingLevel shareGroup, double latitude, double longitude, Enums.MapItemType mapItemTypeEnum, final ApplicationCallback<LocalMapItem> callback) {
        addMapItem(localImagePath, text, title, shareGroup, latitude, longitude, navigationData.getNavigationId(),
                navigationData.getTripGroupData().getGroupId(), mapItemTypeEnum, true, callback);
    }

    /**
     * Fills navigation and group ids only when trip data is loaded. It uses "" when no session
     * entity exists. Any exception gives null.
     */
    public LocalMapItem createMapItemEntry(double latitude, double longitude) {


        try {
            return AppUtills.createMapItemEntry(null, navigationData == null ? null : navigationData.getNavigationId(),
                    (navigationData == null ? null : navigationData.getTripGroupData().getGroupId()),
                    controller.getCurrentWorkingUser().getFullName(),
                    controller.getCurrentWorkingUser().getId(),
                    latitude, longitude,
                    new Date(), getCurrentNavigationEntity() != null ? getCurrentNavigationEntity().getId() : "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;

    }

    public NavigationEntity getCurrentNavigationEntity() {
        if (currentNavigationEntity == null) {
            reloadNavigationEntity();
        }
        return currentNavigationEntity;
    }

    /**
     * Case-insensitive; false until writeGroupDataToSharedPrefs has found the owner.
     */
    public boolean isOwnerMail(String mail) {
        return !Strings.isNullOrEmpty(ownerMail) && ownerMail.equalsIgnoreCase(mail);
    }

    /**
     * Builds a local map item owned by the signed-in user. Group and Everyone items are uploaded;
     * the upload call always passes true for saveToDb.
     */
    public void addMapItem(String localImagePath, String text, String title, Enums.SharingLevel shareGroup, double latitude, double longitude, Long navId,
                           Long taskGroupId, Enums.MapItemType mapItemTypeEnum, boolean saveToDb, final ApplicationCallback<LocalMapItem> callback) {

        LocalMapItem mapItemEntry = new LocalMapItem();
        mapItemEntry.setTimestamp(new Date());
        mapItemEntry.setText(text);
        mapItemEntry.setTitle(title);
        mapItemEntry.setNavId(navId);
        mapItemEntry.setGroupId(taskGroupId);
        mapItemEntry.setLat(latitude);
        mapItemEntry.setLng(longitude);
        mapItemEntry.setLocalImagePath(localImagePath);


        mapItemEntry.setOwnerDisplayName(controller.getCurrentWorkingUser().getFullName());
        mapItemEntry.setOwnerId(controller.getCurrentWorkingUser().getId());

        mapItemEntry.setType(mapItemTypeEnum.toString());
        mapItemEntry.setVisibilityLevel(shareGroup.toString());

        if (shareGroup == Enums.SharingLevel.Group || shareGroup == Enums.SharingLevel.Everyone) {
            uploadMapItemToServer(callback, mapItemEntry, true);
        } else {
            if (callback != null) {
                // Items that are not uploaded reach the callback only when it is non-null. With
                // saveToDb they are added to the in-memory list; without it the callback gets
                // null.
                callback.done(saveToDb ? insertMapItemEntry(mapItemEntry) : null, null);
            }
        }


    }

    /**
     * Scans the services reported by ActivityManager for one whose class name matches.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts LocationUpdatesService unless the prefs flag says it was started and it is still
     * found running. It needs location permission; without it nothing happens.
     */
    public void startLocationUpdateIntentServiceIfNeed() {
        Log.i(TAG, "startLocationUpdateIntentServiceIfNeed");
        SharedPreferences prefs = getPreferences(context);

        boolean isLocationIntentSvrStarted = prefs.getBoolean("EXTRA_LOACTION_INTENT_SERVICE_STARTED", false);
        if (isLocationIntentSvrStarted && isMyServiceRunning(LocationUpdatesService.class)) {
            Log.i(TAG, "location request to intent service is allready running.");

        } else {
            if (PermissionUtils.checkLocationPermission(context)) {
                try {
                    Intent intent = new Intent(context, LocationUpdatesService.class);
                    intent.putExtra("START_LOCATION_REQUEST", true);

                    context.startService(intent);
                    // The flag is written only after startService returns.
                    prefs.edit().putBoolean("EXTRA_LOACTION_INTENT_SERVICE_STARTED", true).commit();
                } catch (SecurityException unlikely) {
                    // A SecurityException from the start is shown to the user as a short toast
                    // instead of being thrown.
                    Toast.makeText(context, R.string.please_enable_offroad, Toast.LENGTH_SHORT).show();
                }

            }
        }


    }

    /**
     * Uploads the item's image if needed, then the item itself, and stores the returned server id
     * on the local entry. onPostExecute persists the entry on the main thread.
     */
    public void uploadMapItemToServer(final ApplicationCallback<LocalMapItem> callback, final LocalMapItem mapItemEntry, final boolean saveToDb) {


        AsyncTask<Void, Void, MapItem> task = new AsyncTask<Void, Void, MapItem>() {
            private Exception ex;

            @Override
            protected MapItem doInBackground(Void... params) {

                try {
                    MapItem mapItem = new MapItem();

                    //Upload image
                    if (!Strings.isNullOrEmpty(mapItemEntry.getLocalImagePath())) {
                        // An entry that already has a server file URL skips the image upload, so
                        // retrying does not upload the image twice.
                        if (Strings.isNullOrEmpty(mapItemEntry.getServerFileUrl())) {
                            HashMap<String, String> r = AppUtills.uploadImage(mapItemEntry.getLocalImagePath(), "/Upload/MapItem");
                            mapItem.setResourceUrl(r.get("fileUrl"));
                            mapItem.setBlobKey(r.get("blobKey"));
                            mapItem.setServeUrl(r.get("serveUrl"));

                            mapItemEntry.setServerFileUrl(r.get("fileUrl"));
                            mapItemEntry.setServerBlobKey(r.get("blobKey"));


                            if (mapItemEntry.getServerId() != null) {
                                if (mapItemEntry.getServerId() == 0) {
                                }
                            }


                        }
                    }

                    //Add mapItem data
                    mapItem.setMapItemType(mapItemEntry.getType());
                    mapItem.setTitle(mapItemEntry.getTitle());
                    mapItem.setDescription(mapItemEntry.getText());
                    mapItem.setOwnerId(controller.getCurrentWorkingUser().getId());
                    mapItem.setOwnerDisplayName(controller.getCurrentWorkingUser().getFullName());

                    mapItem.setGroupId(mapItemEntry.getGroupId());
                    mapItem.setVisibilityLevel(mapItemEntry.getVisibilityLevel());
                    GeoPt point = new GeoPt();
                    point.setLatitude(mapItemEntry.getLat().floatValue());
                    point.setLongitude(mapItemEntry.getLng().floatValue());
                    mapItem.setPoint(point);

                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                    // The related group id is sent with the insert as well as set on the item.
                    MapItem item = adi.insertMapItem(mapItem).setRelatedGroupId(mapItem.getGroupId()).execute();
                    mapItemEntry.setServerId(item.getId());

                    // Items shared with everyone are also added to the local global repository,
                    // when it exists, so they show without a new fetch.
                    if (item.getVisibilityLevel().equalsIgnoreCase(Enums.SharingLevel.Everyone.toString())) {
                        if (GlobalMapItemsRepository.getInstance(context) != null) {
                            GlobalMapItemsRepository.getInstance(context).insertMapItem(item);
                        }
                    }

                    return item;

                } catch (Exception exx) {

                    ex = exx;
                    exx.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(MapItem mapItem) {
                super.onPostExecute(mapItem);
                if (callback != null) {
                    // The item is written through the persister; when saveToDb is true it is
                    // also added to the in-memory list. Either happens even if the
                    // upload failed.
                    if (saveToDb) {
                        updateMapItemEntry(mapItemEntry);
                    }
                    LocalMapItem inserted = saveToDb ? insertMapItemEntry(mapItemEntry) : updateMapItemEntry(mapItemEntry);
                    callback.done(inserted, ex);
                }
            }
        };
        task.execute();

    }

    /**
     * Adds to the in-memory list only, creating it on first use; a media scan runs first.
     */
    private LocalMapItem insertMapItemEntry(LocalMapItem entry) {
        AppUtills.invokeMediaScan(context);
        if (mapItemEntries == null) {
            mapItemEntries = new ArrayList<>();
        }
        mapItemEntries.add(entry);
        return entry;

    }

    /**
     * Persists through MapItemsPersister and returns whatever its insert returns.
     */
    private LocalMapItem updateMapItemEntry(LocalMapItem entry) {
        AppUtills.invokeMediaScan(context);
        return MapItemsPersister.getInstance().insert(entry);

    }

    /**
     * Lazily restores the data from prefs through reloadNavigationData, which may start the sync
     * service when nothing is stored.
     */
    private NavigationData getNavigationData() {
        if (this.navigationData == null) {

            reloadNavigationData();
        }
        return this.navigationData;
    }

    /**
     * Reloads the list from the database on every call: by trip group when trip data is loaded,
     * otherwise by the current entity id.
     */
    public List<LocalMapItem> getLocalMapItems(boolean useGroupId) {
        if (mapItemEntries == null) {
            mapItemEntries = new ArrayList<>();
        }
        if (navigationData != null) {
            mapItemEntries = MapItemsPersister.getInstance().getLocalMapItemsForGroup(navigationData.getTripGroupData().getGroupId());
        } else {
            mapItemEntries = MapItemsPersister.getInstance().getLocalMapItemsForNavigationEntity(getNavigationEntityId());
        }

        return mapItemEntries;
    }

    public LocalMapItem getMapItem(String mapItemId) {
        return MapItemsPersister.getInstance().getMapItem(mapItemId);
    }

    private void writeNavigationDataToSharedPrefs() {
        try {
            EntitySerializer.putObject("navigationDataExtra", navigationData, getPreferences(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Persists the session keys for a loaded trip. Without data, even after a reload, it only
     * starts the sync service. The track to review is stored only when not watching.
     */
    private void writeTripInformationToSharedPrefs(boolean dontStoreNavigation, boolean isWatching) {
        SharedPreferences prefs = getPreferences(context);

        NavigationData navigationData = getNavigationData();
        if (navigationData == null) {

            startNavigationSyncService();
            return;
        }

        // This overwrites the trackLayers field with the trip's own layers.
        setTrackRoute(navigationData.getTrackLayers());
        prefs.edit().putBoolean("inNavigationMode", true).commit();
        prefs.edit().putLong("groupId", navigationData.getTripGroupData().getGroupId()).commit();
        prefs.edit().putString("navUri", navigationData.getTripGroupData().getJoinUrl()).commit();
        prefs.edit().putString("KEY_WATCH_URI", navigationData.getTripGroupData().getWatchUrl()).commit();
        prefs.edit().putBoolean("torlevo.EXTRA_IS_RECORDING", true).commit();
        prefs.edit().putBoolean("EXTRA_IS_WATCHING", isWatching).commit();

        if (navigationData.getTrack() != null) {
            if (!isWatching) {
                prefs.edit().putLong("EXTRA_TRACK_TO_REVIEW_ID", navigationData.getTrack().getId()).commit();
                prefs.edit().putString("EXTRA_TRACK_TO_REVIEW_NAME", navigationData.getTrack().getTitle()).commit();

            }

        }
        // A serialization failure is written to the file log and does not stop the caller.
        if (!dontStoreNavigation) {
            try {
                EntitySerializer.putObject("navigationDataExtra", navigationData, getPreferences(context));
            } catch (Exception e) {
                FileLogger.appendLog(FileLogger.LogSeverity.Error, "Failed to serialize navigation Data. ");
                FileLogger.appendLog(FileLogger.LogSeverity.Error, e);
            }
        }


    }

    /**
     * Requires loaded trip data with a group.
     */
    public String getJoinUrl() {
        return navigationData.getTripGroupData().getJoinUrl();
    }

    public String getWatchUrl() {
        return navigationData.getTripGroupData().getWatchUrl();
    }

    public boolean showGroupCodeSharing() {
        return !Strings.isNullOrEmpty(controller.getCurrentWorkingUser().getGroupCode());
    }

    /**
     * Inserts the signed-in user's group code into a fixed link template.
     */
    public String getGroupCodeUrl() {
        return String.format("http://groupcodes.example/GroupCode/%s", controller.getCurrentWorkingUser().getGroupCode());
    }

    public boolean loadGlobalMapItemsByLocation(Location location) {
        if (location == null) {
            return false;
        }
        return loadGlobalMapItemsByLocation(location.getLatitude(), location.getLongitude());

    }

    /**
     * Says whether a new global load is due. It is false while a load runs. It is true when no
     * cell has been loaded yet or the 4-character geohash differs from the last loaded cell, and
     * false otherwise.
     */
    public boolean loadGlobalMapItemsByLocation(double latitude, double longitude) {
        if (loadingGlobalMapItems.get()) {
            return false;
        }

        if (Strings.isNullOrEmpty(lastHashGlobalMapItems)) {
            return true;
        } else {
            String hashKey = GeoHash.encodeHash(latitude, longitude, 4);
            if (!hashKey.equals(lastHashGlobalMapItems)) {
                return true;

            }
        }
        return false;
    }

    /**
     * Reads the distance, in metres, stored under navigationDistance; 0 when nothing is stored.
     */
    public float getNavigationDistance() {
        SharedPreferences prefs = context.getSharedPreferences("TorleVoP", context.MODE_PRIVATE);
        return prefs.getFloat("navigationDistance", 0f);


    }


    /**
     * Average speed in km/h since the start time stored in prefs. For example, 1800 m over 600 s
     * is 3 m/s, and times 3.6 gives 10.8 km/h. Returns 0 when there is no start time or less than
     * one second has passed.
     */
    public double getAvgSpeed() {
        if (startNavigationTime == null) {
            long savedTime = context.getSharedPreferences("TorleVoP", context.MODE_PRIVATE).getLong("navStart", -1l);
            if (savedTime != -1l) {
                startNavigationTime = new Date(savedTime);
            }
        }

        if (startNavigationTime == null) {
            return 0;
        }

        long end = new Date().getTime();
        long navigationTime = end - startNavigationTime.getTime();

        long durationInSec = TimeUnit.MILLISECONDS.toSeconds(navigationTime);
        float meters = getNavigationDistance();
        if (durationInSec == 0) {
            return 0;
        }

        return ((meters / durationInSec) * 3.6);


    }

    /**
     * Caches the stored start time on first read; returns null when none is stored.
     */
    public Date getStartNavigationTime() {
        if (startNavigationTime != null) {
            return startNavigationTime;
        }
        long savedTime = context.getSharedPreferences("TorleVoP", context.MODE_PRIVATE).getLong("navStart", -1l);
        if (savedTime != -1l) {
            startNavigationTime = new Date(savedTime);
        }
        return startNavigationTime;
    }

    /**
     * Reads the counter stored under KEY_NOTIFICATION_COUNTER; resetNotificationNumber sets it
     * back to 0.
     */
    public int getNumberOfNotifications() {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getInt("KEY_NOTIFICATION_COUNTER", 0);
    }

    public void resetNotificationNumber() {
        SharedPreferences prefs = getPreferences(context);
        prefs.edit().putInt("KEY_NOTIFICATION_COUNTER", 0).commit();
    }

    public boolean showInstructionOnNavigationActivity() {
        SharedPreferences prefs = getPreferences(context);
        return prefs.getBoolean("KEY_INSTRUCTION_NAVIGATION_VIEW", true);
    }

    public void setShowInstructionOnNavigationActivity() {
        SharedPreferences prefs = getPreferences(context);
        prefs.edit().putBoolean("KEY_INSTRUCTION_NAVIGATION_VIEW", false).commit();
    }

    /**
     * Builds the "stop navigation" notification action, which broadcasts to
     * StopNavigationBroadcastReceiver.
     */
    private NotificationCompat.Action getStopNavigationAction() {
        Intent stopRecordingIntent = new Intent(context, StopNavigationBroadcastReceiver.class);
        PendingIntent stopRecordingPendingIntent;
        // From Android M on, the PendingIntent is made immutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stopRecordingPendingIntent = PendingIntent.getBroadcast(context, 0, stopRecordingIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            stopRecordingPendingIntent = PendingIntent.getBroadcast(context, 0, stopRecordingIntent, 0);
        }
        return new NotificationCompat.Action(R.drawable.ic_power_settings_new_black_24dp, context.getString(R.string.stop_navigation), stopRecordingPendingIntent);
    }

    public void removeNotification() {
        controller.removeNotification(1);
    }

    /**
     * Posts notification id 1, the id removeNotification clears. Nothing is shown when neither
     * trip data nor a session entity exists.
     */
    public void showNotification() {
        if (navigationData == null) {
            reloadNavigationData();
        }
        if (navigationData == null && currentNavigationEntity == null) {
            //No notification should be displayed if no navigation happenens.
            return;
        }

        // Watchers see the group name. Navigators see the track title, a generic text, or the
        // entity title for an offline session.
        boolean watching = controller.isWatching();
        String moreDetail = "";
        if (watching) {
            moreDetail = navigationData != null ? navigationData.getTripGroupData().getGroupName() : context.getString(R.string.watching_group);

        } else {
            moreDetail = navigationData != null ? (navigationData.getTrack() != null ? navigationData.getTrack().getTitle() : context.getString(R.string.navigating)) : this.currentNavigationEntity.getTitle();
        }
        // The stop action is offered only to users who are navigating, not to watchers.
        if (!watching) {
            controller.sendNotification("Off-Road", moreDetail, null, R.drawable.ic_notification_offroad, NewSignInActivity.class, false, 1, getStopNavigationAction());
        } else {
            controller.sendNotification("Off-Road", moreDetail, null, R.drawable.ic_notification_offroad, NewSignInActivity.class, false, 1);
        }

    }

    public boolean fileRouteLoaded() {
        return controller.routeFileLoaded();
    }

    public void saveFileRoute(TrackLayers trackLayers) {
        controller.saveFileRoute(trackLayers);
    }

    /**
     * Route validation data is cleared only when no track is being navigated, so a track route
     * keeps its validation.
     */
    public void clearFileRoute() {
        controller.clearFileRoute();
        if (!isNavigatingWithTrack()) {
            RouteValidator.getInstance(context).clearData();
        }

    }

    public TrackLayers getFileRoute() {
        return controller.getFileRoute();
    }

    public int getFileRouteColor() {
        return controller.getFileRouteColor();
    }

    public int getOwnerRouteColor() {
        return controller.getOwnerRouteColor();
    }

    public int getUserRouteColor() {
        return controller.getUserRouteColor();
    }

    public int getTrackRouteColor() {
        return controller.getTrackRouteColor();
    }

    /**
     * Fetches the users' locations for a group code on a background thread. The callback gets the
     * result or the error on the main thread.
     */
    public void getGroupInformationByGroupCode(String groupCode, final ApplicationCallback<UserLocationResponseCollection> callback) {
        AsyncTask<Void, Void, UserLocationResponseCollection> task = new AsyncTask<Void, Void, UserLocationResponseCollection>() {
            private Exception ex;

            @Override
            protected UserLocationResponseCollection doInBackground(Void... voids) {
                try {
                    OffroadApi adi = EndpointApiCreator.getAdiWithCredential(null, null);
                    return adi.getUsersLocationByGroupId(groupCode).execute();
                } catch (Exception e) {
                    this.ex = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(UserLocationResponseCollection userLocationResponseCollection) {
                super.onPostExecute(userLocationResponseCollection);
                if (callback != null) {
                    callback.done(userLocationResponseCollection, ex);
                }
            }
        };
        task.execute();


    }
}
