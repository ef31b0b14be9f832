/*
 * Runs the app's first-run path end to end under Robolectric against the back end that
 * AppTestSupport.freshStart hands back. Each test starts at the launcher activity the manifest
 * resolves, answers the EULA dialog, runs the push-registration job by hand, then walks onboarding
 * and the sign-in result until the map is started. The helpers are meant to be chained in that
 * order (launchFromLauncher, shownDialog, runRegistrationJob, finishOnboarding,
 * signInWithStandIn), because each one reads the started activity or pending job that the previous
 * step left in the Robolectric shadows. State carries between steps through MainController, the
 * "TorleVoP" and "firebase_messaging" preferences and the back end's collections. A later launch
 * is begun with another freshStart call.
 */
package com.torlevo.torlevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.firebase.ui.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.services.RegistrationIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/** The first launch (EULA, push registration) and signing in or skipping, onboarding; the session rules under them. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchJobTest {

    /**
     * Only setUp assigns this field. Later freshStart calls inside relaunchToSignIn don't reassign
     * it, and the tests keep reading the "devices", "users" and "tracks" collections through it.
     */
    private BackendServer backend;
    /**
     * Used for string resources, shared preferences, system services and the shadow that records
     * started activities and services.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Every test begins from freshStart, so the first launch below finds the EULA still to be
        // shown.
        backend = AppTestSupport.freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- first launch

    @Test
    public void launcherShowsEulaAndAcceptingRegistersTokenThenOpensSignIn() throws Exception {
        // The activity is resolved from the manifest, so the test follows whichever class is the
        // launcher.
        Activity splash = launchFromLauncher();
        // Fails unless the latest dialog is a MaterialDialog that is still showing.
        MaterialDialog eula = shownDialog();
        assertEquals(app.getString(R.string.terms_of_use), eula.getTitleView().getText().toString());

        // Accepting must enqueue the registration job, because runRegistrationJob asserts that the
        // job is pending before it runs it.
        eula.getActionButton(DialogAction.POSITIVE).performClick();
        // Because the splash is still in the foreground here, the service's report makes it start
        // the next screen, and that screen is returned.
        Intent next = runRegistrationJob();

        // The job writes the push token into the "firebase_messaging" preferences. A device row
        // whose regId equals that token proves the token reached the back end.
        String token = app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE).getString("token", null);
        assertNotNull(backend.find("devices", "regId", token));
        // A fresh device is subscribed to at least these three topics, and the subscriptions are
        // read back from the same preferences.
        assertTrue(app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE).getStringSet("topics", null)
                .containsAll(java.util.Arrays.asList("global", "android", "without_payed_maps")));
        assertEquals(NewSignInActivity.class.getName(), next.getComponent().getClassName());
        // The splash hands over to sign-in and finishes itself, so Back doesn't return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registrationThatEndsWhileTheSplashIsAwayOpensSignInOnReturn() throws Exception {
        // This checks that a registration result arriving while the splash is paused is kept until
        // the splash resumes.
        Activity splash = launchFromLauncher();
        shownDialog().getActionButton(DialogAction.POSITIVE).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(splash);
        // The job runs between the pause and the resume, and while the splash is paused nothing is
        // started.
        assertNull(runRegistrationJob());

        // Only on resume does the kept outcome open the sign-in screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(splash);
        assertEquals(NewSignInActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningEulaClosesTheApp() throws Exception {
        Activity splash = launchFromLauncher();
        // NEGATIVE is the decline button of the EULA dialog.
        shownDialog().getActionButton(DialogAction.NEGATIVE).performClick();

        assertEquals(app.getString(R.string.you_must_agree), ShadowToast.getTextOfLatestToast());
        // The app closes after a delay. Idling 1500 ms covers it, so a longer delay in the app
        // would fail the assertion on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        // Declining must not lead to any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The refusal isn't stored, so the next launch asks for the EULA again.
        assertTrue(MainController.getInstance(app).showEula());
    }

    // ---------------------------------------------------------------- sign in or skip

    @Test
    public void skipMakesAnAnonymousAccountAndOpensTheMap() throws Exception {
        NewSignInActivity signIn = skipOnFirstLaunch();

        // The anonymous account is created on the back end. The local user's id must equal the
        // stored row's id, which is looked up by the generated mail.
        MainController controller = MainController.getInstance(app);
        assertTrue(controller.isAnonymousUser());
        JsonObject stored = backend.find("users", "mail", controller.getCurrentWorkingUser().getMail());
        assertNotNull(stored);
        assertEquals(stored.get("id").getAsLong(), (long) controller.getCurrentWorkingUser().getId());
        // Skip goes straight to the map.
        assertEquals(OnMapActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInStoresTheUserOpensTheMapAndASecondLaunchGoesStraightThere() throws Exception {
        // Onboarding ends by starting the sign-in UI, and its intent is used to answer with an
        // address.
        NewSignInActivity signIn = firstLaunchToSignIn();
        Intent signInUi = finishOnboarding(signIn);
        signInWithStandIn(signIn, signInUi, "first.launch@firstlaunch.example");
        // The result is handled asynchronously (user lookup and save), so the test polls until the
        // sign-in screen finishes.
        AppTestSupport.waitFor(() -> signIn.isFinishing());

        assertEquals("first.launch@firstlaunch.example", MainController.getInstance(app).getCurrentWorkingUser().getMail());
        assertNotNull(backend.find("users", "mail", "first.launch@firstlaunch.example"));
        assertEquals(OnMapActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());

        // A new process: no EULA, no registration, no onboarding, no sign-in: the map.
        NewSignInActivity second = relaunchToSignIn();
        assertEquals(OnMapActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // A signed-in user is also subscribed to a per-user topic; for example, id 42 gives
        // "user_42".
        long id = MainController.getInstance(app).getCurrentWorkingUser().getId();
        assertTrue(app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE).getStringSet("topics", null)
                .contains("user_" + id));
    }

    // ---------------------------------------------------------------- session rules

    /**
     * The anonymous account: a later launch offers sign-in and skip without onboarding; skipping again makes
     * no second account; signing in hands the anonymous account's data to the signed-in user.
     */
    @Test
    public void anonymousUserIsOfferedSignInAgainAndSigningInTakesOverItsData() throws Exception {
        skipOnFirstLaunch();
        MainController controller = MainController.getInstance(app);
        // The anonymous id is kept so that track ownership and the stored session value can be
        // compared with it after the later sign-in.
        long anonymousId = controller.getCurrentWorkingUser().getId();
        // An anonymous session doesn't count as a login.
        assertFalse(controller.isLogin());
        // The count is used on the second skip to prove that no second anonymous account is
        // created.
        int users = backend.all("users").size();

        NewSignInActivity second = relaunchToSignIn();
        // For an anonymous user the later launch starts nothing by itself: neither onboarding nor
        // the sign-in UI.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(View.VISIBLE, second.findViewById(R.id.loginBtn).getVisibility());
        second.findViewById(R.id.skip).performClick();
        assertEquals(OnMapActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The same user count shows that the existing anonymous account was reused.
        assertEquals(users, backend.all("users").size());

        // A track owned by the anonymous id is written directly to the back end, standing for data
        // made before signing in.
        backend.save("tracks", "{\"name\":\"made while anonymous\",\"torleVoUserId\":" + anonymousId + "}");
        NewSignInActivity third = relaunchToSignIn();
        third.findViewById(R.id.loginBtn).performClick();
        // The login button starts the sign-in UI for a result, and that intent is answered below.
        Intent signInUi = shadowOf(third).getNextStartedActivityForResult().intent;
        signInWithStandIn(third, signInUi, "was.anonymous@firstlaunch.example");
        AppTestSupport.waitFor(() -> third.isFinishing());

        controller = MainController.getInstance(app);
        assertTrue(controller.isLogin());
        JsonObject track = backend.find("tracks", "name", "made while anonymous");
        // The track's owner is now the signed-in user's id, so the anonymous data was reassigned.
        assertEquals(controller.getCurrentWorkingUser().getId().longValue(), track.get("torleVoUserId").getAsLong());
        // The anonymous id remains in "TorleVoP" under ANONYMOUS_USER_ID_SESSION. The default of
        // -1 would show up if the key were missing.
        assertEquals(anonymousId, app.getSharedPreferences("TorleVoP", 0).getLong("ANONYMOUS_USER_ID_SESSION", -1));
    }

    /**
     * A signed-in user whose Firebase session ended must sign in again with the same account: no skip, and
     * another account is refused and signed out.
     */
    @Test
    public void aSignedInUserMustSignInAgainWithTheSameAccount() throws Exception {
        // Leaves a stored app user with onboarding done and no Firebase session: a signed-in user
        // whose Firebase session ended.
        AppTestSupport.signIn("owner@firstlaunch.example");
        app.getSharedPreferences("TorleVoP", 0).edit().putBoolean("ONBOARDING_SHOWN", true).apply();
        FirebaseAuth.getInstance().signOut();

        // With that state the sign-in screen opens the sign-in UI at once, without onboarding.
        NewSignInActivity signIn = Robolectric.buildActivity(NewSignInActivity.class).setup().get();
        Intent signInUi = shadowOf(signIn).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(), signInUi.getComponent().getClassName());
        // Cancelling the UI leaves the screen showing only the login button.
        shadowOf(signIn).receiveResult(signInUi, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.loginBtn).getVisibility());
        assertEquals(View.GONE, signIn.findViewById(R.id.skip).getVisibility());

        signIn.findViewById(R.id.loginBtn).performClick();
        signInUi = shadowOf(signIn).getNextStartedActivityForResult().intent;
        // Signing in with a different address is refused: a toast names the owner's address,
        // Firebase is signed out again, and no back-end user is created.
        signInWithStandIn(signIn, signInUi, "someone.else@firstlaunch.example");
        assertEquals(app.getString(R.string.please_login_with, "owner@firstlaunch.example"), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(backend.find("users", "mail", "someone.else@firstlaunch.example"));
        // After 500 ms the screen reopens the sign-in UI by itself, and that new intent is picked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        signInUi = shadowOf(signIn).getNextStartedActivityForResult().intent;

        // Only the original address is let through to the map.
        signInWithStandIn(signIn, signInUi, "owner@firstlaunch.example");
        AppTestSupport.waitFor(() -> signIn.isFinishing());
        assertEquals(OnMapActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Push registration runs until the token is sent, and again after an app update; a signed-in user's
     * account gets the token.
     */
    @Test
    public void registrationReachesTheSignedInUserAndRunsAgainAfterAnUpdate() throws Exception {
        AppTestSupport.signIn("updated@firstlaunch.example");   // signed in before the device token reached the back end
        // The EULA and the job run as on a first launch, but a user is already stored.
        launchFromLauncher();
        shownDialog().getActionButton(DialogAction.POSITIVE).performClick();
        runRegistrationJob();
        String token = app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE).getString("token", null);
        // The job also writes the token into the signed-in user's registrationId on the back end.
        assertEquals(token, backend.find("users", "mail", "updated@firstlaunch.example").get("registrationId").getAsString());

        relaunchToSignIn();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // A relaunch with the same app version doesn't enqueue the job again.
        assertNull(scheduler.getPendingJob(RegistrationIntentService.JOB_ID));

        // Raising versionCode in the shadow package info makes the installed app look updated.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode++;
        AppTestSupport.freshStart();
        Activity splash = launchFromLauncher();
        // After the update the splash enqueues registration again.
        assertNotNull(scheduler.getPendingJob(RegistrationIntentService.JOB_ID));
        // While registration is pending, the splash waits instead of opening sign-in.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** The launcher activity that the manifest names, started as a tap on the app's icon starts it. */
    private Activity launchFromLauncher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Query for activities answering MAIN/LAUNCHER in this package. The first match is taken,
        // and asSubclass throws if it isn't an Activity.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        // This clear means that later getNextStartedActivity calls on the application see only
        // what this launch starts.
        shadowOf(app).clearNextStartedActivities();   // what earlier screens started
        // setup runs create, start and resume. Idling the main looper then runs posted work such
        // as showing the EULA dialog.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MaterialDialog shownDialog() {
        // Checks the type before the cast so that a different dialog fails as an assertion rather
        // than a ClassCastException.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The job the splash enqueued, run as JobScheduler runs it (onHandleWork on the service); returns the
     * screen the splash opens when the service reports back.
     */
    private Intent runRegistrationJob() throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The splash must have enqueued the job; otherwise there is nothing to run.
        assertNotNull(scheduler.getPendingJob(RegistrationIntentService.JOB_ID));
        RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class).create().get();
        // onHandleWork isn't public here, so reflection calls it directly and synchronously on the
        // test thread, with a plain intent aimed at the service.
        Method onHandleWork = RegistrationIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, new Intent(app, RegistrationIntentService.class));
        // Cancelling also keeps later getPendingJob checks, such as those in the update test, tied
        // to new enqueues only.
        scheduler.cancel(RegistrationIntentService.JOB_ID);   // done: the system drops a finished job
        // Idling delivers the service's report to the splash. The activity it starts is returned,
        // or null if the splash is paused and starts nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A first launch through EULA and registration, up to the sign-in screen it opens. */
    private NewSignInActivity firstLaunchToSignIn() throws Exception {
        launchFromLauncher();
        shownDialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = runRegistrationJob();
        // The sign-in screen is built from the intent the splash started, so its extras match the
        // real flow.
        return Robolectric.buildActivity(NewSignInActivity.class, next).setup().get();
    }

    /** A first launch where the user finishes onboarding, backs out of the sign-in UI and taps "Skip". */
    private NewSignInActivity skipOnFirstLaunch() throws Exception {
        NewSignInActivity signIn = firstLaunchToSignIn();
        Intent signInUi = finishOnboarding(signIn);
        // Cancelling the sign-in UI is what reveals Skip on a first launch.
        shadowOf(signIn).receiveResult(signInUi, Activity.RESULT_CANCELED, null);
        View skip = signIn.findViewById(R.id.skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        // Skipping creates the anonymous account asynchronously, so the test waits until the
        // screen finishes.
        AppTestSupport.waitFor(() -> signIn.isFinishing());
        return signIn;
    }

    /** A later launch (a new process): the splash opens the sign-in screen at once, without EULA or registration. */
    private NewSignInActivity relaunchToSignIn() throws Exception {
        AppTestSupport.freshStart();
        Activity splash = launchFromLauncher();
        // A later launch goes straight from the splash to sign-in, with no dialog and no job.
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewSignInActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(NewSignInActivity.class, login).setup().get();
    }

    /** Pages through the onboarding the first launch shows and taps its finish button; returns the sign-in UI's intent. */
    private static Intent finishOnboarding(NewSignInActivity signIn) {
        // A first launch shows onboarding first, started for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult onboarding = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(OnBoardingActivity.class.getName(), onboarding.intent.getComponent().getClassName());
        OnBoardingActivity board = Robolectric.buildActivity(OnBoardingActivity.class, onboarding.intent).setup().get();
        // Five Next taps page through the onboarding, and the finish button then ends it.
        for (int i = 0; i < 5; i++) {
            board.findViewById(com.codemybrainsout.onboarder.R.id.ivNext).performClick();
        }
        board.findViewById(com.codemybrainsout.onboarder.R.id.btn_skip).performClick();
        assertTrue(board.isFinishing());
        // Hands the onboarding result back to the sign-in screen, which then starts the sign-in
        // UI.
        shadowOf(signIn).receiveResult(onboarding.intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());

        org.robolectric.shadows.ShadowActivity.IntentForResult ui = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), ui.intent.getComponent().getClassName());
        return ui.intent;
    }

    /** Types the address into the FirebaseUI stand-in, taps "Sign in" and hands its result back. */
    private static void signInWithStandIn(Activity signIn, Intent signInUi, String mail) {
        SignInActivity ui = Robolectric.buildActivity(SignInActivity.class, signInUi).setup().get();
        // The UI's form is the first child of the content view: an EditText at index 0 and the
        // sign-in button at index 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) ui.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(mail);
        form.getChildAt(1).performClick();
        assertTrue(ui.isFinishing());
        // The UI's result code and data are passed back to the screen that started it for a
        // result.
        shadowOf(signIn).receiveResult(signInUi, shadowOf(ui).getResultCode(), shadowOf(ui).getResultIntent());
    }
}
