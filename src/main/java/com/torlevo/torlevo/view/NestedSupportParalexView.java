/*
 * A parallax scroll view that lets nested touch targets, the map fragment or any registered view,
 * handle their own drags instead of having this view scroll. Every target gets a
 * NestedViewTouchEventListener. On touch-down it disallows interception by this view and its
 * parents, on touch-up it allows it again, and it forwards every event to the touched view.
 */
package com.torlevo.torlevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nirhart.parallaxscroll.views.ParallaxScrollView;

import java.util.ArrayList;
import java.util.List;

public class NestedSupportParalexView extends ParallaxScrollView {

    private MySupportMapFragment mapFragment;
    List<View> mInterceptScrollViews = new ArrayList<>();

    public NestedSupportParalexView(Context context) {
        super(context);
    }

    public NestedSupportParalexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedSupportParalexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addNestedMap(MySupportMapFragment mapFragment) {
        // A null fragment is ignored. Each call adds another listener to the fragment, so
        // registering the same fragment twice makes it notify twice.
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

    public void removeInterceptScrollView(View view) {
        // This only drops the view from the list; the touch listener set in addInterceptScrollView
        // stays on the view and keeps controlling interception.
        mInterceptScrollViews.remove(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a target holds the disallow flag, ViewGroup dispatch does not call this method, so
        // the superclass handling stays unchanged.
        return super.onInterceptTouchEvent(ev);
    }

    private class NestedViewTouchEventListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow the touch request for parent scroll on touch of child view
                    requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    // Clearing the flag on release lets the next gesture that starts outside a
                    // target scroll this view again.
                    requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Pass the touch event on to the touched view.
            v.onTouchEvent(event);
            // The event is consumed here, so the view sees it only through the explicit
            // onTouchEvent call above.
            return true;
        }
    }
}
