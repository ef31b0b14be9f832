// Stand-in for Google Play services (not available here): a fragment showing a plain view; once the view
// is made it hands its GoogleMap to the getMapAsync callbacks, posted to the main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;
    private boolean firstIdleSent;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        if (map == null) {
            map = new GoogleMap();
        }
        map.setView(mapView);
        mainHandler.post(this::handOutMap);
        return mapView;
    }

    /**
     * This stub makes no main-thread check, unlike the real fragment, which throws
     * IllegalStateException when getMapAsync is called off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) {
            mainHandler.post(this::handOutMap);
        }
    }

    private void handOutMap() {
        if (map == null || waiting.isEmpty()) {
            return;
        }
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
        if (!firstIdleSent) {
            firstIdleSent = true;
            map.postFirstIdle();
        }
    }
}
