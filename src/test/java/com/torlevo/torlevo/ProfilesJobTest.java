/*
 * Robolectric tests that drive the app's real screens against the BackendServer from
 * AppTestSupport.freshStart(), covering business profiles, the user's own profile, settings, the
 * emergency rescuers list and the admin list of pending tracks. Each test seeds back-end
 * collections, signs in, builds activities and clicks their views, then polls with waitFor until
 * the back end, the local store or the views show the expected change. The helpers at the end walk
 * view trees and pick main-menu entries, returning the Intent the map started so the next screen
 * can be built from it. They also bind RecyclerView rows by hand and run recorded IntentServices
 * by reflection.
 */
package com.torlevo.torlevo;

import static com.torlevo.torlevo.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.GridMenuAdapter;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.UserProfileController;
import com.torlevo.torlevo.common.OnlineTileProvider;
import com.torlevo.torlevo.dal.Track;
import com.torlevo.torlevo.dal.TrackPersister;
import com.torlevo.torlevo.services.BusinessMapItemsSyncService;
import com.torlevo.torlevo.services.TracksSyncIntentService;
import com.torlevo.torlevo.view.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Business profile, my profile, settings, emergency rescuers, admin pending tracks. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesJobTest {

    /**
     * Replaced in each setUp; tests write rows into it before opening screens and read rows back
     * from it to check what the app sent.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.freshStart();
        // the stand-in outlives a test: only this test's data
        for (String kind : new String[]{"tracks", "businessTracks", "businessSubscriptions", "businessMapItems", "rescuers"}) {
            // Several tests assert exact row counts, such as two pending tracks or one rescuer, so
            // rows left in these kinds by another test would break them.
            backend.all(kind).clear();
        }
        // The application context is shared by MainController, the default shared preferences and
        // the started-service queue read in runStartedServices.
        app = RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- business profile

    @Test
    public void switchingToABusinessProfileShowsItsTracksOnTheMap() throws Exception {
        // The subscription row below ties this signed-in user's id to business 700, which is what
        // lets the profile list offer that business.
        TorleVoUser me = AppTestSupport.signIn("guide@profiles.example");
        backend.save("businessSubscriptions", "{\"userId\":\"" + me.getId() + "\",\"businessId\":\"700\","
                + "\"profileType\":\"business\",\"businessName\":\"Desert Tours\"}");
        backend.save("businessTracks", "{\"id\":\"701\",\"businessId\":\"700\",\"title\":\"Canyon Jeep Tour\","
                + "\"activityType\":\"OffRoading\",\"difficultyLevel\":1,\"start\":{\"latitude\":30.6,\"longitude\":34.8}}");
        // The config value is itself a JSON string nested inside the JSON row, hence the doubled
        // escaping; its tile layer is what the OnlineTileProvider check at the end of this test
        // looks for.
        backend.save("businessConfigs", "{\"businessId\":\"700\",\"config\":\"{\\\"layer1\\\":\\\"http://tiles.example/{z}/{x}/{y}.png\\\"}\"}");

        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        View profileButton = map.getSupportFragmentManager().findFragmentById(R.id.profiles_fragment).getView().findViewById(R.id.image);
        // The profile button is clicked only once the "profiles" preference key exists, so the
        // list it opens is built after the subscriptions have loaded.
        waitFor(() -> androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).contains("profiles"));
        profileButton.performClick();
        ListView profiles = profilesOffered(map);
        int business = -1;
        // Adapter positions count header rows, so the scan starts after them; if several rows
        // matched, the last one would win.
        for (int i = profiles.getHeaderViewsCount(); i < profiles.getAdapter().getCount(); i++) {
            View row = profiles.getAdapter().getView(i, null, profiles);
            if ("Desert Tours".equals(((TextView) row.findViewById(R.id.profile_name)).getText().toString())) {
                business = i;
            }
        }
        // The same index is passed as both position and id, matching what a tap on a plain adapter
        // row delivers.
        profiles.performItemClick(profiles.getAdapter().getView(business, null, profiles), business, business);
        // getBusinessId returns a Long, so the expected value is boxed to compare equal.
        assertEquals(Long.valueOf(700), MainController.getInstance(app).getActiveProfile().getBusinessId());

        // Advancing the main looper three seconds lets delayed work from the switch run and record
        // its service starts, which Robolectric only queues until runStartedServices executes
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        runStartedServices(TracksSyncIntentService.class, BusinessMapItemsSyncService.class);
        waitFor(() -> markerTitles(map).contains("Canyon Jeep Tour"));
        // and its map layer, from the business's config
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Passes if any tile overlay on the map uses an OnlineTileProvider; it does not check
        // which layer URL that provider serves.
        assertTrue(map.getMap().getTileOverlays().stream().anyMatch(o -> o.getTileProvider() instanceof OnlineTileProvider));
    }

    @Test
    public void aLapsedSubscriptionFallsBackToMyOwnProfileAndDropsTheBusinessData() throws Exception {
        // The subscription's validThrough lies in the past, so the app should treat this business
        // profile as lapsed.
        TorleVoUser me = AppTestSupport.signIn("former.guide@profiles.example");
        backend.save("businessSubscriptions", "{\"userId\":\"" + me.getId() + "\",\"businessId\":\"710\","
                + "\"profileType\":\"business\",\"businessName\":\"Old Tours\",\"validThrough\":\"2020-01-01T00:00:00.000Z\"}");
        // what an earlier session left: the business profile active and its tracks on the phone
        BusinessSubscription old = new BusinessSubscription();
        old.setBusinessId(710L);
        old.setProfileType("business");
        old.setBusinessName("Old Tours");
        // Making the business profile active and inserting one of its tracks before the map opens
        // reproduces the state a previous session would leave on the phone.
        MainController.getInstance(app).setActiveProfile(old);
        Track oldTour = new Track();
        oldTour.setId(711);
        oldTour.setBusinessId(710L);
        oldTour.setTitle("Old Tour");
        TrackPersister.getInstance().insertTrack(oldTour);

        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        // Both conditions must hold together: the active profile has returned to the private one
        // and no local tracks remain for business 710.
        waitFor(() -> MainController.getInstance(app).isPrivateProfile() && TrackPersister.getInstance().getBusinessTracks(710).isEmpty());
        map.getSupportFragmentManager().findFragmentById(R.id.profiles_fragment).getView().findViewById(R.id.image).performClick();
        ListView profiles = profilesOffered(map);
        // Exactly one row after the headers: the lapsed business is not offered, only the user's
        // own profile.
        assertEquals(profiles.getHeaderViewsCount() + 1, profiles.getAdapter().getCount());
        assertEquals("former.guide", ((TextView) profiles.getAdapter().getView(profiles.getHeaderViewsCount(), null, profiles)
                .findViewById(R.id.profile_name)).getText().toString());
    }

    /**
     * Returns the first ListView in the activity's window whose first row after its headers holds
     * a BusinessSubscription, or null if none does, which is how the profile list is told apart
     * from other lists on screen.
     */
    private static ListView profilesOffered(Activity activity) {
        List<ListView> lists = new ArrayList<>();
        findAll(activity.getWindow().getDecorView(), ListView.class, lists);
        for (ListView list : lists) {
            int first = list.getHeaderViewsCount();
            if (list.getAdapter() != null && list.getAdapter().getCount() > first && list.getAdapter().getItem(first) instanceof
                    BusinessSubscription) {
                return list;
            }
        }
        return null;
    }

    /**
     * Collects the titles of all markers currently on the map, in the map's order.
     */
    private static List<String> markerTitles(OnMapActivity map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMap().getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    // ---------------------------------------------------------------- my profile

    @Test
    public void anEditedNicknameReachesTheBackEnd() throws Exception {
        AppTestSupport.signIn("rider@profiles.example");
        // The nickname is written straight into the stored user row before the map opens, so the
        // profile screen loads "Scout" as the starting value.
        backend.find("users", "mail", "rider@profiles.example").addProperty("nickName", "Scout");
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        // The profile screen is built from the Intent the map itself started from its menu, so it
        // opens with whatever extras the menu adds.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                chooseFromMainMenu(map, GridMenuAdapter.MenuCode.Profile)).setup().get();
        // the screen has loaded the profile as the back end has it
        waitFor(() -> "Scout".equals(MainController.getInstance(app).getCurrentWorkingUser().getNickName()));

        // Editing is entered with ivEdit before the name field changes, and ivSave then sends the
        // edit.
        profile.findViewById(R.id.ivEdit).performClick();
        ((EditText) profile.findViewById(R.id.etDisplayName)).setText("Desert Fox");
        profile.findViewById(R.id.ivSave).performClick();

        // The back end is checked first, then the controller's in-memory user, so the test proves
        // the saved name reached both.
        waitFor(() -> "Desert Fox".equals(str(backend.find("users", "mail", "rider@profiles.example"), "nickName")));
        assertEquals("Desert Fox", MainController.getInstance(app).getCurrentWorkingUser().getNickName());
    }

    @Test
    public void aGroupCodeOfOneToFourCharactersIsRefusedAndFiveGoOut() throws Exception {
        AppTestSupport.signIn("leader@profiles.example");
        backend.find("users", "mail", "leader@profiles.example").addProperty("nickName", "Scout");
        // Here the profile screen is opened with a bare Intent instead of through the map's menu.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app, UserProfileActivity.class)).setup().get();
        // the screen has loaded the profile as the back end has it
        waitFor(() -> "Scout".equals(MainController.getInstance(app).getCurrentWorkingUser().getNickName()));

        profile.findViewById(R.id.ivEdit).performClick();
        ((EditText) profile.findViewById(R.id.etDisplayName)).setText("Leader");
        ((EditText) profile.findViewById(R.id.etGroupCode)).setText("JEEP");
        profile.findViewById(R.id.ivSave).performClick();
        // The toast is read straight after the click, so the four-character code is rejected
        // synchronously, before anything is sent.
        assertEquals("Group Code must contain at least 5 digits, leave it empty or fix the error.", ShadowToast.getTextOfLatestToast());
        // Draining the main looper first means any save that got through anyway would have reached
        // the back end before the nickname is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scout", str(backend.find("users", "mail", "leader@profiles.example"), "nickName"));

        ((EditText) profile.findViewById(R.id.etGroupCode)).setText("JEEPS");
        profile.findViewById(R.id.ivSave).performClick();
        waitFor(() -> "JEEPS".equals(str(backend.find("users", "mail", "leader@profiles.example"), "groupCode")));
        assertEquals("Leader", str(backend.find("users", "mail", "leader@profiles.example"), "nickName"));
    }

    /** A save with nothing staged reports once and sends nothing; a nickname alone leaves the group code. */
    @Test
    public void aSaveChangesOnlyWhatWasEdited() throws Exception {
        AppTestSupport.signIn("member@profiles.example");
        backend.find("users", "mail", "member@profiles.example").addProperty("groupCode", "CLUB1");
        // The controller is driven without any screen, so the test sees exactly which callbacks
        // fire and in what order.
        UserProfileController profile = new UserProfileController(app);
        List<String> reports = new ArrayList<>();
        profile.reloadUser((user, e) -> reports.add("loaded"));
        waitFor(() -> reports.contains("loaded"));

        // This save has nothing staged; its callback must still fire, and before the nickname
        // save's callback.
        profile.save((ok, e) -> reports.add("clean"));
        profile.setNewNickName("Rover");
        profile.save((ok, e) -> reports.add("nickname"));
        waitFor(() -> reports.contains("nickname"));
        // The exact list proves each callback ran once, in call order: "clean" came before the
        // nickname save completed.
        assertEquals(List.of("loaded", "clean", "nickname"), reports);
        assertEquals("Rover", str(backend.find("users", "mail", "member@profiles.example"), "nickName"));
        // The group code seeded as "CLUB1" survives, so a nickname-only save does not overwrite
        // other fields.
        assertEquals("CLUB1", str(backend.find("users", "mail", "member@profiles.example"), "groupCode"));
    }

    @Test
    public void anotherPhoneIsPrimaryUntilITapToMakeThisOnePrimary() throws Exception {
        AppTestSupport.signIn("two.phones@profiles.example");
        MainController.getInstance(app).storeRegistrationId(app, "this-phone-token"); // as the push registration does
        // The back end holds a different token, which is what makes the screen report this phone
        // as not primary.
        backend.find("users", "mail", "two.phones@profiles.example").addProperty("registrationId", "other-phone-token");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(app, UserProfileActivity.class)).setup().get();
        View notPrimary = profile.findViewById(R.id.deviceStateLayout);
        waitFor(() -> notPrimary.getVisibility() == View.VISIBLE);

        // Tapping the layout makes this phone primary: it hides, and the back end takes this
        // phone's token.
        notPrimary.performClick();
        waitFor(() -> notPrimary.getVisibility() == View.GONE);
        assertEquals("this-phone-token", str(backend.find("users", "mail", "two.phones@profiles.example"), "registrationId"));
    }

    // ---------------------------------------------------------------- settings

    @Test
    public void aChosenGridPersistsAndTheMapShowsCoordinatesInIt() throws Exception {
        AppTestSupport.signIn("walker@profiles.example");
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        Intent settingsIntent = chooseFromMainMenu(map, GridMenuAdapter.MenuCode.Settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        android.preference.PreferenceFragment fragment = settingsFragment(settings);

        // Tapping the grid preference opens its list of choices as an AlertDialog, fetched on the
        // next line.
        clickPreference(fragment, "map_grid");
        android.app.AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        // Choices are indexed from zero, so 1 is the second entry.
        shadowOf(choices).clickOnItem(1); // UTM
        choices.dismiss(); // what the preference posts to the dialog's unattached decor view
        shadowOf(Looper.getMainLooper()).idle();
        // The summary shown on screen and the value stored under "map_grid" must both read "UTM".
        assertEquals("UTM", fragment.findPreference("map_grid").getSummary().toString());
        assertEquals("UTM", androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("map_grid", null));
        settings.finish();

        // A long press at these coordinates makes the map show a header with the point's
        // coordinates, written in the grid chosen above.
        map.getMap().longClickMap(new com.google.android.gms.maps.model.LatLng(31.77, 35.21));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The header is searched for under the content view by id, so it is found wherever it sits
        // in the layout.
        TextView header = find(map.getWindow().getDecorView().findViewById(android.R.id.content), TextView.class, R.id.text_view);
        // Passing the header text as the message shows what was actually written if the check
        // fails.
        assertTrue(header.getText().toString(), header.getText().toString().contains("UTM: "));
    }

    @Test
    public void aNewLanguageSurvivesTheScreensRecreationAndRestartsTheMap() throws Exception {
        AppTestSupport.signIn("linguist@profiles.example");
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        Intent settingsIntent = chooseFromMainMenu(map, GridMenuAdapter.MenuCode.Settings);
        // The controller is kept because changing the language recreates the activity, and
        // settings.get() then returns the new instance.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup();
        try {
            clickPreference(settingsFragment(settings.get()), "prefs_language");
            android.app.AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(choices).clickOnItem(1); // Hebrew
            // The instance is captured before the dialog is dismissed so the reference check can
            // prove a new one replaced it.
            SettingsActivity before = settings.get();
            choices.dismiss(); // what the preference posts to the dialog's unattached decor view
            shadowOf(Looper.getMainLooper()).idle(); // the screen recreates itself in the new language
            assertTrue(before != settings.get());

            // The expected summary is the display name of the "iw" locale in the JVM default
            // locale at this point.
            assertEquals(new java.util.Locale("iw").getDisplayName(),
                    settingsFragment(settings.get()).findPreference("prefs_language").getSummary().toString());
            assertEquals("iw", androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("prefs_language", null));
            settings.get().finish();
            // Feeding the settings screen's result code back to the map is what makes the map
            // start itself again, flagged with EXTRA_RESTART.
            shadowOf(map).receiveResult(settingsIntent, shadowOf(settings.get()).getResultCode(), null);
            Intent restarted = shadowOf(map).getNextStartedActivity();
            assertEquals(OnMapActivity.class.getName(), restarted.getComponent().getClassName());
            assertTrue(restarted.getBooleanExtra("EXTRA_RESTART", false));
        } finally {
            // Resetting the JVM default locale keeps a locale set by the language switch from
            // leaking into later tests, even when an assertion above fails.
            java.util.Locale.setDefault(java.util.Locale.US);
        }
    }

    private static android.preference.PreferenceFragment settingsFragment(SettingsActivity settings) {
        // The settings screen uses the platform android.preference fragment, so it is looked up
        // through getFragmentManager, not the support manager.
        return (android.preference.PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // ---------------------------------------------------------------- emergency rescuers

    @Test
    public void theRescuersTheBackEndHoldsAreListed() throws Exception {
        // Ordinals are saved out of order and the third rescuer is inactive, so both the filtering
        // and the sorting are tested.
        backend.save("rescuers", "{\"name\":\"Negev Rescue\",\"priceText\":\"Free\",\"ordinal\":2,\"phoneNumber\":\"100\"}");
        backend.save("rescuers", "{\"name\":\"Galil Tow\",\"priceText\":\"From 300\",\"ordinal\":1,\"phoneNumber\":\"101\"}");
        backend.save("rescuers", "{\"name\":\"Retired Crew\",\"ordinal\":3,\"active\":false}");
        AppTestSupport.signIn("driver@profiles.example");
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class,
                chooseFromMainMenu(map, GridMenuAdapter.MenuCode.Emergency)).setup().get();

        RecyclerView list = host.findViewById(R.id.rescuersList);
        // A count of two means the rescuer saved with "active" false is left out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Rows follow ordinal: Galil Tow (1) comes before Negev Rescue (2), although it was saved
        // second.
        assertEquals(java.util.Arrays.asList("Galil Tow", "Negev Rescue"), rowTexts(list, R.id.name));
    }

    @Test
    public void withTheBackEndDownTheRescuersLastLoadedStayListed() throws Exception {
        backend.save("rescuers", "{\"name\":\"Arava Rescue\",\"priceText\":\"Free\",\"ordinal\":1}");
        AppTestSupport.signIn("stranded@profiles.example");
        // The Intent names the menu entry through the MENU_CODE extra, so the screen opens without
        // going through the map.
        Intent emergency = new Intent(app, FragmentHostActivity.class).putExtra("MENU_CODE", GridMenuAdapter.MenuCode.Emergency.name());
        RecyclerView first = Robolectric.buildActivity(FragmentHostActivity.class, emergency).setup().get().findViewById(R.id.rescuersList);
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 1);

        // The current handler is kept so the route can be restored after the failure is simulated.
        BackendServer.Handler rescuers = backend.handler("GET", "rescueApi/rescuers");
        // Every later rescuers request now fails with HTTP 503.
        backend.route("GET", "rescueApi/rescuers", c -> {
            throw new BackendServer.HttpError(503, "unreachable");
        });
        try {
            FragmentHostActivity again = Robolectric.buildActivity(FragmentHostActivity.class, emergency).setup().get();
            // The latest dialog, the loading one, closing means the failed load has finished.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the load has given up
            // The rescuer from the first, successful load is still listed on the newly opened
            // screen.
            assertEquals(java.util.Collections.singletonList("Arava Rescue"), rowTexts(again.findViewById(R.id.rescuersList), R.id.name));
        } finally {
            // Restoring in finally puts the normal route back even when an assertion above fails.
            backend.route("GET", "rescueApi/rescuers", rescuers);
        }
    }

    // ---------------------------------------------------------------- admin pending tracks

    @Test
    public void anApprovedTrackLeavesThePendingList() throws Exception {
        // The user is saved as a system admin before signing in, so the app loads the admin flag
        // with the user.
        backend.save("users", "{\"mail\":\"admin@profiles.example\",\"isSysAdmin\":true}");
        // Both tracks start with sharingCode 1; the approval below is expected to change 801 to 2.
        backend.save("tracks", "{\"id\":\"801\",\"title\":\"Waiting Wadi\",\"sharingCode\":1,\"activityType\":\"OffRoading\"}");
        backend.save("tracks", "{\"id\":\"802\",\"title\":\"Second Wadi\",\"sharingCode\":1,\"activityType\":\"OffRoading\"}");
        AppTestSupport.signIn("admin@profiles.example");
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        Intent pending = chooseFromMainMenu(map, GridMenuAdapter.MenuCode.PendingTracks);
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, pending).setup().get();
        RecyclerView list = host.findViewById(R.id.cardList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Rows are found by title because the list order is not assumed.
        int waiting = rowTexts(list, R.id.tvTracksCardTitle).indexOf("Waiting Wadi");
        // rowAt binds a fresh holder for that position; clicking its itemView runs the adapter's
        // click handling, which starts the detail screen recorded by the host.
        rowAt(list, waiting).itemView.performClick();
        PendingTracksDetailActivity detail = Robolectric.buildActivity(PendingTracksDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The detail screen's t field is set once the track has loaded; the approve button is
        // clicked only after that.
        waitFor(() -> detail.t != null);
        View approve = detail.findViewById(R.id.approve_card_view);
        ((ViewGroup) approve).getChildAt(0).performClick();
        waitFor(() -> approve.getVisibility() == View.GONE);
        // Approval sets the track's sharingCode on the back end from 1 to 2.
        assertEquals(2, backend.byId("tracks", "801").get("sharingCode").getAsInt());

        // Reopening with the same Intent reloads the list, which now holds only the track still
        // waiting.
        FragmentHostActivity again = Robolectric.buildActivity(FragmentHostActivity.class, pending).setup().get();
        RecyclerView refreshed = again.findViewById(R.id.cardList);
        waitFor(() -> refreshed.getAdapter() != null && refreshed.getAdapter().getItemCount() == 1);
        assertEquals(java.util.Collections.singletonList("Second Wadi"), rowTexts(refreshed, R.id.tvTracksCardTitle));
    }

    @Test
    public void onlyASystemAdminIsOfferedThePendingListAndDeclinesAll() throws Exception {
        backend.save("tracks", "{\"id\":\"811\",\"title\":\"Dune One\",\"sharingCode\":1,\"activityType\":\"OffRoading\"}");
        backend.save("tracks", "{\"id\":\"812\",\"title\":\"Dune Two\",\"sharingCode\":1,\"activityType\":\"OffRoading\"}");
        AppTestSupport.signIn("moderator@profiles.example");
        OnMapActivity map = Robolectric.buildActivity(OnMapActivity.class).setup().get();
        // Without the admin flag the main menu offers no pending-tracks entry.
        assertFalse(inMainMenu(map, GridMenuAdapter.MenuCode.PendingTracks));

        // made an admin on the back end after the app loaded the user: the app still knows a rider
        backend.find("users", "mail", "moderator@profiles.example").addProperty("isSysAdmin", true);
        Intent pending = new Intent(app, FragmentHostActivity.class).putExtra("MENU_CODE", GridMenuAdapter.MenuCode.PendingTracks.name());
        // The screen is opened directly, and the list still fills with both tracks; declining from
        // a session that loaded a non-admin user leaves both at sharingCode 1.
        declineAll(Robolectric.buildActivity(FragmentHostActivity.class, pending).setup().get());
        assertEquals(1, backend.byId("tracks", "811").get("sharingCode").getAsInt());
        assertEquals(1, backend.byId("tracks", "812").get("sharingCode").getAsInt());

        backend.save("users", "{\"mail\":\"chief@profiles.example\",\"isSysAdmin\":true}");
        AppTestSupport.signIn("chief@profiles.example");
        declineAll(Robolectric.buildActivity(FragmentHostActivity.class, pending).setup().get());
        // After the admin declines all, both tracks go from 1 to 4; the test waits on 812 and then
        // checks 811.
        waitFor(() -> backend.byId("tracks", "812").get("sharingCode").getAsInt() == 4);
        assertEquals(4, backend.byId("tracks", "811").get("sharingCode").getAsInt());
    }

    /** Waits for the pending list, then "decline all" and "yes". */
    private static void declineAll(FragmentHostActivity host) {
        RecyclerView list = host.findViewById(R.id.cardList);
        // It waits for exactly two rows, so it only suits tests that seed two pending tracks.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        host.findViewById(R.id.declineAll).performClick();
        // The positive button is the "yes" of the confirmation dialog that "decline all" opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest dialog no longer showing is taken as the decline having finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the map's main menu, picks the entry and answers the screen it starts. */
    private static Intent chooseFromMainMenu(OnMapActivity map, GridMenuAdapter.MenuCode code) {
        map.findViewById(R.id.mainMenuBtn).performClick();
        // The main menu is a MaterialDialog whose custom view is a GridView of MenuCode items.
        GridView grid = (GridView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Items are enum constants, so identity comparison is enough.
            if (grid.getAdapter().getItem(i) == code) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                // The caller builds the next screen from this Intent, since Robolectric only
                // records the start.
                return shadowOf(map).getNextStartedActivity();
            }
        }
        // A missing entry fails the test instead of returning null.
        throw new AssertionError(code + " not in the menu");
    }

    /**
     * Scans every menu item and then dismisses the menu, so the open menu does not linger as the
     * latest dialog for later checks.
     */
    private static boolean inMainMenu(OnMapActivity map, GridMenuAdapter.MenuCode code) {
        map.findViewById(R.id.mainMenuBtn).performClick();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        GridView grid = (GridView) menu.getCustomView();
        boolean found = false;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            found |= grid.getAdapter().getItem(i) == code;
        }
        menu.dismiss();
        return found;
    }

    /** Clicks a row of the preference screen, as a tap on it does. */
    private static void clickPreference(android.preference.PreferenceFragment fragment, String key) {
        // Platform preference screens list their preferences in the ListView with id
        // android.R.id.list, one Preference per adapter item.
        ListView list = fragment.getView().findViewById(android.R.id.list);
        android.widget.ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof android.preference.Preference && key.equals(((android.preference.Preference) item).getKey())) {
                // performItemClick with the row's own view and id takes the same path as a tap,
                // which opens the preference's dialog.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError(key + " not on the screen");
    }

    /**
     * Creates and binds a new holder for the position instead of reading laid-out children, so
     * every row can be read whether or not it is on screen.
     */
    private static RecyclerView.ViewHolder rowAt(RecyclerView list, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Returns one text per adapter position, in adapter order, read from the view with the given
     * id.
     */
    private static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) rowAt(list, i).itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static String str(JsonObject object, String field) {
        // Yields null for a missing object, a missing field or a JSON null; otherwise getAsString
        // turns a number such as 2 into "2".
        return object == null || !object.has(field) || object.get(field).isJsonNull() ? null : object.get(field).getAsString();
    }

    /**
     * Depth-first search, parent before children, returning the first view of the class with the
     * id, or null if none matches.
     */
    private static <T extends View> T find(View root, Class<T> cls, int id) {
        if (cls.isInstance(root) && root.getId() == id) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Walks the tree parent first and appends every view of the class to found, so outer views
     * precede nested ones.
     */
    private static <T extends View> void findAll(View root, Class<T> cls, List<T> found) {
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                findAll(((ViewGroup) root).getChildAt(i), cls, found);
            }
        }
    }

    /** Runs the started services of these classes, in order, as the system would; others' work is dropped. */
    private void runStartedServices(Class<?>... classes) throws Exception {
        // Drains Robolectric's whole queue of started services; entries of unlisted classes are
        // taken off and never run.
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // The class is loaded from the component name so it can be matched against the classes
            // passed in.
            Class<?> cls = Class.forName(started.getComponent().getClassName());
            if (java.util.Arrays.asList(classes).contains(cls)) {
                @SuppressWarnings("unchecked")
                IntentService service = Robolectric.buildIntentService((Class<? extends IntentService>) cls, started).create().get();
                // onHandleIntent is protected and getDeclaredMethod searches only the class
                // itself, so each listed service must declare it directly.
                Method handle = cls.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                // The work runs synchronously on the test thread, and services it starts join the
                // queue the loop is still polling.
                handle.invoke(service, started);
                // Draining the main looper after each service lets results it posted to the UI
                // apply before the next one runs.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
