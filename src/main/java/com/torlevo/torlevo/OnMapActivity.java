/*
 * Runs the app's main map screen. It keeps a live "me" marker fed by fused location updates and
 * lets the camera follow the user until the map is touched. It draws filtered track markers and
 * map items on top of the inherited track-detail map. Incoming intents, such as shared links, geo
 * URIs, route files and join or watch links, are routed on every resume and either shown here or
 * handed to NavigationActivityB, which replaces this activity. Background sync services start from
 * onCreate and onResume, and their local broadcasts update the title, markers and track list. The
 * fields followMe, mRequestingLocationUpdates and mapItemToDisplay tie the lifecycle callbacks,
 * the Google API client callbacks and the map-loaded hook together.
 */
package com.torlevo.torlevo;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessMessage;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.SystemMessage;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.github.davidmoten.geo.GeoHash;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.api.client.util.Strings;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.MapItemsFilter;
import com.torlevo.torlevo.common.MapRoute;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.common.RoutingResult;
import com.torlevo.torlevo.common.SearchResult;
import com.torlevo.torlevo.common.TracksFilter;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.guiutills.TutorialHelper;
import com.torlevo.torlevo.guiutills.TutorialItem;
import com.torlevo.torlevo.services.BusinessMapItemsSyncService;
import com.torlevo.torlevo.services.EventSenderIntentService;
import com.torlevo.torlevo.services.MapItemUploaderService;
import com.torlevo.torlevo.services.MapItemsSyncService;
import com.torlevo.torlevo.services.MapLayerSyncService;
import com.torlevo.torlevo.services.MapsUpdateService;
import com.torlevo.torlevo.services.NavigationImporterService;
import com.torlevo.torlevo.services.NavigationSyncService;
import com.torlevo.torlevo.services.RoutingDataDownloadService;
import com.torlevo.torlevo.services.TrackReviewsSyncService;
import com.torlevo.torlevo.services.TracksSyncIntentService;
import com.torlevo.torlevo.services.WarningsServiceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the main-menu handler, the location listener, the Google API connection callback and the
 * locator for the weather and search fragments. Each of those roles is answered by a method
 * further down.
 */
public class OnMapActivity extends TrackDetailActivity implements MainMenuFragment.MainMenuHandler,
        GoogleApiClient.ConnectionCallbacks,
        LocationListener, GoogleApiClient.OnConnectionFailedListener, WeatherFragment.WeatherHandler, SearchFragment.MyLocator {
    private static final String TAG = OnMapActivity.class.getCanonicalName();

    /**
     * Request code passed to startResolutionForResult when the Google API client fails to connect.
     */
    private static final int REQUEST_RESOLVE_ERROR = 1001;

    /**
     * These codes tag runtime permission requests. onRequestPermissionsResult switches on them to
     * decide whether to hide the built-in location layer, start updates or recenter on the user.
     */
    public static final int LOCATION_REQUEST_CODE = 2001;
    public static final int LOCATION_UPDATE_REQUEST_CODE = 2002;
    public static final int BG_LOCATION_UPDATE_REQUEST_CODE = 2002;
    /**
     * Both codes come back through onActivityResult. The first is the result of the
     * location-settings resolution dialog and the second is the result of MapFilterActivity.
     */
    private static final int REQUEST_CHECK_SETTINGS = 3003;
    private static final int REQUEST_CHANGE_FILTER = 3004;
    public static final int LOCATE_REQUEST_CODE = 2003;
    public static final int REQUEST_ACCOUNT_PERMISSION_CODE = 30233;

    /**
     * Keys under which onSaveInstanceState stores mResolvingError and mRequestingLocationUpdates;
     * onCreate reads them back.
     */
    private static final String STATE_RESOLVING_ERROR = "resolving_error";

    private static final String REQUESTING_LOCATION_UPDATES_KEY = "requestingLocationKey";
    private GoogleApiClient mGoogleApiClient;

    // Bool to track whether the app is already resolving an error
    private boolean mResolvingError;

    /**
     * True means updates should be requested once the client is connected. onPause sets it to true
     * after stopping updates, so onResume starts them again. It becomes false when permission is
     * denied or while the settings dialog is open.
     */
    private boolean mRequestingLocationUpdates;

    /**
     * One request is shared by the settings check and the update subscription. Locations arrive at
     * most every 500 ms, only after the device has moved at least 5 m, and from the high-accuracy
     * source. Lowering the displacement makes handleLocationChanged run more often.
     */
    private static final LocationRequest MAP_REQUEST = LocationRequest.create()
            .setInterval(500)         // 500 ms
            .setFastestInterval(500)
            .setSmallestDisplacement(5)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    /**
     * Holds the tracks that match the current filter. applyFilter and the filter-sync broadcast
     * replace it, and printAndSelectTracks draws it. After a failed load it is an empty list.
     */
    List<Track> allTracks;

    /**
     * Marker for the user's position. handleLocationChanged creates it on the first location, so
     * until then it is null and getUserLocation returns null.
     */
    private Marker me;

    private Bundle savedInstanceState;

    /**
     * Point parsed from a geo, maps or in-app map link. showShredPointIfNeed drops it on the map
     * once the map is ready and then clears it. It is also forwarded to NavigationActivityB.
     */
    private LatLng sharedPoint;

    private View mapBearingButon;

    /**
     * Bearing of the latest location; the bearing button uses it when leaving north-up mode.
     */
    private float myLastBearing;

    /**
     * Screen position of the collapse icon, cached the first time getAnchorForMeMarker finds it
     * laid out.
     */
    private Point meAnchor;

    private Location myLastLocation;

    /**
     * Maps each track marker to its track, so a click finds the track and old markers can be
     * removed. printAndSelectTracks rebuilds it as a whole.
     */
    private HashMap<Marker, Track> markerTrackResultHashMap = new HashMap<>();

    private View zoomControls;

    private View rightPane;

    private View relativePopup;

    /**
     * Toolbar height captured once in onStart, and -1 until then. Portrait layout restores it
     * after landscape layout has shrunk the toolbar.
     */
    private int orgToolbarHeight = -1;

    /**
     * User id from the launching intent's "userId" extra, or -1 when the extra is absent.
     * showFilter and showMoreBy allow their features only when it is -1.
     */
    private long userIdTracks;

    /**
     * Marker of the selected track. It shows the green circle icon until clearLastSelection gives
     * it back its track-type icon.
     */
    Marker lastClickedMarker;

    BottomMenuFragment bottomMenuFragment;

    /**
     * Geohash cell of the last location, 8 characters long. Map items near the user are shown only
     * when a location falls in a different cell.
     */
    private String lastMacroGeoHash;

    /**
     * Mirrors the preference prefs_alert_for_poi, which defaults to true. The preference listener
     * keeps it current.
     */
    private boolean popupForPoiArroundMe;

    private View legend;

    /**
     * While true, every location moves the camera to the user. A map touch turns it off and may
     * schedule followMeRun to turn it back on.
     */
    private boolean followMe = true;

    /**
     * Hides the locate button. locateMe posts it 2 s after recentering, and locateClick cancels it
     * so the button stays visible.
     */
    private Runnable hideLocateRunnable = new Runnable() {
        @Override
        public void run() {
            hideLocateBtn();
        }
    };

    /**
     * Turns following back on after the delay set in doWhenMapTouch. It recenters only when the
     * client is connected, but it sets followMe to true either way, so the next location moves the
     * camera.
     */
    private Runnable followMeRun = () -> {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            locateMe();
        }
        followMe = true;
    };

    private Handler hideLocateHandler = new Handler();

    private Handler followMeHandler = new Handler();

    MainController controller;

    MapRoute currentPrintedRoute;

    private View record;

    /**
     * Handles the track-filter sync broadcasts. START shows the progress bar, FAILED hides it and
     * shows a toast, and FINISH reloads the filtered tracks. It is registered in onResume and
     * unregistered in onPause, so it reacts only while the screen is in the foreground.
     */
    private BroadcastReceiver tracksFilterUpdateBc = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("ACTION_TRACK_FILTER_SYNC_START"))
            {
                showPb();
            }
            else if (intent.getAction().equalsIgnoreCase("ACTION_TRACK_FILTER_SYNC_FINISH"))
            {
                hidePb(true);
                controller.getCurrentFilteredTracks(new ApplicationCallback<List<Track>>() {
                    @Override
                    public void done(List<Track> allTracks, Exception error) {
                       BusinessSubscription activeProfile =  controller.getActiveProfile();

                       // When the active profile is not private, a toast names the business whose
                       // tracks are now shown.
                       if (!controller.isPrivateProfile(activeProfile))
                       {
                           Toast.makeText(OnMapActivity.this, String.format(getString(R.string.disp_profile_tracks_message), activeProfile.getBusinessName()), Toast.LENGTH_LONG).show();
                       }


                        if (allTracks != null)
                        {
                            OnMapActivity.this.allTracks = allTracks;
                            printAndSelectTracks(false);
                            // A track id from a user-profile link waits here until that user's
                            // tracks are loaded. The field is cleared before openTrack, so a
                            // second FINISH broadcast does not open the track again.
                            if (trackToDisplayAfterFilter != null)
                            {
                                long originalTrackToDisplayAfterFilter = trackToDisplayAfterFilter;
                                trackToDisplayAfterFilter = null;
                                openTrack(originalTrackToDisplayAfterFilter);
                            }
                        }
                        else
                        {
                            Toast.makeText(OnMapActivity.this, R.string.tracks_loading_failed, Toast.LENGTH_LONG).show();
                        }

                    }
                });
            }
            else if (intent.getAction().equalsIgnoreCase("ACTION_TRACK_FILTER_SYNC_FAILED"))
            {
                hidePb(true);
                Toast.makeText(OnMapActivity.this, R.string.tracks_loading_failed, Toast.LENGTH_LONG).show();
            }

        }
    };


    /**
     * Handles map-item sync broadcasts. A progress broadcast carries the current and total counts
     * and rewrites the bottom title, for example "sync 40 out of 200 pois" in localized words. Any
     * other action restores the normal title.
     */
    private BroadcastReceiver mapItemRepositoryUpdateReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("MAP_ITEM_REPOSITORY_UPDATED_progress"))
            {
                bottomMenuFragment.changeTitle(getString(R.string.sync) + " " + intent.getIntExtra("CURRENT_NUMBER_OF_UPDATED_MAP_ITEMS", 0) + " " + getString(R.string.out_of) + " " + intent.getIntExtra("TOTAL_NUMBER_OF_UPDATED_MAP_ITEMS", 0) + " " + getString(R.string.pois));
                return;
            }

            bottomMenuFragment.changeTitle(AppUtills.bless(OnMapActivity.this));
            // -1 is the default when the broadcast has no NumberOfItems extra. In that case the
            // title is restored, but markers are not redrawn and no message appears.
            int numberOfPois = intent.getIntExtra("NumberOfItems", -1);

            if (numberOfPois == -1) {
                return;
            }

            // Map items are redrawn for the current camera only when the map exists; the count
            // message is shown either way.
            if (getMap() != null) {
                printGlobalMapItems(getMap().getCameraPosition());
            }

            showMessage(String.format("%s %s", numberOfPois, getString(R.string.map_items_updated)));
        }
    };


    /**
     * Fires when map-layer sync finishes and re-runs the new-layer check.
     */
    private BroadcastReceiver mapLyerRefreshReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNewLayerPopupIfNeed();
        }
    };

    /**
     * Map item id from a share link that arrived before the map was ready. doAfterMapLoaded shows
     * it and resets the field to null; -1 is skipped there the same way as null.
     * startNavigationActivity also passes it to NavigationActivityB.
     */
    private Long mapItemToDisplay = null;

    /**
     * Track id from the trackId query parameter of a user-profile link. The track opens after the
     * filter sync finishes.
     */
    private Long trackToDisplayAfterFilter = null;

    /**
     * stopFollowing and followMe() let the superclass switch camera following off and read its
     * state.
     */
    protected void stopFollowing()
    {
        followMe = false;
    }

    protected boolean followMe() {
        return followMe;
    }

    /**
     * Applies settings changes while the activity exists; it is registered in onCreate and
     * unregistered in onDestroy. Compass rotation starts or stops at once, a new arrow colour or
     * size gives the me marker a new icon, and the POI-alert, rain-radar and map-rotation settings
     * take effect immediately. Any exception thrown inside is caught and ignored.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            try {
                if (key.equalsIgnoreCase("prefs_rotate_with_compass")) {
                    boolean compassOn = PreferenceManager.getDefaultSharedPreferences(OnMapActivity.this).getBoolean("prefs_rotate_with_compass", true);
                    if (!compassOn)
                        stopCompass();
                    else
                        startCompass(true);

                }
                else if (key.equals("prefs_my_arrow_color") || (key.equals("prefs_arrow_size") && me != null)) {
                    // getNavigationArrow may return null; the icon is replaced only when a bitmap
                    // was produced.
                    BitmapDescriptor bitmap = MapUtils.getNavigationArrow(OnMapActivity.this);
                    if (bitmap != null)
                        me.setIcon(bitmap);
                } else if (key.equalsIgnoreCase("prefs_alert_for_poi")) {
                    popupForPoiArroundMe = PreferenceManager.getDefaultSharedPreferences(OnMapActivity.this).getBoolean("prefs_alert_for_poi", true);
                } else if (key.equalsIgnoreCase("prefs_rain_radar")) {
                    showHideRainRadar();
                } else if (key.equalsIgnoreCase("prefs_rotate_map")) {
                    updateRotateState();
                }
            } catch (Exception ex) {
            }
        }
    };

    /**
     * Returns the collapse icon's screen point, or null while the icon is missing or still at x ==
     * 0, which is read as not laid out yet. The first usable result is cached in meAnchor and
     * returned from then on, even if the layout later changes.
     */
    private Point getAnchorForMeMarker() {
        if (meAnchor != null)
            return meAnchor;

        View collapseIcon = findViewById(R.id.collapseStateIcon);
        if (collapseIcon == null || collapseIcon.getX() == 0)
            return null;

        meAnchor = new Point((int) collapseIcon.getX(), (int) collapseIcon.getY());
        return meAnchor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // controller, the POI-alert flag, the preference listener and userIdTracks are set before
        // super.onCreate, so they already hold values during the superclass's own creation.
        controller = MainController.getInstance(getApplicationContext());
        popupForPoiArroundMe = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_alert_for_poi", true);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        // -1 marks the normal map launch; any other value scopes the screen to one user's tracks.
        userIdTracks = getIntent().getLongExtra("userId", -1);
        super.onCreate(savedInstanceState);

        zoomControls = findViewById(R.id.zoomControls);

        rightPane = findViewById(R.id.rightPane);
        registerToUserTopic();

        this.startMapItemSyncService();
        this.savedInstanceState = savedInstanceState;
        initRelativePointPopup();
        initMapBearingButton();
        invokeRoutingDownloadService();
        invokeWarningsLoader();
        registerMapDownloadCompletedReciever();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        findViewById(R.id.map_container).setKeepScreenOn(true);
        bottomMenuFragment = ((BottomMenuFragment) getSupportFragmentManager().findFragmentById(R.id.bottomMenuFragment));
        // Updates are wanted by default. Saved state overrides this below, so a recreated activity
        // keeps the choice it had before.
        mRequestingLocationUpdates = true;

        // Restoring this flag stops a recreated activity from launching a second resolution dialog
        // while one is already open.
        mResolvingError = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_RESOLVING_ERROR, false);

        if (savedInstanceState != null) {
            mRequestingLocationUpdates = savedInstanceState.getBoolean(REQUESTING_LOCATION_UPDATES_KEY);
        }

        controller.getUserTracks(null, true, null);

        // The client is only built here. onStart connects it, onStop disconnects it, and
        // onConnected starts location updates.
        buildGoogleApiClient();
        legend = findViewById(R.id.legendButton);

        View filter = findViewById(R.id.layersBtn);

        if (filter != null) {
            filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterDialog();
                }
            });
        }

        // Each click switches to the next favourite map. With favourites [A, B, C], a selected B
        // gives i = 2, which is C. A selected C gives i = 3 % 3 = 0, which is A. A selection not
        // in the list runs the loop to 3 and also wraps to A. The modulo needs a non-empty list,
        // and showLegendIfNeed hides the button when there are no favourites.
        legend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> favorites = controller.getMapsFavorites();
                String selectedMap = controller.getChosenMapName();
                int i = 0;
                for (String map : favorites) {
                    if (map.equals(selectedMap)) {
                        i++;
                        i = i % favorites.size();
                        break;
                    }
                    i++;
                }

                i = i % favorites.size();

                String name = favorites.get(i);
                // When getMap finds no map for the name, nothing changes and no toast appears.
                MapEntity mapEntity = controller.getMap(name);
                if (mapEntity != null) {
                    controller.setSelectedMap(mapEntity);
                    Toast.makeText(OnMapActivity.this, mapEntity.getDisplayName(), Toast.LENGTH_SHORT).show();
                    changeMap();
                }
            }
        });


        record = findViewById(R.id.record);
        if (record != null) {
            record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startNavigationClick();

                }
            });
        }

        showLegendIfNeed();

        cancelTrackSelection();

        controller.updateCurrentUserRegIdInBg(null);
        showSystemMessage();

        // The title shows the sync text until a map-item broadcast restores it.
        bottomMenuFragment.changeTitle(getString(R.string.sync_data));

        showOnBoardingIfNeed();

    }


    /**
     * Waits 10 s after creation, then asks the controller for a pending system message and shows
     * it in a dialog. Exceptions thrown while showing the dialog are caught and ignored.
     */
    private void showSystemMessage()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainController.getInstance(getApplicationContext()).getSystemMessageIfExists(new ApplicationCallback<SystemMessage>() {
                    @Override
                    public void done(SystemMessage systemMessage, Exception error) {
                        if (systemMessage != null)
                        {
                            try {
                                DialogHelper.showSystemMessageDialog(OnMapActivity.this, systemMessage);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    }
                });

            }
        }, 10 * 1000);
    }

    /**
     * ONBOARDING_SHOWN is written before the onboarding activity starts. Onboarding is therefore
     * offered only once while the TorleVoP preferences last, even if the user leaves it early.
     */
    private void showOnBoardingIfNeed()
    {
        SharedPreferences shared = getSharedPreferences("TorleVoP", MODE_PRIVATE);

        if (shared.getBoolean("ONBOARDING_SHOWN", false)) {
            return;
        }

        shared.edit().putBoolean("ONBOARDING_SHOWN", true).apply();

        startActivity(new Intent(this, OnBoardingActivity.class));
    }

    /**
     * Subscribes to the push topic "user_" followed by the working user's id, for example user_42.
     * Nothing happens when there is no controller or no current user.
     */
    private void registerToUserTopic()
    {
        if (controller == null)
            return;

        TorleVoUser user = controller.getCurrentWorkingUser();
        if (user == null)
            return;
        FirebaseMessaging.getInstance().subscribeToTopic("user_" + user.getId());
    }

    /**
     * The map-switch button appears only when favourites exist. onResume re-checks this on every
     * resume, so favourites changed elsewhere are reflected.
     */
    private void showLegendIfNeed() {
        if (controller.getMapsFavorites().size() > 0)
            legend.setVisibility(View.VISIBLE);
        else
            legend.setVisibility(View.GONE);
    }

    /**
     * Any exception from starting the service is swallowed here and in the other start helpers, so
     * the map screen keeps running.
     */
    private void startMapItemSyncService() {
        try {

            startService(new Intent(this, MapItemsSyncService.class));
        } catch (Exception ex) {
        }
    }

    /**
     * Starts the same kind of sync with the businessMapItems extra set. profileChanged calls it
     * after a business profile is chosen.
     */
    private void startBusinessMapItemSyncService() {
        try {
            Intent intent = new Intent(this, BusinessMapItemsSyncService.class);
            intent.putExtra("businessMapItems", true);
            startService(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * Runs from every onResume and onNewIntent. A shared image goes to the bottom menu only
     * outside navigation. The data URI is then routed; if routing throws, the no-URI path still
     * runs, so navigation and shared points are still handled.
     */
    private void handleIntent(Intent intent) {
        Uri data = intent.getData();

        boolean inNavigation = controller.isInNavigation();
        boolean navigationWatching = controller.isWatching();

        if (!inNavigation && !navigationWatching)
            handleSendImage(intent); // Handle single image being sent

        if (data == null) {
            handleIntentWithoutUri(savedInstanceState, inNavigation, navigationWatching);
            return;

        }
        try {
            handleIntentWithUri(inNavigation, navigationWatching, data);
        } catch (Exception ex) {
            handleIntentWithoutUri(savedInstanceState, inNavigation, navigationWatching);
        }
    }

    @Override
    protected View getMapBearingButton() {
        if (mapBearingButon == null) {
            mapBearingButon = findViewById(R.id.bearingButton);
        }
        return mapBearingButon;
    }

    /**
     * Keeps the camera's target, tilt and zoom and changes only the bearing. North-up state gives
     * 0, otherwise the last GPS bearing is used, and the turn is animated over 300 ms.
     */
    @Override
    protected void doWhenBearingButtonClick() {
        if (mMap == null)
            return;
        super.doWhenBearingButtonClick();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(mMap.getCameraPosition().target)
                        .tilt(mMap.getCameraPosition().tilt)
                        .bearing(isNorthState() ? 0 : myLastBearing)
                        .zoom(mMap.getCameraPosition().zoom).build());
        mMap.animateCamera(cameraUpdate, 300, null);
    }

    /**
     * Runs once the map is ready. If navigation or watching is active, the screen is about to be
     * replaced, so nothing is drawn. Otherwise it lays out for the current orientation, draws
     * tracks and wires track-marker clicks. It then shows whatever arrived before the map did: a
     * shared point, a pending map item and the saved tracks filter.
     */
    @Override
    protected void doAfterMapLoaded() {
        if (movingToNavigationActivity()) return;

        initWeatherBtn();

        handelOrientation(getResources().getConfiguration().orientation);
        printAndSelectTracks(false);
        // Clicking a track marker makes that track current, builds its gallery and detail view,
        // and turns the marker green. Clicking the already selected marker changes nothing. The
        // listener returns true for every marker, including markers that are not tracks.
        registerAdditionalMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Track clicked = markerTrackResultHashMap.get(marker);
                if (clicked == null) return true;
                if (lastClickedMarker != marker) {
                    setTrackChose();
                    t = clicked;
                    clearLastSelection();
                    lastClickedMarker = marker;
                    buildGalleryImages(true);
                    fillView();
                    lastClickedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.green_circle));
                }
                return true;
            }
        });

        // The built-in location dot and button are turned off because the custom me marker is
        // drawn instead.
        hideBuiltInMyLocationLayer();
        if (PermissionUtils.checkLocationPermission(this))
            followMe = true;

        showShredPointIfNeed();
        if (mapItemToDisplay != null && mapItemToDisplay != -1) {
            displayMapItemWithAnimation(mapItemToDisplay, false);
            mapItemToDisplay = null;
        }
        applyFilter(controller.getTracksFilter(), false, null);
        showAdditionMapLayers();

        // A long press drops a manual search point at the pressed position.
        mMap.setOnMapLongClickListener(latLng -> addManualSearchPoint(latLng));
    }

    /**
     * Adds the shared point once and clears it, so later calls do nothing until a new link sets
     * it.
     */
    private void showShredPointIfNeed()
    {
        if (sharedPoint != null)
        {
            addManualSearchPoint(sharedPoint);
            sharedPoint = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CHECK_SETTINGS: accepting the settings change starts updates. Declining tells
        // the controller not to ask again, after which requestLocationUpdate requests updates with
        // the current settings instead of showing the dialog.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                if (resultCode == RESULT_OK) {
                    doRequestLocationUpdates();
                } else {
                    controller.setDontAskUserForChangeLocationSettings();
                }
                break;
            case REQUEST_CHANGE_FILTER:
                // A cancelled filter screen makes the controller reload map layers; OK saves the
                // cached layers instead.
                if (resultCode != RESULT_OK) {
                    controller.reloadMapLayers();
                    return;
                }

                controller.saveCachedMapLayers();

                // The filters arrive as JSON strings and are parsed with Gson. When the extras are
                // missing, the show flags default to true for map items and business items and to
                // false for tracks.
                String mapItems = data.getStringExtra("MAP_ITEMS_FILTER");
                String tracks = data.getStringExtra("TRACKS_FILTER");
                boolean displayMapItems = data.getBooleanExtra("SHOW_MAP_ITEMS", true);
                boolean displayBusinessMapItems = data.getBooleanExtra("SHOW_BUSINESS_MAP_ITEMS", true);
                boolean displayTracks = data.getBooleanExtra("SHOW_TRACKS", false);

                    try {
                        TracksFilter tracksFilter = EntitySerializer.getObjectWithGson(TracksFilter.class, tracks);
                        MapItemsFilter mapItemsFilter = EntitySerializer.getObjectWithGson(MapItemsFilter.class, mapItems);
                        controller.setShowMapItemsOnMap(displayMapItems);
                        // The business-items flag is stored only under a non-private profile, so
                        // the extra is ignored for private users.
                        if (!controller.isPrivateProfile())
                        {
                            controller.setShowBusinessMapItemsOnMap(displayBusinessMapItems);
                        }

                        controller.setShowTracks(displayTracks);
                        controller.saveMapItemsFilter(mapItemsFilter);
                        // Existing items are cleared first. Then layers and global items are drawn
                        // for the current camera, and the tracks filter is applied last. If any
                        // step throws, the exception is printed and the remaining steps are
                        // skipped.
                        clearMapItems(true);
                        showAdditionMapLayers();
                        printGlobalMapItems(mMap.getCameraPosition());
                        applyFilter(tracksFilter, false, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                break;
            default:
                break;
        }
    }

    /**
     * setMyLocationEnabled needs location permission, hence the check. The method does nothing
     * before the map exists.
     */
    private void hideBuiltInMyLocationLayer() {
        if (mMap == null) {
            return;
        }
        if (PermissionUtils.checkLocationPermission(this)) {

            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Granting the plain location request only hides the built-in location layer.
            case LOCATION_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hideBuiltInMyLocationLayer();
                }
                break;
            }

            // A grant starts updates and following at once. A denial clears
            // mRequestingLocationUpdates, so the next onResume does not ask again.
            case LOCATION_UPDATE_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationUpdate();
                    hideBuiltInMyLocationLayer();
                    mRequestingLocationUpdates = true;
                    followMe = true;
                } else {
                    mRequestingLocationUpdates = false;
                }

                break;
            }

            // The what's-new step runs whatever the answer; favourites are reloaded only when the
            // account permission was granted.
            case REQUEST_ACCOUNT_PERMISSION_CODE:
                showWhatsNew();
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    controller.reloadFavorites();
                }
                break;


            // A grant from the locate button finishes the recentering that was waiting on
            // permission.
            case LOCATE_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locateMe();
                }
                break;
        }
    }


    @Override
    protected void doWhenCloseTrackDetailPanelClick() {
        super.doWhenCloseTrackDetailPanelClick();
        clearLastSelection();
    }

    /**
     * Clears item markers and gives the previously selected track marker back its track-type icon.
     * It also clears the drawn route. With nothing selected, only the map items are cleared.
     */
    private void clearLastSelection() {
        clearMapItems(false);
        if (lastClickedMarker != null) {
            Track previous = markerTrackResultHashMap.get(lastClickedMarker);
            if (previous != null)
                lastClickedMarker.setIcon(BitmapDescriptorFactory.fromResource(MapUtils.getTrackIconResourceId(previous, this)));
        }

        if (curentMapRout != null)
            curentMapRout.clear();

    }

    /**
     * Removes every track marker and draws new ones for allTracks, replacing the marker-to-track
     * map so no old marker stays on the map. It then rebuilds the gallery and reloads any route
     * file.
     */
    private void printAndSelectTracks(boolean focusOnTrack) {
        clearLastSelection();

        for (Marker marker : markerTrackResultHashMap.keySet()) {
            marker.remove();
        }

        markerTrackResultHashMap = MapUtils.printTrackResults(allTracks, mMap, getMarkerCollection(), this, false);

        buildGalleryImages(true);

        reloadTrackFromFile();

    }

    /**
     * Selects the first marker in the HashMap's iteration order, which HashMap does not define,
     * and shows that track's details. It then scrolls down; with no markers, only the scroll
     * happens.
     */
    private void chooseTrack() {
        for (Marker marker : markerTrackResultHashMap.keySet()) {
            t = markerTrackResultHashMap.get(marker);
            lastClickedMarker = marker;
            lastClickedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.green_circle));
            fillView();
            hideDots();
            break;
        }
        scrollDown();
    }

    /**
     * Fetches the selected track's layers only when it has a server route id. The answer is
     * asynchronous, so the route is drawn only if the answer's id still equals the current track's
     * server route id and the last clicked marker is a track. Otherwise expectedId stays -1 and
     * only the statistics are filled. For example, selecting A and then B before A's layers return
     * leaves A's route undrawn.
     */
    @Override
    protected void printTrackLayerOnMap() {
        if (t != null && t.getServerRouteId() != 0)
            controller.getNavigationLayers(new ApplicationCallback<TrackLayers>() {
                @Override
                public void done(TrackLayers navigationLayers, Exception error) {
                    if (error != null || navigationLayers == null || navigationLayers.getLayers() == null ||
                            navigationLayers.getLayers().size() <= 0) {
                        return;
                    }

                    Track clickedTrack = markerTrackResultHashMap.get(lastClickedMarker);
                    Long expectedId = -1L;

                    if (t != null && clickedTrack != null)
                        expectedId = t.getServerRouteId();

                    if (t != null && navigationLayers.getId() != null && navigationLayers.getId().longValue() == expectedId.longValue()) {
                        curentMapRout = MapUtils.printTrackOnMap(OnMapActivity.this,
                                mMap,
                                getMarkerCollection(),
                                navigationLayers.getLayers(),
                                true,
                                AppUtills.getActivityType(t.getActivityType()),
                                controller.coloredRoute(), controller.getTrackRouteColor(), "", true, -1, MapUtils.filterDirections(getTrackMapItems()));
                    }

                    fillStatistics(navigationLayers);
                }
            }, t.getServerRouteId(), t.getId(), false);
    }

    /**
     * The filter is offered only on a normal launch, not when showing one user's tracks.
     */
    @Override
    protected boolean showFilter() {
        return userIdTracks == -1;
    }

    /**
     * Shows the progress bar and asks the controller for the tracks that match the filter. A null
     * result becomes an empty list and shows a toast. With a callback, the first track becomes
     * current and its gallery is built, the callback receives false only when an error was
     * reported, and the selection is cleared. Without a callback, the tracks are drawn as markers.
     */
    public void applyFilter(final TracksFilter tracksFilter, boolean focuseOnRoute, final ApplicationCallback<Boolean> callback) {
        showPb();
        controller.getTracksOrNoneByFilter(new ApplicationCallback<List<Track>>() {
            @Override
            public void done(List<Track> tracks, Exception error) {
                hidePb();
                boolean isSucess = true;
                if (tracks == null) {
                    Toast.makeText(OnMapActivity.this, R.string.tracks_loading_failed, Toast.LENGTH_LONG).show();
                    tracks = new ArrayList<>();
                }

                allTracks = tracks;
                if (callback != null) {
                    chooseTrackAndBuidGallery();
                    callback.done(error != null ? false : isSucess, error);
                    clearLastSelection();
                } else
                    printAndSelectTracks(focuseOnRoute);
            }
        }, tracksFilter, focuseOnRoute);
    }

    /**
     * Makes the first track current; a null or empty list leaves t unchanged.
     */
    protected void chooseTrackAndBuidGallery() {
        if (allTracks != null && allTracks.size() > 0) {
            t = allTracks.get(0);
            buildGalleryImages(true);
        }
    }

    /**
     * Opens MapFilterActivity with the routes section hidden; the answer returns as
     * REQUEST_CHANGE_FILTER.
     */
    @Override
    protected void showFilterDialog() {
        Intent intent = new Intent(this, MapFilterActivity.class);
        intent.putExtra("HIDE_ROUTES_SECTION", true);
        startActivityForResult(intent, REQUEST_CHANGE_FILTER);
    }

    @Override
    protected boolean showMoreBy() {
        return super.showMoreBy() && userIdTracks == -1;
    }

    /**
     * Logs the analytics action and opens free navigation; this activity then finishes.
     */
    @Override
    public void startNavigationClick() {
        AppUtills.sendAnalyticsAction(getApplication(), "Navigation", "Start Free Navigation");
        startNavigationActivity(true);
    }

    @Override
    public void stopNavigationClick() {

    }

    @Override
    public void stopWatchingClick() {

    }

    /**
     * Relaunches this activity with EXTRA_RESTART; the current instance is not finished here.
     */
    @Override
    public void restart() {
        Intent intent = new Intent(this, OnMapActivity.class);
        intent.putExtra("EXTRA_RESTART", true);
        startActivity(intent);
    }

    @Override
    public void changeMap() {
        setTiles();
    }

    /**
     * Returns the me marker's position, or null before the first location arrives.
     */
    @Override
    public LatLng getUserLocation()
    {
        if (me == null)
            return null;

        return me.getPosition();
    }

    @Override
    public LatLng getCameraLocation() {
        if (getMap() == null || getMap().getCameraPosition() == null)
            return null;

        return getMap().getCameraPosition().target;
    }

    /**
     * Draws a planned route in the file-route colour and stores its layers in the controller. It
     * then invalidates the options menu so the menu is rebuilt.
     */
    @Override
    public void displayPlannedRoute(TrackLayers layers, List<MapItem> mapItems) {
        fileRoute = MapUtils.printTrackOnMap(this, mMap, getMarkerCollection(), layers.getLayers(), true, navigationController.getUserActivityType(), false, controller.getFileRouteColor(), "", true, 10, mapItems);
        controller.saveFileRoute(layers);
        invalidateOptionsMenu();
    }

    @Override
    public boolean fileRouteIsLoaded() {
        return isTrackFileLoaded();
    }

    /**
     * Loading a route file stops following, so the next location does not move the camera away
     * from the route.
     */
    @Override
    public void importRouteFromFile(Uri track) {
        printTrackFromFile(track, false);
        followMe = false;
    }

    @Override
    public void clearRouteFile() {
        removeFileRoute();
    }

    /**
     * Hands control to NavigationActivityB and finishes this activity. The intent carries the
     * shared point, any stream URI shared into this activity, a pending map item and the
     * free-navigation flag.
     */
    private void startNavigationActivity(boolean freeNavigation) {
        Intent intent = new Intent(this, NavigationActivityB.class);
        intent.putExtra("sharedPoint", sharedPoint);
        Uri receivedUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);

        if (receivedUri != null) {
            intent.setData(receivedUri);
        }

        if (mapItemToDisplay != null)
            intent.putExtra("MAP_ITEM_TO_DISPLAY", mapItemToDisplay);

        intent.putExtra("freeNavigation", freeNavigation);
        startActivity(intent);
        finish();
    }

    /**
     * Passes a shared image to the bottom menu and clears EXTRA_STREAM on the intent, so the
     * handleIntent call on the next onResume does not add it again. If the bottom menu does not
     * exist yet, the extra is kept.
     */
    void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null && bottomMenuFragment != null) {
            // Update UI to reflect image being shared
            bottomMenuFragment.addImage(imageUri);
            intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) null);
        }

    }

    @Override
    protected void addMapItemByLocation(LatLng loc) {
        if (bottomMenuFragment != null) {
            bottomMenuFragment.createMapItemAndStartActivity(loc.latitude, loc.longitude, null);
        }
    }

    /**
     * Returns true for a map-item share link. If the map is not ready, the id stays in
     * mapItemToDisplay for doAfterMapLoaded; otherwise the item is shown now and the field is
     * cleared. A malformed id also returns true, so callers stop routing the link.
     */
    private boolean handleShowMapItem(String url) {
        if (url == null)
            return false;

        if (url.toLowerCase().startsWith(Constant.MAP_ITEM_SHARE_URL)) {
            try {
                mapItemToDisplay = getMapItemIdFromUri(url);
                if (getMap() == null)
                    return true;

                displayMapItem(mapItemToDisplay);
                mapItemToDisplay = null;
                return true;
            } catch (Exception ex) {
                return true;
            }
        }

        return false;
    }

    /**
     * Takes the text after the last '/' as the id, so ".../123" gives 123. A trailing slash or a
     * non-numeric tail throws NumberFormatException, which the callers catch.
     */
    private long getMapItemIdFromUri(String url) {
        String id = url.substring(url.lastIndexOf('/') + 1);
        return Long.parseLong(id);
    }

    /**
     * Routes a link through checks in a fixed order. First a target_url wrapper is removed. Geo
     * and maps links become the shared point. Schemes and hosts are normalised. Then map-item
     * links, the offline-map host, track links and user-profile links are tried. Values that are
     * not web, join or watch links are loaded as route files. The remaining links go to group
     * watch, file download, map view, business items, the browser, or join/watch navigation.
     */
    private void handleIntentWithUri(boolean inNavigation, boolean navigationWatching, Uri data) {
        // Reset first so a point from an earlier link is not shown together with this one.
        sharedPoint = null;
        String originUris = data.toString();
        String uri = data.getPath();

        // A link wrapped in a target_url query parameter is unwrapped, and the inner URL is parsed
        // as if it had arrived directly.
        if (data.isHierarchical() && data.getQueryParameter("target_url") != null) {
            originUris = data.getQueryParameter("target_url");
            data = Uri.parse(originUris);
            uri = data.getPath();
        }


        // Without a query, geo coordinates come from the text before '?', so geo:32.1,34.8 gives
        // (32.1, 34.8). With a query, the query is parsed first: geo:0,0?q=32.1,34.8(Spot) splits
        // into "q=32.1" and "34.8(Spot)" and gives (32.1, 34.8).
        if (data.getScheme().equalsIgnoreCase("geo")) {
            String query = data.getEncodedQuery();

            if (Strings.isNullOrEmpty(query)) {
                sharedPoint = parseLatLng(data.toString().replace("geo:", "").split("\\?")[0]);


            } else {
                sharedPoint = parseLatLng(query);
                String inPath = data.toString().replace("geo:", "").split("\\?")[0];
                // geo:0,0?q=... names a place by its query, not by the path's 0,0.
                if (sharedPoint == null && !inPath.equals("0,0"))
                    sharedPoint = parseLatLng(inPath);
            }

            // Clearing the data consumes the link before the common no-URI path shows the point.
            getIntent().setData(null);
            handleIntentWithoutUri(savedInstanceState, inNavigation, navigationWatching);
            return;
        } else if (originUris.contains("maps.google.com")) {
            String query = data.getQueryParameter("q");
            sharedPoint = parseLatLng(query);
            getIntent().setData(null);
            handleIntentWithoutUri(savedInstanceState, inNavigation, navigationWatching);
            return;
        }

        if (originUris.startsWith("offroad://"))
            originUris = originUris.replace("offroad://", "http://");

        if (originUris.startsWith("https://"))
            originUris = originUris.replace("https://", "http://");

        // the app writes its links under several hosts; Constant's forms name one
        originUris = originUris.replaceFirst("^http://(trails|groupcodes|trailmaps)\\.example/", "http://trailapp.example/");

        // Outside navigation, a map-item link is shown here. During navigation, or when it was not
        // handled, the id is kept for NavigationActivityB and the no-URI path runs. If the id
        // fails to parse, routing continues with the checks below.
        if (originUris.startsWith(Constant.MAP_ITEM_SHARE_URL)) {
            getIntent().setData(null);

            if (!inNavigation && !navigationWatching) {
                boolean handled = handleShowMapItem(originUris);

                if (handled)
                    return;
            }

            try {
                mapItemToDisplay = getMapItemIdFromUri(originUris);
                handleIntentWithoutUri(savedInstanceState, inNavigation, navigationWatching);
                return;
            } catch (Exception ex) {
            }
        }

        // A link to one particular offline-map host opens OfflineMapDownloadingActivity with the
        // full URL.
        if (originUris.toLowerCase().startsWith("http://israelhiking.osm.org.il/".toLowerCase()) || originUris.toLowerCase().startsWith("https://israelhiking.osm.org.il/".toLowerCase())) {
            getIntent().setData(null);
            Intent download = new Intent(this, OfflineMapDownloadingActivity.class);
            download.putExtra("MAP_DOWNLOAD_URL", originUris);
            startActivity(download);
        } else if (originUris.startsWith(Constant.TRACK_SHARE_BASE_URI) || (originUris.startsWith("http://") && data.getPath().toLowerCase().contains("track") && !originUris.toLowerCase().startsWith(Constant.BUSINESS_BASE_URI))) {
            try {
                getIntent().setData(null);
                long trackId = Long.parseLong(data.getLastPathSegment());
                openTrack(trackId);
            } catch (Exception ex) {
                Toast.makeText(this, R.string.invalid_track_url, Toast.LENGTH_LONG).show();
            }
        } else if (originUris.startsWith(Constant.USER_PROFILE_BASE_URI)) {
            try {
                getIntent().setData(null);
                String id = uri.substring(uri.lastIndexOf('/') + 1);
                Long userId = Long.parseLong(id);

                if (data.getQueryParameterNames().contains("trackId")) {
                    String trackIdStr = data.getQueryParameter("trackId");
                    try {
                        this.trackToDisplayAfterFilter = Long.parseLong(trackIdStr);
                    } catch (Exception ex) {

                    }
                }

                loadFilterForUser(userId);

            } catch (Exception ex) {
                Snackbar.make(getCurrentFocus(), R.string.invalid_track_url, Snackbar.LENGTH_LONG).show();
            }

        } else if (!originUris.startsWith(Constant.BASE_JOIN_URL) && !originUris.startsWith(Constant.BASE_WATCH_URL) && !originUris.startsWith("http://") && !originUris.startsWith("https://")) {
            Toast.makeText(this, R.string.loading_new_gpx_file, Toast.LENGTH_LONG).show();
            if (!inNavigation && !navigationWatching)
                clearAndPrintTrackFromFile(data, false);
            getIntent().setData(null);
            handleIntentWithoutUri(savedInstanceState, inNavigation, navigationWatching);
            doWhenMapTouch();
        } else {
            // True when the link is neither a join nor a watch link. Those links use the branches
            // below, while join and watch links start navigation.
            boolean joinToNavigation = !originUris.startsWith(Constant.BASE_JOIN_URL) && !originUris.startsWith(Constant.BASE_WATCH_URL);

            if (joinToNavigation) {
                // A group watch link opens GroupWatchActivity with the code taken from the last
                // path segment.
                if (originUris.toLowerCase().startsWith(Constant.GROUP_WATCH_BASE_URI.toLowerCase())) {
                    Intent mapItemIntent = new Intent(this, GroupWatchActivity.class);
                    mapItemIntent.putExtra("GroupCode", uri.substring(uri.lastIndexOf('/') + 1));
                    startActivity(mapItemIntent);
                    getIntent().setData(null);
                } else {
                    // A url query parameter names a route file to download and draw.
                    String url = data.getQueryParameter("url");
                    if (url != null) {
                        getIntent().setData(null);
                        downloadFileAndPrint(url);
                    } else if (originUris.contains("trailapp.example/map")) {
                        String lat = data.getQueryParameter("lat");
                        String lng = data.getQueryParameter("lng");
                        String zoom = data.getQueryParameter("zoom");

                        if (lat == null || lng == null || zoom == null)
                            return;

                        try {
                            float latf = Float.parseFloat(lat);
                            float lngf = Float.parseFloat(lng);
                            sharedPoint = new LatLng(latf, lngf);
                            getIntent().setData(null);
                            handleIntentWithoutUri(savedInstanceState, inNavigation, navigationWatching);
                            return;
                        } catch (Exception ex) {
                            return;
                        }
                    } else if (originUris.toLowerCase().startsWith(Constant.BUSINESS_BASE_URI)) {

                        // In a business link, path segment 1 is the business id and the last
                        // segment is the item id. For example, path /b/42/track/7 gives track 7 of
                        // business 42, and links containing "mapitem" work the same way for map
                        // items. Parse failures are only printed.
                        try {
                            if (originUris.toLowerCase().contains("track")) {
                                long trackId = Long.parseLong(data.getLastPathSegment());
                                long businessId = Long.parseLong(data.getPathSegments().get(1));
                                getIntent().setData(null);
                                openTrack(trackId, businessId);
                            } else if (originUris.toLowerCase().contains("mapitem")) {
                                long mapItemId = Long.parseLong(data.getLastPathSegment());
                                long businessId = Long.parseLong(data.getPathSegments().get(1));
                                getIntent().setData(null);
                                displayMapItem(mapItemId, businessId);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    } else if (originUris.startsWith("http://") || originUris.startsWith("https://")) {
                        getIntent().setData(null);
                        AppUtills.openWebPage(this, originUris);
                    }
                }
            } else // navigation
            {
                // When idle, or when the link belongs to the navigation already running,
                // navigation starts directly. While watching, the watch is stopped and the new
                // navigation starts in a fresh task. While navigating another route, the user is
                // asked first: yes switches to the new link, no returns to the current navigation.
                final boolean[] newTaskAndStartNewNavigation = new boolean[]{false, true};
                if ((!navigationWatching && !inNavigation) || controller.isInUriNavigation(originUris)) {
                    startNavigationWithUri(originUris, false);
                } else if (navigationWatching) {
                    controller.stopNavigation();
                    startNavigationWithUri(originUris, true);
                } else {
                    final String finalOriginUris = originUris;
                    DialogHelper.yesNoDialog(this, getString(R.string.cureen_nav_will_be_stoped), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            controller.stopNavigation();
                            startNavigationWithUri(finalOriginUris, true);

                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startNavigationActivity(false);
                            newTaskAndStartNewNavigation[1] = false;
                        }
                    });
                }

            }
        }
    }

    private void openTrack(Long id) {
        openTrack(id, null);
    }

    /**
     * Opens TrackDetailActivity for the track; businessId is null for ordinary tracks.
     */
    private void openTrack(Long trackId, Long businessId) {
        Intent mapItemIntent = new Intent(this, TrackDetailActivity.class);
        mapItemIntent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", trackId);
        mapItemIntent.putExtra("EXTRA_BUSINESS_ID", businessId);

        startActivity(mapItemIntent);
    }

    /**
     * Builds a filter that accepts any duration and area, four activity types and the three
     * difficulty levels, limited to the given user. It is applied with focus on the route.
     */
    private void loadFilterForUser(long userId) {
        TracksFilter tracksFilter = new TracksFilter();
        tracksFilter.setDuration(Enums.Duration.NEVER_MIND.toString());
        tracksFilter.setArea((Enums.Area.ALL.toString()));
        tracksFilter.getActivityTypes().add(Enums.ActivityType.Cycling.toString());
        tracksFilter.getActivityTypes().add(Enums.ActivityType.OffRoading.toString());
        tracksFilter.getActivityTypes().add(Enums.ActivityType.Motorcycling.toString());
        tracksFilter.getActivityTypes().add(Enums.ActivityType.Walking.toString());
        tracksFilter.getDiffLevels().add(Enums.TrackDiffLevel.moderate.toString());
        tracksFilter.getDiffLevels().add(Enums.TrackDiffLevel.easy.toString());
        tracksFilter.getDiffLevels().add(Enums.TrackDiffLevel.hard.toString());
        tracksFilter.setRoundTrip(false);
        tracksFilter.setUserId("" + userId);
        applyFilter(tracksFilter, true, null);
    }

    /**
     * The previous file route is removed first. The progress dialog closes before the parsed
     * result is handed to handleFileLayers with the URL as its source.
     */
    private void downloadFileAndPrint(final String url) {
        clearRouteFile();
        DialogHelper.showProgressDialog(getString(R.string.downloading_file), this);
        MapUtils.downloadAndParseFile(url, this, new ApplicationCallback<RoutingResult>() {
            @Override
            public void done(RoutingResult result, Exception error) {
                DialogHelper.closeProggresDialog();
                handleFileLayers(result, false, Uri.parse(url));
            }
        });
    }

    /**
     * Takes the first number on each side of a comma. "32.1,34.8" gives (32.1, 34.8).
     * "loc:32.1,34.8" loses "loc" and gives the same point. "q=Some Place" has no comma and gives
     * null, and "1,2,3" has three parts and gives null. -1 marks a side with no number, so a
     * coordinate of exactly -1 also gives null. Any exception, including a null value, gives null.
     */
    private LatLng parseLatLng(String value) {

        try {
            String str = value.replace("loc", "");
            String[] latAndlng = str.split(",");
            if (latAndlng.length != 2)
                return null;

            // Matches a signed decimal with an optional exponent, such as "-12.5", ".5" or "3e2".
            final String REGEX = "[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?";
            final Pattern pattern = Pattern.compile(REGEX);


            Matcher matcher = pattern.matcher(latAndlng[0]);

            double lat = -1;

            while (matcher.find()) {

                String match = matcher.group();

                try {
                    double val = Double.parseDouble(match);
                    lat = val;
                    break;
                } catch (Exception ex) {

                }
            }

            final Pattern lngPattern = Pattern.compile(REGEX);

            matcher = lngPattern.matcher(latAndlng[1]);

            double lng = -1;
            while (matcher.find()) {
                String match = matcher.group();
                try {
                    double val = Double.parseDouble(match);
                    lng = val;
                    break;
                } catch (Exception ex) {

                }
            }

            if (lat != -1 && lng != -1)
                return new LatLng(lat, lng);

            return null;

        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * A link containing "watch" is passed as a watch URL; any other link is passed as a join URL.
     * With newTask, the task is cleared so NavigationActivityB starts alone. Either way this
     * activity finishes.
     */
    private void startNavigationWithUri(String originUris, boolean newTask) {
        Intent intent = new Intent(this, NavigationActivityB.class);
        if (originUris.contains("watch")) {
            intent.putExtra("EXTRA_WATCH_URL:watchUrl", originUris);
        } else {
            intent.putExtra("EXTRA_JOIN_URL:joinUrl", originUris);
        }

        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
        }


        startActivity(intent);
        finish();
    }

    /**
     * While watching, NavigationActivityB opens with the stored watch URI and this activity is not
     * finished. Active navigation on a fresh start with no saved state goes to navigation, but
     * after recreation the screen stays here. Otherwise a pending shared point is shown if the map
     * is ready; if not, doAfterMapLoaded shows it.
     */
    private void handleIntentWithoutUri(Bundle savedInstanceState, boolean inNavigation, boolean navigationWatching) {

        if (navigationWatching) {//The activity is on watch mode
            Intent intent = new Intent(this, NavigationActivityB.class);
            intent.putExtra("EXTRA_WATCH_URL:watchUrl", controller.getWatchUri());
            startActivity(intent);
        }
        else if (inNavigation && savedInstanceState == null) {
            startNavigationActivity(false);
        } else if (getMap() != null && sharedPoint != null) {
            showShredPointIfNeed();
        }

    }

    /**
     * Removes the updates registered with this activity as the listener. When the client is not
     * connected, only a warning is logged.
     */
    private void stopLocationRequest() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        } else {
            FileLogger.appendLog(FileLogger.LogSeverity.Warning, "Location updates didn't stopped");
        }

    }

    /**
     * True while navigation or watching is active; callers then skip map work because handleIntent
     * moves to NavigationActivityB.
     */
    private boolean movingToNavigationActivity() {
        boolean inNavigation = controller.isInNavigation();
        boolean navigationWatching = controller.isWatching();

        if ((inNavigation || navigationWatching)) {
            return true;
        }

        return false;
    }

    /**
     * Services start first and the intent is routed next. If navigation is active, the method
     * returns before receivers are registered or location is requested. Otherwise more sync
     * services start, and the filter and layer receivers are registered; onPause unregisters them.
     * The tutorial runs after 400 ms and the new-map check after 1 s.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLegendIfNeed();
        invokeMapSyncService();
        invokeMapLayerSyncService();
        invokeMapItemUpload();
        startNavigationImportIntentService();
        handleIntent(getIntent());

        if (movingToNavigationActivity()) {
            return;
        }

        startNavigationSyncService();
        startOffroadEventsSyncService();
        startTrackReviewsSyncService();
        registerTracksFilterBc();
        registerMapLyerSyncReciever();

        // After a pause that did not stop the activity, the client stays connected and onConnected
        // does not fire again, so updates are requested here.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            requestLocationUpdate();
        }


        // One receiver handles both the final count broadcast and the progress broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("MapItemRepositoryUpdated");
        filter.addAction("MAP_ITEM_REPOSITORY_UPDATED_progress");
        LocalBroadcastManager.getInstance(this).registerReceiver(mapItemRepositoryUpdateReciever,
                filter);
        // The account permission is asked for at most once, then the review prompt for a finished
        // track is checked.
        askPermissionsForFavoriteSync();
        askForTrackReview();

        showNewLayerPopupIfNeed();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handleTutorial(false);
            }
        }, 400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showNewMapToDownloadIfNeeded();
            }
        }, 1000);
    }

    private void invokeMapSyncService() {
        try {
            startService(new Intent(this, MapsUpdateService.class));
        } catch (Exception ex) {
            Log.w(TAG, ex.getMessage());
        }
    }

    private void invokeMapItemUpload()
    {
        try {
            startService(new Intent(this, MapItemUploaderService.class));
        } catch (Exception ex) {
            Log.w(TAG, ex.getMessage());
        }
    }


    /**
     * Registers the three filter-sync actions that tracksFilterUpdateBc handles.
     */
    private void registerTracksFilterBc()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_TRACK_FILTER_SYNC_FAILED");
        filter.addAction("ACTION_TRACK_FILTER_SYNC_START");
        filter.addAction("ACTION_TRACK_FILTER_SYNC_FINISH");

        LocalBroadcastManager.getInstance(this).registerReceiver(tracksFilterUpdateBc, filter);
    }

    private void registerMapLyerSyncReciever()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("MAP_LAYER_REFRESH_FINISHED");

        LocalBroadcastManager.getInstance(this).registerReceiver(mapLyerRefreshReciever, filter);
    }

    /**
     * Registered once in onCreate and unregistered in onDestroy, so a finished map download
     * switches tiles even while the screen is paused.
     */
    private void registerMapDownloadCompletedReciever()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_MAP_DOWNLOAD_STATE");

        LocalBroadcastManager.getInstance(this).registerReceiver(mapDownloaded, filter);
    }


    private void  showNewLayerPopupIfNeed()
    {
        controller.getNewMapLayersNumber();
    }

    private void invokeMapLayerSyncService() {
        try {
            startService(new Intent(this, MapLayerSyncService.class));
        } catch (Exception ex) {
            Log.w(TAG, ex.getMessage());
        }
    }

    private void invokeRoutingDownloadService() {
        try {
            startService(new Intent(this, RoutingDataDownloadService.class));
        } catch (Exception ex) {
            Log.w(TAG, ex.getMessage());
        }
    }

    /**
     * The account permission is asked for at most once, because the flag is saved before asking.
     * Anonymous users and users who already granted it go straight to reloading favourites.
     * Otherwise an explanation dialog leads to the system request, which is answered under
     * REQUEST_ACCOUNT_PERMISSION_CODE.
     */
    private void askPermissionsForFavoriteSync() {
        if (controller.favoritesPermissoinAsked()) {
            showWhatsNew();
            return;
        }

        controller.setfavoritesPermissoinAsked(true);

        if (controller.isAnonymousUser() || PermissionUtils.checkAccountPermission(this)) {
            showWhatsNew();
            controller.reloadFavorites();
            return;
        }


        DialogHelper.showMessageDialog(getString(R.string.request_account_permission), getString(R.string.read_contact_for_favorites_explanation), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                PermissionUtils.checkAndAskAccountPermission(OnMapActivity.this, REQUEST_ACCOUNT_PERMISSION_CODE);
            }
        }, this);
    }

    MaterialDialog newMapLayersDialog;

    MaterialDialog rateDialog;

    /**
     * Prompts for a review of the track the controller names; -1 means there is none. The dialog
     * is built once and reused, and nothing happens while it is already showing.
     */
    private void askForTrackReview() {
        if (rateDialog != null && rateDialog.isShowing())
            return;

        final long trackId = controller.getTrackIdToReview();

        if (trackId == -1)
            return;

        final String trackName = controller.getTrackNameToReview();

        if (rateDialog == null) {
            rateDialog = new MaterialDialog.Builder(this)
                    .title(R.string.rate_trail)
                    .autoDismiss(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            RatingBar ratingBar = (RatingBar) dialog.getCustomView().findViewById(R.id.ratingBar);
                            EditText etDesc = (EditText) dialog.getCustomView().findViewById(R.id.etDescription);
                            if (ratingBar.getRating() == 0f) {
                                Toast.makeText(OnMapActivity.this, R.string.pleae_choose_grade, Toast.LENGTH_LONG).show();
                                return;
                            }

                            RadioGroup rdg = (RadioGroup) dialog.getCustomView().findViewById(R.id.rgDifficulity);
                            Enums.DifficultyLevel difficultyLevel = Enums.DifficultyLevel.Easy;
                            DialogHelper.showProgressDialog("Sending data...", OnMapActivity.this);
                            switch (rdg.getCheckedRadioButtonId()) {
                                case R.id.rbEasy:
                                    difficultyLevel = Enums.DifficultyLevel.Easy;
                                    break;
                                case R.id.rbHard:
                                    difficultyLevel = Enums.DifficultyLevel.Hard;
                                    break;
                                case R.id.rbMedium:
                                    difficultyLevel = Enums.DifficultyLevel.Medium;
                                    break;
                            }

                            dialog.dismiss();
                            controller.rateTrack(trackId, ratingBar.getRating(), etDesc.getText().toString(), difficultyLevel, new ApplicationCallback<Boolean>() {
                                @Override
                                public void done(Boolean object, Exception error) {
                                    DialogHelper.closeProggresDialog();
                                    if (object)
                                        Toast.makeText(OnMapActivity.this, R.string.thanks_for_helping_offroad_com, Toast.LENGTH_LONG).show();
                                    else {
                                        DialogHelper.displayServerConnectionErrorMessage(OnMapActivity.this);
                                        rateDialog.show();
                                    }
                                }
                            });

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        // Declining tells the controller to cancel this review request.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            controller.cancelRateTrack();
                        }
                    })
                    .positiveText(R.string.rate)
                    .negativeText(R.string.not_this_time)
                    .customView(R.layout.track_review_layout, false)
                    .build();
        }

        ((TextView) rateDialog.getCustomView().findViewById(R.id.tvTrailName)).setText(trackName);

        // The dialog is not shown once the activity is finishing.
        if (!isFinishing())
            rateDialog.show();
    }

    /**
     * Location updates stop while the activity is paused, and the flag is set so they restart on
     * resume. The three receivers registered in onResume are released here.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            stopLocationRequest();
            mRequestingLocationUpdates = true;
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mapItemRepositoryUpdateReciever);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tracksFilterUpdateBc);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mapLyerRefreshReciever);
    }

    /**
     * Cancels the pending hide of the locate button, turns following on, and recenters when the
     * client is connected.
     */
    @Override
    public void locateClick() {
        hideLocateHandler.removeCallbacks(hideLocateRunnable);
        followMe = true;
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            locateMe();
        }
    }

    /**
     * Needs location permission, which is asked for with LOCATE_REQUEST_CODE and retried from the
     * permission result. It moves the camera to the last known location with its bearing and
     * speed, then hides the locate button after 2 s. With no last location, nothing moves.
     */
    private void locateMe() {
        if (!PermissionUtils.checkAndAskLocationPermission(this, LOCATE_REQUEST_CODE, false))
            return;

        Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (location != null) {
            showMapBearingButton();
            moveCamer(new LatLng(location.getLatitude(), location.getLongitude()), location.getBearing(), location.getSpeed(), null);
            hideLocateHandler.postDelayed(hideLocateRunnable, 2000);
        }
    }


    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // Starts updates only when they are wanted; the flag is false after a denial or while the
        // settings dialog is open.
        if (mRequestingLocationUpdates) {
            requestLocationUpdate();
        }
    }

    /**
     * Checks fine location permission first, then background permission, both under the same
     * request code. The location settings are then checked against MAP_REQUEST. SUCCESS and
     * SETTINGS_CHANGE_UNAVAILABLE request updates directly. RESOLUTION_REQUIRED shows the system
     * dialog, unless the user declined it before, in which case updates are requested with the
     * current settings.
     */
    private void requestLocationUpdate() {
        if (!PermissionUtils.checkAndAskLocationPermission(this, LOCATION_UPDATE_REQUEST_CODE, false))
            return;
        PermissionUtils.checkAndAskBgLocationPermission(this, LOCATION_UPDATE_REQUEST_CODE, false);
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                    addLocationRequest(MAP_REQUEST);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(locationSettingsResult -> {
                final Status status = locationSettingsResult.getStatus();
                final LocationSettingsStates state = locationSettingsResult.getLocationSettingsStates();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        doRequestLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        if (!controller.askUserForChangeLocationSettings()) {
                            doRequestLocationUpdates();
                            return;
                        }

                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(OnMapActivity.this, REQUEST_CHECK_SETTINGS);
                            // The flag stays cleared while the dialog is open; onActivityResult
                            // requests updates if the user accepts.
                            mRequestingLocationUpdates = false;
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        doRequestLocationUpdates();
                        break;
                }
            });
        }
    }

    /**
     * Connection and permission are checked again because this method is reached from asynchronous
     * callbacks and from onActivityResult.
     */
    private void doRequestLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            if (!PermissionUtils.checkAndAskLocationPermission(this, LOCATION_UPDATE_REQUEST_CODE, false))
                return;
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, MAP_REQUEST, this);
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        handleLocationChanged(location);
    }

    /**
     * Only one resolution attempt runs at a time. mResolvingError stays set afterwards and is
     * saved across recreation. When there is no resolution the flag is set too, so later failures
     * are ignored. If launching the resolution throws, the client tries to connect again.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (mResolvingError) {
            // Already attempting to resolve an error.
            return;
        } else if (connectionResult.hasResolution()) {
            try {
                mResolvingError = true;
                connectionResult.startResolutionForResult(this, REQUEST_RESOLVE_ERROR);
            } catch (IntentSender.SendIntentException e) {
                // There was an error with the resolution intent. Try again.
                mGoogleApiClient.connect();
            }
        } else {
            mResolvingError = true;
        }
        mRequestingLocationUpdates = true;

    }

    /**
     * On each location, the me marker is created on the first one and an application-open event is
     * sent with the map name and position. Nearby map items are shown when the user enters a new
     * geohash cell. The marker moves, and it rotates when AppUtills.toKmh of the speed exceeds 2.
     * On the very first location the zoom is set to 16 and initCompassIn(1000) is called. The
     * relative-point popup is updated, and the camera moves while following.
     */
    protected void handleLocationChanged(Location location) {

        if (location != null && mMap != null) {

            if (me == null) {
                // A centre anchor keeps the arrow centred on the position, and zIndex 400 draws it
                // above markers with a lower zIndex. setFlat makes it lie on the map, so its
                // rotation follows the map's bearing.
                me = getMarkerCollection().addMarker(new MarkerOptions()
                        .title(getString(R.string.me))
                        .zIndex(400.0f)
                        .position(new LatLng(location.getLatitude(), location.getLongitude())).anchor(0.5f, 0.5f)
                        .icon(MapUtils.getNavigationArrow(this)));

                me.setFlat(true);
                try {
                    String mapName = controller.getChosenMapName();
                    AppUtills.sendEventAction(this, Enums.EventType.ApplicationOpen,
                            "", null, null, null, mapName, me.getPosition());
                } catch (Exception ex) {
                }
            }

            if (popupForPoiArroundMe) {
                // A geohash of precision 8 gives cells of roughly 38 m by 19 m. Crossing a cell
                // edge calls displayMapItemsInMacroGeoHash once, and later locations inside the
                // same cell do nothing.
                String macroGeoHash = GeoHash.encodeHash(location.getLatitude(), location.getLongitude(), 8);
                if (lastMacroGeoHash == null || !lastMacroGeoHash.equalsIgnoreCase(macroGeoHash)) {
                    lastMacroGeoHash = macroGeoHash;
                    displayMapItemsInMacroGeoHash(macroGeoHash);
                }
            }

            myLastBearing = location.getBearing();

            me.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            if (location.hasSpeed() && AppUtills.toKmh(location.getSpeed()) > 2) { // Not rotate me arrow if no mooving
                me.setRotation(location.getBearing());
            }


            if (myLastLocation == null) {
                navigationController.setZoomLevel(16.0f);
                initCompassIn(1000);
            }

            myLastLocation = location;


            updateRelativePointPoupAndPolyline(location, false);

            if (!followMe)
                return;


            LatLng dest = new LatLng(location.getLatitude(), location.getLongitude());

            float speed = location.getSpeed();

            // The camera uses the marker's rotation, which keeps the last moving bearing while the
            // user stands still.
            moveCamer(dest, me.getRotation(), speed, null);


        }
    }

    /**
     * Builds a camera position at dest with the given zoom. A null tilt keeps the current tilt,
     * north-up state forces bearing 0, and the move is animated over 300 ms.
     */
    private void animateLatLngZoom(LatLng dest, float zoom, Float tilt, float bearing, int milliSeconds, int offsetInPx) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(dest)
                        .tilt(tilt != null ? tilt : mMap.getCameraPosition().tilt)
                        .bearing(isNorthState() ? 0 : bearing)
                        .zoom(zoom).build());


        mMap.animateCamera(cameraUpdate, 300, null);
    }

    /**
     * Prefers the last location received. Otherwise, with fine or coarse permission and a
     * connected client, it falls back to the fused provider's last known location, which may be
     * null.
     */
    @Override
    protected Location getMyLastLocation() {
        if (myLastLocation != null)
            return myLastLocation;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected())
            return null;

        Location res = LocationServices.FusedLocationApi.getLastLocation(
                mGoogleApiClient);

        return res;
    }

    /**
     * Uses the same fallback as getMyLastLocation and converts the result to a LatLng, or returns
     * null.
     */
    @Override
    protected LatLng getMyLocation() {

        if (myLastLocation != null)
            return new LatLng(myLastLocation.getLatitude(), myLastLocation.getLongitude());

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected())
            return null;


        Location myLocation = LocationServices.FusedLocationApi.getLastLocation(
                mGoogleApiClient);
        LatLng next = null;
        if (myLocation != null)
            next = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());

        return next;
    }

    /**
     * The toolbar height is recorded only while the field is -1, so a height already changed by
     * landscape layout is never saved as the original. Connecting the client later triggers
     * onConnected or onConnectionFailed.
     */
    @Override
    protected void onStart() {
        if (getToolBarView() != null && getToolBarView().getLayoutParams() != null && orgToolbarHeight == -1) {
            orgToolbarHeight = getToolBarView().getLayoutParams().height;
        }

        super.onStart();

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Showing a map item cancels any pending return to follow mode, so the camera stays on the
     * item.
     */
    @Override
    protected void startShowingMapItem() {
        super.startShowingMapItem();
        followMeHandler.removeCallbacks(followMeRun);
    }

    @Override
    protected void searchResultChoosen(SearchResult result) {
        doWhenMapTouch();
    }

    /**
     * Any map touch stops following and hides the bearing button. When stick-to-GPS is on and no
     * map item is displayed, following resumes after 15 s, and every new touch restarts that 15 s.
     */
    @Override
    protected void doWhenMapTouch() {
        super.doWhenMapTouch();
        followMe = false;
        hideMapBearingButton();
        followMeHandler.removeCallbacks(followMeRun);

        if (controller.stickGps() && !displayingMapItem()) {
            followMeHandler.postDelayed(followMeRun, 15000);
        }
    }

    /**
     * The client disconnects while the activity is stopped and reconnects in onStart.
     */
    @Override
    protected void onStop() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }


    /**
     * Saved so a recreated activity does not start a second resolution and keeps its choice about
     * updates.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_RESOLVING_ERROR, mResolvingError);
        outState.putBoolean(REQUESTING_LOCATION_UPDATES_KEY,
                mRequestingLocationUpdates);
    }


    @Override
    protected void doWhenHomeBtnClicked() {
        super.doWhenHomeBtnClicked();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected View getRelativePointpoup() {
        if (relativePopup == null)
            relativePopup = findViewById(R.id.relativePopup);

        return relativePopup;
    }

    @Override
    public boolean shouldShowSearchBtn() {
        return true;
    }

    @Override
    public boolean shouldShowProfilesButton() {
        return true;
    }

    protected void joinGroupClick() {
        if (controller.isAnonymousUser()) {
            DialogHelper.showYouHaveToLogin(OnMapActivity.this, null);
        } else {
            showGroupCodeDialog();
        }
    }

    /**
     * The last used group code is offered as the default. Empty input clears the saved code.
     * Otherwise the trimmed text is saved and passed on as a join or watch URI, where a "watch"
     * substring makes it a watch link. The dialog cannot be cancelled from outside.
     */
    private void showGroupCodeDialog() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String previouslyUsedCode = sp.getString("lastUsedGroup", "");

        new MaterialDialog.Builder(OnMapActivity.this)
                .title(R.string.joint_navigation)
                .autoDismiss(false)
                .cancelable(false)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(getString(R.string.join_url), previouslyUsedCode, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        if (Strings.isNullOrEmpty(input.toString())) {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(OnMapActivity.this);
                            sp.edit().putString("lastUsedGroup", "").apply();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();

                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(OnMapActivity.this);
                            sp.edit().putString("lastUsedGroup", input.toString().trim()).apply();
                            startNavigationWithUri(input.toString().trim(), false);
                        }

                    }
                }).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    protected boolean showJoinToGroup() {
        return true;
    }

    @Override
    public Location getCurrentLocation() {
        return getMyLastLocation();
    }

    @Override
    public void groupInfoClick() {
        this.joinGroupClick();
    }


    private void startNavigationSyncService() {
        try {
            Intent intent = new Intent(this, NavigationSyncService.class);
            intent.putExtra("EXTRA_SYNC_NAVIGATION", true);
            startService(intent);
        } catch (Exception ex) {
        }
    }

    private void startOffroadEventsSyncService() {
        try {
            startService(new Intent(this, EventSenderIntentService.class));
        } catch (Exception ex) {
        }
    }

    /**
     * Runs the navigation import unless NAVIGATION_IMPORTED is set in the TorleVoP preferences;
     * this class only reads that flag.
     */
    private void startNavigationImportIntentService() {
        SharedPreferences shared = getSharedPreferences("TorleVoP", MODE_PRIVATE);

        boolean navigationImported = shared.getBoolean("NAVIGATION_IMPORTED", false);
        if (navigationImported)
            return;
        try {
            startService(new Intent(this, NavigationImporterService.class));
        } catch (Exception ex) {
        }
    }


    private void startTrackReviewsSyncService() {
        try {
            startService(new Intent(this, TrackReviewsSyncService.class));
        } catch (Exception ex) {
        }
    }

    /**
     * Asks about the last paid map that still needs downloading. A skipped map, meaning one with
     * no type, already downloaded or not to be asked about, also drops a chosen map of the same
     * type. For example, [A of type t1 needing download, then B of type t1 already downloaded]
     * picks A and then B clears it, so no dialog appears. In the order [B, A], A is asked about.
     * Errors are swallowed.
     */
    protected void showNewMapToDownloadIfNeeded() {
        try {
            List<MapEntity> payedMapList = controller.getPayedMaps();
            MapEntity lastPayedMap = null;
            for (MapEntity map : payedMapList) {
                if (map.getMapType() == null || AppUtills.mapDownloaded(getApplicationContext(), map) ||
                        !controller.shouldAskToDownloadMap(map)) {
                    if (lastPayedMap != null && lastPayedMap.getMapType() != null && lastPayedMap.getMapType().equalsIgnoreCase(map.getMapType()))
                        lastPayedMap = null;
                    continue;
                }
                lastPayedMap = map;
            }

            if (lastPayedMap != null) {
                showNewMapToDownloadDialog(lastPayedMap);
            }
        } catch (Exception ex) {

        }
    }

    protected void handleTutorial(boolean force) {
    }

    /**
     * Builds tutorial steps in this order: main menu, layers, compass, map switch (only when the
     * legend button is visible), group info and add map item. It reads views from the bottom menu
     * fragment, so that fragment's view must already exist.
     */
    protected void startTutorial() {
        View mainMenuFragmentView = findViewById(R.id.main_menu_fragment);
        View searchBtn = findViewById(R.id.layersBtn);
        View bearingBtn = findViewById(R.id.bearingButton);
        View legendBtn = findViewById(R.id.legendButton);
        View fileBtn = bottomMenuFragment.getView().findViewById(R.id.mapItemMenuLayout);
        View groupBtn = bottomMenuFragment.getView().findViewById(R.id.groupInfoLayout);

       List<TutorialItem> items = new ArrayList<>();

        TutorialItem mainMenuItem = new TutorialItem(getString(R.string.main_menu), getString(R.string.main_menu_ins), Gravity.BOTTOM | Gravity.LEFT, mainMenuFragmentView);
        TutorialItem searchItem = new TutorialItem(getString(R.string.map_layers), getString(R.string.click_to_change_visibility_of_map_items), Gravity.BOTTOM | Gravity.LEFT, searchBtn);
        TutorialItem bearingBtnItem = new TutorialItem(getString(R.string.compass_btn), getString(R.string.compass_ins), Gravity.BOTTOM | Gravity.LEFT, bearingBtn);
        TutorialItem groupWindowItem = new TutorialItem(getString(R.string.group_info), getString(R.string.group_inst), Gravity.TOP | Gravity.RIGHT, groupBtn);
        TutorialItem mapItemButton = new TutorialItem(getString(R.string.add_map_item), getString(R.string.click_here_to_Add_map_item), Gravity.TOP | Gravity.LEFT, fileBtn);

        items.add(mainMenuItem);

        items.add(searchItem);
        items.add(bearingBtnItem);
        if (legendBtn.getVisibility() == View.VISIBLE) {
            TutorialItem legendBtnItem = new TutorialItem(getString(R.string.map_switch), getString(R.string.maps_switch_desc), Gravity.BOTTOM | Gravity.LEFT, legendBtn);
            items.add(legendBtnItem);
        }
       items.add(groupWindowItem);
        items.add(mapItemButton);


        TutorialHelper.startTutorial(items, this);

    }

    public void helpClick(View v) {
        showMenu(v);

    }
    /**
     * The legend entry is enabled only when the chosen map has a non-empty legend; the help entry
     * starts the tutorial.
     */
    protected void showMenu(View toggleView) {
        PopupMenu popup = new PopupMenu(this, toggleView);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_show_legend:
                        Intent intent = new Intent(OnMapActivity.this, LegendActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.action_help:
                        startTutorial();
                        break;
                }

                return true;
            }
        });
        popup.getMenuInflater().inflate(R.menu.map_legend_menu, popup.getMenu());
        MenuItem item = popup.getMenu().findItem(R.id.action_show_legend);
        item.setEnabled(!Strings.isNullOrEmpty(controller.getChosenMap().getLegend()));

        popup.show();
    }
    @Override
    protected boolean useCompass() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_rotate_with_compass", true);
    }

    @Override
    protected MapScaleView getScaleBarView() {
        return (MapScaleView) findViewById(R.id.scaleView);
    }


    @Override
    protected Marker getMyMarker() {
        return me;
    }

    @Override
    protected boolean marginTopMapItemDialog() {
        return true;
    }

    @Override
    protected boolean offsetMapItemWhenDisplay() {
        return false;
    }

    @Override
    protected boolean paddingTopLightMiDialog() {
        return true;
    }

    @Override
    protected void prepareActivityForView(ApplicationCallback<Boolean> callback) {
    }

    /**
     * Recomputes the screen size before the new layout; any failure is ignored.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            resetScreenSize();
            handelOrientation(newConfig.orientation);
        } catch (Exception ex) {
        }
    }

    @Override
    protected boolean isMainScreen() {
        return true;
    }

    @Override
    protected boolean showClosePanelLabel() {
        return true;
    }

    /**
     * In landscape, the map fragment height is 1.5 times the shorter screen side, the toolbar and
     * status view are 30 dp, and the record button gets a wider right margin. In portrait, the
     * height is 1.65 times the longer side and the toolbar height saved in onStart is restored.
     * For a 1080 × 2160 px screen this gives 1620 px in landscape and 3564 px in portrait.
     */
    protected void handelOrientation(int currentOrientation) {

        ViewGroup.LayoutParams layoutParams = getToolBarView().getLayoutParams();
        ViewGroup.LayoutParams statusLayoutParams = getMsv().getLayoutParams();
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (getScreenSize() != null)
                changeMapFragmentHeight((int) (Math.min(getScreenSize().x, getScreenSize().y) * 1.5));

            layoutParams.height = AppUtills.dpToPx(30);
            statusLayoutParams.height = AppUtills.dpToPx(30);

            if (record.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) record.getLayoutParams();
                p.setMargins(p.leftMargin, p.topMargin,
                        AppUtills.dpToPx(70), AppUtills.dpToPx(110));
                record.requestLayout();
            }

            if (zoomControls != null &&  zoomControls.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) zoomControls.getLayoutParams();
                p.setMargins(p.leftMargin, p.topMargin,
                        AppUtills.dpToPx(10), AppUtills.dpToPx(120));
                zoomControls.requestLayout();
            }

            if (rightPane.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) rightPane.getLayoutParams();
                p.setMargins(p.leftMargin, AppUtills.dpToPx(45),
                        p.rightMargin, p.bottomMargin);
                record.requestLayout();
            }

        } else {

            if (getScreenSize() != null)
                changeMapFragmentHeight((int) (Math.max(getScreenSize().x, getScreenSize().y) * 1.65));

            if (zoomControls != null) {
                zoomControls.setVisibility(View.VISIBLE);
            }

            if (zoomControls != null && zoomControls.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) zoomControls.getLayoutParams();
                p.setMargins(p.leftMargin, p.topMargin,
                        AppUtills.dpToPx(10), AppUtills.dpToPx(160));
                zoomControls.requestLayout();
            }

            layoutParams.height = orgToolbarHeight;
            statusLayoutParams.height = orgToolbarHeight;

            if (record.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) record.getLayoutParams();
                p.setMargins(p.leftMargin, p.topMargin,
                        AppUtills.dpToPx(10), AppUtills.dpToPx(110));
                record.requestLayout();
            }

            if (rightPane.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) rightPane.getLayoutParams();
                p.setMargins(p.leftMargin, AppUtills.dpToPx(75),
                        p.rightMargin, p.bottomMargin);
                record.requestLayout();
            }
        }

        getToolBarView().setLayoutParams(layoutParams);
        getToolBarView().requestLayout();

        getMsv().setLayoutParams(statusLayoutParams);
        getMsv().requestLayout();
    }

    /**
     * Releases the preference listener and the map-download receiver, which live from onCreate
     * until here.
     */
    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mapDownloaded);
        super.onDestroy();
    }

    /**
     * Enqueues WarningsServiceLoader work only when warnings alerts are on; 1001 is the job id
     * passed to enqueueWork.
     */
    private void invokeWarningsLoader() {
        if (!controller.getAlertsForWarnings()) {
            return;
        }
        try {
            WarningsServiceLoader.enqueueWork(this, WarningsServiceLoader.class, 1001, new Intent(this, WarningsServiceLoader.class));
        } catch (Exception ex) {
            Log.w(TAG, ex.getMessage());
        }
    }

    /**
     * A private profile rebuilds the tracks with the saved filter. A business profile waits 2 s,
     * then loads the profile message, which waits another 5 s, and starts the business track and
     * map-item syncs. Business map layers are drawn at once when a cached config exists under
     * "config_" plus the business id, for example config_42; otherwise they are drawn after 5 s.
     */
    @Override
    public void profileChanged(BusinessSubscription activeProfile) {
        try {
            handleBookBtn();
            clearBusinessMapLayers();
            if (activeProfile.getProfileType() != null && activeProfile.getProfileType().equalsIgnoreCase("private"))
                applyFilter(controller.getTracksFilter(), false, null);
            else {
                new Handler().postDelayed(() -> {
                    loadProfileSystemMessage();
                    Intent intent = new Intent(this, TracksSyncIntentService.class);
                    intent.putExtra("businessTracks", true);
                    startService(intent);
                    startBusinessMapItemSyncService();
                },2 * 1000);

                String mapLayersConfig = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(String.format("config_%s", activeProfile.getBusinessId()), "");
                if (!Strings.isNullOrEmpty(mapLayersConfig)) {
                    printBusinessMapLayers(activeProfile.getBusinessId());
                } else {
                    new Handler().postDelayed(() -> {
                        printBusinessMapLayers(activeProfile.getBusinessId());
                    }, 5 * 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the active profile's business message 5 s after being called; exceptions thrown while
     * showing it are caught and ignored.
     */
    private void loadProfileSystemMessage()
    {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainController.getInstance(getApplicationContext()).getCurrentProfileSystemMessageIfExists(new ApplicationCallback<BusinessMessage>() {
                    @Override
                    public void done(BusinessMessage systemMessage, Exception error) {
                        if (systemMessage != null)
                        {
                            try {
                                DialogHelper.showBussinessmMessageDialog(OnMapActivity.this, systemMessage);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    }
                });

            }
        }, 5 * 1000);
    }

    @Override
    public Location whereAmI() {
        return getMyLastLocation();
    }

    /**
     * Switches tiles when the download broadcast carries download_completed set to true; other
     * state broadcasts are ignored.
     */
    private BroadcastReceiver mapDownloaded = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("download_completed", false))
            {
                changeMap();
            }
        }
    };


    private void showWhatsNew() {
    }
}
