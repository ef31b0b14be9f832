/*
 * Exercises the app's navigation screens and services end to end under Robolectric, against the
 * in-process back end that AppTestSupport.freshStart returns, covering recording and uploading,
 * group trips with live positions, shared links and the my-tracks list. Tests drive real
 * activities, feed GPS fixes through the shadow LocationManager, then call runServices, which
 * drains started services and enqueued job work one at a time the way the phone would. Only the
 * services named in NAVIGATION_SERVICES are run; any other started intent or job is consumed and
 * dropped. WorkKeepingJobScheduler captures JobIntentService work into a static list that setUp
 * clears and runServices empties. Other users' phones are OffroadApi clients that send a bearer
 * token for their mail.
 */
package com.torlevo.torlevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.LocationReportRequest;
import com.appspot.brilliant_will_93906.offroadApi.model.Navigation;
import com.appspot.brilliant_will_93906.offroadApi.model.NavigationData;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.appspot.brilliant_will_93906.offroadApi.model.UserAroundMe;
import com.github.davidmoten.geo.GeoHash;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.backend.Users;
import com.torlevo.torlevo.activities.FcmRegistrationActivity;
import com.torlevo.torlevo.bl.GridMenuAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.dal.NavigationPersister;
import com.torlevo.torlevo.dal.RoutePoint;
import com.torlevo.torlevo.dal.RoutePointPersister;
import com.torlevo.torlevo.dal.SharedPrefsCache;
import com.torlevo.torlevo.services.LocationFlashIntentService;
import com.torlevo.torlevo.services.MapItemsSyncService;
import com.torlevo.torlevo.services.TracksSyncIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Recording a navigation and uploading it; group trips with live positions; my navigations and tracks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NavigationJobTest.WorkKeepingJobScheduler.class)
public class NavigationJobTest {

    /**
     * Fresh in-process back end for each test; tests seed its collections with save and check them
     * with find, byId and all.
     */
    private BackendServer backend;
    private Application app;
    /** Started plain services stay alive between start commands, as on the phone. */
    private final Map<Class<?>, ServiceController<? extends Service>> running = new HashMap<>();
    /** The services these jobs rest on; the map's other background work is not run here. */
    private static final List<String> NAVIGATION_SERVICES = Arrays.asList(".services.NavigationSyncService",
            ".services.LocationUpdatesService", ".services.LocationUpdateIntentService", ".services.LocationReportIntentService",
            ".services.RouteValidatorIntentService", ".services.LocationFlashIntentService",
            ".services.StopNavigationIntentService", ".services.TracksSyncIntentService", ".services.NavigationImporterService");

    /**
     * Runs before each test, so every test starts from a fresh back end, an empty work list and
     * granted permissions.
     */
    @Before
    public void setUp() throws Exception {
        // freshStart hands back the back end that the app's root URL points at, which phoneOf
        // clients also reach through CloudEndpointUtils.getRootUrl.
        backend = AppTestSupport.freshStart();
        app = RuntimeEnvironment.getApplication();
        // The work list is static and outlives test instances, so without clearing it runServices
        // would replay jobs left over from an earlier test.
        WorkKeepingJobScheduler.work.clear();
        // Location and accounts permissions are granted up front, so the screens find them already
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.GET_ACCOUNTS);
    }

    // ---------------------------------------------------------------- recording

    @Test
    public void recordedFreeNavigationBecomesMyTrackWithTheFedPoints() throws Exception {
        // signIn makes this mail the app's current user; the track is later looked up by the same
        // mail.
        AppTestSupport.signIn("nav-rider@example.com");
        // setup drives the map through create, start and resume, so its views and click handlers
        // are live.
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        // The record button is expected to start the navigation screen, which the next two lines
        // check and then open with that very intent.
        map.findViewById(R.id.record).performClick();
        // getNextStartedActivity consumes started intents in order, so this returns the first
        // activity the map started after the click.
        Intent start = shadowOf(map).getNextStartedActivity();
        assertEquals(NavigationActivityB.class.getName(), start.getComponent().getClassName());
        // The started intent is passed unchanged, so the navigation screen sees exactly the extras
        // the map put on it.
        Robolectric.buildActivity(NavigationActivityB.class, start).setup();
        // Lets the services the screen started (the navigation sync and location updates among
        // them) run before any fix arrives.
        runServices();

        // Steps of 0.001 degree of latitude are about 111 m, well over the 25 m the next test
        // relies on, so all four fixes are expected to become track points in this order.
        double[][] fed = {{32.0000, 35.0000}, {32.0010, 35.0000}, {32.0020, 35.0005}, {32.0030, 35.0010}};
        for (double[] p : fed) {
            feed(p[0], p[1]);
        }

        // the stop action of the navigation notification
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // getSavedIntent returns the intent wrapped inside the action's PendingIntent;
        // broadcasting it stands in for tapping the stop button.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        app.sendBroadcast(stop);
        // Stopping sets off the upload and the track creation, which this run carries out before
        // the back end is queried.
        runServices();

        // The track is found by the signed-in mail, and its points live in a separate trackLayers
        // document keyed by trackLayerKey.
        JsonObject track = backend.find("tracks", "userMail", "nav-rider@example.com");
        assertNotNull(track);
        JsonObject layers = backend.byId("trackLayers", track.get("trackLayerKey").getAsString());
        List<double[]> points = new ArrayList<>();
        // Points of all layers are flattened in stored order, so the comparison below checks both
        // the count and the order of the fed fixes.
        for (JsonElement layer : layers.getAsJsonArray("layers")) {
            for (JsonElement c : layer.getAsJsonObject().getAsJsonArray("path")) {
                points.add(new double[]{c.getAsJsonObject().get("latitude").getAsDouble(), c.getAsJsonObject().get("longitude").getAsDouble()});
            }
        }
        // A tolerance of 1e-6 degrees (about 0.1 m) allows for any float rounding on the way
        // through storage and upload.
        assertEquals(fed.length, points.size());
        for (int i = 0; i < fed.length; i++) {
            assertEquals(fed[i][0], points.get(i)[0], 1e-6);
            assertEquals(fed[i][1], points.get(i)[1], 1e-6);
        }
    }

    /**
     * Checks that distance is measured from the last recorded point, not summed over every small
     * step.
     */
    @Test
    public void fixesUnder25mFromTheLastRecordedPointAddNoDistanceUntilOneIsFarther() throws Exception {
        AppTestSupport.signIn("nav-slow@example.com");
        // The freeNavigation extra opens a free recording directly, without going through the map.
        NavigationActivityB screen = Robolectric.buildActivity(NavigationActivityB.class,
                new Intent(app, NavigationActivityB.class).putExtra("freeNavigation", true)).setup().get();
        runServices();

        // 0.0001 degree of latitude is about 11 m: the last fix is the first 25 m or more away
        for (double lat : new double[]{32.0000, 32.0001, 32.0002, 32.0003}) {
            // Each fix is about 11 m from the previous one; measured from 32.0000 they are 11, 22
            // and 33 m off, so only the fourth passes 25 m.
            feed(lat, 35.0);
        }
        // Advancing the main looper a second lets the posted status refresh run with the latest
        // distance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the status shows once a second
        TextView status = screen.findViewById(R.id.tvNavigationStatus);
        // About 33 m shows as 0.03 km; the actual text is the assertion message, so a failure
        // prints what the screen showed.
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("0.03 km"));
    }

    @Test
    public void navigatingATrackAlertsOffRouteAndBackOnRouteThenAsksForItsReview() throws Exception {
        // The returned user supplies the id that ties the seeded track to the signed-in user.
        TorleVoUser me = AppTestSupport.signIn("nav-follower@example.com");
        // A single north–south path from latitude 32.0 to 32.01 along longitude 35.0 is the route
        // to be followed.
        JsonObject layers = backend.save("trackLayers", "{\"layers\":[{\"path\":[{\"latitude\":32.0,\"longitude\":35.0},"
                + "{\"latitude\":32.01,\"longitude\":35.0}]}]}");
        // The track points at that layer document by its generated id and belongs to the signed-in
        // user by both id and mail.
        JsonObject track = backend.save("tracks", "{\"title\":\"Ridge trail\",\"torleVoUserId\":\"" + me.getId()
                + "\",\"userMail\":\"nav-follower@example.com\",\"sharingCode\":3,\"trackLayerKey\":\"" + layers.get("id").getAsString() + "\"}");
        // Pulls the user's tracks to the phone before the navigation screen opens, so the screen
        // can find the track by its id.
        app.startService(new Intent(app, TracksSyncIntentService.class).putExtra("userTracks", true)); // as the map does
        runServices();

        // "Navigate" on the track's details
        long trackId = track.get("id").getAsLong();
        // EXTRA_TRACK_TO_REVIEW_ID makes the screen navigate along the given track instead of
        // recording a free navigation.
        Robolectric.buildActivity(NavigationActivityB.class, new Intent(app, NavigationActivityB.class)
                .putExtra("EXTRA_TRACK_TO_REVIEW_ID", trackId)).setup();
        // Waits until the navigation is set up and its background setup has ended, before any fix
        // is fed.
        waitForNavigationNotification();
        runServices();

        // The first two fixes lie on the path, so no alert is expected.
        assertNull(alertAfter(32.000, 35.000));
        assertNull(alertAfter(32.002, 35.000));
        // At latitude 32, 0.003 degree of longitude is about 283 m east of the path, which raises
        // the deviation alert.
        assertEquals(app.getString(R.string.note_you_are_deviating), alertAfter(32.003, 35.003));
        // Back on longitude 35.0, the next fix raises the back-on-route alert; each call cancels
        // the alert first, so only this fix's alert is read.
        assertEquals(app.getString(R.string.magnifi_you_are_back_on), alertAfter(32.004, 35.000));

        // Stopping the navigation goes through the controller, as the stop action would.
        MainController.getInstance(app).stopNavigation();
        runServices();
        // After stopping, the controller holds the followed track's id as the one to ask a review
        // for.
        assertEquals(trackId, MainController.getInstance(app).getTrackIdToReview());
    }

    @Test
    public void unsentPointsGoUpIn500PointChunksAndStayUntilSent() throws Exception {
        AppTestSupport.signIn("nav-longride@example.com");
        // A free navigation is started only so that a navigation entity and its server id exist
        // for the points below.
        Robolectric.buildActivity(NavigationActivityB.class, new Intent(app, NavigationActivityB.class).putExtra("freeNavigation", true)).setup();
        runServices();
        // The id of the navigation the screen just started, as the app stores it in its TorleVoP
        // preferences.
        String entityId = app.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getString("KEY_NAV_ENTITY_ID", "");
        // Chunks on the back end carry the server id, while local points carry the entity id, so
        // both are needed.
        String navigationId = String.valueOf(NavigationPersister.getIntance().getNavigationEntity(entityId).getServerId());
        List<RoutePoint> recorded = new ArrayList<>();
        // 501 points is one over the 500-point chunk size, so an upload splits into chunks of 500
        // and 1.
        for (int i = 0; i < 501; i++) {
            RoutePoint point = new RoutePoint();
            // Points are 0.0003 degree (about 33 m) apart and one second apart, from a fixed
            // millisecond base.
            point.setLat(32 + i * 0.0003);
            point.setLng(35);
            point.setTime(new Date(1_700_000_000_000L + i * 1000L));
            point.setNavId(entityId);
            recorded.add(point);
        }
        // The points go straight into the local store as not yet sent, bypassing GPS.
        RoutePointPersister.getInstance().insert(recorded);

        // The real root URL is kept so the finally block can restore it, even if the failing flash
        // throws.
        String backendUrl = CloudEndpointUtils.getRootUrl();
        // Port 1 on loopback refuses connections, so the first flash fails; restoring the URL lets
        // later flashes and later tests reach the back end.
        System.setProperty(CloudEndpointUtils.ROOT_URL_PROPERTY, "http://127.0.0.1:1/_ah/api/"); // no network
        try {
            flash();
        } finally {
            System.setProperty(CloudEndpointUtils.ROOT_URL_PROPERTY, backendUrl);
        }
        // A failed upload leaves nothing on the back end and keeps all 501 points marked as
        // unsent.
        assertEquals(0, chunkSizes(navigationId).size());
        assertEquals(501, RoutePointPersister.getInstance().getNotFlashedNavigationRoute(entityId).size());

        flash();
        // With the network back, the same points go up as a chunk of 500 and then a chunk of 1,
        // and none stay unsent.
        assertEquals(Arrays.asList(500, 1), chunkSizes(navigationId));
        assertEquals(0, RoutePointPersister.getInstance().getNotFlashedNavigationRoute(entityId).size());
        // A third flash finds no unsent points, so no new chunk appears and the count stays at 2.
        flash();
        assertEquals(2, chunkSizes(navigationId).size());
    }

    /** What the recorder starts after every 300 recorded points. */
    private void flash() throws Exception {
        // Starting the service and running it right away makes each flash one synchronous upload
        // attempt.
        app.startService(new Intent(app, LocationFlashIntentService.class));
        runServices();
    }

    /**
     * Returns the path length of the first layer of each navigationLayers document of this
     * navigation, in the order backend.all yields them.
     */
    private List<Integer> chunkSizes(String navigationId) {
        List<Integer> sizes = new ArrayList<>();
        for (JsonObject chunk : backend.all("navigationLayers")) {
            // navigationId is compared as a string, matching how the stored document holds it.
            if (navigationId.equals(chunk.get("navigationId").getAsString())) {
                sizes.add(chunk.getAsJsonArray("layers").get(0).getAsJsonObject().getAsJsonArray("path").size());
            }
        }
        return sizes;
    }

    // ---------------------------------------------------------------- group trips

    @Test
    public void joinerAndOwnerSeeEachOthersReportedPosition() throws Exception {
        // The owner exists only on the back end; the app itself is signed in later as the joiner.
        JsonObject owner = backend.save("users", "{\"mail\":\"nav-owner@example.com\",\"fullName\":\"Owner Ann\"}");
        OffroadApi ownersPhone = phoneOf("nav-owner@example.com");
        // Syncing a navigation from the owner's client creates the trip and its group; the group
        // id and the join URL come back in its trip group data.
        NavigationData trip = ownersPhone.syncNavigationV2(owner.get("id").getAsLong(), new Navigation().setTitle("Desert ride")).execute();
        long groupId = trip.getTripGroupData().getGroupId();
        // Signing in after seeding makes the joiner the app's user for the rest of the test.
        TorleVoUser me = AppTestSupport.signIn("nav-joiner@example.com");

        // the bottom menu's group entry asks for the join link
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        // The latest dialog is taken to be the one this click opened.
        map.findViewById(R.id.groupInfoLayout).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The join URL is typed into the dialog's input and submitted with the positive button,
        // after which the map starts the navigation screen.
        dialog.getInputEditText().setText(trip.getTripGroupData().getJoinUrl());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent join = shadowOf(map).getNextStartedActivity();
        // The navigation screen is opened with the join intent the map started, exactly as built.
        NavigationActivityB screen = Robolectric.buildActivity(NavigationActivityB.class, join).setup().get();
        waitForNavigationNotification();
        runServices();

        // the owner reports a position; the server tells the group to refresh
        ownersPhone.reportLocationForGroup(new LocationReportRequest().setGroupId(groupId).setUserId(owner.get("id").getAsLong())
                .setPoint(new GeoPt().setLatitude(31.5f).setLongitude(34.9f))).execute();
        // The push message is handed straight to a freshly created listener service on the group's
        // topic, in place of real delivery.
        Robolectric.buildService(MyFcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("group_" + groupId).addData("refreshGroup", String.valueOf(groupId)).build());
        GoogleMap googleMap = mapOf(screen);
        // Waits until the group reload has drawn the owner's marker under her full name.
        AppTestSupport.waitFor(() -> googleMap.getMarkers().stream().anyMatch(m -> "Owner Ann".equals(m.getTitle())));
        Marker ann = googleMap.getMarkers().stream().filter(m -> "Owner Ann".equals(m.getTitle())).findFirst().get();
        // 34.9f as a float is about 34.900002, well inside the 1e-5 tolerance, as is 31.5f, which
        // is exact.
        assertEquals(31.5, ann.getPosition().latitude, 1e-5);
        assertEquals(34.9, ann.getPosition().longitude, 1e-5);

        // her live position pushed moves her marker; the back end, which a group reload reads, still has the old one
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("group_" + groupId)
                .addData("updateUserLocation", "nav-owner@example.com,31.55,34.95,10,90").build());
        // Both new coordinates must match; since the back end still holds 31.5 and 34.9, a match
        // shows the marker moved from the pushed payload alone.
        AppTestSupport.waitFor(() -> googleMap.getMarkers().stream().anyMatch(m -> "Owner Ann".equals(m.getTitle())
                && Math.abs(m.getPosition().latitude - 31.55) < 1e-5 && Math.abs(m.getPosition().longitude - 34.95) < 1e-5));

        // my phone's fix reaches the owner
        feed(31.6, 34.8);
        // The owner's client reads the group to find the joiner's entry by user id, which shows
        // the joiner's fix was reported.
        UserAroundMe mine = ownersPhone.getTripGroup(groupId).execute().getUserAroundMeList().stream()
                .filter(u -> me.getId().equals(u.getUserId())).findFirst().get();
        assertEquals(31.6, mine.getLocation().getLatitude(), 1e-5);
        assertEquals(34.8, mine.getLocation().getLongitude(), 1e-5);

        // stopping leaves the group and keeps my part of the ride as my track
        MainController.getInstance(app).stopNavigation();
        // Runs the stop work: leaving the group and saving the joiner's part of the ride as a
        // track.
        runServices();
        // The joiner must no longer be in the group's member list.
        assertTrue(ownersPhone.getTripGroup(groupId).execute().getUserAroundMeList().stream().noneMatch(u -> me.getId().equals(u.getUserId())));
        assertNotNull(backend.find("tracks", "userMail", "nav-joiner@example.com"));
    }

    @Test
    public void ownerOfARecordedTripSeesWhoJoinedItAndReportsToThem() throws Exception {
        TorleVoUser me = AppTestSupport.signIn("nav-leader@example.com");
        // Here the signed-in user records the trip, so the app owns the group rather than joining
        // one.
        NavigationActivityB screen = Robolectric.buildActivity(NavigationActivityB.class,
                new Intent(app, NavigationActivityB.class).putExtra("freeNavigation", true)).setup().get();
        runServices(); // the navigation and its group on the back end
        // The group id appears in preferences once the navigation and its group exist; -1 is the
        // default meaning not yet set.
        AppTestSupport.waitFor(() -> app.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).getLong("groupId", -1) != -1);
        // ownerId is matched as a string of the user's id.
        JsonObject group = backend.find("tripGroups", "ownerId", String.valueOf(me.getId()));
        long groupId = group.get("id").getAsLong();

        JsonObject rider = backend.save("users", "{\"mail\":\"nav-rider2@example.com\",\"fullName\":\"Second Rider\"}");
        OffroadApi ridersPhone = phoneOf("nav-rider2@example.com");
        // The second rider joins through the join URL stored on the group document.
        ridersPhone.joinTripV2(rider.get("id").getAsLong(), group.get("joinUrl").getAsString()).execute();
        // The rider reports a position, which the owner's map must then show.
        ridersPhone.reportLocationForGroup(new LocationReportRequest().setGroupId(groupId).setUserId(rider.get("id").getAsLong())
                .setPoint(new GeoPt().setLatitude(30.5f).setLongitude(35.1f))).execute();
        // A refresh message for the group makes the owner's app reload it and draw the rider's
        // marker.
        Robolectric.buildService(MyFcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("group_" + groupId).addData("refreshGroup", String.valueOf(groupId)).build());
        GoogleMap googleMap = mapOf(screen);
        // Both the title and the latitude must match, so an earlier or empty marker does not
        // satisfy the wait.
        AppTestSupport.waitFor(() -> googleMap.getMarkers().stream().anyMatch(m -> "Second Rider".equals(m.getTitle())
                && Math.abs(m.getPosition().latitude - 30.5) < 1e-5));
        // Runs anything the refresh set off before the owner's own fix is fed.
        runServices();

        feed(30.6, 35.2);
        // The rider's client reads the group, so a match shows the owner reports to the members
        // too, not only joiners.
        UserAroundMe mine = ridersPhone.getTripGroup(groupId).execute().getUserAroundMeList().stream()
                .filter(u -> me.getId().equals(u.getUserId())).findFirst().get();
        assertEquals(30.6, mine.getLocation().getLatitude(), 1e-5);
    }

    @Test
    public void reportsWaitForTheFrequencyTheOwnerSets() throws Exception {
        JsonObject owner = backend.save("users", "{\"mail\":\"nav-guide@example.com\"}");
        OffroadApi ownersPhone = phoneOf("nav-guide@example.com");
        // The owner's trip gives the group the walker joins; its report frequency is left at the
        // group's default.
        NavigationData trip = ownersPhone.syncNavigationV2(owner.get("id").getAsLong(), new Navigation().setTitle("Night walk")).execute();
        long groupId = trip.getTripGroupData().getGroupId();
        TorleVoUser me = AppTestSupport.signIn("nav-walker@example.com");
        // The join URL is passed under the extra key EXTRA_JOIN_URL:joinUrl, as it stands.
        Robolectric.buildActivity(NavigationActivityB.class, new Intent(app, NavigationActivityB.class)
                .putExtra("EXTRA_JOIN_URL:joinUrl", trip.getTripGroupData().getJoinUrl())).setup();
        waitForNavigationNotification();
        runServices();

        // The first fix after joining is reported to the group.
        feed(31.0, 35.0);
        feed(31.002, 35.0); // within the group's minute: not sent
        // The second fix is 0.002 degree (about 222 m) farther north but came 5 s later, so the
        // group still holds 31.0.
        assertEquals(31.0, reportedLatitude(ownersPhone, groupId, me), 1e-5);

        ownersPhone.changeLocationReportFrequency(0L, groupId).execute(); // every fix
        // A refresh message makes the app fetch the group again and pick up the new frequency.
        Robolectric.buildService(MyFcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("group_" + groupId).addData("refreshGroup", String.valueOf(groupId)).build());
        // Waits until the cached group shows frequency 0 before feeding, so the next fix is judged
        // by the new setting.
        AppTestSupport.waitFor(() -> SharedPrefsCache.getInstance(app).getTripGroupDto(true).getLocationReportFrequency() == 0);
        runServices();
        feed(31.004, 35.0);
        // With frequency 0, the very next fix is reported.
        assertEquals(31.004, reportedLatitude(ownersPhone, groupId, me), 1e-5);
    }

    /** The links the app writes (each under the host its writer uses), opened with the app: each reaches what it names. */
    @Test
    public void linksTheAppSharesOpenWhatTheyNameThroughTheLauncher() throws Exception {
        JsonObject owner = backend.save("users", "{\"mail\":\"link-owner@example.com\",\"fullName\":\"Link Owner\"}");
        // An empty navigation is enough to get a group with watch and join URLs.
        NavigationData trip = phoneOf("link-owner@example.com").syncNavigationV2(owner.get("id").getAsLong(), new Navigation()).execute();
        long groupId = trip.getTripGroupData().getGroupId();
        // One loop belongs to the owner and one to user id 77, so the user link must show only the
        // owner's.
        for (String user : new String[]{owner.get("id").getAsString(), "77"}) {
            backend.save("tracks", "{\"title\":\"Loop of " + user + "\",\"activityType\":\"Walking\",\"difficultyLevel\":1,\"sharingCode\":2,"
                    + "\"torleVoUserId\":\"" + user + "\",\"start\":{\"latitude\":31.2,\"longitude\":35.2}}");
        }
        // The map item carries the 4-character geohash of its own point, stored alongside the
        // point.
        JsonObject spring = backend.save("mapItems", "{\"title\":\"Linked spring\",\"mapItemType\":\"Fountain\",\"visibilityLevel\":\"Everyone\","
                + "\"point\":{\"latitude\":31.1,\"longitude\":35.1},\"geoHash\":\"" + GeoHash.encodeHash(31.1, 35.1, 4) + "\"}");
        TorleVoUser me = AppTestSupport.signIn("link-rider@example.com");
        MainController.getInstance(app).setEulaShown();   // past the first launch
        // A stored token and its sent flag are set as a registered phone would have them.
        MainController.getInstance(app).storeRegistrationId(app, "link-token");
        app.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE).edit().putBoolean("SENT_TOKEN_TO_SERVER", true).commit();

        // The group-code link must reach GroupWatchActivity with the code from its last path
        // segment.
        assertEquals("XK42", started(openLink("http://groupcodes.example/GroupCode/XK42"), GroupWatchActivity.class).getStringExtra("GroupCode"));
        // The business track link carries both ids in its path: business 900 and track 55.
        Intent businessTrack = started(openLink("https://trails.example/pro/900/track/55"), TrackDetailActivity.class);
        assertEquals(55L, businessTrack.getLongExtra("EXTRA_TRACK_TO_REVIEW_ID", -1));
        assertEquals(900L, businessTrack.getLongExtra("EXTRA_BUSINESS_ID", -1));
        MainController.getInstance(app).saveTracksFilter(MainController.getInstance(app).getTracksFilter());   // a returning user's map filter
        // The user link opens the map filtered to that user's tracks; mapOf waits for its map.
        GoogleMap usersTracks = mapOf(openLink("http://trails.example/user/" + owner.get("id").getAsString()));
        runServices();
        // Passes only when the owner's loop is drawn and the other user's loop is not.
        AppTestSupport.waitFor(() -> usersTracks.getMarkers().stream().anyMatch(m -> ("Loop of " + owner.get("id").getAsString()).equals(m.getTitle()))
                && usersTracks.getMarkers().stream().noneMatch(m -> "Loop of 77".equals(m.getTitle())));

        // The map items sync is not in NAVIGATION_SERVICES, so runServices would drop it; it is
        // run here directly through the protected onHandleIntent.
        IntentService poiSync = Robolectric.buildService(MapItemsSyncService.class).create().get();
        Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(poiSync, new Intent(app, MapItemsSyncService.class));
        // The map item link must open the map with that item's details.
        OnMapActivity poi = openLink("http://trailmaps.example/mapitem/" + spring.get("id").getAsString());
        AppTestSupport.waitFor(() -> poi.findViewById(R.id.tvMapItemTitle) != null);
        assertEquals("Linked spring", ((TextView) poi.findViewById(R.id.tvMapItemTitle)).getText().toString());

        // The watch URL starts the navigation screen in watching mode; the started intent is
        // opened as is.
        Robolectric.buildActivity(NavigationActivityB.class, started(openLink(trip.getTripGroupData().getWatchUrl()), NavigationActivityB.class)).setup();
        AppTestSupport.waitFor(() -> MainController.getInstance(app).isWatching());
        // The back end records this user's group status as 2 after watching, and as 1 after
        // joining below.
        assertEquals(2, member(groupId, me).get("status").getAsInt());
        // Watching is stopped before the same group is joined through the join URL.
        MainController.getInstance(app).stopNavigation();
        runServices();
        Robolectric.buildActivity(NavigationActivityB.class, started(openLink(trip.getTripGroupData().getJoinUrl()), NavigationActivityB.class)).setup();
        waitForNavigationNotification();
        assertEquals(1, member(groupId, me).get("status").getAsInt());
        // A redirect link carries the real link, URL-encoded, in target_url; it must reach the
        // same screen as the direct one.
        assertEquals("XK43", started(openLink("http://trails.example/l?target_url=" + Uri.encode("http://groupcodes.example/GroupCode/XK43")),
                GroupWatchActivity.class).getStringExtra("GroupCode"));
    }

    /** A VIEW intent as a browser sends it, to the screen whose filter takes it, then through the sign-in screen to the map. */
    private OnMapActivity openLink(String link) {
        // An ACTION_VIEW intent with CATEGORY_BROWSABLE is what a browser sends for a tapped link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Checks that the manifest's intent filters route the link to the registration screen
        // first.
        assertEquals(FcmRegistrationActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // That screen, given the view intent, is expected to start the sign-in screen next.
        Activity splash = Robolectric.buildActivity(FcmRegistrationActivity.class, view).setup().get();
        // The sign-in screen gets whatever the splash started and forwards to the map.
        Activity signIn = Robolectric.buildActivity(NewSignInActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The map is returned so callers can read which screen it started next or look at its map.
        return Robolectric.buildActivity(OnMapActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
    }

    /**
     * Drains the activities started from this one in order until one targets the given class; any
     * others taken on the way are discarded.
     */
    private static Intent started(Activity from, Class<?> screen) {
        AppTestSupport.waitFor(() -> true);
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Fails the test if the wanted screen was never started.
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /**
     * Reads the member list straight from the stored group document, comparing user ids as
     * strings.
     */
    private JsonObject member(long groupId, TorleVoUser user) {
        for (JsonElement m : backend.byId("tripGroups", String.valueOf(groupId)).getAsJsonArray("userAroundMeList")) {
            if (m.getAsJsonObject().get("userId").getAsString().equals(String.valueOf(user.getId()))) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError(user.getMail() + " not in the group");
    }

    /**
     * Latitude the given phone sees for the user in the group; get throws if the user is not a
     * member.
     */
    private static double reportedLatitude(OffroadApi phone, long groupId, TorleVoUser user) throws Exception {
        return phone.getTripGroup(groupId).execute().getUserAroundMeList().stream()
                .filter(u -> user.getId().equals(u.getUserId())).findFirst().get().getLocation().getLatitude();
    }

    // ---------------------------------------------------------------- my navigations and tracks

    @Test
    @SuppressWarnings("unchecked")
    public void myTracksListWhatTheBackEndHoldsForMeWithMyPastNavigations() throws Exception {
        TorleVoUser me = AppTestSupport.signIn("nav-hiker@example.com");
        JsonObject other = backend.save("users", "{\"mail\":\"nav-someone@example.com\"}");
        // Two of the user's tracks with different sharing codes, and one of another user that must
        // not be listed.
        backend.save("tracks", "{\"title\":\"Morning loop\",\"torleVoUserId\":\"" + me.getId() + "\",\"userMail\":\"nav-hiker@example.com\",\"sharingCode\":3}");
        backend.save("tracks", "{\"title\":\"Canyon descent\",\"torleVoUserId\":\"" + me.getId() + "\",\"userMail\":\"nav-hiker@example.com\",\"sharingCode\":2}");
        backend.save("tracks", "{\"title\":\"Not mine\",\"torleVoUserId\":\"" + other.get("id").getAsString() + "\",\"userMail\":\"nav-someone@example.com\",\"sharingCode\":2}");
        // A past navigation of the user, expected to appear as a third card once the map has
        // imported it.
        backend.save("navigations", "{\"title\":\"Old desert trip\",\"userId\":\"" + me.getId() + "\",\"start\":\"2020-05-01T10:00:00.000Z\"}");

        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        runServices(); // the map syncs my tracks and imports my past navigations as tracks, once
        // The main menu opens a dialog whose custom view is the grid of menu entries.
        map.findViewById(R.id.mainMenuBtn).performClick();
        GridView grid = (GridView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        // The entry is found by its menu code, so the test does not depend on the grid's order.
        int myTracks = position(grid, GridMenuAdapter.MenuCode.MyTracks);
        // The click passes a view made by the adapter, with the same position as both index and
        // id.
        grid.performItemClick(grid.getAdapter().getView(myTracks, null, grid), myTracks, myTracks);
        // The tracks list is opened with the intent the map started for the menu entry.
        FragmentHostActivity list = Robolectric.buildActivity(FragmentHostActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();

        RecyclerView cards = list.findViewById(R.id.cardList);
        // Waits until the list holds exactly the three expected cards.
        AppTestSupport.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each item is bound into a fresh holder by hand, and the title is read from the bound
            // view.
            RecyclerView.ViewHolder holder = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(i));
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) cards.getAdapter()).bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tvTracksCardTitle)).getText().toString());
        }
        // Sorting by natural order makes the check independent of the list's order.
        titles.sort(null);
        // The other user's track is absent, and the imported navigation appears by its title.
        assertEquals(Arrays.asList("Canyon descent", "Morning loop", "Old desert trip"), titles);
    }

    /**
     * Menu items are compared by identity with the enum constant; a missing entry fails the test.
     */
    private static int position(GridView grid, GridMenuAdapter.MenuCode code) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == code) {
                return i;
            }
        }
        throw new AssertionError(code + " not in the menu");
    }

    // ---------------------------------------------------------------- the phone running services

    /** The screen shows the navigation's notification once its data is there; the work it set off in the background ends. */
    private void waitForNavigationNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the navigation's notification, whose stop action the first test
        // taps.
        AppTestSupport.waitFor(() -> shadowOf(manager).getNotification(1) != null);
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one after another, so this task runs only after the tasks
        // queued before it have ended.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Fails if that earlier background work does not finish within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** Feeds a fix and answers the route alert it raised, if any. */
    private String alertAfter(double lat, double lng) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1002 is the route alert; cancelling it first means a left-over alert from
        // an earlier fix is not read as this one's.
        manager.cancel(1002);
        feed(lat, lng);
        Notification alert = shadowOf(manager).getNotification(1002);
        // Returns null when the fix raised no alert, else the alert's text.
        return alert == null ? null : String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Another user's phone: the app's back-end client signed in as that user. */
    private static OffroadApi phoneOf(String mail) {
        // Uses the same root URL as the app, with a bearer token for the given mail added to each
        // request.
        return new OffroadApi.Builder(new NetHttpTransport(), new AndroidJsonFactory(),
                request -> request.getHeaders().setAuthorization("Bearer " + Users.tokenFor(mail)))
                .setRootUrl(CloudEndpointUtils.getRootUrl()).build();
    }

    /**
     * Waits for the screen's map fragment to hand over its GoogleMap through the async callback.
     */
    private static GoogleMap mapOf(androidx.fragment.app.FragmentActivity screen) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        AppTestSupport.waitFor(() -> map.get() != null);
        return map.get();
    }

    /** Feeds one GPS fix and lets the services it sets off run. */
    private void feed(double lat, double lng) throws Exception {
        // In the frequency test, this makes two fixes 5 s apart, within the group's minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // fixes come seconds apart
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Accuracy of 5 m and times from the current clocks make this a fresh, precise fix.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow delivers the fix to the listeners registered with the LocationManager.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Lets the services the fix started (recording, reports, route checks) run before the
        // caller checks anything.
        runServices();
    }

    /**
     * Runs what the app started, as the system would: intent services handle their intent, plain services
     * get the start command (and live on), job intent services handle their enqueued work.
     */
    private void runServices() throws Exception {
        // Each round handles one started service or one work item; more than 50 rounds means
        // services keep starting each other.
        for (int round = 0; round < 50; round++) {
            AppTestSupport.waitFor(() -> true);
            // Each call consumes the next started-service intent, so every intent is looked at
            // once.
            Intent intent = shadowOf(app).getNextStartedService();
            // Services outside this test's scope are dropped, not run.
            if (intent != null && !NAVIGATION_SERVICES.contains(intent.getComponent().getShortClassName())) {
                continue; // another job's background work
            }
            if (intent != null) {
                Class<?> cls = Class.forName(intent.getComponent().getClassName());
                // Intent services get a new instance per intent, and onHandleIntent runs
                // synchronously on the test thread through reflection, since it is protected.
                if (IntentService.class.isAssignableFrom(cls)) {
                    @SuppressWarnings("unchecked")
                    IntentService service = Robolectric.buildService((Class<? extends IntentService>) cls, intent).create().get();
                    Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                    handle.setAccessible(true);
                    handle.invoke(service, intent);
                } else {
                    // Plain services are built once per class and kept in running, so later start
                    // commands reach the same instance and its state.
                    @SuppressWarnings("unchecked")
                    ServiceController<? extends Service> controller = running.computeIfAbsent(cls,
                            c -> Robolectric.buildService((Class<? extends Service>) c).create());
                    controller.withIntent(intent).startCommand(0, 0);
                }
                continue;
            }
            // Job work is handled only after all started services, in the order it was enqueued.
            if (!WorkKeepingJobScheduler.work.isEmpty()) {
                Intent work = WorkKeepingJobScheduler.work.remove(0);
                if (!NAVIGATION_SERVICES.contains(work.getComponent().getShortClassName())) {
                    continue;
                }
                // The job intent service is built fresh and its protected onHandleWork is called
                // directly with the captured intent.
                @SuppressWarnings("unchecked")
                JobIntentService service = Robolectric.buildService((Class<? extends JobIntentService>)
                        Class.forName(work.getComponent().getClassName())).create().get();
                Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, work);
                continue;
            }
            // Nothing started and no work left: the app is idle.
            return;
        }
        throw new AssertionError("services keep starting each other");
    }

    /** The job scheduler keeps the work enqueued for job intent services, so the test can hand it over. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Synchronized, since enqueue may run on whichever thread the app calls it from while the
         * test thread removes items.
         */
        static final List<Intent> work = Collections.synchronizedList(new ArrayList<>());

        /**
         * Records each enqueued intent, filling in its component from the job's service when
         * missing so runServices can name the class to build.
         */
        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            Intent intent = item.getIntent();
            if (intent.getComponent() == null) {
                intent.setComponent(job.getService());
            }
            work.add(intent);
            // Still calls the shadow's own enqueue, so its return value and bookkeeping stay as
            // usual.
            return super.enqueue(job, item);
        }
    }
}
