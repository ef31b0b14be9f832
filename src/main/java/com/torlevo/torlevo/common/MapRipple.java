/*
 * Draws a ripple on a Google map by adding three blue-circle ground overlays at one point,
 * staggered in time, and animating each one's width and transparency until it is removed.
 * startAnimation schedules the overlays; overLay owns each overlay from its first frame to
 * removal.
 */
package com.torlevo.torlevo.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.torlevo.torlevo.R;

public class MapRipple {
    private GoogleMap map;

    public MapRipple(GoogleMap map) {
        this.map = map;
    }

    /**
     * Each new Handler binds to the calling thread's Looper, so this must run on a thread that has
     * one; overlays start at 0, 2000 and 3000 ms.
     */
    public void startAnimation(final LatLng center) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The overlay begins 2000 meters wide and half transparent, but the first animator
                // frame resets its width.
                GroundOverlay groundOverlay = map.addGroundOverlay(new GroundOverlayOptions()
                        .position(center, 2000)
                        .transparency(0.5f)
                        .image(BitmapDescriptorFactory.fromResource(R.drawable.blue_circle)));
                overLay(groundOverlay);
            }
        }, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GroundOverlay groundOverlay = map.addGroundOverlay(new GroundOverlayOptions()
                        .position(center, 2000)
                        .transparency(0.5f)
                        .image(BitmapDescriptorFactory.fromResource(R.drawable.blue_circle)));
                overLay(groundOverlay);
            }
        }, 2000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GroundOverlay groundOverlay = map.addGroundOverlay(new GroundOverlayOptions()
                        .position(center, 2000)
                        .transparency(0.5f)
                        .image(BitmapDescriptorFactory.fromResource(R.drawable.blue_circle)));
                overLay(groundOverlay);
            }
        }, 3000);
    }

    private void overLay(final GroundOverlay groundOverlay) {

            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 300);
            // One repeat makes the 0 to 300 growth play twice at 4000 ms each, so an overlay lives
            // about 8000 ms; the last, started at 3000 ms, ends near 11000 ms.
            valueAnimator.setRepeatCount(1);
            valueAnimator.setDuration(4000);
            valueAnimator.setEvaluator(new IntEvaluator());
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        float animatedFraction = valueAnimator.getAnimatedFraction();
                        Integer val = (Integer) valueAnimator.getAnimatedValue();
                        // Width 0 is swapped for 1 so the overlay never gets a zero size; halfway
                        // through a cycle the width is 150 and transparency 0.5.
                        groundOverlay.setDimensions(val == 0 ? 1 : val);
                        // Transparency follows the current cycle's fraction, fading from opaque to
                        // invisible, then restarting for the repeat.
                        groundOverlay.setTransparency(animatedFraction);
                    } catch (Exception ex) {

                    }
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Removal runs only after both cycles end.
                    groundOverlay.remove();
                }

            });
            valueAnimator.start();

    }
}
