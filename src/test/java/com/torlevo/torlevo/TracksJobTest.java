/*
 * Drives the tracks screens end to end under Robolectric: the explore list with its filter, search
 * and sort, a track's detail screen with favouriting and reviews, the rating dialog after a ride,
 * and a business profile's tracks. Screen tests seed the in-process back end, open activities, run
 * the sync services the app queued by hand through runStartedServices, and use waitFor until the
 * asynchronous loads land. The rest call TracksAdapter, TrackPersister and DialogHelper directly
 * to pin sort orders, filter matching and the filter form's round trip. serverTrack writes a track
 * together with its layer, so the detail screen has a path to draw.
 */
package com.torlevo.torlevo;

import static com.torlevo.torlevo.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.TracksAdapter;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.TracksFilter;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.services.FavoriteSyncIntentService;
import com.torlevo.torlevo.services.TrackReviewsSyncService;
import com.torlevo.torlevo.services.TracksSyncIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The tracks list (filter, sort, search), a track's details, favourite and reviews, rating a ridden track. */
@RunWith(RobolectricTestRunner.class)
public class TracksJobTest {

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.freshStart();
        // the stand-in outlives a test: only this test's tracks
        for (String kind : new String[]{"tracks", "trackLayers", "businessTracks", "favorites", "trackReviews"}) {
            // Only these five kinds are emptied; other kinds, such as businessSubscriptions, are
            // not cleared here.
            backend.all(kind).clear();
        }
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tracksListShowsTheTracksOfTheChosenFilterInTheChosenOrder() throws Exception {
        // Grades 5.0, 4.5, 4.0 and 3.0 set the expected order; 103 is the only cycling track and
        // 104 the only one outside the south Negev area.
        serverTrack("101", "Ramon Crater", "OffRoading", 1, "NEGEV_SOUTH_EILAT", 4.5, 30.61, 34.80);
        serverTrack("102", "Dune Run", "OffRoading", 2, "NEGEV_SOUTH_EILAT", 3.0, 29.60, 34.95);
        serverTrack("103", "Timna Ride", "Cycling", 1, "NEGEV_SOUTH_EILAT", 5.0, 29.78, 34.98);
        serverTrack("104", "Carmel Loop", "OffRoading", 0, "CARMEL_RAMOT_MENASHE", 4.0, 32.70, 35.00);
        // Track 105 belongs to user 7 with sharingCode 3, and is expected not to appear: the list
        // below settles at four titles.
        backend.save("tracks", "{\"id\":\"105\",\"title\":\"Private Way\",\"activityType\":\"OffRoading\",\"area\":"
                + "\"NEGEV_SOUTH_EILAT\",\"sharingCode\":3,\"torleVoUserId\":\"7\"}");

        // main menu -> Tracks, the user near Eilat; best grade first
        Intent intent = new Intent(app, TabFragmentHostActivity.class);
        // This position is what the distance sort later measures from.
        intent.putExtra("userLocation", new LatLng(29.55, 34.95));
        TabFragmentHostActivity activity = Robolectric.buildActivity(TabFragmentHostActivity.class, intent).setup().get();
        // With null as the previous adapter, this waits for the first load to attach one.
        RecyclerView list = reloaded(activity, null);
        runStartedServices(TracksSyncIntentService.class);
        waitFor(() -> titles(list).size() == 4);
        // Best grade first: 5.0, 4.5, 4.0, 3.0.
        assertEquals(Arrays.asList("Timna Ride", "Ramon Crater", "Carmel Loop", "Dune Run"), titles(list));

        // filter: no cycling, only the south of the Negev
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        MaterialDialog filter = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) filter.getCustomView().findViewById(R.id.cbCycling)).performClick();
        ((Spinner) filter.getCustomView().findViewById(R.id.spinerArea)).setSelection(12);
        // The adapter is captured before applying the filter, so reloaded can tell the filtered
        // load from the list already shown.
        RecyclerView.Adapter<?> before = list.getAdapter();
        filter.getActionButton(DialogAction.POSITIVE).performClick();
        reloaded(activity, before);
        runStartedServices(TracksSyncIntentService.class);
        // Timna Ride and Carmel Loop are gone, and the two left keep grade order, 4.5 before 3.0.
        waitFor(() -> titles(list).equals(Arrays.asList("Ramon Crater", "Dune Run")));

        // search by name
        SearchView search = (SearchView) menuItemTitled(activity, app.getString(R.string.plain_search)).getActionView();
        // The search narrows the list already shown with no sync; clearing the query brings both
        // tracks back.
        search.setQuery("Dune", false);
        assertEquals(Arrays.asList("Dune Run"), titles(list));
        search.setQuery("", false);

        // sort: nearest start first; a pull to refresh keeps it
        shadowOf(activity).clickMenuItem(R.id.action_sort);
        MaterialDialog sort = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView choices = sort.getRecyclerView();
        // The choice list is scrolled so the row at adapter position 6 has a view holder to click,
        // and idling lays it out.
        choices.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        choices.findViewHolderForAdapterPosition(6).itemView.performClick();
        sort.getActionButton(DialogAction.POSITIVE).performClick();
        // Dune Run starts 0.05 degrees of latitude from the user at 29.55, 34.95, Ramon Crater
        // over one degree away, so their order flips.
        assertEquals(Arrays.asList("Dune Run", "Ramon Crater"), titles(list));
        before = list.getAdapter();
        // The refresh queues a sync; once it reloads, the chosen sort is still applied.
        explore(activity).doWhenRefresh();
        runStartedServices(TracksSyncIntentService.class);
        reloaded(activity, before);
        assertEquals(Arrays.asList("Dune Run", "Ramon Crater"), titles(list));

        // a tap on a card opens that track's details
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Dune Run", ((TextView) first.itemView.findViewById(R.id.tvTracksCardTitle)).getText().toString());
        first.itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackDetailActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the track id under EXTRA_TRACK_TO_REVIEW_ID; 102 is Dune Run.
        assertEquals(102L, details.getLongExtra("EXTRA_TRACK_TO_REVIEW_ID", -1));
    }

    @Test
    public void trackDetailsShowAndFavouritingReachesTheBackEnd() throws Exception {
        TorleVoUser me = signIn();
        serverTrack("201", "Ramon Crater", "OffRoading", 4, "NEGEV_SOUTH_EILAT", 4.5, 30.61, 34.80);

        TrackDetailActivity activity = openDetails(201L);
        // The content, owner and review count "(2)" come from the fields serverTrack saved.
        assertEquals("Sand and rock", text(activity, R.id.tvTrackContent));
        assertTrue(text(activity, R.id.tvTrackOwner).contains("Dana"));
        assertEquals("(2)", text(activity, R.id.tvTrackReviews));
        // The polyline comes from the track's layer, which loads after the title, so this waits
        // for it.
        waitFor(() -> activity.mMap != null && !activity.mMap.getPolylines().isEmpty());

        assertTrue(menuItemTitled(activity, app.getString(R.string.menu_add_favorite)).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_add_favorite);
        // The menu click only queues the sync; running it is what writes the favourite to the back
        // end with the signed-in user's id.
        runStartedServices(FavoriteSyncIntentService.class);
        JsonObject favorite = backend.find("favorites", "trackId", "201");
        assertNotNull(favorite);
        assertEquals(String.valueOf(me.getId()), favorite.get("userId").getAsString());

        // After adding, the menu offers removal instead.
        assertTrue(menuItemTitled(activity, app.getString(R.string.menu_remove_favorite)).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_remove_favorite);
        runStartedServices(FavoriteSyncIntentService.class);
        assertNull(backend.find("favorites", "trackId", "201"));
    }

    @Test
    public void aFavouriteStaysAFavouriteWhenTheListSyncs() throws Exception {
        signIn();
        serverTrack("203", "Ramon Crater", "OffRoading", 4, "NEGEV_SOUTH_EILAT", 4.5, 30.61, 34.80);
        TrackDetailActivity details = openDetails(203L);
        shadowOf(details).clickMenuItem(R.id.action_add_favorite);
        runStartedServices(FavoriteSyncIntentService.class);

        TabFragmentHostActivity tracks = Robolectric.buildActivity(TabFragmentHostActivity.class,
                new Intent(app, TabFragmentHostActivity.class)).setup().get();
        RecyclerView list = reloaded(tracks, null);
        runStartedServices(TracksSyncIntentService.class);
        // A list sync has now run after the favourite was added; the checks below show it did not
        // clear the favourite flag.
        waitFor(() -> titles(list).size() == 1);

        // main menu -> Favorite
        Intent intent = new Intent(app, FragmentHostActivity.class);
        intent.putExtra("MENU_CODE", "Favorite");
        FragmentHostActivity favorites = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Ramon Crater"), titles(favorites.findViewById(R.id.cardList)));
        // A fresh details screen reads the stored track as field t and finds it still a favourite.
        assertTrue(openDetails(203L).t.isInFavorites());
    }

    @Test
    public void aPullBringsTheFavouritesKeptOnTheBackEnd() throws Exception {
        TorleVoUser me = signIn();
        serverTrack("204", "Ramon Crater", "OffRoading", 4, "NEGEV_SOUTH_EILAT", 4.5, 30.61, 34.80);
        // favourited on another phone
        backend.save("favorites", "{\"userId\":\"" + me.getId() + "\",\"trackId\":\"204\"}");

        Intent intent = new Intent(app, FragmentHostActivity.class);
        intent.putExtra("MENU_CODE", "Favorite");
        FragmentHostActivity favorites = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        // The favourite exists only on the back end, so the list starts empty.
        assertEquals(0, titles(favorites.findViewById(R.id.cardList)).size());
        ((FavoriteTracksFragment) favorites.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).doWhenRefresh();
        runStartedServices(FavoriteSyncIntentService.class);
        waitFor(() -> titles(favorites.findViewById(R.id.cardList)).equals(Arrays.asList("Ramon Crater")));
    }

    @Test
    public void theRatingCardOpensTheTracksReviewsFromTheBackEnd() throws Exception {
        serverTrack("202", "Ramon Crater", "OffRoading", 4, "NEGEV_SOUTH_EILAT", 4.5, 30.61, 34.80);
        backend.save("trackReviews", "{\"trackId\":\"202\",\"score\":3,\"comment\":\"Rocky\",\"userDisplayName\":\"Bob\","
                + "\"created\":\"2024-05-01T10:00:00.000Z\",\"updated\":\"2024-05-01T10:00:00.000Z\"}");
        TrackDetailActivity activity = openDetails(202L);

        activity.findViewById(R.id.trackRatingLayout).performClick();
        Intent reviews = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackReviewsActivity.class.getName(), reviews.getComponent().getClassName());
        TrackReviewsActivity screen = Robolectric.buildActivity(TrackReviewsActivity.class, reviews).setup().get();
        RecyclerView list = screen.findViewById(R.id.cardList);
        waitFor(() -> list.getAdapter() != null);
        // The list shows the one stored review, although the track's reviews field says 2.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aReviewOfARiddenTrackReachesTheBackEnd() throws Exception {
        TorleVoUser me = signIn();
        serverTrack("301", "Ramon Crater", "OffRoading", 4, "NEGEV_SOUTH_EILAT", 4.5, 30.61, 34.80);
        // as NavigationController leaves it when a navigation along the track ends
        app.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).edit()
                .putLong("EXTRA_TRACK_TO_REVIEW_ID", 301L).putString("EXTRA_TRACK_TO_REVIEW_NAME", "Ramon Crater").commit();

        Robolectric.buildActivity(OnMapActivity.class).setup();
        MaterialDialog rate = null;
        // Several dialogs may be shown; the one whose custom view holds a ratingBar is the rating
        // form, and the last such one is kept.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getCustomView() != null
                    && ((MaterialDialog) dialog).getCustomView().findViewById(R.id.ratingBar) != null) {
                rate = (MaterialDialog) dialog;
            }
        }
        assertNotNull(rate);
        View form = rate.getCustomView();
        assertEquals("Ramon Crater", ((TextView) form.findViewById(R.id.tvTrailName)).getText().toString());
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        form.findViewById(R.id.rbHard).performClick();
        ((TextView) form.findViewById(R.id.etDescription)).setText("Steep descent");
        rate.getActionButton(DialogAction.POSITIVE).performClick();
        String thanks = app.getString(R.string.thanks_for_helping_offroad_com);
        // The thanks toast appears before the review is sent; running the queued service is what
        // writes it to the back end.
        waitFor(() -> thanks.equals(ShadowToast.getTextOfLatestToast()));
        runStartedServices(TrackReviewsSyncService.class);

        JsonObject review = backend.find("trackReviews", "trackId", "301");
        assertNotNull(review);
        assertEquals(4.0, review.get("score").getAsDouble(), 0);
        assertEquals("Hard", review.get("difficultyLevel").getAsString());
        assertEquals("Steep descent", review.get("comment").getAsString());
        assertEquals(String.valueOf(me.getId()), review.get("userId").getAsString());
        // After the review goes through, the pending review id is reset to -1.
        assertEquals(-1, MainController.getInstance(app).getTrackIdToReview());
    }

    @Test
    public void aBusinessProfileListsTheBusinessTracksOfEveryDifficulty() throws Exception {
        TorleVoUser me = signIn();
        backend.save("businessSubscriptions", "{\"userId\":\"" + me.getId() + "\",\"businessId\":\"900\",\"profileType\":\"business\"}");
        String[] titles = {"Easy Tour", "Moderate Tour", "Hard Tour"};
        for (int i = 0; i < 3; i++) {
            // Ids 900, 901 and 902 get difficulty 1, 3 and 5 and grade 5, 4 and 3, so one track
            // per difficulty band and grade order equals title order.
            backend.save("businessTracks", "{\"id\":\"90" + i + "\",\"businessId\":\"900\",\"title\":\"" + titles[i]
                    + "\",\"activityType\":\"OffRoading\",\"difficultyLevel\":" + (i * 2 + 1) + ",\"grade\":" + (5 - i) + "}");
        }
        BusinessSubscription profile = new BusinessSubscription();
        profile.setBusinessId(900L);
        profile.setProfileType("business");
        profile.setBusinessName("Desert Tours");
        // With a business profile active, the list loads the business's tracks instead of the
        // public ones.
        MainController.getInstance(app).setActiveProfile(profile);

        TabFragmentHostActivity activity = Robolectric.buildActivity(TabFragmentHostActivity.class,
                new Intent(app, TabFragmentHostActivity.class)).setup().get();
        RecyclerView list = reloaded(activity, null);
        explore(activity).doWhenRefresh();
        runStartedServices(TracksSyncIntentService.class);
        waitFor(() -> titles(list).size() == 3);
        assertEquals(Arrays.asList(titles), titles(list));
    }

    @Test
    public void sortOrders() {
        // Each track leads on different keys: alpha has the best grade, fewest reviews, longest
        // distance, shortest time, lowest difficulty and no start position (0, 0); Beta has the
        // most reviews and starts farthest; carmel is shortest and starts nearest.
        Track alpha = localTrack(1, "alpha", 5, 1, 20, 1, 0, 0, 0);
        Track beta = localTrack(2, "Beta", 3, 10, 5, 2, 4, 32.0, 35.0);
        Track carmel = localTrack(3, "carmel", 4, 5, 1, 3, 2, 29.6, 34.9);
        // The adapter starts as Beta, carmel, alpha, and each applySort works on the order left by
        // the previous one.
        TracksAdapter adapter = new TracksAdapter(new ArrayList<>(Arrays.asList(beta, carmel, alpha)), app, false);

        assertOrder(adapter, Enums.SortBy.Grade, "alpha", "carmel", "Beta");
        assertOrder(adapter, Enums.SortBy.Reviews, "Beta", "carmel", "alpha");
        assertOrder(adapter, Enums.SortBy.Length, "carmel", "Beta", "alpha");
        assertOrder(adapter, Enums.SortBy.Time, "alpha", "Beta", "carmel");
        assertOrder(adapter, Enums.SortBy.DifficultyLevel, "alpha", "carmel", "Beta");
        // Alphabetical ignoring case: a case-sensitive compare would put Beta first.
        assertOrder(adapter, Enums.SortBy.Alphanumeric, "alpha", "Beta", "carmel");
        // without a known position the order stays; with one, nearest start first and no start last
        Enums.SortBy.DistanceFromMe.setLl(null);
        // With no position the order left by the alphabetical sort stays as it was.
        assertOrder(adapter, Enums.SortBy.DistanceFromMe, "alpha", "Beta", "carmel");
        Enums.SortBy.DistanceFromMe.setLl(new LatLng(29.55, 34.95));
        // carmel starts about 0.07 degrees from 29.55, 34.95 and Beta over two degrees away, so
        // carmel comes first and alpha, with no start, last.
        assertOrder(adapter, Enums.SortBy.DistanceFromMe, "carmel", "Beta", "alpha");
        // setLl changes state held on the shared enum constant, so it is reset for later tests.
        Enums.SortBy.DistanceFromMe.setLl(null);
    }

    @Test
    public void storedTracksMatchAFilterByDifficultyBandActivityRoundTripAndOwner() {
        List<Track> tracks = new ArrayList<>();
        for (int level = 0; level <= 5; level++) {
            // Ids 10 to 15 carry difficulty levels 0 to 5, each off-road, public and owned by user
            // 7.
            tracks.add(localTrack(10 + level, "level " + level, 3, 1, 1, 1, level, 0, 0));
        }
        Track cycling = localTrack(20, "cycling", 3, 1, 1, 1, 1, 0, 0);
        cycling.setActivityType(Enums.ActivityType.Cycling.toString());
        Track roundTrip = localTrack(21, "round", 3, 1, 1, 1, 1, 0, 0);
        roundTrip.setRoundTrip(true);
        Track owned = localTrack(22, "owned", 3, 1, 1, 1, 1, 0, 0);
        owned.setUserId(42);
        Track hidden = localTrack(23, "private", 3, 1, 1, 1, 1, 0, 0);
        // Track 23 otherwise matches an easy filter; sharingCode 3 is what keeps it out.
        hidden.setSharingCode(3);
        tracks.addAll(Arrays.asList(cycling, roundTrip, owned, hidden));
        TrackPersister.getInstance().insertTracks(tracks);

        TracksFilter easy = filter("easy");
        // easy covers levels 0 and 1: 10 and 11 plus the level-1 round trip and owned tracks, but
        // not the cycling track or the private one.
        assertEquals(ids(10, 11, 21, 22), matching(easy));
        // moderate and hard together cover levels 2 to 5.
        assertEquals(ids(12, 13, 14, 15), matching(filter("moderate", "hard")));
        easy.getActivityTypes().add(Enums.ActivityType.Cycling.toString());
        assertEquals(ids(10, 11, 20, 21, 22), matching(easy));
        easy.setRoundTrip(true);
        // Set to true, round trip leaves only 21; set back to false it is no restriction, as the
        // earlier results include 21.
        assertEquals(ids(21), matching(easy));
        easy.setRoundTrip(false);
        easy.setUserId("42");
        assertEquals(ids(22), matching(easy));
        // With no difficulty chosen nothing matches.
        assertEquals(ids(), matching(filter()));
    }

    @Test
    public void theFilterDialogShowsAndReadsBackEveryAreaAndDuration() {
        Activity activity = Robolectric.buildActivity(TabFragmentHostActivity.class,
                new Intent(app, TabFragmentHostActivity.class)).setup().get();
        for (Enums.Area area : Enums.Area.values()) {
            for (Enums.Duration duration : Enums.Duration.values()) {
                TracksFilter chosen = filter("moderate");
                chosen.setArea(area.toString());
                chosen.setDuration(duration.toString());
                // Round trip alternates with the area's ordinal, so both checkbox states are read
                // back.
                chosen.setRoundTrip(area.ordinal() % 2 == 0);
                // A fresh form per case, so no choice carries over from the previous one.
                View form = activity.getLayoutInflater().inflate(R.layout.filter_screen_layout, null);
                DialogHelper.fillTrackFilterToView(chosen, form);
                TracksFilter read = DialogHelper.getTrackFilterFromView(form);
                assertEquals(area.toString(), read.getArea());
                assertEquals(duration.toString(), read.getDuration());
                assertEquals(chosen.isRoundTrip(), read.isRoundTrip());
                assertEquals(chosen.getDiffLevels(), read.getDiffLevels());
                assertEquals(chosen.getActivityTypes(), read.getActivityTypes());
            }
        }
    }

    // ---- helpers

    /** A public track of user 7 on the back end starting at (lat, lng); difficulty 0-5, grade out of 5. */
    private void serverTrack(String id, String title, String activity, int difficulty, String area, double grade,
                             double lat, double lng) {
        // The duration string is three hours in millis, and trackLayerKey is "5" plus the id,
        // matching the layer saved below.
        backend.save("tracks", "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"activityType\":\"" + activity
                + "\",\"difficultyLevel\":" + difficulty + ",\"area\":\"" + area + "\",\"grade\":" + grade
                + ",\"rating\":" + grade + ",\"reviews\":2,\"sharingCode\":2,\"duration\":\"10800000\""
                + ",\"torleVoUserId\":\"7\",\"ownerDisplayName\":\"Dana\",\"shortDescription\":\"Sand and rock\""
                + ",\"start\":{\"latitude\":" + lat + ",\"longitude\":" + lng + "}" + ",\"trackLayerKey\":\"5" + id + "\""
                + ",\"layersStatistics\":{\"distance\":12.5,\"climbing\":120.0,\"goingDown\":120.0}}");
        // The layer's path runs from the start 0.05 degrees north-east, which is what the details
        // screen draws as a polyline.
        backend.save("trackLayers", "{\"id\":\"5" + id + "\",\"layers\":[{\"path\":[{\"latitude\":" + lat + ",\"longitude\":"
                + lng + "},{\"latitude\":" + (lat + 0.05) + ",\"longitude\":" + (lng + 0.05) + "}]}]}");
    }

    /** A public off-road track as kept on the phone; duration in hours. */
    private static Track localTrack(long id, String title, double grade, int reviews, double km, int hours, int difficulty,
                                    double lat, double lng) {
        Track track = new Track();
        track.setId(id);
        track.setTitle(title);
        track.setActivityType(Enums.ActivityType.OffRoading.toString());
        track.setGrade(grade);
        track.setReviews(reviews);
        track.setDistance(km);
        // The long literal keeps hours times millis-per-hour in long arithmetic.
        track.setDuration(hours * 3_600_000L);
        track.setDiffLevel(difficulty);
        track.setStartLat(lat);
        track.setStartLng(lng);
        track.setSharingCode(2);
        track.setUserId(7);
        track.setUpdated(new java.util.Date());
        return track;
    }

    private static TracksFilter filter(String... diffLevels) {
        // Every filter built here includes off-road tracks; the difficulty levels are whatever
        // names are passed.
        TracksFilter filter = new TracksFilter();
        filter.getActivityTypes().add(Enums.ActivityType.OffRoading.toString());
        filter.getDiffLevels().addAll(Arrays.asList(diffLevels));
        return filter;
    }

    /**
     * Returned as a set, so the checks do not depend on the order the query returns.
     */
    private static Set<Long> matching(TracksFilter filter) {
        Set<Long> ids = new HashSet<>();
        for (Track track : TrackPersister.getByFilter(filter)) {
            ids.add(track.getId());
        }
        return ids;
    }

    private static Set<Long> ids(long... ids) {
        Set<Long> set = new HashSet<>();
        for (long id : ids) {
            set.add(id);
        }
        return set;
    }

    private static void assertOrder(TracksAdapter adapter, Enums.SortBy sortBy, String... expected) {
        // Sorts the adapter in place and then reads titles in display order; the sort name becomes
        // the failure message.
        adapter.applySort(sortBy);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        assertEquals(sortBy.toString(), Arrays.asList(expected), titles);
    }

    private TorleVoUser signIn() throws Exception {
        TorleVoUser me = AppTestSupport.signIn("rider@example.com");
        // Consumes everything sign-in queued, running only its favourite sync, so each test starts
        // with an empty queue.
        runStartedServices(FavoriteSyncIntentService.class);
        return me;
    }

    /** The detail screen as a tap on the track in the list opens it, once the track shows. */
    private TrackDetailActivity openDetails(long trackId) {
        Intent intent = new Intent(app, TrackDetailActivity.class);
        intent.putExtra("EXTRA_TRACK_TO_REVIEW_ID", trackId);
        TrackDetailActivity activity = Robolectric.buildActivity(TrackDetailActivity.class, intent).setup().get();
        // Every detail test uses the title "Ramon Crater", which is what this waits for.
        waitFor(() -> "Ramon Crater".equals(text(activity, R.id.tvTrackTitle)));
        return activity;
    }

    private static TracksFragment explore(TabFragmentHostActivity activity) {
        // The explore list sits inside the sliding tabs fragment in the activity's
        // fragment_container.
        return (TracksFragment) ((TracksSlidingTabsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getExplore();
    }

    /** Waits until the explore list has a new adapter (a load came back), and returns the list. */
    private static RecyclerView reloaded(TabFragmentHostActivity activity, RecyclerView.Adapter<?> before) {
        // A new adapter instance, not new data in the old one, is taken as the sign that a load
        // finished.
        waitFor(() -> explore(activity) != null && explore(activity).getView() != null
                && cardList(activity).getAdapter() != null && cardList(activity).getAdapter() != before);
        return cardList(activity);
    }

    private static RecyclerView cardList(TabFragmentHostActivity activity) {
        return explore(activity).getView().findViewById(R.id.cardList);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A list with no adapter yet gives an empty list of titles.
        TracksAdapter adapter = (TracksAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    private static android.view.MenuItem menuItemTitled(Activity activity, String title) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Menu titles are CharSequence, hence contentEquals; a missing item fails the test
            // through the AssertionError below.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the services of this class the app started, in order, as the system would; others are dropped. */
    private void runStartedServices(Class<? extends IntentService> cls) throws Exception {
        Intent started;
        // Intents for other service classes are consumed and dropped.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() != null && cls.getName().equals(started.getComponent().getClassName())) {
                IntentService service = Robolectric.buildIntentService(cls, started).create().get();
                Method handle = cls.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                // onHandleIntent is protected, so it is invoked by reflection and runs
                // synchronously; idling afterwards finishes what the service posted to the main
                // looper.
                handle.invoke(service, started);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
