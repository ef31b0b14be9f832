/*
 * An app bar that lets nested touch targets, the map fragment or any registered view, keep their
 * gestures instead of losing them to the app bar's scrolling. Every target gets a
 * NestedViewTouchEventListener. On touch-down it disallows interception by this layout and its
 * parents, on touch-up it allows it again, and it passes every event on to the touched view.
 */
package com.torlevo.torlevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAppBarLayout extends AppBarLayout {

    private MySupportMapFragment mapFragment;
    List<View> mInterceptScrollViews = new ArrayList<>();

    public MyAppBarLayout(Context context) {
        super(context);
    }

    public MyAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addNestedMap(MySupportMapFragment mapFragment) {
        // A null fragment is ignored. Each call adds another listener, so registering the same
        // fragment twice makes it notify twice.
        if (mapFragment == null) {
            return;
        }
        this.mapFragment = mapFragment;
        this.mapFragment.addOnMapTouchListener(new NestedViewTouchEventListener());
    }

    public void addInterceptScrollView(View view) {
        // This replaces any touch listener already set on the view.
        view.setOnTouchListener(new NestedViewTouchEventListener());
        mInterceptScrollViews.add(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the disallow flag is set, ViewGroup dispatch skips this method, so leaving it to
        // the superclass is enough.
        return super.onInterceptTouchEvent(ev);
    }

    private class NestedViewTouchEventListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            switch (action) {
                // Only down and up change the flag. Move and other actions are just forwarded.
                case MotionEvent.ACTION_DOWN:
                    // Disallow the touch request for parent scroll on touch of child view
                    requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Pass the touch event on to the touched view.
            v.onTouchEvent(event);
            // Returning true consumes the event here, so the view sees it only through the
            // explicit onTouchEvent call above.
            return true;
        }
    }
}
