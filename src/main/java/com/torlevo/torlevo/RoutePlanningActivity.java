/*
 * Lets the user draft a route on a Google map and then save it, store it as a draft or pass it on
 * by broadcast. Long presses add waypoints or direction markers, depending on the selected mode.
 * The ordered waypoints live in waypointsRoute. indexPolylineHashMap keys each drawn segment by
 * the index of the waypoint it ends at. createTrackLayer joins those segments back into one path,
 * which saving, statistics, flipping and the back-press draft all reuse. The map, the
 * fused-location client and GraphHopper routing all arrive asynchronously, so several steps wait
 * in callbacks, and the draft is restored only once the map is ready.
 */
package com.torlevo.torlevo;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.common.base.Strings;
import com.graphhopper.GraphHopper;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapDirectionsContextMenuAdapter;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.bl.NavigationController;
import com.torlevo.torlevo.bl.RoutingUtils;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapUtils;
import com.google.maps.android.PolyUtil;
import com.torlevo.torlevo.common.RoutingResult;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.guiutills.TutorialHelper;
import com.torlevo.torlevo.guiutills.TutorialItem;
import com.torlevo.torlevo.view.DialogDisplayMapItemDisplayActivity;
import com.torlevo.torlevo.view.MySupportMapFragment;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import static com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap;
import static com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource;

/**
 * Activity for planning a route. It implements the map, marker and location-client callbacks
 * itself, so one set of fields (waypoints, segments, direction markers, selection) is shared by
 * every handler. The search fragment's query and location hooks are also served here.
 */
public class RoutePlanningActivity extends DialogDisplayMapItemDisplayActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, SearchFragment.Searcher, SearchFragment.MyLocator {
    /**
     * Dash and gap lengths in pixels for the dashed yellow guide line that joins the waypoints.
     */
    private static final int PATTERN_DASH_LENGTH_PX = 20;
    private static final int PATTERN_GAP_LENGTH_PX = 20;
    /**
     * SharedPreferences key that records whether the one-time help tutorial has already been
     * shown.
     */
    public static final String ROUTE_PLAN_HELP = "ROUTE_PLAN_HELP";
    private static final PatternItem DOT = new Dot();
    private static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    private static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    /**
     * Dot, gap, dash, gap, repeated along the guide line, so it looks different from the solid
     * blue routed segments.
     */
    private static final List<PatternItem> PATTERN_POLYGON_BETA =
            Arrays.asList(DOT, GAP, DASH, GAP);
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private TileOverlay tile;
    private GraphHopper graphHopper;
    /**
     * Drawing mode chosen with the toolbar buttons. onMapLongClick uses it to decide whether a
     * long press adds a direction marker (POI) or a waypoint, and its code picks straight-line or
     * routed segments.
     */
    private Mode mode = Mode.LINE;
    /**
     * Segment drawn into waypoint i is stored under key i, so key 0 has no incoming segment when
     * drawn live. Inserting or removing a waypoint renumbers the keys through shiftForward and
     * shiftBack, keeping them aligned with waypointsRoute positions.
     */
    private HashMap<Integer, PolylineLayer> indexPolylineHashMap = new HashMap<>();
    /**
     * Counter that changeMap advances on every switch. helpBtnClick takes it modulo the size of
     * all to choose which map's legend decides the legend menu item.
     */
    int choosenMapIndex = 0;
    /**
     * Holds the chosen map, followed by the "Hybrid" map when their display names differ, so it
     * has one or two entries.
     */
    List<MapEntity> all = new ArrayList<>();
    /**
     * Every direction marker on the map, whether placed by the user, restored from a draft or
     * produced by routing a segment.
     */
    private Set<Marker> directions = new HashSet<>();
    private MainController mainController;
    private Context mContext;
    /**
     * Ordered waypoints of the route. Insertion goes after the chosen waypoint, not always at the
     * end.
     */
    private LinkedList<Coordinate> waypointsRoute = new LinkedList<>();
    /**
     * Maps each waypoint marker to its coordinate and list position. reDrawWaypointRoute rebuilds
     * this map whenever it recreates the markers.
     */
    private HashMap<Marker, CoordinateIndex> waypoints = new HashMap<>();
    private TextView dist;
    /**
     * Currently selected waypoint. New waypoints are inserted right after it and the delete button
     * removes it. Null when nothing is selected.
     */
    private CoordinateIndex chosenIndex;
    /**
     * Direction marker currently shown with its highlighted icon. Delete removes it ahead of any
     * waypoint.
     */
    private Marker selectedDirectionMarker;
    private DialogPlus longClickMenu;
    private View help;
    private Vibrator vibe;
    private NavigationController navigationController;
    private View mapChangeBtn;
    /**
     * Optional "loc" intent extra. If present, it is used instead of the device location for the
     * first camera move.
     */
    private LatLng focusOn;
    /**
     * Set once the camera has been positioned initially, so only one of onMapReady or onConnected
     * moves it.
     */
    private boolean firstLocateHandled = false;
    /**
     * Bounds of all drawn segment points, recomputed by getDistance. Null when no segment has
     * points.
     */
    LatLngBounds bounds;
    private View flip;
    /**
     * Sign of the next flip animation. It alternates between 1 and -1, so the icon turns 180
     * degrees one way and then back the other way.
     */
    int pm = 1;

    /**
     * Builds the non-map state right away and requests the map asynchronously. GraphHopper storage
     * also loads in the background, so graphHopper stays null until that callback fires, and any
     * routing before then receives null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        help = findViewById(R.id.ivHelp);
        focusOn = getIntent().getParcelableExtra("loc");
        dist = (TextView) findViewById(R.id.tvDistance);
        mapChangeBtn = findViewById(R.id.ivMap);
        mapChangeBtn.setVisibility(View.GONE);
        // Builds the list used for legend lookup: the chosen map first, then "Hybrid" when its
        // display name differs (compared case-insensitively).
        mainController = MainController.getInstance(this.getApplicationContext());
        all.add(mainController.getChosenMap());
        MapEntity mapF = mainController.getMap("Hybrid");
        if (!all.get(0).getDisplayName().equalsIgnoreCase(mapF.getDisplayName())) {
            all.add(mapF);
        }
        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setUpMapIfNeededAndPrintItemsOnit();
        buildGoogleApiClient();
        navigationController = new NavigationController(this);
        delete = (ImageView) findViewById(R.id.ivDelete);
        flip = findViewById(R.id.flip);
        flip.setBackgroundResource(R.drawable.black_circle_thin);
        // The delete button starts enabled.
        setEnableDelete(true);
        // Loads the offline routing graph. createComplexPolyline and setElevationForPoint pass the
        // result to RoutingUtils.
        RoutingUtils.loadGraphStorage(this, new ApplicationCallback<GraphHopper>() {
            @Override
            public void done(GraphHopper result, Exception e) {
                graphHopper = result;
            }
        });
    }

    /**
     * True when AppUtills finds a local folder for the given map.
     */
    public boolean mapDownloaded(MapEntity chosen) {
        return AppUtills.getFileForMapFolderIfExists(chosen, this) != null;
    }

    ImageView delete;

    /**
     * Enables or disables the delete button. On API 21 and above it also tints the icon white or
     * light gray so the state can be seen.
     */
    private void setEnableDelete(boolean enabled) {
        delete.setEnabled(enabled);
        // setImageTintList exists only from Lollipop, so older devices keep the untinted icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            delete.setImageTintList(ColorStateList.valueOf(enabled ? Color.WHITE : Color.LTGRAY));
        }
    }

    @Override
    protected NavigationController getNavigationController() {
        return navigationController;
    }

    @Override
    protected GoogleMap getMap() {
        return mMap;
    }

    /**
     * Map-ready callback. Anything that needs mMap (listeners, the initial camera move, restoring
     * the draft) is done here rather than in onCreate.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A second call is ignored, so listeners and the restored draft are never added twice.
        if (mMap != null) {
            return;
        }
        // The map-switch button stays hidden until a map exists for changeMap to act on.
        mMap = googleMap;
        mapChangeBtn.setVisibility(View.VISIBLE);
        tile = MapUtils.setMapType(MainController.getInstance(this).getChosenMap(), mMap, this);
        setupMapListeners();
        createPagerAdapter();
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.setOnMapLongClickListener(this);
        getMarkerCollection().setOnMarkerDragListener(this);
        registerAdditionalMarkerClickListener(this);
        setMyLocationEnable();
        // firstLocateHandled is shared with onConnected. The first of map-ready or
        // location-connected that has the map and a target positions the camera, and later ones
        // skip it. Saved
        // bounds take priority over the "loc" extra, which takes priority over the current
        // location.
        if (!firstLocateHandled) {
            LatLng target = focusOn == null ? getMyLocation() : focusOn;
            if (bounds != null) {
                firstLocateHandled = true;
                fit(null);
            } else if (target != null) {
                firstLocateHandled = true;
                moveCamera(target, 15);
            }
        }
        // Tapping any polyline recolours it green. Nothing in this class resets the colour.
        mMap.setOnPolylineClickListener(new GoogleMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline polyline) {
                polyline.setColor(Color.GREEN);
            }
        });
        // A tap on empty map clears the direction-marker selection: the marker gets its normal
        // icon again and the reference is dropped, so delete goes back to acting on waypoints.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (selectedDirectionMarker != null) {
                    MapItem item = (MapItem) selectedDirectionMarker.getTag();
                    selectedDirectionMarker.setIcon(fromBitmap(MapUtils.getIconForDirectionMarker(getApplicationContext(), item, false)));
                    selectedDirectionMarker = null;
                }
            }
        });

        // Loads global map items around the camera target as the user pans, but only at zoom 10 or
        // closer. Zoom 9.5, for example, returns early.
        mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                CameraPosition loc = mMap.getCameraPosition();
                if (loc == null) return;
                float zoom = loc.zoom;
                if (zoom < 10) {
                    return;
                }

                // The navigation controller decides whether this location needs a new load. Items
                // are printed only when it returns true.
                if (getNavigationController().loadGlobalMapItemsByLocation(loc.target.latitude, loc.target.longitude)) {
                    printGlobalMapItems(loc);
                }
            }
        });
        // Draft and direction restoring wait for the map because they add polylines and markers.
        // The help hint comes last, so it sits on top of the restored route.
        restoreDraft(null);
        restoreDirections();
        showHelpHintIfNeed();
    }

    /**
     * Gives every waypoint marker the normal icon, then the selected icon to the one whose index
     * equals chosenIndex.index. Matching is by index, not by object.
     */
    private void resetMarkersColor() {
        for (Marker marker : waypoints.keySet()) {
            marker.setIcon(fromResource(R.drawable.ic_marker));
            CoordinateIndex index = waypoints.get(marker);
            if (chosenIndex != null && index.index == chosenIndex.index) {
                marker.setIcon(fromResource(R.drawable.ic_marker_selected));
            }
        }
    }

    /**
     * Turns on the map's my-location layer only when fine or coarse location permission is already
     * granted. It never asks for permission.
     */
    private void setMyLocationEnable() {
        // Check Permissions Now
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
    }


    /**
     * Connects the location client on resume unless a connection attempt is already running.
     * onPause disconnects it, so location is only used while the activity is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Builds the client with only the fused location API, using this activity for the connection
     * callbacks.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Asks the map fragment for its map asynchronously, and onMapReady receives the result. If the
     * layout has no map fragment the activity finishes, because nothing else can work without it.
     */
    private void setUpMapIfNeededAndPrintItemsOnit() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            MySupportMapFragment mapFrag = ((MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
            if (mapFrag == null) {
                finish();
                return;
            }
            mapFrag.getMapAsync(this);
        }
    }

    /**
     * Location-client callback. It can arrive before or after onMapReady, so it repeats the
     * first-camera logic, but only once the map exists.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (!firstLocateHandled && mMap != null) {
            LatLng target = focusOn == null ? getMyLocation() : focusOn;
            if (bounds != null) {
                firstLocateHandled = true;
                fit(null);
            } else if (target != null) {
                firstLocateHandled = true;
                moveCamera(target, 15);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Last known fused location. Returns null when neither location permission is granted or the
     * client is not connected, so callers must handle null.
     */
    @Override
    protected Location getMyLastLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (mGoogleApiClient == null || !mGoogleApiClient.isConnected())
            return null;
        return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    }

    /**
     * Same location as a LatLng, or null when getMyLastLocation has none.
     */
    @Override
    protected LatLng getMyLocation() {
        Location locaction = getMyLastLocation();
        return locaction == null ? null : new LatLng(locaction.getLatitude(), locaction.getLongitude());
    }

    /**
     * The dashed yellow guide line through all waypoints, rebuilt from scratch by
     * reDrawWaypointRoute.
     */
    Polyline waypointsPolyline;

    /**
     * Redraws the guide line from waypointsRoute. With keepMarkers false it also deletes and
     * recreates the waypoint markers and their index mapping. onMarkerDrag passes true so the
     * marker being dragged is not removed mid-drag.
     */
    private void reDrawWaypointRoute(boolean keepMarkers) {
        if (waypointsPolyline != null) {
            waypointsPolyline.remove();
            waypointsPolyline = null;
        }
        // Old markers must be removed from the map as well as from the map of waypoints, or they
        // would stay visible with no mapping.
        if (!keepMarkers) {
            for (Marker m : waypoints.keySet()) {
                m.remove();
            }
            waypoints.clear();
        }
        int i = 0;
        for (Coordinate c : waypointsRoute) {
            LatLng loc = new LatLng(c.getLatitude(), c.getLongitude());
            // Only coordinates with a waypoint type get a draggable marker. i still counts every
            // coordinate, so CoordinateIndex.index matches the position in waypointsRoute.
            if (c.getWaypointType() != null && !keepMarkers) {
                MarkerOptions options = new MarkerOptions().position(loc).draggable(true);
                Marker marker = getMarkerCollection().addMarker(options);
                waypoints.put(marker, new CoordinateIndex(c, i));
            }
            // The first coordinate creates the polyline at z-index 100, above the blue segments.
            // Each later one is appended by reading the points, adding one and setting them back.
            if (waypointsPolyline == null) {
                PolylineOptions polLineOpt = new PolylineOptions()
                        .add(loc)
                        .color(Color.YELLOW)
                        .pattern(PATTERN_POLYGON_BETA)
                        .zIndex(100);
                waypointsPolyline = mMap.addPolyline(polLineOpt);
            } else {
                List<LatLng> points = waypointsPolyline.getPoints();
                points.add(loc);
                waypointsPolyline.setPoints(points);
            }
            i++;
        }
        // Marker icons are recomputed at the end, so the selection highlight survives the rebuild.
        resetMarkersColor();
    }

    /**
     * Centres the camera on the device location at zoom 15.
     */
    public void locateClick(View view) {
        moveCamera(getMyLocation(), 15);
    }

    /**
     * Save button. It needs the joined path to have at least 2 points. The dialog then either
     * hands the route to another screen as a draft or saves it as a track.
     */
    public void saveClick(View view) {
        final TrackLayers layer = createTrackLayer();
        // Rejects a null layer list, an empty list, a null path or a path of fewer than 2 points
        // with the same message. A single waypoint, for example, is refused.
        if (layer == null || layer.getLayers() == null
                || layer.getLayers().size() == 0 || layer.getLayers().get(0).getPath() == null
                || layer.getLayers().get(0).getPath().size() < 2) {
            Toast.makeText(this, R.string.route_must_con, Toast.LENGTH_LONG).show();
            return;
        }
        // First listener: broadcast the route and keep it as a draft. Second listener: create a
        // track on the server side through the controller.
        DialogHelper.printPlanedRouteQuestion(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The track layer is built again inside the click, so it matches the
                            // state at the moment of the click.
                            TrackLayers trackLayers = createTrackLayer();
                            MapItemCollection directions = directionsToMapItemCollection();
                            Intent intent = new Intent();
                            // Local broadcast carrying the serialized route under "LAYER" and,
                            // when there are any, the direction markers under "directions".
                            intent.setAction("DISPLAY_PLANED_ROUTE");
                            intent.putExtra("LAYER", EntitySerializer.convertToString(trackLayers));
                            if (directions != null) {
                                intent.putExtra("directions", EntitySerializer.convertToString(directions));
                            }
                            LocalBroadcastManager.getInstance(RoutePlanningActivity.this).sendBroadcast(intent);
                            // Stores the same route as the draft and either stores or clears the
                            // draft directions. An empty directions set leaves no stale entry
                            // behind.
                            EntitySerializer.putObject("draft", trackLayers, getSharedPreferences("TorleVoP", MODE_PRIVATE));
                            if (directions != null) {
                                EntitySerializer.putObject("draft_directions", directions, getSharedPreferences("TorleVoP", MODE_PRIVATE));
                            } else {
                                getSharedPreferences("TorleVoP", MODE_PRIVATE).edit().remove("draft_directions").commit();
                            }
                            Toast.makeText(RoutePlanningActivity.this, R.string.draft_was_saved, Toast.LENGTH_LONG).show();
                            finish();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    // Second dialog choice: save the already validated layer as a track.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createTrack(layer);
                    }
                }
        );
    }

    /**
     * Collects the MapItem tags of every direction marker. Returns null when there are none, and
     * callers use that to delete the stored directions instead of saving an empty list.
     */
    private MapItemCollection directionsToMapItemCollection() {
        if (directions == null || directions.size() == 0) {
            return null;
        }
        MapItemCollection collection = new MapItemCollection();
        collection.setItems(new ArrayList<MapItem>());
        for (Marker marker : directions) {
            collection.getItems().add((MapItem) marker.getTag());
        }
        return collection;
    }

    /**
     * Shows a progress dialog and asks the controller to create a track from the layer and all
     * direction items, named with the navigation label plus the current time. A null track closes
     * the dialog and shows a failure toast. Otherwise finishSave runs.
     */
    protected void createTrack(TrackLayers layer) {
        DialogHelper.showProgressDialog(getString(R.string.saving_the_route), this);
        List<MapItem> directionsList = new ArrayList<>();
        if (directions != null) {
            for (Marker m : directions) {
                directionsList.add((MapItem) m.getTag());
            }
        }
        mainController.createTrackFromFile(layer, directionsList,
                String.format("%s %s", getString(R.string.navigation), AppUtills.getNowAsString()),
                new ApplicationCallback<Track>() {
                    @Override
                    public void done(final Track track, Exception e) {
                        if (track == null) {
                            DialogHelper.closeProggresDialog();
                            Toast.makeText(RoutePlanningActivity.this, R.string.track_creation_failed, Toast.LENGTH_LONG).show();
                        } else {
                            DialogHelper.closeProggresDialog();
                            finishSave(track);
                        }
                    }
                }
        );
    }

    /**
     * Opens the track detail screen. A temporary navigation id is preferred, and the track id is
     * used only when that id is null. The draft is cleared before finishing, so the saved route is
     * not restored next time.
     */
    protected void finishSave(Track track) {
        Intent editIntent = new Intent(RoutePlanningActivity.this, TrackDetailActivity.class);
        if (track.getTempNavigationId() != null) {
            editIntent.putExtra("EXTRA_NAV_ENTITY_TO_REVIEW_ID", track.getTempNavigationId());
        } else {
            editIntent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", track.getId());
        }
        startActivity(editIntent);
        clearDraft();
        finish();
    }

    private void uploadDirections(final Track t) {
        List<MapItem> directionsList = new ArrayList<>();
        for (Marker m : directions) {
            directionsList.add((MapItem) m.getTag());
        }
        mainController.insertDirectionsToTrack(directionsList, t.getId(),
                new ApplicationCallback<Track>() {
                    @Override
                    public void done(Track result, Exception e) {
                        DialogHelper.closeProggresDialog();
                        if (result != null) {
                            finishSave(result);
                        } else {
                            finishSave(t);
                        }
                    }
                });
    }

    /**
     * Removes both the route draft and the direction draft from the shared preferences file.
     */
    protected void clearDraft() {
        getSharedPreferences("TorleVoP", MODE_PRIVATE)
                .edit()
                .remove("draft")
                .commit();
        getSharedPreferences("TorleVoP", MODE_PRIVATE)
                .edit()
                .remove("draft_directions")
                .commit();
    }

    /**
     * Delete button. A selected direction marker takes priority and is the only thing removed.
     * Otherwise the chosen waypoint is removed together with its incoming and outgoing segments,
     * and its neighbours are joined.
     */
    public void clearClick(View view) {
        if (selectedDirectionMarker != null) {
            selectedDirectionMarker.remove();
            directions.remove(selectedDirectionMarker);
            selectedDirectionMarker = null;
            return;
        }
        // Nothing to delete without a selected waypoint or with an empty route.
        if (chosenIndex == null || waypointsRoute.size() <= 0) {
            return;
        }

        // Key k holds the segment from waypoint k-1 into k and key k+1 the segment out of k. Both
        // are removed with their routed direction markers.
        if (indexPolylineHashMap.containsKey(chosenIndex.index)) {
            indexPolylineHashMap.get(chosenIndex.index).polyline.remove();
            if (indexPolylineHashMap.get(chosenIndex.index).directions != null) {
                for (Marker marker : indexPolylineHashMap.get(chosenIndex.index).directions) {
                    marker.remove();
                    directions.remove(marker);
                }
            }

            indexPolylineHashMap.remove(chosenIndex.index);
        }
        if (indexPolylineHashMap.containsKey(chosenIndex.index + 1)) {
            indexPolylineHashMap.get(chosenIndex.index + 1).polyline.remove();
            if (indexPolylineHashMap.get(chosenIndex.index + 1).directions != null) {
                for (Marker marker : indexPolylineHashMap.get(chosenIndex.index + 1).directions) {
                    marker.remove();
                    directions.remove(marker);
                }
            }
            indexPolylineHashMap.remove(chosenIndex.index + 1);
        }

        // Neighbours are read before the removal. For waypoints 0..4 with 2 chosen, after is
        // waypoint 3 and before is waypoint 1. For the last or first waypoint the missing side is
        // null.
        Coordinate after = waypointsRoute.size() - 1 > chosenIndex.index ?
                waypointsRoute.get(chosenIndex.index + 1) : null;

        Coordinate before = chosenIndex.index > 0 ?
                waypointsRoute.get(chosenIndex.index - 1) : null;

        // After the removal, shiftBack(2) in the example moves key 4 to 3. Keys 2 and 3 are
        // already gone, so key 2 is free for the joining segment.
        waypointsRoute.remove(chosenIndex.index);
        shiftBack(chosenIndex.index);
        // Joins before to after under key k, using after's own waypoint type so its routing mode
        // is kept. Nothing is drawn when either side is null.
        createPolyline(before, after, getWypointTypeSafty(after), chosenIndex.index);
        // The selection moves to the last waypoint, or clears when the route is now empty.
        if (waypointsRoute.size() > 0) {
            chosenIndex = new CoordinateIndex(waypointsRoute.getLast(), waypointsRoute.size() - 1);
        } else {
            chosenIndex = null;
        }
        reDrawWaypointRoute(false);
        setDistance();
    }

    /**
     * Mode buttons: each sets the drawing mode and highlights only the tapped button.
     */
    public void poiModeClick(View view) {
        mode = mode.POI;
        setChoosen(view);
    }

    public void jeepModeClick(View view) {
        mode = mode.JEEP;
        setChoosen(view);
    }

    /**
     * Resets every ImageView in the button's parent row to the thin circle, then gives the tapped
     * view the wide circle.
     */
    protected void setChoosen(View view) {
        resetButtonBg((LinearLayout) view.getParent());
        view.setBackgroundResource(R.drawable.black_circle_wide);
    }

    public void bikeModeClick(View view) {
        mode = mode.BIKE;
        setChoosen(view);
    }

    public void walkModeClick(View view) {
        mode = mode.WALK;
        setChoosen(view);
    }

    public void lineModeClick(View view) {
        mode = mode.LINE;
        setChoosen(view);
    }

    /**
     * Long press with a short vibration. POI mode opens the direction menu. Every other mode adds
     * a waypoint.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        vibe.vibrate(50);
        switch (mode) {
            case POI:
                addDirectionPoint(latLng);
                break;
            case JEEP:
            case WALK:
            case BIKE:
            case LINE:
                drawline(latLng);
                break;
        }
    }

    private void getClosestPointOnRoute(final LatLng latLng, final ApplicationCallback<LatLng> callback) {
        new AsyncTask<Void, Void, LatLng>() {
            @Override
            protected void onPostExecute(LatLng latLng) {
                callback.done(latLng, null);
            }

            @Override
            protected LatLng doInBackground(Void... voids) {
                List<LatLng> path = createLatLngs();
                int loc = PolyUtil.locationIndexOnPath(latLng, path, false, 40.0);
                if (loc > 0) {
                    return path.get(loc);
                } else {
                    return null;
                }

            }
        }.execute();
    }

    /**
     * Adds a waypoint after the chosen one, tagged with the current mode's code. With a selection
     * it replaces the chosen waypoint's outgoing segment with two segments through the new point,
     * then selects the new point.
     */
    private void drawline(LatLng latLng) {
        Coordinate location = new Coordinate();
        location.setWaypointType(mode.getWaypointCode());
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        // Altitude is filled in asynchronously by a routing request and may arrive after the
        // segments are drawn.
        setElevationForPoint(location);
        if (waypointsRoute.size() > 0) {
            //split chosen line if needed
            if (chosenIndex != null) {
                // The segment out of the chosen waypoint sits under key chosen+1 and is replaced,
                // so its polyline and routed direction markers are removed.
                if (indexPolylineHashMap.containsKey(chosenIndex.index + 1)) {
                    indexPolylineHashMap.get(chosenIndex.index + 1).polyline.remove();
                    if (indexPolylineHashMap.get(chosenIndex.index + 1).directions != null) {
                        for (Marker marker : indexPolylineHashMap.get(chosenIndex.index + 1).directions) {
                            marker.remove();
                            directions.remove(marker);
                        }
                    }
                    indexPolylineHashMap.remove(chosenIndex.index + 1);
                }
                // With waypoint 2 chosen, before is waypoint 2 and after is waypoint 3, or null
                // when 2 is last.
                Coordinate before = chosenIndex.coordinate;
                Coordinate after = waypointsRoute.size() - 1 > chosenIndex.index ? waypointsRoute.get(chosenIndex.index + 1) : null;
                // Draws chosen to new point under key chosen+1 in the current mode. Draws new
                // point to after under key chosen+2 with after's type. insertPoly shifts the
                // existing key chosen+2 forward to make room.
                createPolyline(before, location, mode.getWaypointCode(), chosenIndex.index + 1);
                createPolyline(location, after, getWypointTypeSafty(after), chosenIndex.index + 2);
            }
            // With a selection the point goes at chosen+1. Without one it goes at size-1 of the
            // non-empty list.
            int index = chosenIndex != null ? chosenIndex.index + 1 :
                    waypointsRoute.size() == 0 ? 0 : waypointsRoute.size() - 1;
            waypointsRoute.add(index, location);
        } else {
            waypointsRoute.add(location);
        }
        // Recomputed after the insert, so with no selection a route that now has 1 point gets
        // index 0.
        int index = chosenIndex != null ? chosenIndex.index + 1 :
                waypointsRoute.size() == 0 ? 0 : waypointsRoute.size() - 1;
        chosenIndex = new CoordinateIndex(location, index);
        reDrawWaypointRoute(false);
        setDistance();
    }

    /**
     * Waypoint type of a coordinate, or -1 for null. createPolyline returns before using it when
     * that side is null.
     */
    private int getWypointTypeSafty(Coordinate coor) {
        return coor == null ? -1 : coor.getWaypointType();
    }

    /**
     * Marker tap. A waypoint marker becomes the chosen insertion or deletion point. A direction
     * marker swaps the highlight from the old selection to itself. Returns false so the map still
     * runs its default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (waypoints.containsKey(marker)) {
            chosenIndex = waypoints.get(marker);
            resetMarkersColor();
            setEnableDelete(true);
        } else if (directions.contains(marker)) {
            if (selectedDirectionMarker != null) {
                selectedDirectionMarker.setIcon(fromBitmap(MapUtils.getIconForDirectionMarker(getApplicationContext(), (MapItem) selectedDirectionMarker.getTag(), false)));
            }
            selectedDirectionMarker = marker;
            MapItem item = (MapItem) marker.getTag();
            selectedDirectionMarker.setIcon(fromBitmap(MapUtils.getIconForDirectionMarker(getApplicationContext(), item, true)));
        }
        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        vibe.vibrate(120);
    }

    /**
     * While a waypoint marker moves, its coordinate follows the marker and only the guide line is
     * redrawn, keeping the marker under the finger. Segments are rebuilt in onMarkerDragEnd.
     */
    @Override
    public void onMarkerDrag(Marker marker) {
        if (waypoints.containsKey(marker)) {
            CoordinateIndex index = waypoints.get(marker);
            index.coordinate.setLatitude(marker.getPosition().latitude);
            index.coordinate.setLongitude(marker.getPosition().longitude);
            reDrawWaypointRoute(true);
        }
    }

    /**
     * Commits a waypoint drag. It updates the coordinate and its altitude, rebuilds the markers,
     * drops both attached segments with their routed directions and draws them again. A dragged
     * direction marker just stores its new point in its MapItem.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {

        if (waypoints.containsKey(marker)) {
            CoordinateIndex index = waypoints.get(marker);
            index.coordinate.setLatitude(marker.getPosition().latitude);
            index.coordinate.setLongitude(marker.getPosition().longitude);
            setElevationForPoint(index.coordinate);
            // Markers are recreated here, so the dragged marker object is replaced. The captured
            // index still refers to the same list position.
            reDrawWaypointRoute(false);
            if (indexPolylineHashMap.containsKey(index.index)) {
                indexPolylineHashMap.get(index.index).polyline.remove();
                if (indexPolylineHashMap.get(index.index).directions != null) {
                    for (Marker marker1 : indexPolylineHashMap.get(index.index).directions) {
                        marker1.remove();
                        directions.remove(marker1);
                    }
                }
                indexPolylineHashMap.remove(index.index);
            }
            if (indexPolylineHashMap.containsKey(index.index + 1)) {
                indexPolylineHashMap.get(index.index + 1).polyline.remove();
                if (indexPolylineHashMap.get(index.index + 1).directions != null) {
                    for (Marker marker1 : indexPolylineHashMap.get(index.index + 1).directions) {
                        marker1.remove();
                        directions.remove(marker1);
                    }
                }
                indexPolylineHashMap.remove(index.index + 1);
            }

            // For waypoint k the neighbours are k-1 and k+1, null at either end.
            Coordinate after = waypointsRoute.size() - 1 > index.index ?
                    waypointsRoute.get(index.index + 1) : null;

            Coordinate before = index.index > 0 ?
                    waypointsRoute.get(index.index - 1) : null;
            // The incoming segment takes the current mode's code, which also retags the dragged
            // waypoint. The outgoing segment keeps the next waypoint's type.
            createPolyline(before, index.coordinate, mode.getWaypointCode(), index.index);
            createPolyline(index.coordinate, after, getWypointTypeSafty(after), index.index + 1);
        } else if (directions.contains(marker)) {//moved direction marker
            // Coordinates are narrowed to float because the direction item stores a GeoPt.
            MapItem item = (MapItem) marker.getTag();
            GeoPt point = new GeoPt();
            point.setLatitude((float) marker.getPosition().latitude);
            point.setLongitude((float) marker.getPosition().longitude);
            item.setPoint(point);
        }
    }


    /**
     * Draws the segment into after under key i. Does nothing if either end is null. Code 1 draws a
     * straight line, and 2, 3 and 4 ask the router.
     */
    private void createPolyline(Coordinate before, Coordinate after, int waypointCode, int i) {
        if (before == null || after == null) {
            return;
        }
        // Retags the end waypoint with the mode used, so a later rebuild of this segment uses the
        // same mode.
        after.setWaypointType(waypointCode);
        if (waypointCode == 1) {
            createLine(before, after, i);
        } else {
            createComplexPolyline(before, after, waypointCode, i);
        }

    }

    /**
     * Straight two-point segment. Its layer holds copies of both ends without waypoint types, so
     * createTrackLayer can set the type on the last point itself.
     */
    private void createLine(final Coordinate before, final Coordinate after, final int i) {
        final PolylineOptions line = new PolylineOptions()
                .add(toLatLng(before))
                .add(toLatLng(after))
                .color(Color.BLUE);
        Layer stub = new Layer();
        // The copies keep the current altitude. setElevationForPoint later sets the refreshed
        // altitude on both the original and its copy.
        Coordinate b = duplicateWithoutWaypoint(before);
        Coordinate a = duplicateWithoutWaypoint(after);
        setElevationForPoint(after, a);
        setElevationForPoint(before, b);
        stub.setPath(new ArrayList<Coordinate>());
        stub.getPath().add(b);
        stub.getPath().add(a);
        // No routed directions exist for a straight line, so null is passed and the segment adds
        // no direction markers.
        insertPoly(i, line, stub, null);
        setDistance();
    }

    /**
     * Sets the altitude of every given coordinate from a walking route from the first coordinate
     * to itself, taking the altitude of that route's first path point. Any null or empty result
     * leaves the altitudes unchanged.
     */
    private void setElevationForPoint(final Coordinate... c) {
        RoutingUtils.getRoute(this, toLatLng(c[0]), toLatLng(c[0]), Enums.ActivityType.Walking, graphHopper,
                false, new ApplicationCallback<RoutingResult>() {
                    @Override
                    public void done(RoutingResult result, Exception exception) {
                        if (result == null || result.getTrackLayers() == null
                                || result.getTrackLayers().getLayers() == null
                                || result.getTrackLayers().getLayers().size() <= 0
                                || result.getTrackLayers().getLayers().get(0).getPath() == null
                                || result.getTrackLayers().getLayers().get(0).getPath().size() <= 0) {
                            return;
                        }
                        // The same altitude goes to each coordinate, so an original and its copy
                        // agree.
                        for (Coordinate coordinate : c) {
                            coordinate.setAltitude(result.getTrackLayers().getLayers().get(0).getPath().get(0).getAltitude());
                        }
                    }
                });
    }

    /**
     * Asks the router for a route between the two ends in the activity type for the code. 2 is
     * off-roading, 3 cycling, 4 walking, and any other code falls back to off-roading.
     */
    private void createComplexPolyline(final Coordinate before, final Coordinate after, final int waypointCode, final int i) {
        Enums.ActivityType type = Enums.ActivityType.OffRoading;
        switch (waypointCode) {
            case 2:
                type = Enums.ActivityType.OffRoading;
                break;
            case 3:
                type = Enums.ActivityType.Cycling;
                break;
            case 4:
                type = Enums.ActivityType.Walking;
                break;
        }
        RoutingUtils.getRoute(this, toLatLng(before), toLatLng(after), type,
                graphHopper, false, new ApplicationCallback<RoutingResult>() {
                    @Override
                    public void done(RoutingResult result, Exception exception) {
                        // An exception or a result with no layers falls back to a straight line,
                        // so the segment is never left out.
                        if (exception != null || result.getTrackLayers() == null
                                || result.getTrackLayers().getLayers() == null
                                || result.getTrackLayers().getLayers().size() == 0) {
                            createLine(before, after, i);
                        } else {
                            List<LatLng> l = new ArrayList<>();
                            for (Coordinate c : result.getTrackLayers().getLayers().get(0).getPath()) {
                                l.add(toLatLng(c));
                            }
                            PolylineOptions line = new PolylineOptions()
                                    .addAll(l)
                                    .color(Color.BLUE);
                            // Stores the router's first layer as the segment path, and its
                            // direction items become markers for this segment.
                            insertPoly(i, line, result.getTrackLayers().getLayers().get(0), result.getDirections());
                        }
                        // Distance and bounds are refreshed in the callback because the segment
                        // did not exist until now.
                        setDistance();
                    }
                });

    }

    /**
     * Adds the polyline under key i. If i is already taken, keys i and above move up one first, so
     * existing segments are not overwritten. Direction items become markers in both this segment's
     * list and the global set.
     */
    private void insertPoly(int i, PolylineOptions line, Layer l, List<MapItem> directions) {
        if (indexPolylineHashMap.containsKey(i)) {
            shiftForward(i);
        }
        Polyline p = mMap.addPolyline(line);
        stylePoly(p);
        List<Marker> directionsW = null;
        if (directions != null) {
            directionsW = new ArrayList<>();
            for (MapItem mapItem : directions) {
                Marker marker = MapUtils.addDirectionMarker(this, getMarkerCollection(), mapItem);
                marker.setTag(mapItem);
                directionsW.add(marker);
                this.directions.add(marker);
            }
        }
        // The segment's direction markers stay null for straight lines. Cleanup loops check for
        // null.
        PolylineLayer v = new PolylineLayer(p, l, directionsW);
        indexPolylineHashMap.put(i, v);
    }

    /**
     * Puts an arrow cap at the end of each segment to show the direction of travel.
     */
    private void stylePoly(Polyline p) {
        p.setEndCap(new CustomCap(fromResource(R.drawable.ic_navigation_black_18dp), 10));
    }

    /**
     * Rebuilds the map so every key at or above fromIndex goes up by one. For example, keys 1,2,3
     * with fromIndex 2 become 1,3,4. A new map is built instead of renaming keys in place.
     */
    private void shiftForward(int fromIndex) {
        HashMap<Integer, PolylineLayer> tempHashMap = indexPolylineHashMap;
        indexPolylineHashMap = new HashMap<>();
        for (Integer i : tempHashMap.keySet()) {
            PolylineLayer polyline = tempHashMap.get(i);
            if (i >= fromIndex) {
                indexPolylineHashMap.put(i + 1, polyline);
            } else {
                indexPolylineHashMap.put(i, polyline);
            }
        }
    }

    /**
     * The reverse of shiftForward: keys at or above fromIndex go down by one. Keys 1,4 with
     * fromIndex 2 become 1,3. The caller must already have removed the key at fromIndex, or it
     * would clash with fromIndex-1.
     */
    private void shiftBack(int fromIndex) {
        HashMap<Integer, PolylineLayer> tempHashMap = indexPolylineHashMap;
        indexPolylineHashMap = new HashMap<>();
        for (Integer i : tempHashMap.keySet()) {
            PolylineLayer polyline = tempHashMap.get(i);
            if (i >= fromIndex) {
                indexPolylineHashMap.put(i - 1, polyline);
            } else {
                indexPolylineHashMap.put(i, polyline);
            }
        }
    }

    @Override
    protected MapScaleView getScaleBarView() {
        return (MapScaleView) findViewById(R.id.scaleView);
    }

    /**
     * Map switch button.
     */
    public void changeMapClick(View view) {
        changeMap();
    }

    /**
     * Moves to the next favourite after the currently chosen map, wrapping round. With favourites
     * A,B,C and C selected, idx becomes 2, then 3 modulo 3 is 0, so A. The old tile overlay is
     * cleared and removed before the new one is set.
     */
    protected void changeMap() {
        choosenMapIndex++;
        List<String> chosencodes = mainController.getMapsFavorites();
        String selected = mainController.getChosenMapName();
        int idx = 0;
        for (String code : chosencodes) {
            if (code.equals(selected)) {
                idx++;
                idx = idx % chosencodes.size();
                break;
            }
            idx++;
        }
        String chosenCode = chosencodes.get(idx);
        MapEntity chosen = mainController.getMap(chosenCode);
        if (chosen != null) {
            mainController.setSelectedMap(chosen);
            // Without removing the old overlay its tiles would stay drawn under the new map.
            if (tile != null) {
                tile.clearTileCache();
                tile.remove();
            }
            Toast.makeText(this, chosen.getDisplayName(), Toast.LENGTH_SHORT).show();
            tile = MapUtils.setMapType(chosen, mMap, this);
        }
    }

    /**
     * Help popup with a legend entry and a help page. The legend entry is enabled only when the
     * map picked by choosenMapIndex from all has a non-empty legend.
     */
    public void helpBtnClick(View view) {
        PopupMenu popup = new PopupMenu(RoutePlanningActivity.this, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_show_legend:
                        Intent legend = new Intent(RoutePlanningActivity.this, LegendActivity.class);
                        startActivity(legend);
                        break;
                    case R.id.action_help:
                        AppUtills.openWebPage(RoutePlanningActivity.this, "https://help.example/route-plan/");
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.map_legend_menu, popup.getMenu());
        MenuItem legend = popup.getMenu().findItem(R.id.action_show_legend);
        legend.setEnabled(!Strings.isNullOrEmpty(all.get(choosenMapIndex % all.size()).getLegend()));
        popup.show();
    }

    /**
     * Zooms to the route bounds. Does nothing until getDistance has computed bounds and the map is
     * ready.
     */
    public void fit(View view) {
        if (bounds != null && mMap != null) {
            MapUtils.fixZoom(this, mMap, bounds);
        }
    }

    public void help(View view) {
        helpBtnClick(view);
    }

    /**
     * Shows statistics for the joined path, or a toast when it has no points.
     */
    public void statisticsClick(View view) {
        final TrackLayers trackLayers = createTrackLayer();
        if (isEmpty(trackLayers)) {
            Toast.makeText(this, R.string.no_enought_info_on_route, Toast.LENGTH_LONG).show();
            return;
        }
        DialogHelper.showStatisticsForLayer(trackLayers, this, false);
    }

    /**
     * Reverses the route. It joins the path, reverses it, clears everything and rebuilds it from
     * the reversed path, then re-adds only the direction markers the user placed. Routed
     * directions are left out because they described the old direction of travel.
     */
    public void flipClick(View view) {
        rotate(view);
        TrackLayers trackLayers = createTrackLayer();
        if (isEmpty(trackLayers)) {
            return;
        }
        // Reversing the joined path also reverses which coordinates carry waypoint types, and
        // restoreDraft splits segments at those coordinates.
        Collections.reverse(trackLayers.getLayers().get(0).getPath());
        // Markers owned by segments are collected first, so the user-placed markers can be told
        // apart from them in the global set.
        Set<Marker> routedDirections = new HashSet<>();
        for (PolylineLayer polylineLayer : indexPolylineHashMap.values()) {
            if (polylineLayer.directions != null) {
                routedDirections.addAll(polylineLayer.directions);
            }
        }
        List<MapItem> userDirections = new ArrayList<>();
        for (Marker m : directions) {
            if (!routedDirections.contains(m)) {
                userDirections.add((MapItem) m.getTag());
            }
        }
        // cleanAll deletes the user's markers as well, so their MapItem tags were copied out
        // beforehand and become new draggable markers here.
        try {
            cleanAll();
            restoreDraft(trackLayers);
            for (MapItem item : userDirections) {
                Marker marker = MapUtils.addDirectionMarker(this, getMarkerCollection(), item);
                marker.setDraggable(true);
                marker.setTag(item);
                directions.add(marker);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the view half a turn in 200 ms around its centre. The sign flips each call, so the
     * icon alternates between turning clockwise and anticlockwise.
     */
    protected void rotate(View view) {
        RotateAnimation rotate = new RotateAnimation(
                0,
                180 * pm,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        pm = pm * (-1);
        rotate.setDuration(200);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    /**
     * Removes every waypoint marker, segment, routed and user direction marker and the guide line
     * from the map, and empties all route collections. Callers must rebuild the whole state
     * afterwards.
     */
    private void cleanAll() {
        for (Marker m : waypoints.keySet()) {
            m.remove();
        }
        waypoints.clear();

        for (PolylineLayer polylineLayer : indexPolylineHashMap.values()) {
            polylineLayer.polyline.remove();
            if (polylineLayer.directions != null) {
                for (Marker m : polylineLayer.directions) {
                    m.remove();
                }
            }
        }
        indexPolylineHashMap.clear();
        if (waypointsPolyline != null) {
            waypointsPolyline.remove();
        }
        if (directions != null) {
            for (Marker m : directions) {
                m.remove();
            }
            directions.clear();
        }
        // Only the list is emptied. chosenIndex keeps its old value until the next restore
        // overwrites it.
        waypointsRoute.clear();
    }


    /**
     * Search fragment hooks: a query is passed on to the inherited search, and a location request
     * gets the last fused location, which may be null.
     */
    @Override
    public void searchQuery(String query) {
        doSearch(query);
    }

    @Override
    public Location whereAmI() {
        return getMyLastLocation();
    }

    public void undoClick(View view) {
    }

    /**
     * Resets the background of every ImageView child to the thin circle. Other child types are
     * left alone.
     */
    private void resetButtonBg(LinearLayout l) {
        for (int i = 0; i < l.getChildCount(); i++) {
            View v = l.getChildAt(i);
            if (v instanceof ImageView) {
                v.setBackgroundResource(R.drawable.black_circle_thin);
            }
        }
    }

    /**
     * LatLng from a coordinate's latitude and longitude. Altitude and waypoint type are dropped.
     */
    private LatLng toLatLng(Coordinate coordinate) {
        return new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
    }

    private Coordinate toCoordinate(LatLng latLng) {
        Coordinate coordinate = new Coordinate();
        coordinate.setLatitude(latLng.latitude);
        coordinate.setLongitude(latLng.longitude);
        return coordinate;
    }

    /**
     * Copy with latitude, longitude and altitude only, so segment paths do not carry waypoint
     * types, and later changes to the copy do not touch the waypoint.
     */
    private Coordinate duplicateWithoutWaypoint(Coordinate coordinate) {
        Coordinate copy = new Coordinate();
        copy.setLatitude(coordinate.getLatitude());
        copy.setLongitude(coordinate.getLongitude());
        copy.setAltitude(coordinate.getAltitude());
        return copy;
    }

    private List<LatLng> createLatLngs() {
        TrackLayers trackLayers = createTrackLayer();
        if (isEmpty(trackLayers)) {
            return new ArrayList<>();
        }
        List<LatLng> positions = new ArrayList<>();
        for (Coordinate c : trackLayers.getLayers().get(0).getPath()) {
            positions.add(new LatLng(c.getLatitude(), c.getLongitude()));
        }
        return positions;
    }

    /**
     * Joins the route into one layer, walking the waypoints in order. Where waypoint i has a
     * segment, that segment's whole path is appended. Otherwise the waypoint itself is appended,
     * as happens for waypoint 0 of a live-drawn route.
     */
    private TrackLayers createTrackLayer() {
        TrackLayers trackLayers = new TrackLayers();
        List<Layer> layerList = new ArrayList<>();
        Layer detailedLayer = new Layer();
        layerList.add(detailedLayer);
        trackLayers.setLayers(layerList);
        List<Coordinate> path = new ArrayList<>();

        for (int i = 0; i < waypointsRoute.size(); i++) {
            if (indexPolylineHashMap.containsKey(i)) {
                Layer layer = indexPolylineHashMap.get(i).layer;
                // The last point of a segment stands for the waypoint it ends at, so it takes that
                // waypoint's type below.
                Coordinate lastInLayer = layer.getPath().get(layer.getPath().size() - 1);
                if (layer.getPath().size() > 1) {
                    Coordinate secondLast = layer.getPath().get(layer.getPath().size() - 2);
                    // The second-to-last point loses any type it has, so only the segment's end
                    // point marks a waypoint. This changes the stored segment path in place.
                    if (secondLast.getWaypointType() != null) {
                        secondLast.setWaypointType(null);
                    }
                }
                // The end point's type is what restoreDraft later uses to split the joined path
                // back into segments.
                lastInLayer.setWaypointType(waypointsRoute.get(i).getWaypointType());
                path.addAll(layer.getPath());
            } else {
                path.add(waypointsRoute.get(i));
            }
        }
        detailedLayer.setPath(path);
        // AppUtills then adds dates to the finished layers before they are returned.
        AppUtills.addDates(trackLayers);
        return trackLayers;
    }


    /**
     * Adds up MapUtils.distance between consecutive points of every segment in waypoint order,
     * carrying the previous point across segments. Waypoints without a segment add nothing. It
     * also refreshes bounds as a side effect.
     */
    private float getDistance() {
        float distance = 0;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        LatLng prevPoint = null;
        boolean hasPoints = false;
        for (int i = 0; i < waypointsRoute.size(); i++) {
            if (indexPolylineHashMap.containsKey(i)) {
                for (LatLng point : indexPolylineHashMap.get(i).polyline.getPoints()) {
                    boundsBuilder.include(point);
                    // prevPoint is not reset between segments, so the step from one segment's end
                    // to the next one's start is counted too. Those points normally coincide.
                    if (prevPoint != null) {
                        distance += MapUtils.distance(prevPoint, point);
                    }
                    prevPoint = point;
                    hasPoints = true;
                }
            }
        }
        // LatLngBounds.Builder cannot build with no points, so bounds becomes null instead.
        bounds = hasPoints ? boundsBuilder.build() : null;
        return distance;
    }

    /**
     * Shows the distance in kilometres with two decimals. For example, 1234.5 becomes 1.23 plus
     * the km label. String.format uses the default locale for the decimal separator.
     */
    private void setDistance() {
        float dis = getDistance();
        dist.setText(String.format("%s%s", String.format("%.2f", dis / 1000f), getString(R.string.km)));
    }

    /**
     * Recreates direction markers from the stored draft directions. Unlike markers from
     * createDirection, these are not made draggable. Read or parse errors are printed and the map
     * stays without them.
     */
    private void restoreDirections() {
        try {
            MapItemCollection directions = EntitySerializer.getObject("draft_directions", MapItemCollection.class, getSharedPreferences("TorleVoP", MODE_PRIVATE));
            if (directions != null && directions.getItems() != null && directions.getItems().size() > 0) {
                for (MapItem item : directions.getItems()) {
                    Marker marker = MapUtils.addDirectionMarker(this, getMarkerCollection(), item);
                    marker.setTag(item);
                    this.directions.add(marker);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the route from a joined path, or from the stored draft when given null. Each run of
     * points that ends at a point with a waypoint type becomes one segment, keyed by that
     * waypoint's index. That point is added to waypointsRoute.
     */
    private void restoreDraft(TrackLayers track) {
        try {
            // Reading the draft needs mMap, which is why this runs from onMapReady. flipClick
            // passes its own reversed path instead.
            if (track == null) {
                track = EntitySerializer.getObject("draft", TrackLayers.class, getSharedPreferences("TorleVoP", MODE_PRIVATE));
            }
            if (isEmpty(track)) {
                return;
            }
            Coordinate lastPoint = null;
            PolylineOptions pol = null;
            Layer layer = null;
            // For a path a, b(type), c, d(type), the first segment holds a and b under key 0. The
            // next one starts its polyline at b and holds c and d under key 1.
            for (Coordinate coordinate : track.getLayers().get(0).getPath()) {
                // A new segment's polyline starts at the previous point, so neighbouring segments
                // join visually. The segment's layer does not include that shared point.
                if (pol == null) {
                    layer = new Layer();
                    layer.setPath(new ArrayList<Coordinate>());
                    pol = new PolylineOptions()
                            .color(Color.BLUE);
                    if (lastPoint != null) {
                        pol.add(toLatLng(lastPoint));
                    }
                }
                pol.add(toLatLng(coordinate));
                // A typed point closes the current segment. Its layer gets a copy without the
                // type, while the original goes into the waypoint list.
                if (coordinate.getWaypointType() != null) {
                    waypointsRoute.add(coordinate);
                    layer.getPath().add(duplicateWithoutWaypoint(coordinate));
                    if (pol != null) {
                        Polyline polyline = mMap.addPolyline(pol);
                        stylePoly(polyline);
                        // The key is the index just given to this waypoint, matching the live rule
                        // that key i ends at waypoint i.
                        indexPolylineHashMap.put(waypointsRoute.size() - 1, new PolylineLayer(polyline, layer, null));
                        pol = null;
                        layer = null;
                    }
                } else {
                    // An untyped point only extends the open segment. Points after the last typed
                    // point never become a segment.
                    layer.getPath().add(coordinate);
                }
                lastPoint = coordinate;
            }
            // Selects the last waypoint, so new points continue the route, then redraws markers,
            // updates the distance and bounds, and fits the camera.
            chosenIndex = new CoordinateIndex(waypointsRoute.get(waypointsRoute.size() - 1), waypointsRoute.size() - 1);
            reDrawWaypointRoute(false);
            setDistance();
            fit(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for a null object, null or empty layer list, or a first layer whose path is null or has
     * no points. Only the first layer is checked.
     */
    private boolean isEmpty(TrackLayers trackLayers) {
        return trackLayers == null || trackLayers.getLayers() == null
                || trackLayers.getLayers().size() == 0 || trackLayers.getLayers().get(0).getPath() == null
                || trackLayers.getLayers().get(0).getPath().size() == 0;
    }


    /**
     * Layout for the planning screen. The other overrides below supply no track or local map
     * items, no popup anchor and no following behaviour.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.edit_record_layout;
    }

    @Override
    protected List<MapItem> getTrackMapItems() {
        return null;
    }

    @Override
    protected List<LocalMapItem> getLocalMapItems() {
        return null;
    }

    @Override
    protected boolean marginTopMapItemDialog() {
        return false;
    }

    @Override
    protected View getRelativePointpoup() {
        return null;
    }

    @Override
    protected void stopFollowing() {
    }

    /**
     * Back press. It finishes at once when the route is empty. Otherwise it asks whether to keep
     * the draft: yes stores the route and directions, no deletes both. Either way the activity
     * closes.
     */
    @Override
    public void onBackPressed() {
        final TrackLayers layers = createTrackLayer();
        if (isEmpty(layers)) {
            finish();
            return;
        }
        // Saving errors are only printed. The activity still finishes, so a failed draft write
        // loses the route.
        DialogHelper.yesNoDialog(this, getString(R.string.save_draft),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            EntitySerializer.putObject("draft", layers, getSharedPreferences("TorleVoP", MODE_PRIVATE));
                            MapItemCollection draftDirections = directionsToMapItemCollection();
                            if (draftDirections != null) {
                                EntitySerializer.putObject("draft_directions", draftDirections, getSharedPreferences("TorleVoP", MODE_PRIVATE));
                            } else {
                                getSharedPreferences("TorleVoP", MODE_PRIVATE).edit().remove("draft_directions").commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearDraft();
                        finish();
                    }
                });
    }

    /**
     * Shows the one-step tutorial pointing at the help icon the first time only. The flag is
     * written before the tutorial starts, so it is not shown again even if this run is
     * interrupted.
     */
    private void showHelpHintIfNeed() {
        SharedPreferences pref = getSharedPreferences("TorleVoP", MODE_PRIVATE);
        Boolean shown = pref.getBoolean(ROUTE_PLAN_HELP, false);
        if (shown) {
            return;
        }
        pref.edit().putBoolean(ROUTE_PLAN_HELP, true).commit();
        List<TutorialItem> tutorialItems = new ArrayList<>();
        tutorialItems.add(new TutorialItem(
                getString(R.string.help),
                getString(R.string.help_inst),
                Gravity.BOTTOM | Gravity.RIGHT,
                help));
        TutorialHelper.startTutorial(tutorialItems, this);

    }

    /**
     * Bottom sheet for POI mode. It lists direction types for the long-pressed point. Preset types
     * create a marker right away. The custom type first asks for text.
     */
    protected void addDirectionPoint(final LatLng latLng) {
        final View headerView = LayoutInflater.from(RoutePlanningActivity.this).inflate(R.layout.map_context_item, null);
        TextView mapItemTitle = (TextView) headerView.findViewById(R.id.text_view);
        mapItemTitle.setText(R.string.what_would_you_like_to_add);
        mapItemTitle.setTypeface(mapItemTitle.getTypeface(), Typeface.BOLD);
        ImageView mapItemLogo = (ImageView) headerView.findViewById(R.id.image_view);
        mapItemLogo.setVisibility(View.GONE);
        final MapDirectionsContextMenuAdapter adapter = new MapDirectionsContextMenuAdapter();
        longClickMenu = DialogPlus.newDialog(RoutePlanningActivity.this)
                .setHeader(headerView)
                .setAdapter(adapter)
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final DialogPlus dialog, Object o, View view, final int position) {
                        // The adapter maps the tapped row position to a direction type.
                        final Enums.MapItemType type = adapter.getChoosenDirectionType(position);
                        if (type != Enums.MapItemType.DirectionCustom) {
                            createDirection(dialog, position, type, latLng, adapter, "");
                        } else {
                            // autoDismiss is off, so the text dialog stays open while input is
                            // empty. Only a non-empty entry dismisses it and creates the marker.
                            // Cancel closes it without adding anything.
                            new MaterialDialog.Builder(RoutePlanningActivity.this)
                                    .title(R.string.add_your_text)
                                    .autoDismiss(false)
                                    .cancelable(false)
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input("", "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog d, CharSequence input) {
                                            if (com.google.api.client.util.Strings.isNullOrEmpty(input.toString())) {
                                                Toast.makeText(RoutePlanningActivity.this, R.string.missing_text, Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            d.dismiss();
                                            createDirection(dialog, position, type, latLng, adapter, input.toString());
                                        }
                                    }).negativeText(R.string.cancel)
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                }).create();
        longClickMenu.show();
    }

    /**
     * Builds a direction MapItem owned by the current user at the pressed point, adds it as a
     * draggable marker to the direction set and closes the menu. The input text is both title and
     * description. Preset types replace the title with the adapter's label for that row.
     */
    protected void createDirection(DialogPlus dialog, int position, Enums.MapItemType type, LatLng latLng,
                                   MapDirectionsContextMenuAdapter adapter, String input) {
        MapItem item = new MapItem();
        TorleVoUser user = mainController.getCurrentWorkingUser();
        item.setOwnerId(user.getId());
        item.setOwnerDisplayName(user.getFullName());
        item.setMapItemType(type.toString());
        item.setTitle(input);
        item.setDescription(input);
        GeoPt point = new GeoPt();
        point.setLatitude((float) latLng.latitude);
        point.setLongitude((float) latLng.longitude);
        item.setPoint(point);
        // Only a preset type takes its title from the adapter, so custom items keep the text the
        // user typed.
        if (type != Enums.MapItemType.DirectionCustom) {
            item.setTitle(getString(adapter.getTextResource(position)));
        }
        Marker marker = MapUtils.addDirectionMarker(getApplicationContext(), getMarkerCollection(), item);
        marker.setDraggable(true);
        marker.setTag(item);
        directions.add(marker);
        dialog.dismiss();
    }

    private void sendNotification(String text, String ch) {
        PendingIntent pIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pIntent = PendingIntent.getActivity(RoutePlanningActivity.this, 0, new Intent(RoutePlanningActivity.this, NewSignInActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(RoutePlanningActivity.this, 0, new Intent(RoutePlanningActivity.this, NewSignInActivity.class), 0);
        }
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        String lang = getString(R.string.lang);
        String a = ch;
        Uri soundUri = Uri.parse(String.format("android.resource://%s/raw/%s_%s", getPackageName(), lang, a));
        NotificationManager mNotifyMgr = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ch, "Off-Road normal", NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GRAY);
            channel.enableLights(true);
            channel.setDescription("Off-Road");
            channel.setSound(soundUri, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            if (mNotifyMgr != null) {
                mNotifyMgr.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), ch)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.ic_notification_offroad)
                        .setOnlyAlertOnce(true)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(text)
                        .setTimeoutAfter(5000l - 1000l)
                        .setVibrate(new long[]{0, 500, 1000})
                        .setSound(soundUri)
                        .setContentIntent(pIntent);
        mNotifyMgr.notify(1002, mBuilder.build());
    }

    /**
     * Drawing modes. The waypoint code both tags waypoints and selects how segments are drawn.
     */
    private enum Mode {
        POI, WALK, BIKE, JEEP, LINE;

        /**
         * Codes: 1 straight line, 2 off-road, 3 cycling, 4 walking. POI falls into the default 1,
         * though POI long presses never draw a segment.
         */
        int getWaypointCode() {
            switch (this) {
                case BIKE:
                    return 3;
                case JEEP:
                    return 2;
                case WALK:
                    return 4;
                default:
                    //line
                    return 1;
            }
        }
    }

    /**
     * Pairs a waypoint coordinate with its position in waypointsRoute at the time it was created.
     * The position is not updated when the list changes later, so holders rely on the code
     * recreating it.
     */
    private class CoordinateIndex {
        public CoordinateIndex(Coordinate lastCoordinate, int i) {
            coordinate = lastCoordinate;
            index = i;
        }

        Coordinate coordinate;
        int index;
    }

    /**
     * One drawn segment: its map polyline, the layer whose path goes into the joined route, and
     * the direction markers routing produced for it, or null when there are none.
     */
    private class PolylineLayer {
        public PolylineLayer(Polyline p, Layer l, List<Marker> m) {
            polyline = p;
            layer = l;
            directions = m;
        }

        Polyline polyline;
        Layer layer;
        List<Marker> directions;
    }

}
