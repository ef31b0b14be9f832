/*
 * Drives three POI flows end to end under Robolectric against the BackendServer from
 * AppTestSupport.freshStart. The first adds a POI with a title, text and picked photo, then likes
 * it and comments on it. The second reads back the lists of own and liked POIs. The third keeps a
 * failed upload and sends it once connectivity returns. Each test signs in, then opens the map
 * through startMap, which grants permissions and runs the first POI sync. Started services never
 * run on their own: every click that starts one must be followed by runService before waitFor
 * polls backend records or the local persisters.
 */
package com.torlevo.torlevo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapContextMenuAdapter;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.dal.MapItemCommentsPersister;
import com.torlevo.torlevo.dal.MapItemsPersister;
import com.torlevo.torlevo.services.LikeEntityIntentService;
import com.torlevo.torlevo.services.MapItemUploaderService;
import com.torlevo.torlevo.services.MapItemsSyncService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a POI with a photo, liking it and commenting on it; my POIs and liked POIs; the upload queue. */
@RunWith(RobolectricTestRunner.class)
public class PoiJobTest {

    /**
     * Written to the file that the gallery result points at. The first test compares the stored
     * blob's length with PHOTO.length (9), so changing the array moves that expectation with it.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};

    /**
     * Records grouped by kind ("mapItems", "mapItemComments", "mapItemLikes", "uploads"). Tests
     * seed them with save and read them with find, byId and all. It is replaced before every test.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // freshStart runs before each test, so every test begins from the state it sets up; the
        // application is fetched only after it.
        backend = AppTestSupport.freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void newPoiWithTextAndPhotoReachesTheBackEndShowsOnTheMapAndTakesALikeAndComments() throws Exception {
        AppTestSupport.signIn("hiker@example.com");
        OnMapActivity map = startMap();
        // The fix at 32.7, 35.1 is where "add a POI at my place" puts the point. Later poiMarker
        // looks for a marker within 1e-4 degrees of the same LatLng, so both must change together.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.7);
        here.setLongitude(35.1);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The simulated fix reaches listeners through the main looper; idling delivers it before
        // the add menu is opened.
        shadowOf(Looper.getMainLooper()).idle();

        // The bottom menu's "add" entries, here a POI at my place.
        map.findViewById(R.id.mapItemMenuLayout).performClick();
        // The latest dialog is the bottom menu opened by the click just above.
        ShadowDialog.getLatestDialog().findViewById(R.id.addPoiLayout).performClick();
        AddMapItemsActivity add = openAddScreen(map);
        // OK with an empty title must raise the please_add_title toast and keep the screen open.
        // This runs before fillAndSave, which later asserts that the screen is finishing.
        clickText(add.getWindow().getDecorView(), add.getString(R.string.ok));
        assertEquals(add.getString(R.string.please_add_title), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        fillAndSave(map, add, "Spring under the oak", "Cold water all year");
        // Saving only starts MapItemUploaderService; nothing reaches the back end until runService
        // runs that start.
        runService(MapItemUploaderService.class);

        AppTestSupport.waitFor(() -> backend.find("mapItems", "title", "Spring under the oak") != null);
        JsonObject sent = backend.find("mapItems", "title", "Spring under the oak");
        assertEquals("Cold water all year", sent.get("description").getAsString());
        assertEquals("POI", sent.get("mapItemType").getAsString());
        // blobKey links the POI record to the stored file; an equal length shows that the picked
        // photo's bytes were sent.
        assertEquals(PHOTO.length, backend.file(sent.get("blobKey").getAsString()).length);
        // Its marker is drawn hidden; the map shows the markers in view once it settles after a move.
        LatLng place = new LatLng(32.7, 35.1);
        // First wait for the marker to exist (it is drawn hidden), then move the camera onto it
        // and wait for it to turn visible. poiMarker would return null before the first wait.
        AppTestSupport.waitFor(() -> poiMarker(map, place) != null);
        map.getMap().animateCamera(CameraUpdateFactory.newLatLng(place));
        AppTestSupport.waitFor(() -> poiMarker(map, place).isVisible());
        // The item stays in the not-synced list until the upload's answer is taken in, so an empty
        // list means the round trip has finished.
        AppTestSupport.waitFor(() -> MapItemsPersister.getInstance().getNotSyncedMapItems().isEmpty());

        // Its card: a like, then the comments (another hiker's, then mine).
        String id = sent.get("id").getAsString();
        // The other hiker's comment goes straight into the back end before the card opens, so the
        // chat screen must fetch it to show it.
        backend.save("mapItemComments", "{\"mapItemId\": \"" + id + "\", \"comment\": \"Still running in August\","
                + " \"userDisplayName\": \"Dana\", \"timestamp\": \"2024-08-01T10:00:00.000Z\"}");
        map.getMap().clickMarker(poiMarker(map, place));
        // One second of main-looper time lets the card's delayed UI run, so the like and chat
        // buttons exist when clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        map.findViewById(R.id.llLikeFab).performClick();
        // The like click only starts LikeEntityIntentService; the likes counter moves to 1 only
        // after runService runs it.
        runService(LikeEntityIntentService.class);
        AppTestSupport.waitFor(() -> backend.byId("mapItems", id).get("likes").getAsInt() == 1);

        map.findViewById(R.id.llChat).performClick();
        // The chat screen is built from the intent the map really started, so it gets the map item
        // extras the app set.
        MapItemChatActivity chat = Robolectric.buildActivity(MapItemChatActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> findText(chat.getWindow().getDecorView(), "Still running in August") != null);
        assertNotNull(findText(chat.getWindow().getDecorView(), "Dana"));
        ((EditText) chat.findViewById(R.id.etChatMessage)).setText("Filled two bottles");
        chat.findViewById(R.id.sendChatBtn).performClick();
        // Sending queues the comment for MapItemUploaderService, which runs only here.
        runService(MapItemUploaderService.class);
        AppTestSupport.waitFor(() -> backend.find("mapItemComments", "comment", "Filled two bottles") != null);
        JsonObject mine = backend.find("mapItemComments", "comment", "Filled two bottles");
        assertEquals(id, mine.get("mapItemId").getAsString());
        // The comment's userId equals the POI's ownerId because the same signed-in user made both.
        assertEquals(sent.get("ownerId").getAsString(), mine.get("userId").getAsString());
        // Two comments: the seeded one plus the one just sent.
        assertEquals(2, backend.byId("mapItems", id).get("comments").getAsInt());
    }

    @Test
    public void myPoisAndLikedPoisListWhatTheBackEndHoldsForMe() throws Exception {
        // The signed-in user's id, as a string, becomes ownerId and userId in every record seeded
        // below.
        String me = String.valueOf(AppTestSupport.signIn("collector@example.com").getId());
        String point = "\"point\": {\"latitude\": 30.6, \"longitude\": 34.8}";
        // Five POIs, all at the same point. Two are mine (one Private, one Everyone), one is a
        // Private POI of owner 77, and two are public POIs of 77. Only my Private one is expected
        // under "My points" at 164.
        backend.save("mapItems", "{\"title\": \"My secret camp\", \"mapItemType\": \"Camp\", \"visibilityLevel\": \"Private\","
                + " \"ownerId\": \"" + me + "\", " + point + "}");
        backend.save("mapItems", "{\"title\": \"My public spring\", \"mapItemType\": \"Fountain\", \"visibilityLevel\": \"Everyone\","
                + " \"ownerId\": \"" + me + "\", " + point + "}");
        backend.save("mapItems", "{\"title\": \"Someone's secret\", \"mapItemType\": \"Camp\", \"visibilityLevel\": \"Private\","
                + " \"ownerId\": \"77\", " + point + "}");
        String liked = backend.save("mapItems", "{\"title\": \"Dana's view point\", \"mapItemType\": \"ViewPoint\","
                + " \"visibilityLevel\": \"Everyone\", \"ownerId\": \"77\", " + point + "}").get("id").getAsString();
        String unliked = backend.save("mapItems", "{\"title\": \"Dana's picnic\", \"mapItemType\": \"Picnic\","
                + " \"visibilityLevel\": \"Everyone\", \"ownerId\": \"77\", " + point + "}").get("id").getAsString();
        // My like true on the first item of 77, my like false on the second, and 77's own like
        // true on the second. Only the first should appear among my liked POIs, which shows that
        // likes are filtered by user and by the like flag.
        backend.save("mapItemLikes", "{\"mapItemId\": \"" + liked + "\", \"userId\": \"" + me + "\", \"like\": true}");
        backend.save("mapItemLikes", "{\"mapItemId\": \"" + unliked + "\", \"userId\": \"" + me + "\", \"like\": false}");
        backend.save("mapItemLikes", "{\"mapItemId\": \"" + unliked + "\", \"userId\": \"77\", \"like\": true}");
        runService(LikeEntityIntentService.class); // the sign-in reloads my likes
        // Waiting on likesLoaded makes the map open with my likes already known.
        AppTestSupport.waitFor(() -> MainController.getInstance(app).likesLoaded());
        OnMapActivity map = startMap();

        // Main menu, "My points": my private POIs; its toolbar leads to the POIs I liked.
        map.findViewById(R.id.mainMenuBtn).performClick();
        // clickGridItem matches the main menu cell by its visible text.
        clickGridItem(ShadowDialog.getLatestDialog(), map.getString(R.string.my_poi));
        FragmentHostActivity mine = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        // Waiting on the size alone could pass with the wrong row, so exact titles are asserted
        // next.
        AppTestSupport.waitFor(() -> listTitles(mine).size() == 1);
        assertEquals(List.of("My secret camp"), listTitles(mine));

        Menu menu = shadowOf(mine).getOptionsMenu();
        MenuItem likedEntry = null;
        // The toolbar entry is found by its title. If none matches, likedEntry stays null and the
        // assertion below fails.
        for (int i = 0; i < menu.size(); i++) {
            if (mine.getString(R.string.liked_points).contentEquals(menu.getItem(i).getTitle())) {
                likedEntry = menu.getItem(i);
            }
        }
        assertNotNull(likedEntry);
        ((androidx.appcompat.view.menu.MenuItemImpl) likedEntry).invoke();
        FragmentHostActivity likes = Robolectric.buildActivity(FragmentHostActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> listTitles(likes).size() == 1);
        assertEquals(List.of("Dana's view point"), listTitles(likes));
    }

    @Test
    public void aFailedUploadIsKeptAndSentOnceTheConnectionIsBackWithItsPhoto() throws Exception {
        AppTestSupport.signIn("ranger@example.com");
        // Counted before the test's own upload so the later checks look at this test's photo only:
        // one more after the failed attempt, still one more after the retry.
        int uploads = backend.all("uploads").size();
        OnMapActivity map = startMap();
        // The working handlers are kept so the same routes can be put back once the outage part
        // ends.
        BackendServer.Handler insert = backend.handler("POST", "offroadApi/insertMapItem");
        BackendServer.Handler comment = backend.handler("POST", "offroadApi/commentOnMapItem/{mapItemId}");
        // Only the POI insert and comment routes fail with 503; the photo upload route is left as
        // it is, so the blob still goes up.
        backend.route("POST", "offroadApi/insertMapItem", c -> {
            throw new BackendServer.HttpError(503, "down");
        });
        backend.route("POST", "offroadApi/commentOnMapItem/{mapItemId}", c -> {
            throw new BackendServer.HttpError(503, "down");
        });

        // A long press on the map: "add a point here". The photo goes up, the POI itself fails.
        map.getMap().longClickMap(new LatLng(31.5, 34.9));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 1 counts rows after the list's header views. clickListEntry adds the header
        // count.
        clickListEntry(map.getWindow().getDecorView(), MapContextMenuAdapter.class, 1);
        AddMapItemsActivity add = openAddScreen(map);
        // A null text leaves the description field untouched.
        fillAndSave(map, add, "Fallen tree", null);
        runService(MapItemUploaderService.class);
        AppTestSupport.waitFor(() -> map.getString(R.string.scr_upload_point_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(uploads + 1, backend.all("uploads").size());
        assertNull(backend.find("mapItems", "title", "Fallen tree"));
        // The failed POI is kept locally as the single not-synced item.
        assertEquals(1, MapItemsPersister.getInstance().getNotSyncedMapItems().size());

        // A comment on another POI fails too, and is kept.
        String other = backend.save("mapItems", "{\"title\": \"Old well\", \"visibilityLevel\": \"Everyone\","
                + " \"point\": {\"latitude\": 31.6, \"longitude\": 34.8}}").get("id").getAsString();
        Intent chatIntent = new Intent(map, MapItemChatActivity.class).putExtra("MAP_ITEM_TO_DISPLAY", Long.parseLong(other));
        MapItemChatActivity chat = Robolectric.buildActivity(MapItemChatActivity.class, chatIntent).setup().get();
        ((EditText) chat.findViewById(R.id.etChatMessage)).setText("Dry in summer");
        chat.findViewById(R.id.sendChatBtn).performClick();
        runService(MapItemUploaderService.class);
        // The comment stays stored with syncTries 1 after one failed attempt.
        AppTestSupport.waitFor(() -> MapItemCommentsPersister.getAllComments().size() == 1
                && MapItemCommentsPersister.getAllComments().get(0).getSyncTries() == 1);

        // The back end answers again and the connection comes back: both are sent, the photo not again.
        backend.route("POST", "offroadApi/insertMapItem", insert);
        backend.route("POST", "offroadApi/commentOnMapItem/{mapItemId}", comment);
        // The connectivity broadcast is delivered by idling the main looper. runService drained
        // the start queue earlier, so the start it needs next must come from the app's reaction to
        // this broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        runService(MapItemUploaderService.class);
        AppTestSupport.waitFor(() -> backend.find("mapItems", "title", "Fallen tree") != null
                && backend.find("mapItemComments", "comment", "Dry in summer") != null);
        JsonObject sent = backend.find("mapItems", "title", "Fallen tree");
        // The latitude is the long-pressed point (31.5), within 1e-4.
        assertEquals(31.5, sent.getAsJsonObject("point").get("latitude").getAsDouble(), 1e-4);
        // Still exactly one more upload than at the start, so the retry reused the stored blob
        // instead of sending the photo again.
        assertEquals(uploads + 1, backend.all("uploads").size());
        // The POI's blobKey is the one from the upload made during the failed attempt, the record
        // at index uploads.
        assertEquals(backend.all("uploads").get(uploads).get("blobKey").getAsString(), sent.get("blobKey").getAsString());
        assertEquals(other, backend.find("mapItemComments", "comment", "Dry in summer").get("mapItemId").getAsString());
        // The local queues empty only after the answers are processed, which can lag behind the
        // records appearing on the back end.
        AppTestSupport.waitFor(() -> MapItemsPersister.getInstance().getNotSyncedMapItems().isEmpty()   // once the answers are taken in
                && MapItemCommentsPersister.getAllComments().isEmpty());
    }

    // ---- what the tests share ----

    /** The main map after the first start's POI download, with location and camera allowed. */
    private OnMapActivity startMap() {
        // Permissions are granted before the activity is built, so its setup already sees them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION);
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Runs the POI sync the map's start queued; the wait then ensures the global repository
        // exists before any test touches the map.
        runService(MapItemsSyncService.class);
        AppTestSupport.waitFor(() -> GlobalMapItemsRepository.getInstance(app) != null);
        return map;
    }

    private AddMapItemsActivity openAddScreen(OnMapActivity map) {
        // The next started activity must be the add screen; anything started earlier and not
        // consumed would fail this assertion.
        Intent addIntent = shadowOf(map).getNextStartedActivity();
        assertEquals(AddMapItemsActivity.class.getName(), addIntent.getComponent().getClassName());
        return Robolectric.buildActivity(AddMapItemsActivity.class, addIntent).setup().get();
    }

    /** Title, text and a photo from the picker, OK; the map gets the screen's result. */
    private void fillAndSave(OnMapActivity map, AddMapItemsActivity add, String title, String text) throws Exception {
        ((EditText) add.findViewById(R.id.etTitle)).setText(title);
        if (text != null) {
            ((EditText) add.findViewById(R.id.etDescription)).setText(text);
        }
        // The image button opens a chooser dialog; its "gallery" row starts the picker activity
        // answered below.
        add.findViewById(R.id.editImageButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.gallery));
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PHOTO);
        }
        // Delivers RESULT_OK with the written file's URI to the picker request, as a gallery app
        // would.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        clickText(add.getWindow().getDecorView(), add.getString(R.string.ok));
        // Finishing means the title passed validation and the screen set its result.
        assertTrue(add.isFinishing());
        // Hands the add screen's result to the map's onActivityResult, using the add screen's own
        // intent as the request to match.
        shadowOf(map).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the latest start of this service as the system would (an IntentService on its own thread). */
    private void runService(Class<? extends Service> type) {
        // Drains the whole started-service queue and keeps the last start of the wanted class.
        // Starts of other classes are dropped, so they never run.
        Intent intent = null;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (type.getName().equals(started.getComponent().getClassName())) {
                intent = started;
            }
        }
        assertNotNull("not started: " + type.getSimpleName(), intent);
        // onStartCommand is called with flags 0 and start id 1. Results arrive later, so callers
        // follow with waitFor.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    /** The marker of a POI at this place (not the "Me" marker of the user's place). */
    private static Marker poiMarker(OnMapActivity map, LatLng place) {
        for (Marker marker : map.getMap().getMarkers()) {
            // Excludes the "Me" marker and matches within 1e-4 degrees; the first match wins, and
            // null means none yet.
            if (!"Me".equals(marker.getTitle()) && Math.abs(marker.getPosition().latitude - place.latitude) < 1e-4
                    && Math.abs(marker.getPosition().longitude - place.longitude) < 1e-4) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Returns an empty list when there is no list or adapter yet, so waitFor keeps polling instead
     * of throwing.
     */
    private static List<String> listTitles(FragmentHostActivity host) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = host.findViewById(R.id.cardList);
        if (list == null || list.getAdapter() == null) {
            return titles;
        }
        // A fixed 480×2000 px measure and layout makes the RecyclerView create child rows; without
        // it getChildCount is 0. Only rows that fit in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static void clickGridItem(android.app.Dialog dialog, String text) {
        // Idling first lets the dialog's grid lay out its cells. Using child index i as the
        // adapter position assumes the grid is not scrolled.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) findType(dialog.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (findText(grid.getChildAt(i), text) != null) {
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    /** Clicks an entry (below the list's headers) of the list whose adapter is of this type. */
    private static void clickListEntry(View root, Class<?> adapterType, int position) {
        ListView list = findList(root, adapterType);
        assertNotNull(list);
        // Header views come first in the list, so the adapter position is shifted by their count;
        // the child at that index is clicked, which assumes no scroll.
        int at = list.getHeaderViewsCount() + position;
        list.performItemClick(list.getChildAt(at), at, list.getItemIdAtPosition(at));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view, Class<?> adapterType) {
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            // A list with headers wraps its adapter, so the wrapped one is unwrapped before the
            // type test.
            if (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            }
            if (adapterType.isInstance(adapter)) {
                return (ListView) view;
            }
        }
        // Depth-first; the first matching list in child order is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findType(View view, Class<?> type) {
        // Pre-order search: the root itself is returned if it matches.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view with text " + text, view);
        // Climbs to the nearest clickable ancestor. If none is clickable, the topmost view reached
        // is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters, so styled text matches by content; the first match in
        // depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
