/*
 * End-to-end Robolectric tests of push messages received by MyFcmListenerService and of analytics
 * events queued in Realm and sent by EventSenderIntentService. Each test starts from
 * AppTestSupport.freshStart with BackendServer running, and records the local broadcasts for the
 * listed actions. Push messages are delivered by starting the service with extras and waiting
 * until it stops itself. Services the app starts are found through the shadow application and run
 * synchronously by reflection. Outcomes are checked in notifications, recorded broadcasts, Realm
 * rows, shared preferences and the records BackendServer holds.
 */
package com.torlevo.torlevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.brilliant_will_93906.offroadApi.OffroadApi;
import com.appspot.brilliant_will_93906.offroadApi.model.Navigation;
import com.appspot.brilliant_will_93906.offroadApi.model.NavigationData;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.backend.Users;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.OffRoadEventEntity;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapItemsPersister;
import com.torlevo.torlevo.dal.RealmPersister;
import com.torlevo.torlevo.dal.SharedPrefsCache;
import com.torlevo.torlevo.services.EventSenderIntentService;
import com.torlevo.torlevo.services.LocationFlashIntentService;
import com.torlevo.torlevo.services.RegistrationIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Push messages handled in the background, and analytics events queued and sent. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobTest {

    /**
     * Local broadcast actions the tests record; broadcasts with any other action are not seen by
     * found or only.
     */
    private static final String[] ACTIONS = {"updateMapItem", "refreshGroup", "updateUserLocation", "userLeft",
            "updateGroupOwnerLayer", "ONLINE_PAYED_MAP_VERIFY"};

    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver registered in setUp and read through found and only; a new list is
     * made per test instance.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Must run before registering the receiver, because freshStart clears the
        // LocalBroadcastManager instance.
        backend = AppTestSupport.freshStart();
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    @Test
    public void newPoiMessageInAGroupTripPutsThePoiOnTheTripMap() throws Exception {
        JsonObject owner = backend.save("users", "{\"mail\":\"bg-guide1@example.com\",\"fullName\":\"Guide\"}");
        // The guide's client creates the trip on the back end; the reply carries the trip group id
        // and join URL used below.
        NavigationData trip = phoneOf("bg-guide1@example.com").syncNavigationV2(owner.get("id").getAsLong(),
                new Navigation().setTitle("Canyon walk")).execute();
        long groupId = trip.getTripGroupData().getGroupId();
        AppTestSupport.signIn("bg-rider1@example.com");
        // Granted before the trip screen opens, since the screen needs location access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The join URL extra makes the screen join the guide's trip group as this rider.
        NavigationActivityB screen = Robolectric.buildActivity(NavigationActivityB.class, new Intent(app, NavigationActivityB.class)
                .putExtra("EXTRA_JOIN_URL:joinUrl", trip.getTripGroupData().getJoinUrl())).setup().get();
        AppTestSupport.waitFor(() -> MainController.getInstance(app).isInNavigation());
        GoogleMap map = mapOf(screen);

        // the guide adds a POI to the group; the back end tells the group's phones
        JsonObject poi = backend.save("mapItems", "{\"title\":\"Water here\",\"mapItemType\":\"Fountain\","
                + "\"visibilityLevel\":\"Group\",\"groupId\":\"" + groupId + "\",\"ownerId\":\"" + owner.get("id").getAsString()
                + "\",\"point\":{\"latitude\":32.7,\"longitude\":35.1}}");
        // The newMapItem value is "mapItemId,ownerId" with the back-end ids.
        push("newMapItem", poi.get("id").getAsString() + "," + owner.get("id").getAsString());

        // The marker comes from the background fetch, so the test waits rather than checking at
        // once.
        AppTestSupport.waitFor(() -> map.getMarkers().stream().anyMatch(m -> "Water here".equals(m.getTitle())));
        Marker marker = map.getMarkers().stream().filter(m -> "Water here".equals(m.getTitle())).findFirst().get();
        assertEquals(32.7, marker.getPosition().latitude, 1e-5);
        assertEquals(35.1, marker.getPosition().longitude, 1e-5);
        List<LocalMapItem> stored = MapItemsPersister.getInstance().getLocalMapItemsForGroup(groupId);
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(poi.get("id").getAsLong()), stored.get(0).getServerId());
        // The broadcast carries the local item id, not the server id checked just above.
        assertEquals(stored.get(0).getId(), only("updateMapItem").getStringExtra("mapItemId"));
    }

    @Test
    public void queuedEventReachesTheBackEndOnce() throws Exception {
        TorleVoUser me = AppTestSupport.signIn("bg-opener@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.android.controller.ActivityController<OnMapActivity> map =
                Robolectric.buildActivity(OnMapActivity.class, new Intent(app, OnMapActivity.class)).setup();
        AppTestSupport.waitFor(() -> map.get().getMap() != null);
        // The map screen must already be up so its location listener receives the fix.
        feedPosition(32.7, 35.1);   // the first fix on the map queues "application open"
        // Waits for exactly one row, so a second queued event would fail here by timeout.
        AppTestSupport.waitFor(() -> queued() == 1);

        map.pause().resume();       // back to the map: it sends the queue
        // Fails if resuming did not start the event sender.
        runEventSender();
        map.pause().resume();       // and again: nothing left to send
        runEventSender();

        // Two resumes and one event on the back end show that a sent event is removed from the
        // queue and not sent again.
        assertEquals(1, eventsOf("bg-opener@example.com").size());
        JsonObject event = eventsOf("bg-opener@example.com").get(0);
        assertEquals("ApplicationOpen", event.get("type").getAsString());
        // modifiedBy is compared as text because the back end stores the user id as a string.
        assertEquals(String.valueOf(me.getId()), event.get("modifiedBy").getAsString());
        assertEquals(32.7, event.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-4);
        assertEquals(0, queued());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void notificationMessagesShowTheirTextAndOpenTheirLink() {
        push("someNewKey", "x");   // a key the app doesn't know: nothing happens
        // No notification is posted for an unknown key.
        assertTrue(notifications().getAllNotifications().isEmpty());

        // "url" wins: a link notification, the other keys are not looked at
        push("url", "https://trails.example/news/5", "title", "News", "body", "New trails", "message", "ignored");
        assertEquals(1, notifications().getAllNotifications().size());
        Notification link = notifications().getAllNotifications().get(0);
        assertEquals("News", link.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New trails", link.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is inspected without firing it.
        Intent opens = shadowOf(link.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://trails.example/news/5", opens.getDataString());

        push("message", "Trail closed");
        // The plain message is posted under the service's fixed notification id.
        Notification text = notifications().getNotification(MyFcmListenerService.NOTIFICATION_ID);
        assertEquals("Trail closed", text.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(OnMapActivity.class.getName(), shadowOf(text.contentIntent).getSavedIntent().getComponent().getClassName());

        // an imported track replaces the text notification and opens the track's link on the map
        push("externalTrack", "123");
        // Two notifications remain, the link one and the track one; the count shows the track
        // notification took over the text message's id rather than adding a third.
        assertEquals(2, notifications().getAllNotifications().size());
        Notification track = notifications().getNotification(MyFcmListenerService.NOTIFICATION_ID);
        assertEquals(app.getString(R.string.new_track_was_import), track.extras.getString(Notification.EXTRA_TEXT));
        Intent openTrack = shadowOf(track.contentIntent).getSavedIntent();
        assertEquals(OnMapActivity.class.getName(), openTrack.getComponent().getClassName());
        assertEquals("123", openTrack.getData().getLastPathSegment());
        // None of these messages sends a local broadcast.
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void dataMessagesReachTheScreensThatListenAndBadDataIsDropped() {
        // The value is split at ';' into session id and map id; for example, "session-1;42" gives
        // sessionId "session-1" and mapId 42.
        push("onlinePayedMapSession", "session-1;42");
        Intent session = only("ONLINE_PAYED_MAP_VERIFY");
        assertEquals("session-1", session.getStringExtra("sessionId"));
        assertEquals(42L, session.getLongExtra("mapId", -1));
        push("onlinePayedMapSession", "session-2", "message", "not looked at");   // no map id: dropped
        // Still exactly one broadcast, so the message without a map id sent none.
        only("ONLINE_PAYED_MAP_VERIFY");
        // The "message" key in the dropped payload posted no notification.
        assertTrue(notifications().getAllNotifications().isEmpty());

        // Five comma-separated parts in order: mail, latitude, longitude, speed and bearing.
        push("updateUserLocation", "friend@example.com,32.1,35.2,12.5,90");
        Intent where = only("updateUserLocation");
        assertEquals("friend@example.com", where.getStringExtra("userMail"));
        assertEquals(32.1, where.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(35.2, where.getDoubleExtra("lng", 0), 1e-9);
        assertEquals(12.5f, where.getFloatExtra("speed", 0), 1e-6);
        assertEquals(90f, where.getFloatExtra("bearing", 0), 1e-6);
        push("updateUserLocation", "friend@example.com,32.1,35.2");   // not five parts: ignored
        // Still one, so the three-part message was ignored.
        only("updateUserLocation");

        push("updateGroupOwnerLayer", "layer-5");
        assertEquals("layer-5", only("updateGroupOwnerLayer").getStringExtra("EXTRA_LAYER_ID"));

        // a watcher joined: my position goes out at once
        push("ACTION_WATCHER_JOIN", "watcher-reg");
        // The next started service must be the location flash service carrying the watcher's
        // registration id.
        Intent flash = shadowOf(app).getNextStartedService();
        assertEquals(LocationFlashIntentService.class.getName(), flash.getComponent().getClassName());
        assertEquals("watcher-reg", flash.getStringExtra("EXTRA_WATCHER_REG_ID"));

        // a POI the back end doesn't know: nothing stored, nobody told
        push("newMapItem", "987654321");
        assertTrue(found("updateMapItem").isEmpty());
        // The counter stays 0 because an unknown item triggers no notification count.
        assertEquals(0, prefs().getInt("KEY_NOTIFICATION_COUNTER", 0));
    }

    @Test
    public void groupMessagesAwayFromTheTripScreenReloadTheGroupAndCount() throws Exception {
        JsonObject owner = backend.save("users", "{\"mail\":\"bg-guide2@example.com\",\"fullName\":\"Guide\"}");
        OffroadApi guidesPhone = phoneOf("bg-guide2@example.com");
        NavigationData trip = guidesPhone.syncNavigationV2(owner.get("id").getAsLong(), new Navigation().setTitle("Canyon walk")).execute();
        long groupId = trip.getTripGroupData().getGroupId();
        AppTestSupport.signIn("bg-rider2@example.com");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.android.controller.ActivityController<NavigationActivityB> screen = Robolectric.buildActivity(
                NavigationActivityB.class, new Intent(app, NavigationActivityB.class)
                        .putExtra("EXTRA_JOIN_URL:joinUrl", trip.getTripGroupData().getJoinUrl())).setup();
        AppTestSupport.waitFor(() -> MainController.getInstance(app).isInNavigation());
        // Pausing takes the rider off the trip screen, which changes how group messages are
        // handled below.
        screen.pause();   // the rider looks at another app

        // A frequency of 0 on the back end is the change the reloaded group must show.
        guidesPhone.changeLocationReportFrequency(0L, groupId).execute();
        push("refreshGroup", String.valueOf(groupId));
        assertEquals(groupId, only("refreshGroup").getLongExtra("groupId", -1));
        // the group as reloaded from the back end (the join's own loads may still be landing)
        AppTestSupport.waitFor(() -> SharedPrefsCache.getInstance(app).getTripGroupDto(true).getLocationReportFrequency() == 0L);
        // One group message arrived while the screen was paused, so the counter is 1.
        assertEquals(1, prefs().getInt("KEY_NOTIFICATION_COUNTER", 0));

        push("userLeft", "bg-guide2@example.com");   // away from the screen the group is reloaded instead
        // While paused, userLeft reloads the group and sends no broadcast.
        assertTrue(found("userLeft").isEmpty());

        screen.resume();  // back on the trip: the count is cleared, and the screen hears of departures itself
        // Resuming the trip screen resets the counter to 0.
        assertEquals(0, prefs().getInt("KEY_NOTIFICATION_COUNTER", 0));
        push("refreshGroup", String.valueOf(groupId));
        push("userLeft", "bg-guide2@example.com");
        assertEquals("bg-guide2@example.com", only("userLeft").getStringExtra("userMail"));
        // With the screen showing, neither refreshGroup nor userLeft raises the counter.
        assertEquals(0, prefs().getInt("KEY_NOTIFICATION_COUNTER", 0));
    }

    @Test
    public void aNewTokenRegistersTheDeviceAgain() throws Exception {
        // A new token must schedule the registration job rather than register inline.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("new-token");

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(scheduler.getPendingJob(RegistrationIntentService.JOB_ID));
        // onHandleWork is protected, so reflection runs the job body synchronously on a created
        // service.
        Method onHandleWork = RegistrationIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.buildService(RegistrationIntentService.class).create().get(),
                new Intent(app, RegistrationIntentService.class));
        String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
        // The device row must be stored under the token FirebaseMessaging reports.
        assertNotNull(backend.find("devices", "regId", token));
    }

    @Test
    public void eventsWaitForAUserAndTheBackEndAndAreSentOnce() throws Exception {
        // The first event carries a location and an empty string, the second nulls; both go into
        // the Realm queue.
        AppUtills.sendEventAction(app, Enums.EventType.MapItemVisit, "", 5L, "MapItem", 9L, "", new LatLng(31.5, 34.8));
        AppUtills.sendEventAction(app, Enums.EventType.TrackNavigate, null, 7L, "Track", 9L, null, null);

        // BackendServer keeps its events for the whole run, so the count is taken before this
        // test's events go out.
        int before = backend.all("events").size();
        connectionBack();   // nobody signed in: kept
        assertEquals(before, backend.all("events").size());
        assertEquals(2, queued());

        AppTestSupport.signIn("bg-sender@example.com");
        // The original handler is saved so it can be restored after the 503 route.
        BackendServer.Handler send = backend.handler("POST", "eventsEndpoint/event");
        backend.route("POST", "eventsEndpoint/event", c -> {
            // Every event POST now fails with 503, so the sender must keep both events queued.
            throw new BackendServer.HttpError(503, "down");
        });
        connectionBack();   // the back end fails: kept
        assertEquals(2, queued());

        backend.route("POST", "eventsEndpoint/event", send);
        connectionBack();
        // Two rounds run; the later asserts show exactly two events sent and none left, so the
        // extra round sent no duplicates.
        connectionBack();
        List<JsonObject> sent = eventsOf("bg-sender@example.com");
        assertEquals(2, sent.size());
        assertEquals(0, queued());
        JsonObject visit = sent.stream().filter(e -> "MapItemVisit".equals(e.get("type").getAsString())).findFirst().get();
        assertEquals("5", visit.get("resourceId").getAsString());
        assertEquals(31.5, visit.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-4);
        // A null location is sent with no "location" field at all.
        assertFalse(sent.stream().filter(e -> "TrackNavigate".equals(e.get("type").getAsString())).findFirst().get().has("location"));
    }

    // ---- helpers ----

    /** Delivers a data message as the push service does: the service started with the data as extras. */
    private void push(String... keysAndValues) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, MyFcmListenerService.class);
        // Arguments are key,value pairs; an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        ServiceController<MyFcmListenerService> service = Robolectric.buildService(MyFcmListenerService.class, intent).create();
        // Delivers the intent as a start command with flags 0 and start id 1.
        service.startCommand(0, 1);
        // Every message must end with the service stopping itself; a service that stays started
        // fails here after 10 s.
        AppTestSupport.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    private List<Intent> found(String action) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : broadcasts) {
            if (action.equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    private Intent only(String action) {
        List<Intent> found = found(action);
        // The action name is the assertion message, so a failure says which broadcast was missing
        // or repeated.
        assertEquals(action, 1, found.size());
        return found.get(0);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The connection comes back: the app starts its senders; the event sender runs as the system runs it. */
    private void connectionBack() throws Exception {
        // The connectivity action is sent as a normal broadcast, and idling runs the app's
        // receiver before the sender is run.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        runEventSender();
    }

    /** What the back end (kept for the whole run) holds of this user's events. */
    private List<JsonObject> eventsOf(String mail) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : backend.all("events")) {
            // Events without a "mail" field are skipped.
            if (event.has("mail") && mail.equals(event.get("mail").getAsString())) {
                events.add(event);
            }
        }
        return events;
    }

    private static int queued() {
        // Counts every queued event row in Realm; the timestamp field only orders the result.
        return new RealmPersister<>(OffRoadEventEntity.class).getAll("timestamp").size();
    }

    /** Runs the event sender the app started, as the system runs an IntentService. */
    private void runEventSender() throws Exception {
        Intent started = null;
        // Drains all started-service intents and keeps the last one for the event sender; all
        // others are discarded.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (EventSenderIntentService.class.getName().equals(i.getComponent().getClassName())) {
                started = i;
            }
        }
        assertNotNull("the event sender was not started", started);
        Method handle = EventSenderIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        // onHandleIntent is protected, so reflection calls it directly and the send completes
        // before this returns.
        handle.invoke(Robolectric.buildService(EventSenderIntentService.class, started).create().get(), started);
    }

    /** Another user's phone: the app's back-end client signed in as that user. */
    private static OffroadApi phoneOf(String mail) {
        // Each request carries a bearer token for the given mail, and the root URL is the one the
        // app uses, so calls reach the same BackendServer.
        return new OffroadApi.Builder(new NetHttpTransport(), new AndroidJsonFactory(),
                request -> request.getHeaders().setAuthorization("Bearer " + Users.tokenFor(mail)))
                .setRootUrl(CloudEndpointUtils.getRootUrl()).build();
    }

    private static GoogleMap mapOf(androidx.fragment.app.FragmentActivity screen) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        AppTestSupport.waitFor(() -> map.get() != null);
        return map.get();
    }

    private void feedPosition(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // One second of looper time passes before the fix is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Timestamps are taken after the idle, so they match the clock at delivery.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow LocationManager delivers the fix to the app's registered location listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // The condition is already true, so this only runs the final idle of the main looper.
        AppTestSupport.waitFor(() -> true);
    }

    private android.content.SharedPreferences prefs() {
        // The same preference file LocationUpdatesService reads its started flag from.
        return app.getSharedPreferences("TorleVoP", Context.MODE_PRIVATE);
    }
}
