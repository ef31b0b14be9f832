/*
 * Resets process-wide static state between Robolectric tests and provides sign-in and waiting
 * helpers for the tests. freshStart nulls singleton fields by reflection, clears library caches
 * that hold earlier contexts, and then starts BackendServer for the app. signIn and waitFor drive
 * asynchronous app work to completion by idling the main looper until a condition holds.
 */
package com.torlevo.torlevo;

import android.os.Looper;

import com.appspot.brilliant_will_93906.offroadApi.model.TorleVoUser;
import com.google.firebase.auth.FirebaseAuth;
import com.torlevo.backend.BackendServer;
import com.torlevo.torlevo.bl.MainController;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the back-end stand-in, the process-wide singletons as a new process has them
 * (Robolectric keeps statics from one test to the next), and a signed-in user.
 */
public final class AppTestSupport {

    /**
     * Every class listed must declare a static field named "instance"; otherwise freshStart throws
     * at reflection time.
     */
    private static final String[] SINGLETONS = {
            "com.google.firebase.FirebaseApp", "com.google.firebase.auth.FirebaseAuth",
            "com.google.firebase.messaging.FirebaseMessaging",
            "com.torlevo.torlevo.TracksFragment", "com.torlevo.torlevo.UserAdventuresFragment",
            "com.torlevo.torlevo.bl.RoutesManager", "com.torlevo.torlevo.bl.MainController",
            "com.torlevo.torlevo.bl.RouteValidator", "com.torlevo.torlevo.dal.TrackPersister",
            "com.torlevo.torlevo.dal.TrackResultMemoryCache", "com.torlevo.torlevo.dal.NavigationPersister",
            "com.torlevo.torlevo.dal.TrackLayersDiskCache", "com.torlevo.torlevo.dal.TrackReviewPersister",
            "com.torlevo.torlevo.dal.GlobalMapItemsRepository", "com.torlevo.torlevo.dal.MapItemsPersister",
            "com.torlevo.torlevo.dal.RoutePointPersister"};

    private AppTestSupport() {
    }

    /** A new process: singletons cleared, the back-end stand-in running and the app pointed at it. */
    public static BackendServer freshStart() throws Exception {
        // Nulling the field makes the next getInstance call build a new object with the current
        // test's context.
        for (String name : SINGLETONS) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // JobIntentService keeps the JobScheduler of the process it first ran in.
        Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        // local broadcasts keep the receivers (and the screens behind them) of the tests before
        Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // A null instance makes the next getInstance create a manager with no receivers from
        // earlier tests.
        broadcasts.set(null, null);
        // the trip group cache keeps the first context and the last group it read
        Field groupCache = com.torlevo.torlevo.dal.SharedPrefsCache.class.getDeclaredField("ourInstance");
        groupCache.setAccessible(true);
        groupCache.set(null, null);
        // the disk caches (on Reservoir) keep the cache folder of the process they first ran in
        for (String name : new String[]{"DisplayedDangerGeofenceDiskCache", "MapItemDiskCache", "MapItemsDiskCacheGenericJson",
                "NavigationCollectionCacheGenericJson", "TrackCollectionResultDiskCacheGenericJson", "TracksDiskCacheGenericJson"}) {
            // Each listed class must have a static field named "cache".
            Field cache = Class.forName("com.torlevo.torlevo.dal." + name).getDeclaredField("cache");
            cache.setAccessible(true);
            cache.set(null, null);
        }
        // whether the trip screen shows, which push messages read
        Field tripScreen = NavigationActivityB.class.getDeclaredField("running");
        tripScreen.setAccessible(true);
        // Resets the static flag to false so a message pushed before any trip screen opens is
        // treated as arriving away from that screen.
        tripScreen.set(null, false);
        return BackendServer.startForApp();
    }

    /** Signs in through the sign-in stand-in and the app's own login, as NewSignInActivity does. */
    public static TorleVoUser signIn(String email) {
        // Signs the email in directly, with no password or screen involved.
        FirebaseAuth.getInstance().signIn(email);
        // The callback stores either the error or the user, and waitFor loops until one is set; a
        // callback with both null would time out after 10 s.
        AtomicReference<Object> result = new AtomicReference<>();
        MainController.getInstance(RuntimeEnvironment.getApplication())
                .loginWithFirebase(FirebaseAuth.getInstance().getCurrentUser(), (user, e) -> result.set(e != null ? e : user));
        waitFor(() -> result.get() != null);
        if (result.get() instanceof Exception) {
            throw new AssertionError("sign-in failed", (Exception) result.get());
        }
        return (TorleVoUser) result.get();
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it), at most 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // The deadline is 10,000 ms from the first check.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs everything posted to the main looper; the 20 ms sleep gives background
            // threads time to post their results back.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs tasks posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
