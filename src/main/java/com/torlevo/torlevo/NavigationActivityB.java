/*
 * onCreate sets up the map, the Google location client and the broadcast receiver, and
 * startNavigation picks a start mode from the intent and hands it to NavigationController. When
 * the controller reports, navigationStarted sets the started flag, and only then do route drawing,
 * group markers, points and the status line run. If the map arrives later, onMapReady repeats the
 * drawing. Location fixes move the user's marker and, unless watching, extend a line of the path
 * taken. The status line is refreshed every second while the screen is resumed, and broadcasts
 * about the group, member positions and points redraw the affected layer.
 */
package com.torlevo.torlevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.TripGroupData;
import com.appspot.brilliant_will_93906.offroadApi.model.UserAroundMe;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.NavigationController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.common.PermissionUtils;
import com.torlevo.torlevo.common.SearchResult;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.NavigationEntity;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.view.DialogDisplayMapItemDisplayActivity;
import com.torlevo.torlevo.view.MySupportMapFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The navigation screen: records a free navigation or one along a track, joins a group trip or
 * watches one. Extras: "freeNavigation", "EXTRA_TRACK_TO_REVIEW_ID", "EXTRA_JOIN_URL:joinUrl",
 * "EXTRA_WATCH_URL:watchUrl", "sharedPoint", "MAP_ITEM_TO_DISPLAY" and a shared image as data.
 * Without any of the start extras it returns to the navigation already running.
 */
public class NavigationActivityB extends DialogDisplayMapItemDisplayActivity implements OnMapReadyCallback,
        BottomMenuFragment.AddMapItemHandler, GoogleApiClient.ConnectionCallbacks, LocationListener {

    /**
     * Request code for the location permission prompt, checked in onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST_CODE = 2101;
    /**
     * Asks for high-accuracy fixes at most once a second, and only after the device has moved at
     * least 5 metres.
     */
    private static final LocationRequest NAVIGATION_REQUEST = LocationRequest.create()
            .setInterval(1000)
            .setFastestInterval(1000)
            .setSmallestDisplacement(5)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    /**
     * True while the screen is in the foreground; push messages skip the badge then.
     */
    private static boolean running;

    private MainController controller;
    private NavigationController navigationController;
    private GoogleMap mMap;
    private GoogleApiClient googleApiClient;
    private Location lastLocation;
    /**
     * The user's own marker: created on the first fix and moved on later ones.
     */
    private Marker me;
    /**
     * The path drawn from the fixes this screen receives; it is not drawn while watching.
     */
    private Polyline myRoute;
    private final List<Marker> participants = new ArrayList<>();
    private TextView status;
    private BottomMenuFragment bottomMenuFragment;
    /**
     * Set once by navigationStarted. Most drawing waits for it, and it makes any later report from
     * the controller a no-op.
     */
    private boolean started;
    private final Handler statusHandler = new Handler();

    /**
     * Reposts itself every second. onResume starts it and onPause removes it, so it runs only
     * while the screen is resumed.
     */
    private final Runnable statusUpdater = new Runnable() {
        @Override
        public void run() {
            updateStatus();
            statusHandler.postDelayed(this, 1000);
        }
    };

    private final BroadcastReceiver groupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("EXTRA_SYNC_NAVIGATION_FINISH".equals(intent.getAction())) {
                // a new navigation got its server id and group: load them (group, reports)
                navigationController.reloadNavigationDataAsync(new ApplicationCallback<Boolean>() {
                    @Override
                    public void done(Boolean ok, Exception e) {
                        // The route and the group are redrawn whether or not the reload succeeded.
                        printTrackRoute();
                        refreshGroup();
                    }
                });
                return;
            }
            if ("updateUserLocation".equals(intent.getAction())) {
                // Only a known member is moved. The new position is written into the controller's
                // group data, and all member markers are redrawn from that data.
                UserAroundMe member = navigationController.getUserAroundMe(intent.getStringExtra("userMail"));
                if (member != null) {
                    member.setLocation(new GeoPt().setLatitude((float) intent.getDoubleExtra("lat", 0))
                            .setLongitude((float) intent.getDoubleExtra("lng", 0)));
                    showGroup(navigationController.getTripGroupData());
                }
                return;
            }
            // A member who leaves is removed and the code then falls through to refreshGroup
            // below, because "userLeft" is not "updateMapItem".
            if ("userLeft".equals(intent.getAction())) {
                navigationController.userLeft(intent.getStringExtra("userMail"));
            }
            // "updateMapItem" rebuilds the points; "refreshGroup" and "userLeft" reload the group.
            if ("updateMapItem".equals(intent.getAction())) {
                createPagerAdapter(false);
            } else {
                refreshGroup();
            }
        }
    };

    public static boolean isRunning() {
        return running;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both controllers are assigned before super.onCreate, so getNavigationController already
        // returns one if anything in that call asks for it.
        controller = MainController.getInstance(getApplicationContext());
        navigationController = new NavigationController(this);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.navigation));
        status = findViewById(R.id.tvNavigationStatus);
        bottomMenuFragment = (BottomMenuFragment) getSupportFragmentManager().findFragmentById(R.id.navigationBottomMenu);
        Button stop = findViewById(R.id.stopNavigationBtn);
        // The label is chosen from the intent before the mode is known, and navigationStarted sets
        // it again from the controller.
        stop.setText(isWatchRequest() || controller.isWatching() ? R.string.stop_watching : R.string.stop_navigation);
        stop.setOnClickListener(v -> stopClick());

        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();

        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshGroup");
        filter.addAction("userLeft");
        filter.addAction("updateUserLocation");
        filter.addAction("updateMapItem");
        filter.addAction("EXTRA_SYNC_NAVIGATION_FINISH");
        // Stays registered for the whole life of the activity; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(groupReceiver, filter);

        MySupportMapFragment mapFragment = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // This runs before the map is ready, so drawing that needs the map waits for onMapReady or
        // is repeated there.
        startNavigation();
    }

    private boolean isWatchRequest() {
        return getIntent().getStringExtra("EXTRA_WATCH_URL:watchUrl") != null;
    }

    /**
     * Start extras are checked in a fixed order: watch URL, join URL, track id, an already running
     * navigation, then free navigation. For example, an intent with both a join URL and a track id
     * joins the trip and ignores the track.
     */
    private void startNavigation() {
        Intent intent = getIntent();
        String watchUrl = intent.getStringExtra("EXTRA_WATCH_URL:watchUrl");
        String joinUrl = intent.getStringExtra("EXTRA_JOIN_URL:joinUrl");
        // -1 means no track was passed.
        long trackId = intent.getLongExtra("EXTRA_TRACK_TO_REVIEW_ID", -1);
        boolean freeNavigation = intent.getBooleanExtra("freeNavigation", false);
        ApplicationCallback<Boolean> callback = new ApplicationCallback<Boolean>() {
            @Override
            public void done(Boolean ok, Exception e) {
                navigationStarted(ok != null && ok, e);
            }
        };
        status.setText(R.string.loading);
        if (watchUrl != null) {
            navigationController.watchNavigation(callback, watchUrl);
        } else if (joinUrl != null) {
            navigationController.joinNavigation(callback, joinUrl);
        } else if (trackId != -1) {
            navigationController.startNavigation(trackId, null, callback);
        } else if (controller.isInNavigation()) {
            navigationController.returnNavigation(callback);
        } else if (freeNavigation) {
            navigationController.startFreeNavigationOffline(callback);
        } else {
            // nothing runs to return to
            startActivity(new Intent(this, OnMapActivity.class));
            finish();
        }
    }

    /**
     * Called once the navigation data is there (the controller may report twice).
     */
    private void navigationStarted(boolean ok, Exception e) {
        if (isFinishing() || started) {
            return;
        }
        if (!ok) {
            // Shows the exception's message when it has one, otherwise a generic error, and sends
            // the user back to the main map.
            Toast.makeText(this, e != null && e.getMessage() != null ? e.getMessage() : getString(R.string.oops_something_went_Wrong), Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, OnMapActivity.class));
            finish();
            return;
        }
        started = true;
        ((Button) findViewById(R.id.stopNavigationBtn)).setText(controller.isWatching() ? R.string.stop_watching : R.string.stop_navigation);
        // The tracking service starts only when recording, not watching, and only if
        // checkAndAskLocationPermission returns true. When the user is asked instead,
        // onRequestPermissionsResult starts the service after a grant.
        if (!controller.isWatching() && PermissionUtils.checkAndAskLocationPermission(this, LOCATION_REQUEST_CODE, false)) {
            navigationController.startLocationUpdateIntentServiceIfNeed();
        }
        navigationController.showNotification();
        printTrackRoute();
        refreshGroup();
        createPagerAdapter(false);
        updateStatus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a grant, both the recording service and this screen's own location updates are
        // started.
        if (requestCode == LOCATION_REQUEST_CODE && PermissionUtils.checkLocationPermission(this)) {
            navigationController.startLocationUpdateIntentServiceIfNeed();
            requestLocationUpdates();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only the first call sets up the map; later calls leave the existing setup in place.
        if (mMap != null) {
            return;
        }
        mMap = googleMap;
        mMap.getUiSettings().setMapToolbarEnabled(false);
        MapUtils.setMapType(controller.getChosenMap(), mMap, this);
        setupMapListeners();
        createPagerAdapter(false);
        // If the navigation data arrived before the map, the route and the group are drawn now.
        if (started) {
            printTrackRoute();
            refreshGroup();
        }
        LatLng sharedPoint = getIntent().getParcelableExtra("sharedPoint");
        if (sharedPoint != null) {
            addManualSearchPoint(sharedPoint);
        }
        long mapItemToDisplay = getIntent().getLongExtra("MAP_ITEM_TO_DISPLAY", -1);
        if (mapItemToDisplay != -1) {
            displayMapItem(mapItemToDisplay);
        }
        Uri sharedImage = getIntent().getData();
        // The data is cleared before the image is handed to the bottom menu, so it is handed over
        // only once.
        if (sharedImage != null && bottomMenuFragment != null) {
            getIntent().setData(null);
            bottomMenuFragment.addImage(sharedImage);
        }
    }

    private void printTrackRoute() {
        List<Layer> layers = navigationController.getTrackLayers();
        // Nothing is drawn until both the map and the track layers exist.
        if (mMap == null || layers == null) {
            return;
        }
        MapUtils.printTrackOnMap(this, mMap, getMarkerCollection(), layers, true, navigationController.getUserActivityType(),
                controller.coloredRoute(), controller.getTrackRouteColor());
    }

    /**
     * Shows the group's members where they were last seen.
     */
    private void refreshGroup() {
        // Group markers wait for the start and for group data to exist.
        if (!started || navigationController.getTripGroupData() == null) {
            return;
        }
        navigationController.getTripGroupData(new ApplicationCallback<TripGroupData>() {
            @Override
            public void done(TripGroupData group, Exception e) {
                showGroup(group);
            }
        });
    }

    /**
     * All member markers are removed and rebuilt every time. Members without a location and the
     * current user, matched by id, are skipped.
     */
    private void showGroup(TripGroupData group) {
        if (mMap == null || isFinishing()) {
            return;
        }
        for (Marker marker : participants) {
            marker.remove();
        }
        participants.clear();
        if (group == null || group.getUserAroundMeList() == null) {
            return;
        }
        TorleVoUser user = controller.getCurrentWorkingUser();
        for (UserAroundMe member : group.getUserAroundMeList()) {
            if (member.getLocation() == null || (user != null && user.getId() != null && user.getId().equals(member.getUserId()))) {
                continue;
            }
            participants.add(mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(member.getLocation().getLatitude(), member.getLocation().getLongitude()))
                    .title(member.getDisplayName())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_circle))));
        }
    }

    private void updateStatus() {
        if (!started) {
            return;
        }
        if (controller.isWatching()) {
            status.setText(navigationController.getWatchingLabelMessage());
            return;
        }
        // The controller's distance is divided by 1000 and shown with two decimals; for example,
        // 12345 becomes "12.35" followed by the km string.
        String text = String.format(Locale.getDefault(), "%.2f %s", navigationController.getNavigationDistance() / 1000f, getString(R.string.km));
        Date start = navigationController.getStartNavigationTime();
        if (start != null) {
            // The time elapsed since the start is appended after a separator, but only when a
            // start time exists.
            text += "  ·  " + AppUtills.getDisplayDuration(new Date().getTime() - start.getTime());
        }
        status.setText(text);
    }

    /**
     * Only the Yes answer stops the navigation, opens the main map and closes this screen; No does
     * nothing.
     */
    private void stopClick() {
        String question = getString(controller.isWatching() ? R.string.scr_stop_watching_question : R.string.scr_stop_navigation_question);
        DialogHelper.yesNoDialog(this, question, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                navigationController.stopNavigation();
                startActivity(new Intent(NavigationActivityB.this, OnMapActivity.class));
                finish();
            }
        }, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // Location updates can be removed only through a connected client.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static and read through isRunning, so it is true only between onResume and onPause of
        // this screen.
        running = true;
        navigationController.resetNotificationNumber();
        statusHandler.post(statusUpdater);
    }

    @Override
    protected void onPause() {
        running = false;
        statusHandler.removeCallbacks(statusUpdater);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(groupReceiver);
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle bundle) {
        requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    private void requestLocationUpdates() {
        // Needs both a connection and the permission. It is called from onConnected and again
        // after a permission grant, so whichever of the two comes last starts the updates.
        if (googleApiClient.isConnected() && PermissionUtils.checkLocationPermission(this)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, NAVIGATION_REQUEST, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The last fix is kept even before the map exists, so getCurrentLocation and getMyLocation
        // can answer.
        lastLocation = location;
        if (mMap == null || location == null) {
            return;
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (me == null) {
            me = getMarkerCollection().addMarker(new MarkerOptions().position(position).anchor(0.5f, 0.5f)
                    .title(getString(R.string.me)).icon(MapUtils.getNavigationArrow(this)));
            // The first fix centres the camera at zoom 16; later fixes only move the marker and
            // leave the camera where the user put it.
            moveCamera(position, 16);
        } else {
            me.setPosition(position);
        }
        if (!controller.isWatching()) {
            if (myRoute == null) {
                myRoute = mMap.addPolyline(new PolylineOptions().add(position).color(controller.getUserRouteColor()));
            } else {
                // The point list is read, extended by the new fix and set back, so each fix adds
                // one vertex to the line.
                List<LatLng> points = myRoute.getPoints();
                points.add(position);
                myRoute.setPoints(points);
            }
        }
    }

    @Override
    protected Location getMyLastLocation() {
        return lastLocation;
    }

    @Override
    protected LatLng getMyLocation() {
        return lastLocation == null ? null : new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    @Override
    protected Marker getMyMarker() {
        return me;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_navigation;
    }

    @Override
    protected GoogleMap getMap() {
        return mMap;
    }

    @Override
    protected NavigationController getNavigationController() {
        return navigationController;
    }

    @Override
    protected List<LocalMapItem> getLocalMapItems() {
        // Points are available only after the start; before that the method returns null.
        return started ? navigationController.getLocalMapItems(true) : null;
    }

    @Override
    protected List<MapItem> getTrackMapItems() {
        return null;
    }

    @Override
    protected View getRelativePointpoup() {
        return null;
    }

    @Override
    protected void searchResultChoosen(SearchResult result) {
    }

    // BottomMenuFragment.AddMapItemHandler

    @Override
    public Location getCurrentLocation() {
        return lastLocation;
    }

    @Override
    public Long getRelatedGroupId() {
        TripGroupData group = navigationController.getTripGroupData();
        // Null when there is no group.
        return group == null ? null : group.getGroupId();
    }

    @Override
    public Long getRelatedNavigationId() {
        NavigationEntity entity = navigationController.getCurrentNavigationEntity();
        // Null when there is no current navigation entity.
        return entity == null ? null : entity.getServerId();
    }

    @Override
    public String userName() {
        TorleVoUser user = controller.getCurrentWorkingUser();
        return user == null ? null : user.getNickName();
    }

    @Override
    public Long userId() {
        TorleVoUser user = controller.getCurrentWorkingUser();
        return user == null ? null : user.getId();
    }

    @Override
    public void uploadMapItemsSucceed(long id) {
        createPagerAdapter(false);
    }

    @Override
    public void uploadMapItemsFailed() {
        Toast.makeText(this, R.string.scr_upload_point_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startUploading(String mapItemId) {
        LocalMapItem item = navigationController.getMapItem(mapItemId);
        // A point that starts uploading is drawn right away if the map is ready.
        if (item != null && mMap != null) {
            addLocalMapItem(item);
        }
    }

    @Override
    public void collapseButtonClick() {
        // Recentres on the last fix at zoom 16; before the first fix it does nothing.
        if (lastLocation != null) {
            moveCamera(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 16);
        }
    }

    @Override
    public void groupInfoClick() {
        String name = navigationController.getTripGroupData() != null ? navigationController.getTripGroupData().getGroupName() : null;
        Toast.makeText(this, name != null ? name : getString(R.string.scr_no_group), Toast.LENGTH_LONG).show();
    }
}
