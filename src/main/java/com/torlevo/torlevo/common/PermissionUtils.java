/*
 * Static helpers that check and request Android runtime permissions, choosing the permission set
 * by API level. Each check method reports whether the permissions are granted. Each checkAndAsk
 * method returns true when they already are; otherwise it starts a request and returns false, and
 * the outcome arrives later through the activity's onRequestPermissionsResult. Location requests
 * can go through a disclaimer dialog first, and a shared static flag with a 20-second reset
 * decides whether the disclaimer is shown again. A static checkPermission switch makes most checks
 * pass without asking the system.
 */
package com.torlevo.torlevo.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.guiutills.DialogHelper;

import java.io.File;

public class PermissionUtils {

    /**
     * When false, the location, camera, storage and contact checks return true without querying
     * the system.
     */
    private static boolean checkPermission = true;

    /**
     * Only on Android 11 (R) and later does this require the linked map file to exist; on earlier
     * versions it always returns true.
     */
    public static boolean canUseLinkedMap(MapEntity mapEntity, Context context, boolean showDialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File dir = AppUtills.getFileForMapIfExists(mapEntity, context);
            if (dir == null || !dir.exists()) {
                if (showDialog) {
                    DialogHelper.showInvalidLikedMapFolder(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }

                return false;
            }
        }
        return true;
    }

    /**
     * On Android 10 and later, either the fine or the background location grant is enough; earlier
     * versions need fine location.
     */
    public static boolean checkLocationPermission(Context context) {
        if (!checkPermission) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * Unlike checkLocationPermission, this requires both fine and background location on Android
     * 10 and later.
     */
    public static boolean checkBgLocationPermission(Context context) {
        if (!checkPermission) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * Shared by both location flows and set only in checkAndAskBgLocationPermission; each
     * disclaimer schedules it to be cleared again 20 seconds later.
     */
    private static boolean locDisclamerShown = false;

    /**
     * If background location is missing, either asks directly, when a disclaimer went up within
     * the last 20 seconds and force is false, or shows the disclaimer, whose button starts the
     * request. It returns false in both cases, and synchronized serialises it with
     * checkAndAskLocationPermission over the shared flag.
     */
    public static synchronized boolean checkAndAskBgLocationPermission(final Activity activity, final int code, boolean force) {
        if (checkBgLocationPermission(activity))
            return true;

        if (locDisclamerShown && !force)
            requestBgtLocationPermission(activity, code);
        else {
            // The flag is set before the reset is scheduled, so a call within the next 20 seconds
            // goes straight to the system request.
            locDisclamerShown = true;
            resetDisclamerState();
            DialogHelper.showLocationDisclaimer(activity, view -> requestBgtLocationPermission(activity, code));
        }
        return false;
    }

    /**
     * Always reports granted; no system check is made.
     */
    public static boolean checkAccountPermission(Context context) {
        return true;
    }

    /**
     * Always reports granted, and no request is issued.
     */
    public static boolean checkAndAskAccountPermission(Activity activity, final int requestCode) {
        return true;
    }

    // Allows the disclaimer to be shown again after a delay
    private static void resetDisclamerState() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The delay is 20000 ms, or 20 seconds.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                locDisclamerShown = false;

            }
        }, 20000);
    }

    /**
     * @param activity
     * @param code  request code for the permission request
     * @param force show the disclaimer even if it was shown recently
     * @return true if the permission is already granted
     */
    public synchronized static boolean checkAndAskLocationPermission(final Activity activity, final int code, boolean force) {
        if (checkLocationPermission(activity)) {
            return true;
        }
        // This flow reads the flag but never sets it, so it skips the disclaimer only within 20
        // seconds of a disclaimer from the background flow.
        if (locDisclamerShown && !force) {
            requestLocationPermission(activity, code);
        } else {
            resetDisclamerState();

            DialogHelper.showLocationDisclaimer(activity, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestLocationPermission(activity, code);
                }
            });
        }
        return false;
    }

    /**
     * Android 10 to 12 need camera, read storage and media location; 13 and later need camera and
     * media location; before 10, camera and read storage. Because && binds tighter than ||,
     * disabling checks skips the whole chain.
     */
    public static boolean checkCameraPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return !checkPermission || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
            } else {
                return !checkPermission || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            return !checkPermission || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * Each request list mirrors the set that checkCameraPermission checks for the same API level,
     * so granting it makes the check pass.
     */
    public static boolean checkAndAskCameraPermission(Activity activity, final int code) {
        if (checkCameraPermission(activity)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(activity, new String[]{
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                }, code);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{
                        android.Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                }, code);
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE}, code);
        }
        return false;
    }

    public static boolean checkReadExternalStorage(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return !checkPermission || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return !checkPermission || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean checkAndAskReadExternalStorage(Activity activity, final int code) {
        if (checkReadExternalStorage(activity)) {
            return true;
        }
        // Below Android 10, write access is requested together with read, although the check only
        // looks at read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, code);
        }
        return false;
    }

    /**
     * Contacts read access, or true when checks are disabled.
     */
    public static boolean checkReadContact(Context context) {
        return !checkPermission || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkAndAskReadContact(Activity activity, final int code) {
        if (checkReadContact(activity)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, code);
        return false;
    }

    /**
     * Both branches ask for fine and coarse location together.
     */
    private static void requestLocationPermission(Activity activity, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, code);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, code);
        }
    }

    private static void requestBgtLocationPermission(Activity activity, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11, foreground location is requested first and background location on its own.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission(activity, code);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION}, code);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 accepts background and foreground location in a single request.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, code);
        } else {
            // Background location does not exist before Android 10, so only fine and coarse are
            // requested.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, code);
        }

    }

}
