/*
 * Robolectric tests that take the user through the offline maps screen and then check the tiles
 * the main map draws. Each test signs in through startMap, which runs the maps-list service by
 * hand. It then drives the maps screen and sends its result back to the map with returnToMap.
 * Downloads are played by completeDownload, which acts as DownloadManager, and by runQueuedWork,
 * which runs the map service's queued work. That work is captured by ShadowQueueingJobScheduler in
 * its static WORK list. The test data is one 512 px Orux map: a tile database with a single image
 * plus a calibration file that lays it over four tiles.
 */
package com.torlevo.torlevo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.DbTileProvider;
import com.torlevo.torlevo.bl.FoldersTileProvider;
import com.torlevo.torlevo.bl.GridMenuAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.bl.OfflineMapRecycleViewAdapter;
import com.torlevo.torlevo.common.OnlineTileProvider;
import com.torlevo.torlevo.common.OruxTileInterceptor;
import com.torlevo.torlevo.common.SecretSharedPrefs;
import com.torlevo.torlevo.services.MapDownloadService;
import com.torlevo.torlevo.services.MapsUpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowJobScheduler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline maps from the main map's menu (Maps): a free map downloaded, chosen, drawn from its file and
 * deleted; custom maps (online tile URL, Orux zip picked on the phone); paid maps stay locked; the tile
 * addressing rules (Orux calibration, zoom/x/y).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfflineMapsJobTest.ShadowQueueingJobScheduler.class)
public class OfflineMapsJobTest {

    // The tiny Orux map: one 512 px image at zoom 12 whose four quadrants are the map tiles from (TILE_X, TILE_Y).
    private static final int Z = 12;
    /**
     * With Z = 12 the world is 4096 tiles wide, so 2440 and 1660 fall well inside it. TILE_X + 1
     * and TILE_Y + 1 are still inside, so the 2 x 2 block never needs to wrap.
     */
    private static final int TILE_X = 2440;
    private static final int TILE_Y = 1660;
    /**
     * Quadrants are indexed row-major, so index = (row * 2) + column: RED top left, GREEN top
     * right, BLUE bottom left, YELLOW bottom right.
     */
    private static final int[] QUADRANTS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /** A free map as the back end lists it; its file is "golan.zip". */
    private static final String GOLAN = "{displayName:'Golan', mapZipFileName:'golan.zip', mapFolderName:'Golan',"
            + " mapDbFileName:'OruxMapsImages.db', dbTiles:true, folderTiles:false, onlineTileServer:false,"
            + " xDbColumn:'x', yDbColumn:'y', zDbColumn:'z', imageDbColumn:'image', price:0, sizeAsText:'1 MB',"
            + " minZoom:12, maxZoom:12, neLatBounds:33.2, neLngBounds:35.9, swLatBounds:32.6, swLngBounds:35.5}";

    /**
     * Recreated for every test by setUp, so records saved by one test never reach the next.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Set only by startMap; the menu, result and tile helpers all read this field, so startMap
     * must run first.
     */
    private OnMapActivity onMap;

    @Before
    public void setUp() throws Exception {
        // Builds the back end the app talks to before any activity starts.
        backend = AppTestSupport.freshStart();
        app = RuntimeEnvironment.getApplication();
        // WORK is static and so outlives a test; without clearing it, queued work from an earlier
        // test would run again in the next test's runQueuedWork.
        ShadowQueueingJobScheduler.WORK.clear();
    }

    @Test
    public void freeMapIsDownloadedChosenDrawnFromItsFileAndDeleted() throws Exception {
        // The zip and the list record must both be in place before startMap, because the maps list
        // is fetched when the map starts.
        backend.putFile("golan.zip", oruxMapZip("Golan", TILE_X, TILE_Y));
        backend.save("offlineMaps", GOLAN);
        startMap("rider@example.com");
        ShadowActivity.IntentForResult opened = openMapsFromMenu();
        OfflineMapDownloadingActivity maps = Robolectric.buildActivity(OfflineMapDownloadingActivity.class, opened.intent)
                .setup().get();
        // Rows appear only once the list has loaded and the RecyclerView has laid them out, so the
        // helper is polled rather than read once.
        AppTestSupport.waitFor(() -> row(maps, "Golan") != null);

        // Download: the phone's DownloadManager fetches the back end's file, the map service unpacks it.
        row(maps, "Golan").findViewById(R.id.llDownload).performClick();
        // Entry 0 of the popup that the download button opens starts the download; the
        // DownloadManager request it makes is what completeDownload finds by the map's download
        // id.
        chooseFromPopup(0);
        completeDownload("Golan");
        // Completing the download queues unpacking work for MapDownloadService; it runs here, and
        // only then does the row hide its download button.
        runQueuedWork();
        AppTestSupport.waitFor(() -> row(maps, "Golan").findViewById(R.id.llDownload).getVisibility() == View.GONE);

        // Choose it: the map screen draws the tile it asks for from the map's file.
        row(maps, "Golan").performClick();
        returnToMap(maps, opened);
        // MAP_TYPE_NONE hides the base map, so an offline map's tiles come only from its tile
        // overlay.
        assertEquals(GoogleMap.MAP_TYPE_NONE, onMap.getMap().getMapType());
        // Tile (TILE_X + 1, TILE_Y + 1) is the bottom-right 256 px quadrant of the map's single
        // image; its centre (128, 128) is therefore YELLOW.
        Bitmap drawn = decode(tileOf(onMap.getMap(), TILE_X + 1, TILE_Y + 1, Z));
        assertEquals(256, drawn.getWidth());
        assertEquals(Color.YELLOW, drawn.getPixel(128, 128));
        // TILE_X + 2 lies just east of the two-tile-wide calibrated area, so no overlay has a tile
        // for it.
        assertNull(tileOf(onMap.getMap(), TILE_X + 2, TILE_Y, Z));

        // Delete it: its files go, the list offers the download again and the default map is chosen.
        opened = openMapsFromMenu();
        OfflineMapDownloadingActivity again = Robolectric.buildActivity(OfflineMapDownloadingActivity.class, opened.intent)
                .setup().get();
        AppTestSupport.waitFor(() -> row(again, "Golan") != null);
        row(again, "Golan").findViewById(R.id.llRemove).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        runQueuedWork();
        AppTestSupport.waitFor(() -> row(again, "Golan").findViewById(R.id.llDownload).getVisibility() == View.VISIBLE);
        assertFalse(new File(app.getFilesDir(), "Golan").exists());
        // After the chosen map is deleted, the controller falls back to the map named "Hybrid".
        assertEquals("Hybrid", MainController.getInstance(app).getChosenMapName());
    }

    @Test
    public void customOnlineMapTilesComeFromTheUrlItsTemplateMakes() throws Exception {
        byte[] tilePng = pngOf(Color.GREEN, 256);
        // The template below puts z, then y, then x into the name. For x = 2441, y = 1661 and zoom
        // 12, that gives topo-12-1661-2441.png, so a tile is found only if each placeholder is
        // filled from the right value.
        backend.putFile("topo-12-1661-2441.png", tilePng);
        startMap("rider@example.com");
        ShadowActivity.IntentForResult opened = openMapsFromMenu();
        ActivityController<OfflineMapDownloadingActivity> mapsController =
                Robolectric.buildActivity(OfflineMapDownloadingActivity.class, opened.intent).setup();
        OfflineMapDownloadingActivity maps = mapsController.get();

        // Options menu item id 2 starts AddMapActivity for an online tile map; the next started
        // intent is checked to be exactly that screen.
        shadowOf(maps).clickMenuItem(2);
        Intent addIntent = shadowOf(maps).getNextStartedActivity();
        assertEquals(AddMapActivity.class.getName(), addIntent.getComponent().getClassName());
        AddMapActivity add = Robolectric.buildActivity(AddMapActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("Topo online");
        ((EditText) add.findViewById(R.id.etDownload)).setText(backend.serverUrl() + "files/topo-{z}-{y}-{x}.png");
        add.findViewById(R.id.btnCreateMap).performClick();
        // A finishing add screen shows the map was accepted and saved.
        assertTrue(add.isFinishing());

        // Pause and resume make the maps screen reload its list, so the new custom map gets a row.
        mapsController.pause().resume();
        AppTestSupport.waitFor(() -> row(maps, "Topo online") != null);
        row(maps, "Topo online").performClick();
        returnToMap(maps, opened);
        Tile tile = tileOf(onMap.getMap(), 2441, 1661, 12);
        assertNotNull(tile);
        // The tile's bytes must match the served PNG exactly, showing that the online provider
        // passes the downloaded bytes through untouched.
        assertArrayEquals(tilePng, tile.data);
    }

    @Test
    public void customOruxZipPickedOnThePhoneIsCopiedInAndDrawn() throws Exception {
        // The zip is placed under the app's external files so that FileProvider can give it a
        // content Uri, as a documents app would.
        File picked = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "carmel.zip");
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), oruxMapZip("Carmel", TILE_X, TILE_Y));
        startMap("rider@example.com");
        ShadowActivity.IntentForResult opened = openMapsFromMenu();
        OfflineMapDownloadingActivity maps = Robolectric.buildActivity(OfflineMapDownloadingActivity.class, opened.intent)
                .setup().get();

        shadowOf(maps).clickMenuItem(1);
        AddMapActivity add = Robolectric.buildActivity(AddMapActivity.class, shadowOf(maps).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("My Carmel");
        add.findViewById(R.id.rbLink).performClick();
        // The storage permission is granted before the link button, so the button starts the
        // document picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        add.findViewById(R.id.btnLinkMap).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Uri document = FileProvider.getUriForFile(app, app.getString(R.string.file_provider_authority), picked);
        // The documents app answers with the file's content.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(document, () -> {
            try {
                return new java.io.FileInputStream(picked);
            } catch (java.io.FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        // The link field shows the picked document's file name, which is taken from the returned
        // Uri.
        assertEquals("carmel.zip", ((EditText) add.findViewById(R.id.etLink)).getText().toString());
        add.findViewById(R.id.btnCreateMap).performClick();
        // Creating the map queues a copy-and-unpack job; once it has run, the row appears without
        // a download button.
        runQueuedWork();

        AppTestSupport.waitFor(() -> row(maps, "My Carmel") != null
                && row(maps, "My Carmel").findViewById(R.id.llDownload).getVisibility() == View.GONE);
        row(maps, "My Carmel").performClick();
        returnToMap(maps, opened);
        // Tile (TILE_X + 1, TILE_Y) is the top-right quadrant, so pixel (10, 10) is GREEN.
        assertEquals(Color.GREEN, decode(tileOf(onMap.getMap(), TILE_X + 1, TILE_Y, Z)).getPixel(10, 10));
    }

    @Test
    public void customMapFromADownloadLinkWaitsForItsDownload() throws Exception {
        startMap("rider@example.com");
        ShadowActivity.IntentForResult opened = openMapsFromMenu();
        OfflineMapDownloadingActivity maps = Robolectric.buildActivity(OfflineMapDownloadingActivity.class, opened.intent)
                .setup().get();

        shadowOf(maps).clickMenuItem(1);
        AddMapActivity add = Robolectric.buildActivity(AddMapActivity.class, shadowOf(maps).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("My Golan");
        ((EditText) add.findViewById(R.id.etDownload)).setText(backend.fileUrl("golan.zip"));
        // The error count is read before creating the map, so only errors raised by this create
        // and its queued work can change it.
        int reported = backend.all("criticalErrors").size();
        add.findViewById(R.id.btnCreateMap).performClick();
        assertTrue(add.isFinishing());
        runQueuedWork();
        // No file was picked, so no copy of one runs and fails.
        assertEquals(reported, backend.all("criticalErrors").size());
    }

    @Test
    public void paidMapStaysLocked() throws Exception {
        // The returned id is put into the paid map's record, so the map is listed for this user.
        String userId = startMap("buyer@example.com");
        // price 49 makes the map paid, and dbDownloadUrl points at a file the back end never
        // serves.
        backend.save("payedMaps", "{userId:'" + userId + "', displayName:'Negev Pro', mapType:'negev', dbTiles:true,"
                + " folderTiles:false, onlineTileServer:false, price:49, mapFolderName:'NegevPro', mapDbFileName:'negev.db',"
                + " dbDownloadUrl:'" + backend.fileUrl("negev.db") + "', minZoom:8, maxZoom:15, neLatBounds:31.5,"
                + " neLngBounds:35.5, swLatBounds:29.5, swLngBounds:34.2}");
        ShadowActivity.IntentForResult opened = openMapsFromMenu();
        ActivityController<OfflineMapDownloadingActivity> mapsController =
                Robolectric.buildActivity(OfflineMapDownloadingActivity.class, opened.intent).setup();
        OfflineMapDownloadingActivity maps = mapsController.get();
        AppTestSupport.waitFor(() -> row(maps, "Hybrid") != null);
        ((TabLayout) maps.findViewById(R.id.sliding_tabs)).getTabAt(2).view.performClick();
        AppTestSupport.waitFor(() -> row(maps, "Negev Pro") != null);

        // Download: the purchase side answers unpaid; nothing is downloaded and no key is kept.
        row(maps, "Negev Pro").findViewById(R.id.llDownload).performClick();
        chooseFromPopup(0);
        // The answer arrives off the main thread, so the test polls until a MaterialDialog with
        // content text is on screen.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null);
        assertEquals("This map has not been paid for.",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The back end records the download request with the user's id, even though the answer is
        // unpaid.
        JsonObject asked = backend.all("payedMapDownloads").get(0);
        assertEquals(userId, asked.get("userId").getAsString());
        DownloadManager downloadManager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloadManager).getRequestCount());
        // An empty secret store means no decryption key for the map was saved.
        assertTrue(SecretSharedPrefs.getInstance(app).getSecretPreferences().getAll().isEmpty());

        // Its file put on the phone by hand: chosen, it still draws nothing without a key.
        File folder = new File(app.getFilesDir(), "NegevPro");
        folder.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(folder, "negev.db"), null);
        // The table is created empty, so the file exists with a tiles table but holds no tile
        // rows.
        db.execSQL("CREATE TABLE tiles (key TEXT, tile BLOB)");
        db.close();
        // The reload makes the screen look at the files again and show the map as installed.
        mapsController.pause().resume();
        AppTestSupport.waitFor(() -> row(maps, "Negev Pro").findViewById(R.id.llDownload).getVisibility() == View.GONE);
        row(maps, "Negev Pro").performClick();
        returnToMap(maps, opened);
        assertEquals(GoogleMap.MAP_TYPE_NONE, onMap.getMap().getMapType());
        // With no key and no rows, every overlay answers with no tile, so tileOf returns null.
        assertNull(tileOf(onMap.getMap(), 9700, 6800, 14)); // a tile of the Negev
    }

    @Test
    public void oruxCalibrationPlacesTheMapsImagesOnTheMapTiles() throws Exception {
        // The tile number of a corner: rounded to the nearest tile, kept inside the world.
        assertEquals(new Point(TILE_X, TILE_Y), OruxTileInterceptor.getTileNumber(lat(TILE_Y) + 1e-9, lon(TILE_X) - 1e-9, Z));
        // Longitude 180 falls on tile x = 4096, one past the last tile at zoom 12, and is held at
        // 4095. Latitude 89.9 is north of the Mercator limit and is held at row 0.
        assertEquals(new Point(4095, 0), OruxTileInterceptor.getTileNumber(89.9, 180, Z));

        // A 512 px image holds 2 x 2 map tiles; a tile outside the calibrated area is none.
        MapEntity map = installedOruxMap("Rules", TILE_X, TILE_Y);
        DbTileProvider provider = new DbTileProvider(map, app);
        // The maximum zoom comes from the single calibration layer at zoom 12.
        assertEquals(12f, provider.getMaxZoom(), 0);
        assertEquals(Color.RED, decode(provider.getTile(TILE_X, TILE_Y, Z)).getPixel(5, 5));
        assertEquals(Color.GREEN, decode(provider.getTile(TILE_X + 1, TILE_Y, Z)).getPixel(5, 5));
        assertEquals(Color.BLUE, decode(provider.getTile(TILE_X, TILE_Y + 1, Z)).getPixel(5, 5));
        // TILE_X - 1 lies west of the calibrated area and TILE_Y - 2 lies north of it; zoom 11 has
        // no layer. All three give null.
        assertNull(provider.getTile(TILE_X - 1, TILE_Y, Z));
        assertNull(provider.getTile(TILE_X, TILE_Y - 2, Z));
        assertNull(provider.getTile(TILE_X, TILE_Y, Z - 1));

        // Without a calibration file the database's x, y and z are the map's own.
        new File(new File(app.getFilesDir(), "Rules"), "Rules.otrk2.xml").delete();
        // Once the calibration file is gone, the zoom is set on the entity directly.
        map.setMaxZoom(Z);
        provider = new DbTileProvider(map, app);
        // Tile (0, 0, 12) is now the database row itself, returned whole: all 512 px and the exact
        // bytes that quadrantsImage encodes.
        assertArrayEquals(quadrantsImage(), provider.getTile(0, 0, Z).data);
        // No row has x = 2440, so this calibrated address finds nothing once the calibration is
        // gone.
        assertNull(provider.getTile(TILE_X, TILE_Y, Z));
    }

    @Test
    public void tileFilesAndTileUrlsAreAddressedByZoomXY() throws Exception {
        // A tile folder map: <map folder>/<folder name>/zoom/x/y.png.
        MapEntity map = new MapEntity();
        map.setDisplayName("Folders");
        map.setMapFolderName("Folders");
        map.setFolderTiles(true);
        // The folder name appears twice, once for the map's folder and once for its tile folder;
        // below them the path is zoom, x, then y as the file name.
        File tile = new File(app.getFilesDir(), "Folders/Folders/12/2441/1661.png");
        tile.getParentFile().mkdirs();
        byte[] png = pngOf(Color.BLUE, 256);
        Files.write(tile.toPath(), png);
        FoldersTileProvider folders = new FoldersTileProvider(256, 256, map, app);
        assertArrayEquals(png, folders.getTile(2441, 1661, 12).data);
        // Swapping x and y points at a file that does not exist, so the order of the path parts is
        // really checked.
        assertNull(folders.getTile(1661, 2441, 12));

        // An online tile server's template (as the back end lists it): each placeholder gets its own value.
        assertEquals("https://tiles.example/12/2441/1661.png",
                new OnlineTileProvider(256, 256, "https://tiles.example/{z}/{x}/{y}.png").getTileUrl(2441, 1661, 12).toString());
        // The same x, y and zoom in a template that puts y before x must give a URL in that order.
        assertEquals("https://tiles.example/tile/12/1661/2441",
                new OnlineTileProvider(256, 256, "https://tiles.example/tile/{z}/{y}/{x}").getTileUrl(2441, 1661, 12).toString());
    }

    @Test
    public void failedDownloadIsReportedAndCanBeStartedAgain() throws Exception {
        backend.putFile("golan.zip", oruxMapZip("Golan", TILE_X, TILE_Y));
        backend.save("offlineMaps", GOLAN);
        startMap("rider@example.com");
        ShadowActivity.IntentForResult opened = openMapsFromMenu();
        OfflineMapDownloadingActivity maps = Robolectric.buildActivity(OfflineMapDownloadingActivity.class, opened.intent)
                .setup().get();
        AppTestSupport.waitFor(() -> row(maps, "Golan") != null);
        row(maps, "Golan").findViewById(R.id.llDownload).performClick();
        chooseFromPopup(0);
        TextView label = row(maps, "Golan").findViewById(R.id.tvDownload);
        // A label ending in the cancel text means the download is running and the row now offers
        // to cancel it.
        AppTestSupport.waitFor(() -> label.getText().toString().endsWith(app.getString(R.string.cancel)));

        // The phone's DownloadManager gives up (say, no space left).
        MainController controller = MainController.getInstance(app);
        long id = controller.getDownloadIdByMap(controller.getMap("Golan"));
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the status is changed; no file is written, as for a download that never finished.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        runQueuedWork();

        // Get(0) expects this test's failure to be the first error on record; setUp starts every
        // test with a fresh back end.
        JsonObject reported = backend.all("criticalErrors").get(0);
        assertEquals("Offline Map Download", reported.get("actionName").getAsString());
        assertEquals("rider@example.com", reported.get("userMail").getAsString());
        // The row's label returns to the download text, so the user can start the download again.
        AppTestSupport.waitFor(() -> row(maps, "Golan").findViewById(R.id.tvDownload) != null
                && ((TextView) row(maps, "Golan").findViewById(R.id.tvDownload)).getText().toString().equals(app.getString(R.string.download)));
    }

    // ---- the user's way through the app

    /** Signs in and opens the main map; returns the user's id. */
    private String startMap(String mail) throws Exception {
        // Signing in happens before the map activity is built, so it starts as a signed-in user.
        String userId = String.valueOf(AppTestSupport.signIn(mail).getId());
        onMap = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        // The map's start asks for the maps list (MapsUpdateService): run it as the phone would.
        boolean listed = false;
        // All services the start asked for are drained, so none is left for a later
        // getNextStartedService. Only the maps-list service is run.
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            if (MapsUpdateService.class.getName().equals(service.getComponent().getClassName())) {
                // onHandleIntent is not public, so it is called through reflection on a service
                // that Robolectric has created.
                Method handle = MapsUpdateService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(Robolectric.buildIntentService(MapsUpdateService.class, service).create().get(), service);
                listed = true;
            }
        }
        // Without the maps-list service run, no list exists, and the later row lookups would only
        // time out.
        assertTrue(listed);
        return userId;
    }

    /** Main menu, Maps: the screen the menu starts (for a result). */
    private ShadowActivity.IntentForResult openMapsFromMenu() {
        onMap.findViewById(R.id.mainMenuBtn).performClick();
        // The main menu is a dialog; the first GridView in its window holds the menu entries.
        GridView grid = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The entry is picked by its menu code, not its position, so reordering the menu does
            // not break the lookup.
            if (grid.getAdapter().getItem(i) == GridMenuAdapter.MenuCode.Maps) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        // The map starts the maps screen for a result; the returned record carries the intent that
        // returnToMap gives back.
        ShadowActivity.IntentForResult opened = shadowOf(onMap).getNextStartedActivityForResult();
        assertEquals(OfflineMapDownloadingActivity.class.getName(), opened.intent.getComponent().getClassName());
        return opened;
    }

    /** The maps screen finished with its result: back on the map, which gets it. */
    private void returnToMap(Activity maps, ShadowActivity.IntentForResult opened) {
        // The maps screen must have finished itself after a row was chosen; otherwise no result
        // was set.
        assertTrue(maps.isFinishing());
        // Hands the screen's result code and intent to the map, as Android would when the screen
        // closes.
        shadowOf(onMap).receiveResult(opened.intent, shadowOf(maps).getResultCode(), shadowOf(maps).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks an entry of the popup menu on the screen. */
    private void chooseFromPopup(int position) {
        // The latest popup window is the one the download button just opened.
        ListView menu = find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        // A null view is passed because the popup list only needs the position to choose its
        // entry.
        menu.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the phone's DownloadManager: fetches the map's file into the request's destination and tells the app. */
    private void completeDownload(String mapName) throws Exception {
        MainController controller = MainController.getInstance(app);
        // The download id that the controller kept for the map is the key of the request that the
        // app made.
        long id = controller.getDownloadIdByMap(controller.getMap(mapName));
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        // The destination is a file Uri taken from the request, so its path is where the app
        // expects to find the file.
        File destination = new File(request.getDestination().getPath());
        destination.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream();
             OutputStream out = new FileOutputStream(destination)) {
            // Fetches the file from the back end for real, so the app later unpacks these actual
            // zip bytes.
            in.transferTo(out);
        }
        request.setTotalSize(destination.length());
        request.setBytesSoFar(destination.length());
        // Sizes are set before the status, so an app query of the finished download reads a
        // complete, successful record.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Delivers the completion broadcast to the app's receiver before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the JobScheduler: hands each work queued for the map service to its onHandleWork. */
    private static void runQueuedWork() throws Exception {
        // onHandleWork is not public, so it is looked up and opened through reflection once, for
        // all the queued items.
        Method handle = MapDownloadService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        // Iterates over a copy because items are removed from WORK inside the loop. Work queued
        // while an item runs is not in the copy and waits for the next call.
        for (Intent work : new ArrayList<>(ShadowQueueingJobScheduler.WORK)) {
            if (MapDownloadService.class.getName().equals(work.getComponent().getClassName())) {
                ShadowQueueingJobScheduler.WORK.remove(work);
                // Each item gets a freshly created service, as if the system had started one for
                // it.
                handle.invoke(Robolectric.buildService(MapDownloadService.class).create().get(), work);
            }
        }
        // Delivers anything the handled work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Tile tileOf(GoogleMap map, int x, int y, int zoom) {
        for (TileOverlay overlay : map.getTileOverlays()) {
            Tile tile = overlay.getTileProvider().getTile(x, y, zoom);
            // NO_TILE and null both mean "no tile here", so the first overlay with real data wins.
            if (tile != null && tile != TileProvider.NO_TILE) {
                return tile;
            }
        }
        return null;
    }

    private static Bitmap decode(Tile tile) {
        // A missing tile fails here with a clear assertion, rather than with a null pointer inside
        // decoding.
        assertNotNull(tile);
        return BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
    }

    /** The list row that shows the map's name, in any tab built so far; scrolls the list to it (null until shown). */
    private static View row(Activity activity, String name) {
        return row(activity.getWindow().getDecorView(), name);
    }

    private static View row(View view, String name) {
        // A RecyclerView only has views for rows it has laid out, so an off-screen row cannot be
        // found among its children yet.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tvMapName);
                if (title != null && name.contentEquals(title.getText())) {
                    return list.getChildAt(i);
                }
            }
            // When the row is not yet built, the list scrolls to the matching adapter item and
            // null is returned, so a polling caller finds the row on a later try.
            OfflineMapRecycleViewAdapter maps = (OfflineMapRecycleViewAdapter) list.getAdapter();
            for (int i = 0; maps != null && i < maps.getItemCount(); i++) {
                if (name.equals(maps.getItem(i).getDisplayName())) {
                    list.scrollToPosition(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, with the view itself checked first: the first match in tree order is
        // returned, or null if none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- test data: a tiny Orux map (tile database and calibration file)

    /** The Orux map unpacked where a downloaded map lives, as a custom map describes it. */
    private MapEntity installedOruxMap(String name, int tileX, int tileY) throws Exception {
        // The folder sits directly under the app's files directory, named after the map, so
        // DbTileProvider finds it there through the map's folder name.
        File folder = new File(app.getFilesDir(), name);
        writeOruxMap(folder, name, tileX, tileY);
        MapEntity map = new MapEntity();
        map.setDisplayName(name);
        map.setMapFolderName(name);
        map.setDbTiles(true);
        map.setMapDbFileName("OruxMapsImages.db");
        // The column names match the table that writeOruxMap creates.
        map.setxDbColumn("x");
        map.setyDbColumn("y");
        map.setzDbColumn("z");
        map.setImageDbColumn("image");
        return map;
    }

    private byte[] oruxMapZip(String name, int tileX, int tileY) throws Exception {
        // The map is built in the cache directory and then packed; each file goes into the zip
        // under its own name only, so the zip has no folders.
        File folder = new File(app.getCacheDir(), "orux-" + name);
        writeOruxMap(folder, name, tileX, tileY);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (File file : folder.listFiles()) {
                out.putNextEntry(new ZipEntry(file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
            }
        }
        return zip.toByteArray();
    }

    private static void writeOruxMap(File folder, String name, int tileX, int tileY) throws Exception {
        folder.mkdirs();
        File db = new File(folder, "OruxMapsImages.db");
        // The file is deleted first so that CREATE TABLE runs on an empty database even when a
        // call with the same folder ran before.
        db.delete();
        SQLiteDatabase sqlite = SQLiteDatabase.openOrCreateDatabase(db, null);
        sqlite.execSQL("CREATE TABLE tiles (x INTEGER, y INTEGER, z INTEGER, image BLOB, PRIMARY KEY (x, y, z))");
        ContentValues row = new ContentValues();
        row.put("x", 0);
        row.put("y", 0);
        // One row at (0, 0, Z) holds the whole 512 px image; the calibration file places it over
        // tiles (tileX, tileY) through (tileX + 1, tileY + 1).
        row.put("z", Z);
        row.put("image", quadrantsImage());
        sqlite.insert("tiles", null, row);
        sqlite.close();
        Files.write(new File(folder, name + ".otrk2.xml").toPath(), calibration(name, tileX, tileY).getBytes("UTF-8"));
    }

    private static byte[] quadrantsImage() {
        int[] pixels = new int[512 * 512];
        for (int y = 0; y < 512; y++) {
            for (int x = 0; x < 512; x++) {
                // Example: pixel (300, 10) gives (10 / 256) * 2 + 300 / 256 = 0 + 1 = 1, so it is
                // GREEN.
                pixels[y * 512 + x] = QUADRANTS[(y / 256) * 2 + x / 256];
            }
        }
        return png(Bitmap.createBitmap(pixels, 512, 512, Bitmap.Config.ARGB_8888));
    }

    private static byte[] pngOf(int color, int size) {
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, color);
        return png(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect and the pixel colours come back
        // exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** An OruxMaps calibration with one layer at zoom Z whose top left corner is the tile (tileX, tileY). */
    private static String calibration(String name, int tileX, int tileY) {
        double top = lat(tileY);
        double left = lon(tileX);
        // Tile y grows southward, so the bottom edge is two tiles further down, at tileY + 2. Two
        // tiles of 256 px match the 512 px image.
        double bottom = lat(tileY + 2);
        double right = lon(tileX + 2);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<OruxTracker xmlns=\"http://oruxtracker.com/app/res/calibration\" versionCode=\"3.0\">\n"
                + "<MapCalibration layers=\"true\" layerLevel=\"0\">\n<MapName><![CDATA[" + name + "]]></MapName>\n"
                + "<MapCalibration layers=\"false\" layerLevel=\"" + Z + "\">\n<MapName><![CDATA[" + name + " " + Z + "]]></MapName>\n"
                + "<MapChunks xMax=\"1\" yMax=\"1\" datum=\"WGS84\" projection=\"Mercator\" img_height=\"512\" img_width=\"512\" file_name=\"" + name + "\" />\n"
                + "<MapDimensions height=\"512\" width=\"512\" />\n"
                + "<MapBounds minLat=\"" + bottom + "\" maxLat=\"" + top + "\" minLon=\"" + left + "\" maxLon=\"" + right + "\" />\n"
                + "<CalibrationPoints>\n"
                + "<CalibrationPoint corner=\"TL\" lon=\"" + left + "\" lat=\"" + top + "\" />\n"
                + "<CalibrationPoint corner=\"BR\" lon=\"" + right + "\" lat=\"" + bottom + "\" />\n"
                + "</CalibrationPoints>\n</MapCalibration>\n</MapCalibration>\n</OruxTracker>\n";
    }

    private static double lon(int x) {
        // Standard tile-to-longitude conversion at zoom Z. Example: lon(2440) = 2440 / 4096 * 360
        // - 180 = 34.453125, and lon(2442) = 34.62890625.
        return x / Math.pow(2, Z) * 360 - 180;
    }

    private static double lat(int y) {
        // Standard Mercator tile-to-latitude conversion for the north edge of row y at zoom Z.
        // Example: lat(1660) gives roughly 32.3 degrees north.
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / Math.pow(2, Z))));
    }

    /** The phone's JobScheduler, keeping the work that JobIntentService.enqueueWork hands it (Robolectric's drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class ShadowQueueingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static so the test methods can read and clear it; the shadow instance itself is created
         * by Robolectric.
         */
        static final List<Intent> WORK = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            // The work's intent is recorded before the normal enqueue, so runQueuedWork can hand
            // it to MapDownloadService later.
            WORK.add(work.getIntent());
            return super.enqueue(job, work);
        }
    }
}
