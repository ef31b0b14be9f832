/*
 * Robolectric tests that drive the map screen through search and weather flows, with a backend
 * emptied in setUp and the Android geocoder answered by the FedGeocoder shadow from places each
 * test supplies. Most tests open OnMapActivity signed in with location granted, then type into the
 * search box or press buttons. Services the app starts are run by hand with runStarted or
 * loadWarnings, and the screens they lead to are built from the intents the activity queued. The
 * static places and offline fields of FedGeocoder and the backend's collections are shared across
 * tests, so setUp resets them before each test. The last two tests call CoordinatesConverter
 * directly to check its array order and round-trip accuracy.
 */
package com.torlevo.torlevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.IntentService;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.davidmoten.geo.GeoHash;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.api.client.util.DateTime;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.GridMenuAdapter;
import com.torlevo.torlevo.common.CoordinatesConverter;
import com.torlevo.torlevo.common.WeatherLayer;
import com.torlevo.torlevo.services.GeoCoderIntentService;
import com.torlevo.torlevo.services.MapItemsSyncService;
import com.torlevo.torlevo.services.WarningsServiceLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/** Search (a coordinate, a place, a POI, tracks) and weather (rain radar, official warnings). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchJobTest.FedGeocoder.class)
public class SearchJobTest {

    /**
     * Replaced in each setUp by AppTestSupport.freshStart; tests seed it with JSON through save
     * and change what it serves by editing the list that all(kind) returns.
     */
    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.freshStart();
        // the stand-in outlives a test: only this test's data
        for (String kind : new String[]{"mapItems", "tracks", "radarFrames", "warnings"}) {
            backend.all(kind).clear();
        }
        // These fields are static, so without this reset the places from one test would answer
        // another test's search, and offline would stay true after the offline test.
        FedGeocoder.places.clear();
        FedGeocoder.offline = false;
    }

    // ---- search ----

    @Test
    public void typedGridCoordinateLeadsToThePoint() {
        OnMapActivity activity = openMap();
        GoogleMap map = activity.getMap();
        LatLng zionSquare = new LatLng(31.7813, 35.2197);

        // ITM (the default grid), northing then easting as the app shares a point
        int[] itm = CoordinatesConverter.wgs842itmV2(zionSquare.latitude, zionSquare.longitude);
        // The text puts the second array element first, the order the app shares a point in. For
        // example, the grid test below gets {219530, 626907} back from wgs842itmV2, and the user
        // would type "626907, 219530".
        search(activity, itm[1] + ", " + itm[0]);
        // Within 0.0001 degrees, so rounding the grid values to whole numbers must not move the
        // point noticeably.
        assertNear(zionSquare, map.getCameraPosition().target);

        // UTM, the two numbers in the same order, spaces only between them
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("map_grid", "UTM").commit();
        int[] utm = CoordinatesConverter.wgs842utmV2(32.0809, 34.7806);
        // wgs842utmV2 gives easting first (see utmTakesNorthingFirstAndGivesEastingFirst), so
        // utm[1] then utm[0] types northing then easting, separated by a space with no comma.
        search(activity, utm[1] + " " + utm[0]);
        assertNear(new LatLng(32.0809, 34.7806), map.getCameraPosition().target);
        // The search must also drop a marker at the point, and the check expects it to be the last
        // one in getMarkers.
        assertNear(new LatLng(32.0809, 34.7806), map.getMarkers().get(map.getMarkers().size() - 1).getPosition());
    }

    @Test
    public void placeNameListsWhatMatchesAndTheChosenPoiShowsOnTheMap() throws Exception {
        // Only the items holding "Ein Gedi" can match. The Masada POI and track are there to show
        // that non-matching items stay out of the results.
        backend.save("mapItems", poi("Ein Gedi spring", "Fountain", 31.4632, 35.3890));
        backend.save("mapItems", poi("Masada fortress", "Ruins", 31.3156, 35.3536));
        String canyon = backend.save("tracks", "{\"title\": \"Ein Gedi canyon\", \"activityType\": \"Walking\", \"sharingCode\": 2}")
                .get("id").getAsString();
        backend.save("tracks", "{\"title\": \"Masada snake path\", \"activityType\": \"Walking\", \"sharingCode\": 2}");
        // Its title matches, but it has sharingCode 3 instead of 2, and the expected rows below
        // leave it out.
        backend.save("tracks", "{\"title\": \"Ein Gedi secret way\", \"activityType\": \"Walking\", \"sharingCode\": 3}");
        FedGeocoder.places.add(place("Ein Gedi, Israel", 31.4517, 35.3839));
        FedGeocoder.places.add(place("Arad, Israel", 31.2589, 35.2128));
        OnMapActivity activity = openMap();
        // The map's start queues MapItemsSyncService; running it brings the seeded POIs into the
        // app before anything is searched.
        runStarted(MapItemsSyncService.class);

        search(activity, "Ein Gedi");
        // The search queues GeoCoderIntentService, and the results screen is only started after it
        // has run.
        runStarted(GeoCoderIntentService.class);
        SearchResultsTabsActivity results = openResults(activity);
        // First tab: the matching POI, then the geocoder place; "Arad, Israel" fails FedGeocoder's
        // contains check. Second tab: the one shared matching track.
        assertEquals(Arrays.asList(Arrays.asList("Ein Gedi spring", "Ein Gedi, Israel"), Arrays.asList("Ein Gedi canyon")),
                rows(results));

        // choosing the POI shows it on the map, and the bar leads back to the same results
        row(results, 0, "Ein Gedi spring").performClick();
        // idleFor advances the clock by one second, so delayed main-looper work such as the camera
        // move and closing the results screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(results.isFinishing());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Ein Gedi spring"));
        // the card takes the top of the screen: the POI shows just below the map's centre
        LatLng centre = activity.getMap().getCameraPosition().target;
        // Longitude is checked tightly but latitude only to 0.01 degrees, because the card over
        // the top of the map shifts the camera vertically.
        assertEquals(35.3890, centre.longitude, 0.0001);
        assertEquals(31.4632, centre.latitude, 0.01);
        View backBar = activity.getSupportFragmentManager().findFragmentById(R.id.back_to_search_fragment).getView();
        assertTrue(backBar.isShown());
        // Pressing the bar repeats the search, so the geocoder service has to run again before the
        // new results screen opens.
        backBar.performClick();
        runStarted(GeoCoderIntentService.class);
        SearchResultsTabsActivity again = openResults(activity);
        assertEquals(rows(results), rows(again));

        // a track opens its details
        row(again, 1, "Ein Gedi canyon").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // nextStarted drops any other queued activity intents until it reaches the track details
        // one.
        Intent details = nextStarted(activity, TrackDetailActivity.class);
        // The backend id is a JSON string while the extra is a long; the -1 default would fail the
        // check if the extra were missing.
        assertEquals(Long.parseLong(canyon), details.getLongExtra("EXTRA_TRACK_TO_REVIEW_ID", -1));
    }

    @Test
    public void aSearchThatFindsNothingWhileTheGeocoderIsOfflineSaysSo() throws Exception {
        // With offline set, the shadow calls onError and never calls onGeocode.
        FedGeocoder.offline = true;
        OnMapActivity activity = openMap();

        search(activity, "Nowhere");
        runStarted(GeoCoderIntentService.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());
    }

    // ---- weather ----

    @Test
    public void rainButtonShowsTheRadarLayerOnTheMap() throws Exception {
        LatLng rain = new LatLng(31.77, 35.21);
        // Two frames with rain at the same point make two radar overlays, of which the check below
        // expects just one to be visible.
        backend.save("radarFrames", "{\"time\": \"1700000000\", \"rain\": [{\"lat\": 31.77, \"lng\": 35.21}]}");
        backend.save("radarFrames", "{\"time\": \"1700000600\", \"rain\": [{\"lat\": 31.77, \"lng\": 35.21}]}");
        OnMapActivity activity = openMap();
        GoogleMap map = activity.getMap();

        activity.findViewById(R.id.showRainBtn).performClick();
        // The layers are added asynchronously, so waitFor polls until both frame layers are on the
        // map.
        AppTestSupport.waitFor(() -> radarLayers(map).size() == 2);
        List<TileOverlay> shown = new ArrayList<>();
        for (TileOverlay layer : radarLayers(map)) {
            if (layer.isVisible()) {
                shown.add(layer);
            }
        }
        assertEquals(1, shown.size());
        // the tile holding the rain shows it, the one east of it is clear
        int zoom = 10;
        // Web Mercator tile index at zoom 10 (1024 tiles per side). Here x = floor((35.21 + 180) /
        // 360 * 1024) = floor(612.15) = 612.
        int x = (int) Math.floor((rain.longitude + 180) / 360 * (1 << zoom));
        double lat = Math.toRadians(rain.latitude);
        // Here lat is about 0.5545 rad, tan + sec is about 1.7957, and ln of that over pi is about
        // 0.1864, so y = floor((1 - 0.1864) / 2 * 1024) = floor(416.6) = 416.
        int y = (int) Math.floor((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * (1 << zoom));
        assertTrue(hasRain(shown.get(0).getTileProvider().getTile(x, y, zoom)));
        // x + 1 is the next tile to the east; it has no rain point, so all its pixels must be
        // transparent.
        assertFalse(hasRain(shown.get(0).getTileProvider().getTile(x + 1, y, zoom)));

        // a second press takes the layer off
        activity.findViewById(R.id.showRainBtn).performClick();
        // The second press removes every WeatherLayer overlay from the map instead of just hiding
        // it.
        assertTrue(radarLayers(map).isEmpty());
    }

    @Test
    public void newWarningIsFlaggedOnTheEmergencyEntryAndShownForAPoint() throws Exception {
        backend.save("warnings", warning("Flash floods in the Judean desert", "Streams may flood", "2026-01-10T08:00:00Z"));
        OnMapActivity activity = openMap();
        // the map asks for the feed at its start
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The map's start has scheduled a job run by WarningsServiceLoader; the test does not wait
        // for the scheduler and runs that work itself next.
        assertEquals(WarningsServiceLoader.class.getName(), jobs.getPendingJob(1001).getService().getClassName());
        loadWarnings();

        activity.findViewById(R.id.mainMenuBtn).performClick();
        // The red circle on the Emergency entry marks warnings the user has not yet seen.
        assertEquals(View.VISIBLE, emergencyEntry().findViewById(R.id.redCircle).getVisibility());
        // The menu dialog is closed so that later lookups through the window and getLatestDialog
        // find the weather dialog and not this one.
        ShadowDialog.getLatestDialog().dismiss();

        // the weather at a pressed point lists the warning, which opens in full
        activity.getMap().longClickMap(new LatLng(31.5, 35.3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickMenuEntry(activity, app.getString(R.string.weather_arround));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View weather = activity.getSupportFragmentManager().findFragmentById(R.id.weather_fragment).getView();
        assertTrue(weather.isShown());
        RecyclerView list = weather.findViewById(R.id.weatherWarningsList);
        // The only warning in the feed is listed, and the press at 31.5, 35.3 is not filtered out
        // of its results.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.getChildAt(0);
        assertEquals("Flash floods in the Judean desert", ((TextView) item.findViewById(R.id.text)).getText().toString());
        item.performClick();
        // The full warning opens in a dialog whose first shown text is the title.
        assertEquals("Flash floods in the Judean desert", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
    }

    @Test
    public void warningsAreFlaggedOnlyWhenTheFeedChanges() throws Exception {
        AtomicInteger announced = new AtomicInteger();
        // Counts every local broadcast with the new-warnings action, which is how an announcement
        // is observed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.incrementAndGet();
            }
        }, new IntentFilter("WARNINGS:newWarnings"));
        backend.save("warnings", warning("Heat wave", "Drink water", "2026-07-01T06:00:00Z"));

        loadWarnings();
        // The second load sees the same feed, so the count stays at one.
        loadWarnings();
        assertEquals(1, announced.get());
        assertTrue(emergencyDot());

        // a newer warning: flagged again; the same number with another date counts as new too
        backend.save("warnings", warning("Dust storm", "Visibility low", "2026-07-02T06:00:00Z"));
        loadWarnings();
        assertEquals(2, announced.get());
        // Removes the first saved warning and adds another, so the feed has two entries again. The
        // broadcast still comes, so a change is detected even when the entry count stays the same.
        backend.all("warnings").remove(0);
        backend.save("warnings", warning("Heat wave, second day", "Drink water", "2026-07-03T06:00:00Z"));
        loadWarnings();
        assertEquals(3, announced.get());

        // no warnings left: the flag goes
        backend.all("warnings").clear();
        // An empty feed clears the dot but sends no broadcast, so the count stays at 3.
        loadWarnings();
        assertFalse(emergencyDot());
        assertEquals(3, announced.get());
    }

    // ---- the coordinate conversion rules ----

    @Test
    public void itmGridOriginIsTheGridsCentralPointAndConvertsBack() {
        double[] latLng = CoordinatesConverter.itm2wgs84V2(219530, 626907);
        // Converting back to grid must return the same values within 1, while latitude and
        // longitude only need to be within 0.003 degrees.
        assertEquals(31.7344, latLng[0], 0.003);
        assertEquals(35.2045, latLng[1], 0.003);
        int[] itm = CoordinatesConverter.wgs842itmV2(latLng[0], latLng[1]);
        assertEquals(219530, itm[0], 1);
        assertEquals(626907, itm[1], 1);
    }

    @Test
    public void utmTakesNorthingFirstAndGivesEastingFirst() {
        int[] eastNorth = CoordinatesConverter.wgs842utmV2(31.7683, 35.2137);
        // Index 0 is easting and index 1 is northing, each checked to within 2000 m.
        assertEquals(710000, eastNorth[0], 2000);
        assertEquals(3517000, eastNorth[1], 2000);
        // utm2wgs84V2 takes northing first, so the arguments reverse the array order; the round
        // trip must land within 0.0001 degrees.
        double[] latLng = CoordinatesConverter.utm2wgs84V2(eastNorth[1], eastNorth[0]);
        assertEquals(31.7683, latLng[0], 0.0001);
        assertEquals(35.2137, latLng[1], 0.0001);
    }

    // ---- helpers ----

    /** Android's geocoder on this phone: answers the places a test gives it whose name holds the query. */
    @Implements(Geocoder.class)
    public static class FedGeocoder {
        /**
         * Answers come back in the order the places were added, at most max of them.
         */
        static final List<Address> places = new ArrayList<>();
        static boolean offline;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the app goes on to query it.
            return true;
        }

        /**
         * Shadows the overload that reports through a GeocodeListener; the bounding box is
         * ignored.
         */
        @Implementation
        protected void getFromLocationName(String name, int max, double lowerLeftLatitude, double lowerLeftLongitude,
                                           double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
            if (offline) {
                listener.onError("offline");
                return;
            }
            List<Address> found = new ArrayList<>();
            for (Address place : places) {
                // Case-insensitive containment of the trimmed query. For example, " ein gedi"
                // matches "Ein Gedi, Israel" but not "Arad, Israel".
                if (found.size() < max && place.getAddressLine(0).toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) {
                    found.add(place);
                }
            }
            // Called synchronously, and also with an empty list when nothing matches.
            listener.onGeocode(found);
        }
    }

    private static Address place(String name, double lat, double lng) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, name);
        address.setLatitude(lat);
        address.setLongitude(lng);
        return address;
    }

    /**
     * Builds a map item JSON with geoHash at precision 4, macroGeoHash at precision 8, no likes
     * and the current time as updated.
     */
    private static String poi(String title, String type, double lat, double lng) {
        return "{\"title\":\"" + title + "\",\"mapItemType\":\"" + type + "\",\"visibilityLevel\":\"Everyone\","
                + "\"point\":{\"latitude\":" + lat + ",\"longitude\":" + lng + "},\"geoHash\":\""
                + GeoHash.encodeHash(lat, lng, 4) + "\",\"macroGeoHash\":\"" + GeoHash.encodeHash(lat, lng, 8)
                + "\",\"likes\":0,\"unlikes\":0,\"updated\":\"" + new DateTime(System.currentTimeMillis()).toStringRfc3339() + "\"}";
    }

    private static String warning(String title, String description, String published) {
        return "{\"title\": \"" + title + "\", \"description\": \"" + description + "\", \"link\": \"http://warnings.example/1\","
                + " \"published\": \"" + published + "\"}";
    }

    /** Signed in, the map opened as the sign-in screen opens it. */
    private OnMapActivity openMap() {
        // Location is granted before the activity is built, so the map starts without a permission
        // prompt.
        AppTestSupport.signIn("seeker@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // setup takes the activity through create, start and resume. The map itself arrives later,
        // so waitFor polls until getMap is non-null.
        OnMapActivity activity = Robolectric.buildActivity(OnMapActivity.class, new Intent(app, OnMapActivity.class)).setup().get();
        AppTestSupport.waitFor(() -> activity.getMap() != null);
        return activity;
    }

    /** Types in the map's search box and presses search. */
    private static void search(OnMapActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(text);
        activity.findViewById(R.id.searchBtn).performClick();
        // Runs the main-looper work the click posted, so the search has been handed on before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the services of this class the app has started, as the system would (others stay unstarted). */
    private void runStarted(Class<? extends IntentService> type) {
        List<Intent> started = new ArrayList<>();
        // Drains the whole queue of started services. Intents for other types are consumed and
        // dropped, so a later call will not see them.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started.add(i);
        }
        boolean ran = false;
        for (Intent i : started) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                // Builds a fresh service for each matching intent and runs it with startId 1.
                Robolectric.buildIntentService(type, i).create().startCommand(0, 1);
                ran = true;
            }
        }
        // Fails if nothing of this type was started since the last drain.
        assertTrue(type.getSimpleName() + " was not started", ran);
    }

    /** Runs the warnings job as the job scheduler would. */
    private void loadWarnings() throws Exception {
        WarningsServiceLoader loader = Robolectric.buildService(WarningsServiceLoader.class).create().get();
        // onHandleWork is not public, so reflection is needed to call it on the test thread, as
        // the scheduler would.
        Method work = WarningsServiceLoader.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(loader, new Intent(app, WarningsServiceLoader.class));
        // Delivers what the work posted to the main looper, such as the local broadcast, before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(OnMapActivity activity, Class<?> screen) {
        // Consumes queued activity intents; earlier ones for other screens are lost.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private SearchResultsTabsActivity openResults(OnMapActivity activity) {
        // The results screen is started asynchronously, so this waits until some start is queued
        // and then builds the activity from the matching intent.
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(SearchResultsTabsActivity.class, nextStarted(activity, SearchResultsTabsActivity.class))
                .setup().get();
    }

    /** The titles in each results tab. */
    private static List<List<String>> rows(SearchResultsTabsActivity results) {
        ViewPager pager = results.findViewById(R.id.searchResultsPager);
        List<List<String>> tabs = new ArrayList<>();
        // Reads pager children by page index, so every page must be laid out and in page order.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            List<String> titles = new ArrayList<>();
            RecyclerView list = pager.getChildAt(page).findViewById(R.id.searchResultsList);
            // Only rows laid out in the RecyclerView are counted.
            for (int i = 0; i < list.getChildCount(); i++) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
            }
            tabs.add(titles);
        }
        return tabs;
    }

    private static View row(SearchResultsTabsActivity results, int page, String title) {
        // Same page and row lookup as rows; only laid-out rows can be found.
        RecyclerView list = ((ViewPager) results.findViewById(R.id.searchResultsPager)).getChildAt(page).findViewById(R.id.searchResultsList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " is not listed");
    }

    private static void assertNear(LatLng expected, LatLng actual) {
        assertEquals(expected.latitude, actual.latitude, 0.0001);
        assertEquals(expected.longitude, actual.longitude, 0.0001);
    }

    private static List<TileOverlay> radarLayers(GoogleMap map) {
        List<TileOverlay> layers = new ArrayList<>();
        for (TileOverlay layer : map.getTileOverlays()) {
            if (layer.getTileProvider() instanceof WeatherLayer) {
                layers.add(layer);
            }
        }
        return layers;
    }

    private static boolean hasRain(Tile tile) throws Exception {
        assertNotNull(tile);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(tile.data));
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // The top byte of getRGB is alpha, and any non-zero alpha pixel counts as rain; a
                // clear tile is transparent throughout.
                if ((image.getRGB(x, y) >>> 24) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The Emergency entry of the open main menu. */
    private static View emergencyEntry() {
        // The main menu is the latest dialog, and its grid is the first shown GridView in it.
        GridView grid = findByClass(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < grid.getCount(); i++) {
            // Matched by identity against the enum constant the adapter holds.
            if (grid.getItemAtPosition(i) == GridMenuAdapter.MenuCode.Emergency) {
                // the entry as the grid shows it when scrolled to
                return grid.getAdapter().getView(i, null, grid);
            }
        }
        throw new AssertionError("no Emergency entry");
    }

    /** Whether the main menu's Emergency entry shows the red dot. */
    private boolean emergencyDot() {
        // A new adapter with only the Emergency entry shows the dot from the app's stored state,
        // without opening the menu.
        GridMenuAdapter adapter = new GridMenuAdapter(Arrays.asList(GridMenuAdapter.MenuCode.Emergency), app);
        return adapter.getView(0, null, new FrameLayout(app)).findViewById(R.id.redCircle).getVisibility() == View.VISIBLE;
    }

    /** Clicks the entry of the map's context menu (a DialogPlus on the screen) with this text. */
    private static void clickMenuEntry(OnMapActivity activity, String text) {
        // Takes the first shown ListView in depth-first order, which is expected to be the context
        // menu.
        ListView menu = findByClass(activity.getWindow().getDecorView(), ListView.class);
        assertNotNull("no menu shown", menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View entry = menu.getChildAt(i);
            if (texts(entry).contains(text)) {
                // Clicks through the list so its item listener gets the entry's own position and
                // id.
                menu.performItemClick(entry, menu.getPositionForView(entry), menu.getItemIdAtPosition(menu.getPositionForView(entry)));
                return;
            }
        }
        throw new AssertionError(text + " is not in the menu");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findByClass(View view, Class<T> type) {
        // Pre-order, depth-first search that skips views not shown; returns the first match, or
        // null if there is none.
        if (type.isInstance(view) && view.isShown()) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findByClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects the non-empty text of shown TextViews in pre-order, so a dialog's first text is
        // its topmost one.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
