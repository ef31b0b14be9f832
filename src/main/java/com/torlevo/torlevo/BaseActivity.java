/*
 * Serves as the base for the app's activities. It inflates the layout a subclass names and
 * installs the toolbar as the action bar, whose navigation button calls doWhenHomeBtnClicked. It
 * also offers helpers for the title, orientation lock, toolbar fading and double-press exit. A
 * subclass that calls registerBaseActivityReceiver can be finished together with others:
 * closeAllActivities sends the FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION broadcast, and each
 * registered BaseActivityReceiver calls finish on its activity. Subclasses pair that call with
 * unRegisterBaseActivityReceiver.
 */
package com.torlevo.torlevo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION =
            "off-road.io.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";
    public static final IntentFilter INTENT_FILTER = createIntentFilter();
    private BaseActivityReceiver baseActivityReceiver = new BaseActivityReceiver();

    private Toolbar toolbar;

    private TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A layout without R.id.toolbar skips all toolbar setup, leaving title null so
        // changeToolBarTitle then does nothing.
        if (toolbar == null) {
            return;
        }

        title = (TextView) toolbar.findViewById(R.id.tv_title);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            //The code below is all about actionbar. Well this toolbar is now an action bar ;)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWhenHomeBtnClicked();
            }
        });

    }

    /**
     * Layout id that onCreate passes to setContentView.
     */
    protected abstract int getLayoutResource();

    protected void changeToolBarTitle(String newTitle) {
        if (title != null) {
            if (title.getVisibility() == View.GONE || title.getVisibility() == View.INVISIBLE) {
                title.setVisibility(View.VISIBLE);
            }
            title.setText(newTitle);
        }
    }

    /**
     * Default home action closes this activity; subclasses override it to change what the
     * navigation button does.
     */
    protected void doWhenHomeBtnClicked() {
        finish();
    }

    protected void setActionBarIcon(int iconResId) {
        toolbar.setNavigationIcon(iconResId);
    }


    /**
     * Returns an alpha for a view at vertical position y, given its height: 0.4 once y is below
     * the screen bottom, 1 while the whole view fits, and a linear blend in between. Example with
     * screen height 1920 and height 200: y 1800 leaves 120 visible pixels, a ratio of 0.6, so
     * alpha is 0.4 + 0.36 = 0.76.
     */
    protected float getAlphaForView(int y, float toolbarHeight) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        if (y > screenHeight) {
            return 0.4F;
        }
        float bottomY = y + toolbarHeight;
        if (bottomY < screenHeight) {
            return 1F;
        }
        int visiableHeight = screenHeight - y;
        float alpha = (float) visiableHeight / toolbarHeight;
        return 0.4F + alpha * 0.6F;

    }

    protected void lockScreen() {
        // NOSENSOR stops the screen from rotating with the device until unlockScreen hands the
        // orientation choice back to the system.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    }

    protected void unlockScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    private Drawable getColoredArrow() {
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        Drawable wrapDrawable = DrawableCompat.wrap(upArrow);

        if (upArrow != null && wrapDrawable != null) {
            // Mutating before tinting keeps the white tint from spreading to other uses of the
            // same drawable resource, which share state by default.
            upArrow.mutate();

            DrawableCompat.setTint(wrapDrawable, Color.WHITE);
        }
        return wrapDrawable;
    }

    private static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
        return intentFilter;
    }


    protected void registerBaseActivityReceiver() {
        registerReceiver(baseActivityReceiver, INTENT_FILTER);
    }

    protected void unRegisterBaseActivityReceiver() {
        unregisterReceiver(baseActivityReceiver);
    }

    public static void closeAllActivities(Context context) {
        context.sendBroadcast(new Intent(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION));
    }


    public class BaseActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION)) {
                finish();
            }
        }
    }

    int backPressCount = 0;

    /**
     * Returns true only on the second call within two seconds; the first call shows the "press
     * again" toast and returns false. Every call posts a counter reset after 2000 ms, so a press
     * more than two seconds after the first starts over.
     */
    protected boolean validateBeforeExit() {
        //put back press  count.

        backPressCount++;

        if (backPressCount == 1) {
            Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressCount = 0;
            }
        }, 2000);

        return backPressCount > 1;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying EXTRA_RESTART set to true recreates this activity: it finishes and
        // relaunches with the flag cleared, so the new instance does not restart again on the same
        // intent.
        if (intent.getBooleanExtra("EXTRA_RESTART", false)) {
            restartActivity(intent);
        }
    }

    private void restartActivity(Intent intent) {
        finish();
        intent.putExtra("EXTRA_RESTART", false);
        startActivity(intent);
    }
}
