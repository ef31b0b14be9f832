/*
 * Tests the storage rules directly through the dal classes: the track and route point persisters,
 * the dirty favourite and like rows, the disk cache and the danger-ripple memory. Each test starts
 * from AppTestSupport.freshStart, seeds rows as the app would, then checks what reads, deletes and
 * syncs leave behind. Sync services are not run by the system: runStarted drains the intents the
 * app queued, and run calls onHandleIntent and then idles the main looper. failing swaps a POST
 * route's handler for one that throws, saving the original in replaced, and restore puts it back,
 * both mid-test and after every test.
 */
package com.torlevo.torlevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import com.anupcowkur.reservoir.Reservoir;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.NavigationController;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.dal.DBResolverWrapper;
import com.torlevo.torlevo.dal.EntityLike;
import com.torlevo.torlevo.dal.MapItemDiskCache;
import com.torlevo.torlevo.dal.RoutePoint;
import com.torlevo.torlevo.dal.RoutePointPersister;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;
import com.torlevo.torlevo.services.FavoriteSyncIntentService;
import com.torlevo.torlevo.services.LikeEntityIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The storage rules the jobs rest on, through the dal classes as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

    /**
     * POST route keys given to failing; they are also the keys under which replaced remembers the
     * handler to re-register.
     */
    private static final String SYNC_FAVORITES = "offroadApi/syncTracksFavorites";
    private static final String LIKE = "offroadApi/likeMapItem/{mapItemId}/{userId}";

    /**
     * Holds the first handler seen for each route; failing uses putIfAbsent, so calling it twice
     * for one route still keeps the original rather than the failing one.
     */
    private final Map<String, BackendServer.Handler> replaced = new HashMap<>();
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void restore() {
        // restore is also called inside tests; it clears the map, so the later @After call then
        // does nothing and a new failing call saves the real handler again.
        replaced.forEach((route, handler) -> backend.route("POST", route, handler));
        replaced.clear();
    }

    @Test
    public void tracksSyncsKeepMineBusinessesAndFavouritesAndBusinessListsAreSearched() {
        TrackPersister tracks = TrackPersister.getInstance();
        // Seven tracks, one per case the deletes tell apart: 1 and 2 belong to user 42, 3 is
        // another user's plain track, 4 another user's favourite, 5 and 6 belong to business 900
        // (6 a favourite), and 7 to business 901 under the same title as 5. The last argument is
        // the updated time in millis.
        tracks.insertTracks(Arrays.asList(track(1, "Morning loop", 42, null, false, 2000),
                track(2, "Old loop", 42, null, false, 1000), track(3, "Someone's ride", 7, null, false, 0),
                track(4, "Someone's favourite", 7, null, true, 0), track(5, "Desert day tour", 7, 900L, false, 3000),
                track(6, "Desert night tour", 7, 900L, true, 4000), track(7, "Desert day tour", 7, 901L, false, 0)));

        // a list sync for user 42 drops only others' tracks that are neither a business's nor favourites
        tracks.deleteNotRelevantTracks(42);
        assertNull(tracks.getTrack(3));
        assertEquals(Arrays.asList(1L, 2L), ids(tracks.getUserTracks(42)));
        // With a null business only favourites outside any business come back (4); asking for 900
        // gives only its favourite, 6.
        assertEquals(Arrays.asList(4L), ids(tracks.getFavoritesTracks(null)));
        assertEquals(Arrays.asList(6L), ids(tracks.getFavoritesTracks(900L)));

        // the search looks in the active business's titles only; a track is read under its business
        assertEquals(Arrays.asList(6L, 5L), ids(tracks.searchBusinessTracks(900, "Desert")));
        assertEquals(Arrays.asList(6L), ids(tracks.searchBusinessTracks(900, "night")));
        // Track 5 exists under business 900, so a lookup under 901 finds nothing.
        assertNull(tracks.getTrack(5, 901));

        // a business sync drops its tracks but its favourites; leaving the profile drops them all
        tracks.deleteBusinessTracks(900);
        // The favourite 6 survives the business delete, and business 901's track 7 is untouched.
        assertEquals(Arrays.asList(6L), ids(tracks.getBusinessTracks(900)));
        assertEquals(Arrays.asList(7L), ids(tracks.getBusinessTracks(901)));
        tracks.cleanBusinessTracks(900);
        assertTrue(tracks.getBusinessTracks(900).isEmpty());
    }

    @Test
    public void aRouteIsReadInTimeOrderFromAPointOnAndMovesToItsTrackWithWhatWasSent() {
        RoutePointPersister points = RoutePointPersister.getInstance();
        // Inserted out of time order and with a second navigation mixed in, so the reads must sort
        // and filter by nav id.
        points.insert(Arrays.asList(point("nav-1", 3000), point("nav-1", 1000), point("nav-1", 2000), point("nav-2", 1500)));

        assertEquals(Arrays.asList(1000L, 2000L, 3000L), times(points.getNavigationRoute("nav-1", -1L)));
        // Both -1 and null mean the whole route; a time gives only the points after it, so 2000
        // itself is left out.
        assertEquals(Arrays.asList(1000L, 2000L, 3000L), times(points.getNavigationRoute("nav-1", null)));
        assertEquals(Arrays.asList(3000L), times(points.getNavigationRoute("nav-1", 2000L)));

        // a sent chunk is marked; the rest waits for the next flash
        points.setPublished(points.getNotFlashedNavigationRoute("nav-1").subList(0, 2));
        assertEquals(Arrays.asList(3000L), times(points.getNotFlashedNavigationRoute("nav-1")));

        // the ended navigation becomes track 77: its points follow, sent or not
        points.updateNavIdForRoute("nav-1", "77");
        assertTrue(points.getNavigationRoute("nav-1", null).isEmpty());
        assertEquals(Arrays.asList(1000L, 2000L, 3000L), times(points.getNavigationRoute("77", null)));
        assertEquals(Arrays.asList(3000L), times(points.getNotFlashedNavigationRoute("77")));

        // The delete touches only "77"; nav-2's point is still there.
        points.deleteNavigationRoute("77");
        assertTrue(points.getNavigationRoute("77", null).isEmpty());
        assertEquals(Arrays.asList(1500L), times(points.getNavigationRoute("nav-2", null)));
    }

    @Test
    public void favouritesStayDirtyUntilASyncGoesThroughAndUnfavouritingDropsOthersDownloadedRoutes() throws Exception {
        TorleVoUser me = AppTestSupport.signIn("keeper@example.com");
        // Drains the sync the sign-in queued, so later runs see only what this test queues.
        runStarted(FavoriteSyncIntentService.class);
        MainController controller = MainController.getInstance(app);
        Track mine = track(5001, "My loop", me.getId(), null, false, 0);
        Track danas = track(5002, "Dana's loop", 7, null, false, 0);
        // Both tracks are marked as having a downloaded route, each with one route point stored
        // under its id as nav id, so the unfavourite step can show whose route is dropped.
        mine.setRouteDownloaded(true);
        danas.setRouteDownloaded(true);
        TrackPersister.getInstance().insertTracks(Arrays.asList(mine, danas));
        RoutePointPersister.getInstance().insert(Arrays.asList(point("5001", 1000), point("5002", 1000)));

        // added while the back end fails: kept dirty, sent by the next sync
        failing(SYNC_FAVORITES, 500);
        controller.addToFavorite(5001, null);
        controller.addToFavorite(5002, null);
        // The addToFavorite calls queued these syncs; with the route failing, both rows stay dirty
        // and nothing reaches the back end.
        runStarted(FavoriteSyncIntentService.class);
        assertEquals(2, DBResolverWrapper.getAllDirtyFavorites(app).size());
        assertTrue(myFavourites(me).isEmpty());
        restore();
        // Nothing new is queued after a failure, so the retry is started with a fresh intent.
        runFavoriteSync();
        assertTrue(DBResolverWrapper.getAllDirtyFavorites(app).isEmpty());
        assertEquals(Arrays.asList("5001", "5002"), myFavourites(me));

        // removed while it fails: still dirty and still favourites there
        failing(SYNC_FAVORITES, 500);
        controller.removeFavorite(5001);
        controller.removeFavorite(5002);
        runStarted(FavoriteSyncIntentService.class);
        assertEquals(2, DBResolverWrapper.getAllDirtyFavorites(app).size());
        assertEquals(2, myFavourites(me).size());
        restore();
        runFavoriteSync();
        assertTrue(DBResolverWrapper.getAllDirtyFavorites(app).isEmpty());
        assertTrue(myFavourites(me).isEmpty());
        assertTrue(DBResolverWrapper.getAllFavoriteEntry(app, 1).isEmpty());

        // my own track keeps its route; Dana's downloaded route goes
        assertTrue(TrackPersister.getInstance().getTrack(5001).isRouteDownloaded());
        assertEquals(1, RoutePointPersister.getInstance().getNavigationRoute("5001", null).size());
        assertFalse(TrackPersister.getInstance().getTrack(5002).isRouteDownloaded());
        assertTrue(RoutePointPersister.getInstance().getNavigationRoute("5002", null).isEmpty());
        assertFalse(TrackPersister.getInstance().getTrack(5002).isInFavorites());
    }

    @Test
    public void likesStayDirtyUntilTheBackEndTakesThemAndAnUnlikeUpdatesTheSameLike() throws Exception {
        TorleVoUser me = AppTestSupport.signIn("liker@example.com");
        // Each call stores a visible map item on the back end and gets back the id it was given
        // there.
        long spring = poi("Spring");
        long well = poi("Well");
        runLikeSync(); // the first run loads my likes

        // a like while the back end fails stays dirty; then it goes up with the id it got there
        failing(LIKE, 500);
        // The like is stored with the MapItem class name as its entity type.
        DBResolverWrapper.insertEntityLike(app, spring, Enums.Like.Like, MapItem.class.getName());
        runLikeSync();
        assertEquals(1, DBResolverWrapper.getAllDirtyEntityLikes(app).size());
        restore();
        runLikeSync();
        assertTrue(DBResolverWrapper.getAllDirtyEntityLikes(app).isEmpty());
        List<JsonObject> mine = myLikes(me, spring);
        assertEquals(1, mine.size());
        EntityLike stored = DBResolverWrapper.getEntityLike(app, spring);
        // The stored like now carries the back-end record's id, which is what lets the later
        // unlike change that record instead of adding a second one.
        assertEquals(mine.get(0).get("id").getAsLong(), (long) stored.getServerEntityId());

        // changing my mind updates that like there
        stored.setState(Enums.Like.Unlike);
        DBResolverWrapper.updateEntityLike(app, stored, 1);
        runLikeSync();
        assertTrue(DBResolverWrapper.getAllDirtyEntityLikes(app).isEmpty());
        mine = myLikes(me, spring);
        // Still a single record, now with like false.
        assertEquals(1, mine.size());
        assertFalse(mine.get(0).get("like").getAsBoolean());

        // a 503 counts as taken: not sent again
        failing(LIKE, 503);
        DBResolverWrapper.insertEntityLike(app, well, Enums.Like.Like, MapItem.class.getName());
        runLikeSync();
        restore();
        // Nothing is dirty yet nothing was stored on the back end for well.
        assertTrue(DBResolverWrapper.getAllDirtyEntityLikes(app).isEmpty());
        assertTrue(myLikes(me, well).isEmpty());

        // a reload keeps what the phone holds
        backend.save("mapItemLikes", "{\"mapItemId\":\"" + well + "\",\"userId\":\"" + me.getId() + "\",\"like\":false}");
        Intent reload = new Intent(app, LikeEntityIntentService.class).setAction("ACTION_RELOAD_LIKES");
        run(LikeEntityIntentService.class, reload);
        assertEquals(Enums.Like.Like, DBResolverWrapper.getEntityLike(app, well).getState());
    }

    @Test
    public void aFoundPoiIsKeptEightHoursAndADangerRippleThree() throws Exception {
        // the search keeps each POI it found under its id; a tap on its marker reads it back
        MapItem found = new MapItem().setId(321L).setTitle("Ein Gedi spring");
        MapItemDiskCache.instance(app).put(found, "321");
        assertEquals("Ein Gedi spring", MapItemDiskCache.instance(app).get("321").getTitle());
        assertNull(MapItemDiskCache.instance(app).get("322"));
        // Aged by eight hours less a minute, the entry is still read back.
        age("321", TimeUnit.HOURS.toMillis(8) - TimeUnit.MINUTES.toMillis(1));
        assertEquals("Ein Gedi spring", MapItemDiskCache.instance(app).get("321").getTitle());
        // age subtracts again from the stored timestamp, so the entry is now eight hours old in
        // total, and that is enough to drop it.
        age("321", TimeUnit.MINUTES.toMillis(1));
        assertNull(MapItemDiskCache.instance(app).get("321"));

        NavigationController navigation = new NavigationController(app);
        assertFalse(navigation.isDangerRippleDisplayed(55L));
        navigation.setDangerRippleDisplayed(55L);
        assertTrue(navigation.isDangerRippleDisplayed(55L));
        assertFalse(navigation.isDangerRippleDisplayed(56L));
        // age reads key "55" from the same disk cache, so the ripple for POI 55 is kept there
        // under its id; three hours makes it count as not shown.
        age("55", TimeUnit.HOURS.toMillis(3));
        assertFalse(navigation.isDangerRippleDisplayed(55L));
    }

    // ---- helpers

    private static Track track(long id, String title, long userId, Long businessId, boolean favourite, long updated) {
        // Builds an unsaved Track; updated is taken as epoch millis, which the expected list
        // orders rely on.
        Track track = new Track();
        track.setId(id);
        track.setTitle(title);
        track.setUserId(userId);
        track.setBusinessId(businessId);
        track.setInFavorites(favourite);
        track.setUpdated(new Date(updated));
        return track;
    }

    private static RoutePoint point(String navId, long time) {
        RoutePoint point = new RoutePoint();
        point.setNavId(navId);
        point.setTime(new Date(time));
        return point;
    }

    private static List<Long> ids(List<Track> tracks) {
        return tracks.stream().map(Track::getId).collect(Collectors.toList());
    }

    private static List<Long> times(List<RoutePoint> points) {
        return points.stream().map(p -> p.getTime().getTime()).collect(Collectors.toList());
    }

    private long poi(String title) {
        // Saves a visible map item at fixed coordinates and returns the id the back end assigned.
        return backend.save("mapItems", "{\"title\":\"" + title + "\",\"visibilityLevel\":\"Everyone\","
                + "\"point\":{\"latitude\":31.5,\"longitude\":35.3}}").get("id").getAsLong();
    }

    private List<String> myFavourites(TorleVoUser me) {
        // Keeps only the signed-in user's back-end favourites and sorts their track ids, so the
        // check does not depend on storage order.
        return backend.all("favorites").stream().filter(f -> String.valueOf(me.getId()).equals(f.get("userId").getAsString()))
                .map(f -> f.get("trackId").getAsString()).sorted().collect(Collectors.toList());
    }

    private List<JsonObject> myLikes(TorleVoUser me, long mapItemId) {
        return backend.all("mapItemLikes").stream().filter(l -> String.valueOf(me.getId()).equals(l.get("userId").getAsString())
                && String.valueOf(mapItemId).equals(l.get("mapItemId").getAsString())).collect(Collectors.toList());
    }

    /** Makes the disk cache entry under key as if it had been written millis earlier. */
    private static void age(String key, long millis) throws Exception {
        // Rewrites only the timestamp field of the stored entry, leaving the cached value as it
        // was.
        JsonObject entry = Reservoir.get(key, JsonObject.class);
        entry.addProperty("timestamp", entry.get("timestamp").getAsLong() - millis);
        Reservoir.put(key, entry);
    }

    /** The back end answers this POST route with the status until restore(). */
    private void failing(String route, int status) {
        // The current handler is captured before the route is replaced, so restore can put it
        // back.
        replaced.putIfAbsent(route, backend.handler("POST", route));
        // Every POST to the route now throws an HttpError with the given status instead of
        // reaching the stored data.
        backend.route("POST", route, c -> {
            throw new BackendServer.HttpError(status, "failing");
        });
    }

    private void runFavoriteSync() throws Exception {
        run(FavoriteSyncIntentService.class, new Intent(app, FavoriteSyncIntentService.class));
    }

    private void runLikeSync() throws Exception {
        run(LikeEntityIntentService.class, new Intent(app, LikeEntityIntentService.class));
    }

    /** Runs the services of this class the app started, as the system would; others are dropped. */
    private void runStarted(Class<? extends IntentService> cls) throws Exception {
        Intent started;
        // The loop empties the whole queue; intents for other classes are consumed and dropped, so
        // a later call will not see them.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // Intents without a component are skipped.
            if (started.getComponent() != null && cls.getName().equals(started.getComponent().getClassName())) {
                run(cls, started);
            }
        }
    }

    private static void run(Class<? extends IntentService> cls, Intent intent) throws Exception {
        // The service is created through Robolectric so its lifecycle has run before the intent is
        // handled.
        IntentService service = Robolectric.buildIntentService(cls, intent).create().get();
        // onHandleIntent is protected, so it is looked up on the class and made accessible;
        // invoking it runs the job synchronously on the test thread.
        Method handle = cls.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
        // Idling the main looper lets work the service posted there finish before the test checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
