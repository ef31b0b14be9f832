/*
 * Robolectric tests of the map screen that drive it the way a user and the system would. Each test
 * stores POI, layer or deletion records in the back end from AppTestSupport.freshStart and opens
 * OnMapActivity through openMap. It then feeds simulated GPS fixes, clicks buttons and menu
 * entries, and runs the sync services the app started. The checks look at map markers, polylines,
 * map type, toasts, started intents and the local POI repository. Call order matters: openMap
 * comes first, and it records the screen's controller in mapScreen. syncPois expects the sync that
 * this map start launched to still be pending.
 */
package com.torlevo.torlevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.davidmoten.geo.GeoHash;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.api.client.util.DateTime;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.GridMenuAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.MapItemsFilter;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.services.MapItemsSyncService;
import com.torlevo.torlevo.services.MapLayerSyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The main map - my position, the POIs around me (from the back end, then from the POI database it
 * hands out and keeps up to date), tapping one, the layers filter, the map layers, the legend button, the
 * main menu; and the rules under them: the POI sync's dates and deletions, the POI type filter.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMapJobTest {

    /**
     * The Robolectric application, used for permission grants, started services, string resources
     * and the controller and repository singletons.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before every test; tests save records under "mapItems", "mapLayers" and
     * "deletedMapItems" and add one file for a layer.
     */
    private BackendServer backend;
    /**
     * Overwritten by each openMap(Intent) call, so it always holds the last map opened; the sync
     * test uses it to destroy its first map before opening a second.
     */
    private ActivityController<OnMapActivity> mapScreen;

    @Before
    public void setUp() throws Exception {
        // The tests below save their records here before opening the map, so the first load or
        // sync already sees them.
        backend = AppTestSupport.freshStart();
    }

    /**
     * At the first start the POIs around come from the back end (getMapItemsByHash) while the POI database
     * downloads; the filter then works on the downloaded database.
     */
    @Test
    public void mapFollowsMeShowsThePoisAroundAndTheFilterHidesAType() {
        // Both POIs lie about 0.001 degrees from the first fix, well inside the 0.1 degree window
        // that poiPositions uses; an update time of 0 means now.
        backend.save("mapItems", poi("Spring", "Fountain", 31.301, 35.361, 0));
        backend.save("mapItems", poi("Old fort", "Ruins", 31.302, 35.362, 0));
        OnMapActivity activity = openMap();
        GoogleMap map = activity.getMap();

        // The first fix centres the camera exactly on it.
        feedPosition(31.3, 35.36);
        assertEquals(new LatLng(31.3, 35.36), map.getCameraPosition().target);
        // POIs are drawn hidden; those in view show once the camera settles, at the next fix.
        AppTestSupport.waitFor(() -> poiPositions(map, false).size() == 2);
        // A second fix a simulated second later, 0.0001 degrees away, lets the settled camera
        // reveal the markers in view.
        feedPosition(31.3001, 35.3601);
        assertEquals(new LatLng(31.3001, 35.3601), map.getCameraPosition().target);
        AppTestSupport.waitFor(() -> poiPositions(map, true).size() == 2);
        // The strings are sorted, so the expected order is by latitude: 31.301 comes before
        // 31.302.
        assertEquals(List.of("31.301,35.361", "31.302,35.362"), poiPositions(map, true));

        // The POI database is synced first because the filter acts on the downloaded database
        // rather than on the back end's results.
        syncPois(activity);
        // Unticking Ruins and applying should leave only the fountain.
        filter(activity, true, screen -> ((CheckBox) screen.findViewById(R.id.cbRuins)).setChecked(false));

        // After the filter is applied, the markers are redrawn hidden again, so only the count of
        // all nearby markers is checked until the next fix shows them.
        AppTestSupport.waitFor(() -> poiPositions(map, false).size() == 1);
        feedPosition(31.3002, 35.3602);
        AppTestSupport.waitFor(() -> poiPositions(map, true).size() == 1);
        assertEquals(List.of("31.301,35.361"), poiPositions(map, true));
    }

    @Test
    public void tracksSwitchedOffInTheFilterStayOffWhenItOpensAgain() {
        OnMapActivity activity = openMap();
        // Switching tracks off and applying stores the choice that the next opening must restore.
        filter(activity, true, screen -> ((CompoundButton) screen.findViewById(R.id.swShowTracks)).setChecked(false));

        // The screen is reopened and applied unchanged; the switch must still be off and its
        // section hidden.
        filter(activity, true, screen -> {
            assertFalse(((CompoundButton) screen.findViewById(R.id.swShowTracks)).isChecked());
            assertEquals(View.GONE, screen.findViewById(R.id.tracksFilterSection).getVisibility());
        });
    }

    @Test
    public void poisAroundLoadAgainAfterALoadFailed() {
        // A single POI near the fix, which must appear once loading works again.
        backend.save("mapItems", poi("Spring", "Fountain", 32.801, 35.001, 0));
        OnMapActivity activity = openMap();
        // The working root URL is kept so that it can be put back afterwards.
        String backendUrl = CloudEndpointUtils.getRootUrl();
        // Port 1 on the loopback address has nothing listening, so each request fails fast instead
        // of reaching the back end.
        System.setProperty(CloudEndpointUtils.ROOT_URL_PROPERTY, "http://127.0.0.1:1/_ah/api/"); // no network
        try {
            feedPosition(32.8, 35.0);
            // The condition is the load call's own result, so this waits until a call made while
            // the network is unreachable returns true.
            AppTestSupport.waitFor(() -> activity.getNavigationController().loadGlobalMapItemsByLocation(32.8, 35.0));
        } finally {
            // Restored in finally so later requests reach the back end even if the wait above
            // fails.
            System.setProperty(CloudEndpointUtils.ROOT_URL_PROPERTY, backendUrl);
        }
        // The next fix must trigger a fresh load that now succeeds and draws the marker.
        feedPosition(32.8001, 35.0001);
        AppTestSupport.waitFor(() -> poiPositions(activity.getMap(), false).size() == 1);
    }

    @Test
    public void tappingAPoiShowsItsCard() {
        // The description is added to the object that save returned; the card is expected to show
        // it.
        JsonObject spring = backend.save("mapItems", poi("Hidden spring", "Fountain", 30.501, 35.301, 0));
        spring.addProperty("description", "Cold water all year");
        OnMapActivity activity = openMap();
        syncPois(activity);
        GoogleMap map = activity.getMap();
        feedPosition(30.5, 35.3);
        // As in the first test, markers are drawn hidden at one fix and shown at the next.
        AppTestSupport.waitFor(() -> poiPositions(map, false).size() == 1);
        feedPosition(30.5001, 35.3001);
        AppTestSupport.waitFor(() -> poiPositions(map, true).size() == 1);

        // The marker is picked by latitude within 0.0001 because poiMarkers can also hold markers
        // from other sources; get() throws if none matches.
        map.clickMarker(poiMarkers(map).stream().filter(m -> Math.abs(m.getPosition().latitude - 30.501) < 0.0001)
                .findFirst().get());
        // The card opens asynchronously, so the title view may not exist right after the click.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.tvMapItemTitle) != null);

        assertEquals("Hidden spring", ((TextView) activity.findViewById(R.id.tvMapItemTitle)).getText().toString());
        assertTrue(textShown(activity.getWindow().getDecorView(), "Cold water all year"));
    }

    @Test
    public void mapLayersFromTheBackEndAreOfferedAndOnlyAnAppliedChoiceIsDrawn() {
        // The layer is in production but not shown by default, and it refers to the KML file
        // stored just below.
        backend.save("mapLayers", "{\"id\":\"77\",\"inProduction\":true,\"layerName\":{\"en\":\"Spring trail\"},"
                + "\"layerType\":\"KML\",\"fileName\":\"springs.kml\",\"showByDefault\":false,\"zIndex\":3}");
        // KML writes coordinates as longitude,latitude, so this line runs from 32.70,35.10 to
        // 32.72,35.12 in LatLng terms.
        backend.putFile("springs.kml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\">"
                + "<Document><Placemark><name>Spring trail</name><LineString><coordinates>35.10,32.70,0 35.12,32.72,0"
                + "</coordinates></LineString></Placemark></Document></kml>").getBytes(StandardCharsets.UTF_8));
        OnMapActivity activity = openMap();
        // Only the layer sync service is run; waiting on mapLayersDownloaded makes sure the layer
        // is known before the filter screen lists it.
        runStarted(MapLayerSyncService.class);
        AppTestSupport.waitFor(() -> MainController.getInstance(app).mapLayersDownloaded());
        GoogleMap map = activity.getMap();
        // showByDefault is false, so nothing may be drawn before the user applies a choice.
        assertFalse(trailDrawn(map));

        // Ticked, then cancelled: nothing drawn, and the box is clear again next time.
        filter(activity, false, screen -> layerBox(screen).setChecked(true));
        assertFalse(trailDrawn(map));

        // Reopened, the box must be clear; ticking it and applying is the only path that draws the
        // layer.
        filter(activity, true, screen -> {
            assertFalse(layerBox(screen).isChecked());
            layerBox(screen).setChecked(true);
        });

        // Drawing happens asynchronously after the result reaches the map.
        AppTestSupport.waitFor(() -> trailDrawn(map));
    }

    @Test
    public void legendButtonCyclesTheFavouriteBaseMaps() {
        // Signed in and seeded with the startup map data, with Terrain added as a favourite before
        // the map opens.
        AppTestSupport.signIn("rider@example.com");
        MainController controller = MainController.getInstance(app);
        controller.insertStartupMapData();
        controller.addToFavorites("Terrain");
        // The intent is used directly because the user is already signed in.
        OnMapActivity activity = openMap(mapIntent());
        GoogleMap map = activity.getMap();
        View legend = activity.findViewById(R.id.legendButton);
        assertEquals(View.VISIBLE, legend.getVisibility());
        // The map starts in hybrid.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());

        // Each click advances to the next favourite, shows its name in a toast and sets the
        // matching map type.
        legend.performClick();
        assertEquals("Terrain", ShadowToast.getTextOfLatestToast());
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());

        // The second click comes back to hybrid, so the cycle here has two entries.
        legend.performClick();
        assertEquals("Hybrid", ShadowToast.getTextOfLatestToast());
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
    }

    /** The entries of the main menu that other jobs' tests don't reach from it open their screens. */
    @Test
    public void mainMenuOpensItsScreens() {
        OnMapActivity activity = openMap();
        // A fix is fed first so the tracks screen receives it as userLocation.
        feedPosition(31.3, 35.36);

        Intent tracks = chooseFromMainMenu(activity, GridMenuAdapter.MenuCode.Tracks);
        // Each chosen entry's intent is checked for its target and extras, then built into its
        // activity to show that it starts.
        assertEquals(TabFragmentHostActivity.class.getName(), tracks.getComponent().getClassName());
        assertEquals(new LatLng(31.3, 35.36), tracks.getParcelableExtra("userLocation"));
        Robolectric.buildActivity(TabFragmentHostActivity.class, tracks).setup();

        Intent favourites = chooseFromMainMenu(activity, GridMenuAdapter.MenuCode.Favorite);
        assertEquals(FragmentHostActivity.class.getName(), favourites.getComponent().getClassName());
        assertEquals("Favorite", favourites.getStringExtra("MENU_CODE"));
        Robolectric.buildActivity(FragmentHostActivity.class, favourites).setup();

        Intent planner = chooseFromMainMenu(activity, GridMenuAdapter.MenuCode.RoutePlanning);
        assertEquals(RoutePlanningActivity.class.getName(), planner.getComponent().getClassName());
        // The planner is handed the camera target, which after the fix is the fix itself.
        assertEquals(activity.getMap().getCameraPosition().target, planner.getParcelableExtra("loc"));
        Robolectric.buildActivity(RoutePlanningActivity.class, planner).setup();
    }

    /**
     * The first start downloads the POI database as of then; later starts ask only for what changed
     * since the last sync (new and edited POIs) and drop the POIs deleted since.
     */
    @Test
    public void poiSyncTakesTheChangesAndDeletionsSinceTheLastSync() throws Exception {
        // Three POIs: one stays unchanged, one will be edited and one will be deleted.
        JsonObject kept = backend.save("mapItems", poi("Spring", "Fountain", 33.101, 35.601, 0));
        JsonObject edited = backend.save("mapItems", poi("Old fort", "Ruins", 33.102, 35.602, 0));
        JsonObject deleted = backend.save("mapItems", poi("Gone", "Picnic", 33.103, 35.603, 0));
        OnMapActivity first = openMap();
        syncPois(first);
        GlobalMapItemsRepository local = GlobalMapItemsRepository.getInstance(app);
        assertEquals("Old fort", local.getMapItemByServerId(id(edited)).getTitle());
        // All three fall in the 4-character geohash cell of 33.1,35.6.
        assertEquals(3, poisAround(local, 33.1, 35.6).size());
        // Kept so the second sync can be shown to move the date forward.
        long firstSync = local.getLastSyncDate().getTime();

        edited.addProperty("title", "Crusader fort");
        // The edit and the new POI both carry an update time of now, which is later than the first
        // sync.
        edited.addProperty("updated", new DateTime(System.currentTimeMillis()).toStringRfc3339());
        JsonObject added = backend.save("mapItems", poi("New view", "ViewPoint", 33.104, 35.604, System.currentTimeMillis()));
        // Deleting takes both steps: the record leaves mapItems, and a deletedMapItems entry names
        // it by entityId with a time after the first sync.
        backend.remove("mapItems", deleted.get("id").getAsString());
        JsonObject deletion = new JsonObject();
        deletion.addProperty("entityId", deleted.get("id").getAsString());
        deletion.addProperty("updated", new DateTime(System.currentTimeMillis()).toStringRfc3339());
        backend.save("deletedMapItems", deletion);
        // The first map is torn down so the next opening is a new start that syncs again.
        mapScreen.pause().stop().destroy();

        OnMapActivity next = openMap(mapIntent());
        syncPois(next);

        assertEquals("Crusader fort", local.getMapItemByServerId(id(edited)).getTitle());
        assertEquals("New view", local.getMapItemByServerId(id(added)).getTitle());
        assertNull(local.getMapItemByServerId(id(deleted)));
        assertEquals("Spring", local.getMapItemByServerId(id(kept)).getTitle());
        // Still three: kept, edited and added, with the deleted one gone.
        assertEquals(3, poisAround(local, 33.1, 35.6).size());
        assertTrue(local.getLastSyncDate().getTime() > firstSync);
        // Two items updated, the edited one and the added one; the deletion is not part of this
        // count.
        assertEquals("2 " + app.getString(R.string.map_items_updated), ShadowToast.getTextOfLatestToast());
    }

    /** The type filter: unticked types are left out, camps come as three types, stars add popular POIs of any type and place. */
    @Test
    public void poiTypeFilterRules() throws Exception {
        // Five POIs of different types at one spot; their titles are collected so that results can
        // be narrowed to this test's POIs.
        List<String> mine = new ArrayList<>();
        for (String type : new String[]{"Camp", "NationalCamp", "PaidCamp", "Fountain", "Ruins"}) {
            mine.add(backend.save("mapItems", poi("Arava " + type, type, 29.801, 34.951, 0)).get("title").getAsString());
        }
        // A ruin with 25 likes next to the others, and one with 30 likes at latitude 29.55. At
        // 4-character geohash precision a cell is about 0.176 degrees of latitude, so 29.55 and
        // 29.8 fall in different cells.
        JsonObject starred = backend.save("mapItems", poi("Arava famous ruin", "Ruins", 29.802, 34.952, 0));
        starred.addProperty("likes", 25);
        JsonObject farStarred = backend.save("mapItems", poi("Eilat famous ruin", "Ruins", 29.55, 34.95, 0));
        farStarred.addProperty("likes", 30);
        mine.addAll(List.of("Arava famous ruin", "Eilat famous ruin"));
        syncPois(openMap());
        GlobalMapItemsRepository local = GlobalMapItemsRepository.getInstance(app);

        MapItemsFilter campsOnly = noTypes();
        campsOnly.setCamp(true);
        // The camp flag alone lets through all three camp types.
        assertEquals(List.of("Arava Camp", "Arava NationalCamp", "Arava PaidCamp"), titles(local, campsOnly, mine));

        MapItemsFilter ruinsOnly = noTypes();
        ruinsOnly.setRuins(true);
        // The ruins flag takes both ruins in the cell, including the liked one, but not the liked
        // ruin from the other cell.
        assertEquals(List.of("Arava Ruins", "Arava famous ruin"), titles(local, ruinsOnly, mine));

        MapItemsFilter fountainsAndStars = noTypes();
        fountainsAndStars.setFountain(true);
        fountainsAndStars.setStars(true);
        // Stars add both liked ruins even though ruins are off and one lies outside the queried
        // cell.
        assertEquals(List.of("Arava Fountain", "Arava famous ruin", "Eilat famous ruin"), titles(local, fountainsAndStars, mine));
    }

    // ---- helpers ----

    /** Signed in, location allowed, the map opened as the sign-in screen opens it. */
    private OnMapActivity openMap() {
        // Signs in before opening, which the map requires at its first start.
        AppTestSupport.signIn("rider@example.com");
        return openMap(mapIntent());
    }

    /** The intent the sign-in screen opens the map with. */
    private Intent mapIntent() {
        Intent intent = new Intent(app, OnMapActivity.class);
        // The cast picks the Parcelable overload of putExtra, since a bare null would be
        // ambiguous; the null extra matches the way the sign-in screen opens the map.
        intent.putExtra(Intent.EXTRA_STREAM, (android.os.Parcelable) null);
        return intent;
    }

    private OnMapActivity openMap(Intent intent) {
        // Location permission is granted before setup so the activity already has it when it
        // starts and asks for fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        mapScreen = Robolectric.buildActivity(OnMapActivity.class, intent).setup();
        OnMapActivity activity = mapScreen.get();
        // The map object is ready asynchronously, and the tests need it right after this returns.
        AppTestSupport.waitFor(() -> activity.getMap() != null);
        return activity;
    }

    /** Runs the POI sync the map started, as the system would, until the bottom bar greets again (it said it syncs). */
    private void syncPois(OnMapActivity activity) {
        TextView label = activity.findViewById(R.id.tvLabel);
        // The label must still show the sync message, so this has to run once after each map
        // start, before the sync finishes.
        assertEquals(app.getString(R.string.sync_data), label.getText().toString());
        runStarted(MapItemsSyncService.class);
        // Done once the label changes back to AppUtills.bless.
        AppTestSupport.waitFor(() -> label.getText().toString().equals(AppUtills.bless(app)));
    }

    /** Runs the services of this class the app has started, as the system would (the others are dropped). */
    private void runStarted(Class<? extends Service> type) {
        List<Intent> started = new ArrayList<>();
        // The whole started-service queue is drained, so services of other classes are consumed
        // and lost to any later call.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                started.add(i);
            }
        }
        // Fails if the app never started this service.
        assertFalse(type.getSimpleName() + " was not started", started.isEmpty());
        for (Intent i : started) {
            // Flags 0 and start id 1, the way a first start command arrives.
            Robolectric.buildService(type, i).create().startCommand(0, 1);
        }
    }

    /** Opens the map's main menu and picks the entry; answers the screen it starts. */
    private static Intent chooseFromMainMenu(OnMapActivity map, GridMenuAdapter.MenuCode code) {
        map.findViewById(R.id.mainMenuBtn).performClick();
        // The menu is the latest dialog, a MaterialDialog whose custom view is the grid.
        GridView grid = (GridView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Adapter items are the MenuCode enum values themselves, so they are compared by
            // identity.
            if (grid.getAdapter().getItem(i) == code) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                // The click is expected to start exactly one activity, which is returned.
                return shadowOf(map).getNextStartedActivity();
            }
        }
        throw new AssertionError(code + " not in the menu");
    }

    /** The layers button, the filter screen changed by the user, then apply (or cancel); the map gets the result. */
    private void filter(OnMapActivity map, boolean apply, Consumer<MapFilterActivity> change) {
        map.findViewById(R.id.layersBtn).performClick();
        // The layers button must start MapFilterActivity, which is then built from that very
        // intent.
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(MapFilterActivity.class.getName(), intent.getComponent().getClassName());
        MapFilterActivity screen = Robolectric.buildActivity(MapFilterActivity.class, intent).setup().get();
        change.accept(screen);
        screen.findViewById(apply ? R.id.applyFilterBtn : R.id.cancelFilterBtn).performClick();
        // Apply and cancel must both finish the screen.
        assertTrue(screen.isFinishing());
        // On apply, the map gets RESULT_OK; on cancel, it gets whatever code the screen set,
        // together with its result intent.
        shadowOf(map).receiveResult(intent, apply ? Activity.RESULT_OK : shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        // The condition is always true; the call only lets waitFor do its own processing before
        // the test goes on.
        AppTestSupport.waitFor(() -> true);
    }

    /** The box of the "Spring trail" layer in the filter screen's list of map layers. */
    private static CheckBox layerBox(MapFilterActivity screen) {
        RecyclerView list = screen.findViewById(R.id.mapLayersList);
        // Only the rows currently laid out are searched, and each row is taken to be a CheckBox.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CheckBox) list.getChildAt(i)).getText().toString().equals("Spring trail")) {
                return (CheckBox) list.getChildAt(i);
            }
        }
        throw new AssertionError("no Spring trail layer listed");
    }

    /** The layer's line (35.10,32.70 to 35.12,32.72 in its KML) is on the map. */
    private static boolean trailDrawn(GoogleMap map) {
        for (Polyline line : map.getPolylines()) {
            // The whole point list must match, in order.
            if (line.getPoints().equals(List.of(new LatLng(32.70, 35.10), new LatLng(32.72, 35.12)))) {
                return true;
            }
        }
        return false;
    }

    /** A GPS fix, a second after the last one (the map asks for one every 500 ms). */
    private void feedPosition(double lat, double lng) {
        // The main looper is idled for a simulated second so the fix is later than the last one
        // and queued work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Both the wall-clock and the elapsed-realtime stamps are set so the fix reads as current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix to the app's location listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        AppTestSupport.waitFor(() -> true);
    }

    /** The POI markers on the map: all but my own. */
    private List<Marker> poiMarkers(GoogleMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // My own marker is told apart by its title, the "me" string.
            if (!app.getString(R.string.me).equals(marker.getTitle())) {
                markers.add(marker);
            }
        }
        return markers;
    }

    /**
     * Where the POI markers near the camera are (only the shown ones if so), as sorted "lat,lng" to 3
     * decimals. Starred POIs of other tests, which the map shows wherever they are, are left out.
     */
    private List<String> poiPositions(GoogleMap map, boolean shownOnly) {
        List<String> positions = new ArrayList<>();
        LatLng here = map.getCameraPosition().target;
        for (Marker marker : poiMarkers(map)) {
            // Near means within 0.1 degrees of the camera target on both axes.
            boolean near = Math.abs(marker.getPosition().latitude - here.latitude) < 0.1
                    && Math.abs(marker.getPosition().longitude - here.longitude) < 0.1;
            if (near && (marker.isVisible() || !shownOnly)) {
                // Locale.ROOT keeps a dot as the decimal separator whatever the default locale is.
                positions.add(String.format(Locale.ROOT, "%.3f,%.3f", marker.getPosition().latitude, marker.getPosition().longitude));
            }
        }
        positions.sort(null);
        return positions;
    }

    private static boolean textShown(View view, String text) {
        // A matching TextView counts only if it and its ancestors are shown; if not, the search
        // goes on with later siblings.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (textShown(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<com.appspot.brilliant_will_93906.offroadApi.model.MapItem> poisAround(
            GlobalMapItemsRepository local, double lat, double lng) {
        // Uses a filter from the no-argument constructor over the 4-character cell of the given
        // point.
        return local.getMapItemsByHash(hash(lat, lng), new MapItemsFilter());
    }

    /** The titles (of those among mine: other tests' POIs stay on the back end) the filter lets through around Arava. */
    private static List<String> titles(GlobalMapItemsRepository local, MapItemsFilter filter, List<String> mine) {
        List<String> titles = new ArrayList<>();
        // The cell of 29.8,34.95 holds the nearby POIs but not the one at 29.55.
        local.getMapItemsByHash(hash(29.8, 34.95), filter).forEach(i -> titles.add(i.getTitle()));
        // Drops titles not saved by this test, then sorts so the order is fixed.
        titles.retainAll(mine);
        titles.sort(null);
        return titles;
    }

    private static MapItemsFilter noTypes() throws Exception {
        // Every type flag and stars are false, so each test switches on only what it checks.
        return com.torlevo.torlevo.common.EntitySerializer.getObjectWithGson(MapItemsFilter.class, "{\"image\":false,\"danger\":false,"
                + "\"poi\":false,\"fountain\":false,\"floods\":false,\"camp\":false,\"wiki\":false,\"nationalPark\":false,"
                + "\"heritageSite\":false,\"upward\":false,\"blockedRoad\":false,\"viewPoint\":false,\"picnic\":false,"
                + "\"inature\":false,\"ruins\":false,\"stars\":false,\"restaurant\":false,\"wifiSos\":false,\"clunker\":false,"
                + "\"parksInspectorInfo\":false}");
    }

    private static String hash(double lat, double lng) {
        // The same 4-character precision that poi() stores as geoHash, so lookups hit the stored
        // cell.
        return GeoHash.encodeHash(lat, lng, 4);
    }

    private static long id(JsonObject item) {
        return item.get("id").getAsLong();
    }

    /** A public POI as the back end keeps it (geohashes as its insert computes them), updated at the given time or now. */
    private static String poi(String title, String type, double lat, double lng, long updated) {
        // Title and type are placed into the JSON as they are, so they must not contain quotes or
        // backslashes. An update time of 0 becomes now.
        return "{\"title\":\"" + title + "\",\"mapItemType\":\"" + type + "\",\"visibilityLevel\":\"Everyone\","
                + "\"point\":{\"latitude\":" + lat + ",\"longitude\":" + lng + "},\"geoHash\":\""
                + GeoHash.encodeHash(lat, lng, 4) + "\",\"macroGeoHash\":\"" + GeoHash.encodeHash(lat, lng, 8)
                + "\",\"likes\":0,\"unlikes\":0,\"updated\":\""
                + new DateTime(updated == 0 ? System.currentTimeMillis() : updated).toStringRfc3339() + "\"}";
    }
}
