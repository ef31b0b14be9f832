/*
 * Runs the app's routing features end to end under Robolectric against an in-process back end:
 * off-road directions from the map, saving a planned route as a track, keeping a planner draft,
 * opening GPX files and shared track links, routing per activity type, the graph download service,
 * and parsing GPX and KML files. setUp resets the app and puts a zipped routing graph on the back
 * end before each test. graphFiles builds that graph only once per JVM from a bundled OSM
 * resource, with a made-up elevation model so altitudes are predictable. The tests drive the UI
 * through helpers that search the live windows for views and lists, run started IntentServices
 * synchronously, and wait on asynchronous callbacks with AppTestSupport.waitFor. Place checks use
 * a 30 m tolerance measured by distance.
 */
package com.torlevo.torlevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.api.client.util.DateTime;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.graphhopper.GraphHopper;
import com.graphhopper.reader.dem.ElevationProvider;
import com.graphhopper.reader.osm.GraphHopperOSM;
import com.graphhopper.routing.util.EncodingManager;
import com.graphhopper.storage.DAType;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.MapContextMenuAdapter;
import com.torlevo.torlevo.bl.MapDirectionsContextMenuAdapter;
import com.torlevo.torlevo.bl.RoutingUtils;
import com.torlevo.torlevo.common.Constant;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.common.RoutingResult;
import com.torlevo.torlevo.services.NavigationSyncService;
import com.torlevo.torlevo.services.RoutingDataDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Directions on the offline routing graph, route planning, route files and shared links. The
 * routing graph is built here with GraphHopper's own OSM import from routing-area.osm, as the back end's is.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingJobTest {

    // Places of routing-area.osm: the track from the west gate to the east gate goes north over the ridge.
    private static final LatLng WEST_GATE = new LatLng(31.7000, 35.0000);
    private static final LatLng EAST_GATE = new LatLng(31.7000, 35.0200);
    private static final LatLng RIDGE = new LatLng(31.7100, 35.0100);
    /**
     * WADI is south of the straight line between the gates (31.698 against 31.700), so a route
     * passing within 30 m of it has left the northern ridge track.
     */
    private static final LatLng WADI = new LatLng(31.6980, 35.0150);

    /**
     * Static so the GraphHopper import runs once and every test and graphZip call reuses the same
     * directory; only graphFiles() sets it, under the class lock.
     */
    private static File graphFiles;

    /**
     * Replaced in every setUp; tests read saved tracks and map items from it and overwrite the
     * graph file it serves.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The zip is stored under the name built from graphSchema, so every test starts with a
        // valid graph on offer; the failure test swaps it for a bad one.
        backend = AppTestSupport.freshStart();
        app = RuntimeEnvironment.getApplication();
        backend.putFile(RoutingDataDownloadService.graphSchema + ".zip", graphZip());
    }

    @Test
    public void goThereOffRoadFollowsTheTracksOfTheDownloadedGraph() throws Exception {
        AppTestSupport.signIn("driver@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The map's first start downloads the graph, the next one routes on it.
        Robolectric.buildActivity(OnMapActivity.class).setup();
        // Runs the download synchronously, so the graph is on disk before the second activity
        // starts.
        runStartedService(RoutingDataDownloadService.class);
        OnMapActivity activity = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        // The graph loads asynchronously into the private graphHopper field; waiting for it means
        // the route below is asked for with the local graph in place.
        AppTestSupport.waitFor(() -> ReflectionHelpers.getField(activity, "graphHopper") != null);
        GoogleMap map = map(activity);
        // The simulated GPS fix at the west gate is where the route starts, which is why its first
        // point is checked against WEST_GATE.
        moveTo(WEST_GATE);

        map.longClickMap(EAST_GATE);
        // Advancing the main looper by a second lets the context menu opened by the long click
        // appear before its row is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 2 of the map context menu (headers not counted) opens the popup menu from which the
        // off-road item is then picked.
        clickRow(MapContextMenuAdapter.class, 2);
        clickMenuItem(R.id.action_offroad);
        // routeThrough picks the route out of all polylines; the straight line between the gates
        // stays about 1.1 km south of RIDGE, so only a route over the ridge matches.
        AppTestSupport.waitFor(() -> routeThrough(map, RIDGE) != null);

        List<LatLng> route = routeThrough(map, RIDGE).getPoints();
        assertNear(WEST_GATE, route.get(0));
        assertNear(EAST_GATE, route.get(route.size() - 1));
    }

    @Test
    public void plannedRouteSavedAsATrackReachesTheBackEnd() throws Exception {
        TorleVoUser user = AppTestSupport.signIn("planner@example.com");
        downloadGraph();
        RoutePlanningActivity planner = startPlanner();
        AppTestSupport.waitFor(() -> ReflectionHelpers.getField(planner, "graphHopper") != null);
        GoogleMap map = map(planner);

        // Picks the view described as 4X4 before any points are placed, so the route below is
        // planned for that mode.
        clickDescribed(planner, "4X4");
        // The first long click sets the start and the second sets the end; the route is drawn once
        // both exist.
        map.longClickMap(WEST_GATE);
        map.longClickMap(EAST_GATE);
        AppTestSupport.waitFor(() -> routeThrough(map, RIDGE) != null);
        // Switches to point-of-interest mode, so the next long click adds a point at RIDGE instead
        // of a waypoint.
        clickDescribed(planner, planner.getString(R.string.poi));
        map.longClickMap(RIDGE);
        // Row 0 of the directions menu is the choice that later shows up on the back end as a
        // DirectionTurnRight item tied to the track.
        clickRow(MapDirectionsContextMenuAdapter.class, 0);
        clickText(planner, "Save");
        // The negative button of the dialog shown by Save is the choice that finishes the planner,
        // which the wait below depends on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor(planner::isFinishing);
        // Saving must have started NavigationSyncService, or this call fails; running it is what
        // sends the track to the back end, so the queries below can see it.
        runStartedService(NavigationSyncService.class);

        List<JsonObject> tracks = new ArrayList<>();
        // Other users' tracks may exist on the back end, so only tracks whose torleVoUserId
        // matches this user's id as a string are counted.
        for (JsonObject track : backend.all("tracks")) {
            if (track.has("torleVoUserId") && user.getId().toString().equals(track.get("torleVoUserId").getAsString())) {
                tracks.add(track);
            }
        }
        assertEquals(1, tracks.size());
        JsonObject track = tracks.get(0);
        assertTrue(track.get("title").getAsString().startsWith(planner.getString(R.string.navigation)));
        // Over the ridge: about 4.2 km, where the straight way is 1.9 km; from the first waypoint to the last.
        assertEquals(4.2, track.get("totalLengthKm").getAsDouble(), 0.2);
        // The track points to its layers by trackLayerKey; the ends of the first layer's path must
        // carry waypointType, which marks them as the planner's waypoints.
        JsonArray path = backend.byId("trackLayers", track.get("trackLayerKey").getAsString())
                .getAsJsonArray("layers").get(0).getAsJsonObject().getAsJsonArray("path");
        assertTrue(path.get(0).getAsJsonObject().has("waypointType"));
        assertNear(WEST_GATE, latLng(path.get(0).getAsJsonObject()));
        assertTrue(path.get(path.size() - 1).getAsJsonObject().has("waypointType"));
        assertNear(EAST_GATE, latLng(path.get(path.size() - 1).getAsJsonObject()));
        // Looks up the map item whose relatedTrackId is the saved track's id, which is the point
        // added at RIDGE.
        JsonObject direction = backend.find("mapItems", "relatedTrackId", track.get("id").getAsString());
        assertEquals(Enums.MapItemType.DirectionTurnRight.toString(), direction.get("mapItemType").getAsString());
    }

    @Test
    public void draftKeptOnLeavingComesBackAfterARestart() throws Exception {
        RoutePlanningActivity planner = startPlanner();
        GoogleMap map = map(planner);
        map.longClickMap(WEST_GATE);
        map.longClickMap(RIDGE);
        map.longClickMap(EAST_GATE);
        // Captured before leaving so the restored planner can be checked for the same distance
        // text.
        String distance = distanceText(planner);

        planner.onBackPressed();
        // The positive button of the leave dialog is the choice that keeps the draft.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(planner.isFinishing());

        // The draft must survive this second reset; the test expects the restored planner to show
        // it.
        AppTestSupport.freshStart();
        RoutePlanningActivity again = startPlanner();
        GoogleMap restored = map(again);
        assertEquals(distance, distanceText(again));
        List<LatLng> waypoints = new ArrayList<>();
        // Only draggable markers count as waypoints; any other markers on the map are skipped.
        for (Marker marker : restored.getMarkers()) {
            if (marker.isDraggable()) {
                waypoints.add(marker.getPosition());
            }
        }
        // The three long clicks above must come back as exactly three waypoints.
        assertEquals(3, waypoints.size());
        assertTrue(waypoints.contains(RIDGE));
        assertNotNull(routeThrough(restored, RIDGE));
    }

    @Test
    public void gpxFileOpenedWithTheAppShowsItsRouteOnTheMap() throws Exception {
        AppTestSupport.signIn("hiker@example.com");
        // A file whose name has "track" in it is a file all the same, not a link to a track.
        File gpx = new File(app.getCacheDir(), "ridge-track.gpx");
        Files.write(gpx.toPath(), ("<?xml version=\"1.0\"?><gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\">"
                + "<trk><name>Ridge walk</name><trkseg><trkpt lat=\"31.7000\" lon=\"35.0000\"/>"
                + "<trkpt lat=\"31.7100\" lon=\"35.0100\"/><trkpt lat=\"31.7000\" lon=\"35.0200\"/></trkseg></trk></gpx>")
                .getBytes(StandardCharsets.UTF_8));
        // The file Uri goes in as intent data, the way a file opened with the app arrives.
        OnMapActivity activity = Robolectric.buildActivity(OnMapActivity.class,
                new Intent(app, OnMapActivity.class).setData(Uri.fromFile(gpx))).setup().get();
        GoogleMap map = map(activity);
        // The choice dialog appears asynchronously, so the test waits until it exists and is
        // showing.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        assertEquals(activity.getString(R.string.what_todo_with_file), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The positive answer shows the file's route on this map; idling lets the polyline be
        // drawn.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If no polyline passes RIDGE, routeThrough returns null and getPoints fails the test with
        // a NullPointerException.
        List<LatLng> route = routeThrough(map, RIDGE).getPoints();
        assertNear(WEST_GATE, route.get(0));
        assertNear(EAST_GATE, route.get(route.size() - 1));
    }

    @Test
    public void sharedTrackLinkOpensTheTrackWithItsRoute() throws Exception {
        // Layers are saved first so their generated id can be written into the track's
        // trackLayerKey.
        JsonObject layers = backend.save("trackLayers", "{\"layers\":[{\"path\":["
                + "{\"latitude\":31.70,\"longitude\":35.00},{\"latitude\":31.71,\"longitude\":35.01},"
                + "{\"latitude\":31.70,\"longitude\":35.02}]}]}");
        JsonObject track = backend.save("tracks", "{\"title\":\"Over the ridge\",\"sharingCode\":2,"
                + "\"activityType\":\"OffRoading\",\"trackLayerKey\":\"" + layers.get("id").getAsString() + "\"}");
        // The link's last path segment is the saved track's id.
        OnMapActivity activity = Robolectric.buildActivity(OnMapActivity.class, new Intent(app, OnMapActivity.class)
                .setData(Uri.parse("http://trails.example/track/" + track.get("id").getAsString()))).setup().get();

        // Robolectric records started activities without running them, so the recorded intents are
        // read in order until the one for TrackDetailActivity; intents with no component are
        // skipped.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        while (opened != null && (opened.getComponent() == null || !TrackDetailActivity.class.getName().equals(opened.getComponent().getClassName()))) {
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(opened);
        // Builds the detail screen from the recorded intent, since Robolectric does not launch it.
        TrackDetailActivity detail = Robolectric.buildActivity(TrackDetailActivity.class, opened).setup().get();
        GoogleMap map = map(detail);
        AppTestSupport.waitFor(() -> routeThrough(map, RIDGE) != null);
        assertEquals("Over the ridge", detail.getTitle().toString());
    }

    @Test
    public void eachWayOfTravelRoutesWithItsOwnVehicle() throws Exception {
        AtomicReference<Object> absent = new AtomicReference<>();
        // Sets "none" only when the callback gets neither a graph nor an error, which confirms
        // nothing is stored yet.
        RoutingUtils.loadGraphStorage(app, (graph, e) -> absent.set(graph != null || e != null ? "loaded" : "none"));
        AppTestSupport.waitFor(() -> absent.get() != null);
        assertEquals("none", absent.get());
        // With no graph on the phone yet, the online service routes (the back end, on the same graph).
        assertTrue(passes(route(null, Enums.ActivityType.OffRoading, false), RIDGE));
        assertTrue(passes(route(null, Enums.ActivityType.Walking, false), WADI));
        downloadGraph();
        AtomicReference<GraphHopper> graph = new AtomicReference<>();
        // Keeps only the graph; the wait ends once a non-null graph arrives.
        RoutingUtils.loadGraphStorage(app, (g, e) -> graph.set(g));
        AppTestSupport.waitFor(() -> graph.get() != null);

        // Off-road (and driving) keep to the track over the ridge; walking and cycling take the wadi path.
        assertTrue(passes(route(graph.get(), Enums.ActivityType.OffRoading, false), RIDGE));
        assertTrue(passes(route(graph.get(), Enums.ActivityType.Driving, false), RIDGE));
        assertTrue(passes(route(graph.get(), Enums.ActivityType.Walking, false), WADI));
        // Instructions are asked for only on the cycling route, the one whose altitudes and
        // directions are checked.
        RoutingResult byBike = route(graph.get(), Enums.ActivityType.Cycling, true);
        assertTrue(passes(byBike, WADI));
        // Heights come from the graph; the turns onto the path and back onto the track are directions.
        assertEquals(100, byBike.getTrackLayers().getLayers().get(0).getPath().get(0).getAltitude(), 1);
        List<MapItem> turns = byBike.getDirections();
        // Exactly two directions: one where the route leaves the track for the path, and one where
        // it turns back onto the track.
        assertEquals(2, turns.size());
        assertEquals(Enums.MapItemType.DirectionCustom.toString(), turns.get(0).getMapItemType());
        // The first direction's title is the localized "continue right to" text followed by the
        // name of the way.
        assertEquals(app.getString(R.string.continue_right_to) + " Wadi Path", turns.get(0).getTitle());
        assertEquals(Enums.MapItemType.DirectionTurnLeft.toString(), turns.get(1).getMapItemType());
        assertEquals("Ridge Track", turns.get(1).getTitle());
        // Without instructions the walking route has an empty list of directions.
        assertTrue(route(graph.get(), Enums.ActivityType.Walking, false).getDirections().isEmpty());
    }

    @Test
    public void failedGraphDownloadIsRetriedAndAForcedRefreshTakesANewerGraph() throws Exception {
        // Where the downloaded zip's israel.osm-gh directory ends up once unpacked under the files
        // directory.
        File graphDir = new File(app.getFilesDir(), "ROUTING/israel.osm-gh");
        List<String> failures = new ArrayList<>();
        // Counts failure broadcasts through the local broadcast manager; the count must stay at
        // one across the whole test.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                failures.add(intent.getAction());
            }
        }, new IntentFilter(Constant.RouteDataUpdateFailed));
        // An HTML body instead of a zip makes the first download fail.
        backend.putFile(RoutingDataDownloadService.graphSchema + ".zip", "<html>busy</html>".getBytes(StandardCharsets.UTF_8));
        downloadGraph();
        // Local broadcasts are delivered through the main looper, so it must run before the
        // failure is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());
        // A failed download leaves no ROUTING directory behind.
        assertFalse(new File(app.getFilesDir(), "ROUTING").exists());

        backend.putFile(RoutingDataDownloadService.graphSchema + ".zip", graphZip());
        // A second unforced start is the retry, and it unpacks the good graph.
        downloadGraph();
        assertTrue(new File(graphDir, "properties").exists());
        // A newer graph is taken only when asked for (settings, "refresh routing data").
        backend.putFile(RoutingDataDownloadService.graphSchema + ".zip", graphZip("israel.osm-gh/newer"));
        downloadGraph();
        // An unforced download keeps the graph already on disk, so the "newer" entry is absent.
        assertFalse(new File(graphDir, "newer").exists());
        // The FORCE extra set to true makes the service replace the stored graph with the newer
        // zip.
        app.startService(new Intent(app, RoutingDataDownloadService.class).putExtra("FORCE", true));
        runStartedService(RoutingDataDownloadService.class);
        assertTrue(new File(graphDir, "newer").exists());
        assertTrue(new File(graphDir, "properties").exists());
        assertEquals(1, failures.size());
    }

    @Test
    public void routeFilesGiveALayerPerSegmentAndTheirWaypointsAsDirections() throws Exception {
        // One wpt, one trk with two trkseg and one rte: each trkseg becomes a layer of 2 points
        // and the rte a layer of 3, so there are 3 layers in all.
        RoutingResult gpx = parse("trip.gpx", "<?xml version=\"1.0\"?><gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\">"
                + "<metadata><name>Trip</name><time>2020-05-01T08:00:00Z</time></metadata>"
                + "<wpt lat=\"31.705\" lon=\"35.01\"><ele>150</ele><name>Spring</name></wpt>"
                + "<trk><name>Day one</name><trkseg><trkpt lat=\"31.7\" lon=\"35.0\"><ele>100</ele><time>2020-05-01T08:00:00Z</time></trkpt>"
                + "<trkpt lat=\"31.71\" lon=\"35.01\"/></trkseg><trkseg><trkpt lat=\"31.71\" lon=\"35.01\"/><trkpt lat=\"31.7\" lon=\"35.02\"/></trkseg></trk>"
                + "<rte><rtept lat=\"31.7\" lon=\"35.02\"/><rtept lat=\"31.7\" lon=\"35.03\"/><rtept lat=\"31.69\" lon=\"35.03\"/></rte></gpx>");
        List<Layer> layers = gpx.getTrackLayers().getLayers();
        assertEquals(3, layers.size());
        assertEquals(2, layers.get(0).getPath().size());
        assertEquals(2, layers.get(1).getPath().size());
        assertEquals(3, layers.get(2).getPath().size());
        // Only the first trkpt has ele and time, so that point is where altitude and timestamp are
        // checked.
        Coordinate first = layers.get(0).getPath().get(0);
        assertEquals(31.7, first.getLatitude(), 1e-9);
        assertEquals(35.0, first.getLongitude(), 1e-9);
        assertEquals(100, first.getAltitude(), 1e-9);
        assertEquals(DateTime.parseRfc3339("2020-05-01T08:00:00Z").getValue(), first.getTimestamp().getValue());
        // The single wpt must become the only direction, of custom type, at its own position.
        assertDirection(gpx.getDirections(), "Spring", 31.705, 35.01);

        // KML lists coordinates as lon,lat[,alt], separated by spaces and line breaks; the last
        // point has no altitude, so the parser must give it a null altitude.
        RoutingResult kml = parse("trip.kml", "<?xml version=\"1.0\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><name>Trip</name>"
                + "<Placemark><name>Spring</name><Point><coordinates>35.01,31.705,150</coordinates></Point></Placemark>"
                + "<Placemark><name>Way</name><LineString><coordinates>35.0,31.7,100 35.01,31.71,200\n 35.02,31.7</coordinates></LineString></Placemark>"
                + "</Document></kml>");
        List<Coordinate> path = kml.getTrackLayers().getLayers().get(0).getPath();
        assertEquals(1, kml.getTrackLayers().getLayers().size());
        assertEquals(3, path.size());
        assertEquals(31.71, path.get(1).getLatitude(), 1e-9);
        assertEquals(35.01, path.get(1).getLongitude(), 1e-9);
        assertEquals(200, path.get(1).getAltitude(), 1e-9);
        assertNull(path.get(2).getAltitude());
        assertDirection(kml.getDirections(), "Spring", 31.705, 35.01);

        // Waypoints alone are no route.
        assertNull(parse("spring.gpx", "<gpx><wpt lat=\"31.705\" lon=\"35.01\"><name>Spring</name></wpt></gpx>").getTrackLayers());
    }

    // ---- helpers

    /** The graph the back end hands out: GraphHopper's import of routing-area.osm, zipped as israel.osm-gh/. */
    private static byte[] graphZip(String... extraEntries) throws Exception {
        // Every file of the built graph goes in under the israel.osm-gh/ prefix, followed by any
        // extra names as empty entries.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : graphFiles().listFiles()) {
                zip.putNextEntry(new ZipEntry("israel.osm-gh/" + file.getName()));
                Files.copy(file.toPath(), zip);
                zip.closeEntry();
            }
            for (String entry : extraEntries) {
                // Extra entries get no data, only a name, so they show up as empty files after
                // unpacking.
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        // The bytes are read only after the try block has closed the ZipOutputStream, which writes
        // the archive's central directory; read earlier, the zip would be incomplete.
        return bytes.toByteArray();
    }

    /**
     * Lazy and synchronized, so concurrent callers never start a second import.
     */
    private static synchronized File graphFiles() throws Exception {
        if (graphFiles != null) {
            return graphFiles;
        }
        File work = Files.createTempDirectory("routing-graph").toFile();
        File osm = new File(work, "routing-area.osm");
        // Loads the resource relative to this class's package and copies it into a fresh temp
        // directory for the import to read.
        try (InputStream in = RoutingJobTest.class.getResourceAsStream("routing-area.osm")) {
            Files.copy(in, osm.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File graph = new File(work, "israel.osm-gh");
        GraphHopper hopper = new GraphHopperOSM().setOSMFile(osm.getPath()).forDesktop();
        hopper.setGraphHopperLocation(graph.getPath());
        // The graph gets the three vehicle encoders named here, which the activity-type routes
        // above are run over.
        hopper.setEncodingManager(new EncodingManager("car4wd,bike2,hike", 8));
        hopper.setElevation(true);
        // With elevation on, heights come from NorthSlope, so point altitudes have known values.
        hopper.setElevationProvider(new NorthSlope());
        hopper.importOrLoad();
        // Closing releases the graph's files after the import, before they are read into zips.
        hopper.close();
        // Cached only after a successful import; if the import throws, the field stays null and
        // the next call tries again.
        graphFiles = graph;
        return graphFiles;
    }

    /** Heights rising to the north, 100 m at the gates. */
    private static class NorthSlope implements ElevationProvider {
        @Override
        public double getEle(double lat, double lon) {
            // Each 0.001° of latitude adds 10 m: RIDGE at 31.71 gives 100 + 0.01 × 10000 = 200 m,
            // and WADI at 31.698 gives 100 − 20 = 80 m.
            return 100 + (lat - 31.7) * 10000;
        }

        /**
         * The remaining methods ignore their settings, since heights come from the formula with no
         * data to fetch or store.
         */
        @Override
        public ElevationProvider setBaseURL(String baseURL) {
            return this;
        }

        @Override
        public ElevationProvider setDAType(DAType daType) {
            return this;
        }

        @Override
        public void setCalcMean(boolean calcMean) {
        }

        @Override
        public void release() {
        }

        @Override
        public void setAutoRemoveTemporaryFiles(boolean autoRemoveTemporaryFiles) {
        }
    }

    /** Runs the next service of this type that the app started, as the system would. */
    private void runStartedService(Class<? extends IntentService> type) throws Exception {
        Intent intent;
        // Reads Robolectric's queue of started services in order; services of other types are
        // taken off the queue and dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                IntentService service = Robolectric.buildIntentService(type, intent).create().get();
                // onHandleIntent is protected, so it is called by reflection; the work then runs
                // synchronously on the test thread instead of a worker thread.
                Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, intent);
                return;
            }
        }
        // Fails if the queue runs out before a service of this type is found.
        fail(type.getSimpleName() + " was not started");
    }

    private RoutingResult route(GraphHopper graph, Enums.ActivityType type, boolean withInstructions) {
        AtomicReference<RoutingResult> result = new AtomicReference<>();
        // Always routes from WEST_GATE to EAST_GATE; graph may be null, as in the first part of
        // eachWayOfTravelRoutesWithItsOwnVehicle, and only a non-null result ends the wait.
        RoutingUtils.getRoute(app, WEST_GATE, EAST_GATE, type, graph, withInstructions, (r, e) -> result.set(r));
        AppTestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }

    private static boolean passes(RoutingResult result, LatLng place) {
        // Only the first layer's vertices are checked, each against the 30 m tolerance.
        for (Coordinate c : result.getTrackLayers().getLayers().get(0).getPath()) {
            if (distance(new LatLng(c.getLatitude(), c.getLongitude()), place) < 30) {
                return true;
            }
        }
        return false;
    }

    private RoutingResult parse(String name, String content) throws Exception {
        // Writes the content to a cache file under the given name and parses it through its file
        // Uri, waiting for a non-null result.
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        AtomicReference<RoutingResult> result = new AtomicReference<>();
        MapUtils.parseFileToLayers(Uri.fromFile(file), app, (r, e) -> result.set(r));
        AppTestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }

    private static void assertDirection(List<MapItem> directions, String title, double lat, double lng) {
        assertEquals(1, directions.size());
        MapItem direction = directions.get(0);
        assertEquals(title, direction.getTitle());
        assertEquals(Enums.MapItemType.DirectionCustom.toString(), direction.getMapItemType());
        assertEquals(lat, direction.getPoint().getLatitude(), 1e-5);
        assertEquals(lng, direction.getPoint().getLongitude(), 1e-5);
    }

    /** The graph as the map's first start gets it (OnMapActivity starts the download). */
    private void downloadGraph() throws Exception {
        // An unforced start, run at once; the failure test calls it repeatedly to retry and to
        // show that an existing graph is kept.
        app.startService(new Intent(app, RoutingDataDownloadService.class));
        runStartedService(RoutingDataDownloadService.class);
    }

    /** The route planner as the main menu opens it. */
    private RoutePlanningActivity startPlanner() {
        // The "loc" extra passes WEST_GATE to the planner.
        return Robolectric.buildActivity(RoutePlanningActivity.class,
                new Intent(app, RoutePlanningActivity.class).putExtra("loc", WEST_GATE)).setup().get();
    }

    private static String distanceText(RoutePlanningActivity planner) {
        return ((TextView) planner.findViewById(R.id.tvDistance)).getText().toString();
    }

    private static void clickDescribed(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Exactly one view may have this content description, and the assertion message names it;
        // the idle afterwards runs work that the click posted.
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(description, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Same as clickDescribed, but matches the view's text.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GoogleMap map(FragmentActivity activity) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        AppTestSupport.waitFor(() -> map.get() != null);
        return map.get();
    }

    private void moveTo(LatLng place) {
        // A GPS fix with 5 m accuracy and the current time, sent through the shadow
        // LocationManager to its listeners; idling lets them handle it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(place.latitude);
        location.setLongitude(place.longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row at position (not counting headers) of the list on screen that shows this adapter. */
    private static void clickRow(Class<?> adapterType, int position) {
        ListView list = findList(adapter -> adapterType.isInstance(adapter));
        // ListView positions include header rows, so their count is added to the data position.
        click(list, position + list.getHeaderViewsCount());
    }

    /** Clicks an item of the popup menu on screen. */
    private static void clickMenuItem(int id) {
        // The popup menu's list is the shown list whose adapter is not empty and holds a MenuItem
        // as its first item.
        ListView list = findList(adapter -> adapter instanceof Adapter && ((Adapter) adapter).getCount() > 0
                && ((Adapter) adapter).getItem(0) instanceof MenuItem);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compares menu ids, so the order of the items does not matter.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) {
                click(list, i);
                return;
            }
        }
        fail("no such menu item");
    }

    private static void click(ListView list, int at) {
        // Child views are indexed from the first visible position; a row that is not laid out is
        // built by the adapter, so performItemClick always gets a view.
        View row = list.getChildAt(at - list.getFirstVisiblePosition());
        if (row == null) {
            row = list.getAdapter().getView(at, null, list);
        }
        list.performItemClick(row, at, list.getAdapter().getItemId(at));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(Predicate<Object> adapterMatches) {
        // Searches every window's root, so lists in popups and dialogs, which live in windows of
        // their own, are found too.
        for (View root : windowViews()) {
            ListView list = findList(root, adapterMatches);
            if (list != null) {
                return list;
            }
        }
        throw new AssertionError("no such list on screen");
    }

    private static ListView findList(View view, Predicate<Object> adapterMatches) {
        // Depth-first, taking only shown lists; a HeaderViewListAdapter is unwrapped so the
        // predicate sees the adapter inside it.
        if (view instanceof ListView && view.isShown()) {
            Object adapter = ((ListView) view).getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter != null && adapterMatches.test(adapter)) {
                return (ListView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), adapterMatches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowViews() {
        try {
            // Reads the private mViews list of WindowManagerGlobal through reflection and copies
            // it, so windows opening or closing during a search do not change the list being
            // walked.
            Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
            return new ArrayList<>((List<View>) ReflectionHelpers.getField(global, "mViews"));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Polyline routeThrough(GoogleMap map, LatLng place) {
        // Returns the first polyline with any vertex within 30 m of the place; only vertices are
        // checked, not the stretches between them.
        for (Polyline line : map.getPolylines()) {
            for (LatLng point : line.getPoints()) {
                if (distance(point, place) < 30) {
                    return line;
                }
            }
        }
        return null;
    }

    private static LatLng latLng(JsonObject coordinate) {
        return new LatLng(coordinate.get("latitude").getAsDouble(), coordinate.get("longitude").getAsDouble());
    }

    private static void assertNear(LatLng expected, LatLng actual) {
        // The message shows both positions when they are 30 m or more apart.
        assertTrue(actual + " is not at " + expected, distance(expected, actual) < 30);
    }

    private static float distance(LatLng a, LatLng b) {
        float[] result = new float[1];
        // Location.distanceBetween writes the distance in meters into result[0].
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
