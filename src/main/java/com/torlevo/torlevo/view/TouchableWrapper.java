/*
 * Passes every touch event to one stored listener before the normal dispatch to its children.
 */
package com.torlevo.torlevo.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The map's parent in {@link MySupportMapFragment}: its touch listener sees every touch before the map does.
 */
public class TouchableWrapper extends FrameLayout {
    private OnTouchListener touchListener;

    public TouchableWrapper(Context context) {
        super(context);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // The listener is kept here rather than given to the superclass, so it is called only from
        // dispatchTouchEvent and never through View's own onTouch path.
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // The listener's return value is ignored, so it can observe touches but never consume
            // them.
            touchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}
