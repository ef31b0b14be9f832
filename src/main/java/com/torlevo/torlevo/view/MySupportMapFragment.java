/*
 * A map fragment that wraps its map view in a TouchableWrapper and hands every touch on it to
 * listeners that containing layouts register through addOnMapTouchListener. The wrapper is
 * returned as the fragment's root, while getView returns the inner map view.
 */
package com.torlevo.torlevo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.List;

public class MySupportMapFragment extends SupportMapFragment {
    public View mOriginalContentView;
    public TouchableWrapper mTouchView;
    private List<View.OnTouchListener> onTouchListeners = new ArrayList<>();

    public void addOnMapTouchListener(View.OnTouchListener onTouchListener) {
        onTouchListeners.add(onTouchListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        mOriginalContentView = super.onCreateView(inflater, parent,
                savedInstanceState);
        mTouchView = new TouchableWrapper(getActivity());
        mTouchView.addView(mOriginalContentView);
        // The listener must be set after the map view has been added, so that touches on the
        // wrapper reach the registered listeners.
        mTouchView.setOnTouchListener(new MapTouchListener());
        return mTouchView;
    }

    @Override
    public View getView() {
        // Returns the unwrapped map view rather than the root; it is null before onCreateView
        // runs.
        return mOriginalContentView;
    }

    private class MapTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (onTouchListeners != null) {
                for (View.OnTouchListener onTouchLstn : onTouchListeners) {
                    // Each listener receives each event; their return values are ignored.
                    onTouchLstn.onTouch(v, event);
                }
            }
            // The event is always reported as handled, whatever the listeners return.
            return true;
        }
    }
}
