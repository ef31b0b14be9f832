/*
 * Boots the app under Robolectric as a launcher would. It starts the back-end, finds the launcher
 * activity through the package manager and builds it through its whole startup, then drains the
 * main looper. It prints every visible text and saves a PNG of the screen. If a dialog is showing
 * after startup, its texts are printed as well, and the screenshot is taken of the dialog instead.
 */
package com.torlevo.torlevo.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlevo.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the phone would: the back-end stand-in, then the launcher activity; prints the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Started before the activity is built, so it is already running while setup() drives the
        // activity's lifecycle.
        BackendServer.startForApp();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match and throws IndexOutOfBoundsException if the package declares no
        // launcher activity.
        String name = launchers.get(0).activityInfo.name;
        System.out.println("Launcher: " + name);
        // The launch intent is passed so getIntent() in the activity sees ACTION_MAIN, and setup()
        // runs create, start, resume and visible in order.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        // Runs work posted to the main thread during startup, so the texts, dialog and drawing
        // reflect it.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen texts:");
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog texts:");
            printTexts(dialog.getWindow().getDecorView());
            screen = dialog.getWindow().getDecorView();
        }
        // createBitmap throws if the view was never laid out and has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path comes from the app.screenshot system property, and its folder must already
        // exist.
        String file = System.getProperty("app.screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /**
     * Depth-first walk printing each non-empty TextView (buttons included, as subclasses). An
     * invisible or gone view cuts off its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
