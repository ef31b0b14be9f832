/*
 * Polls the back end for the group's member positions through NavigationController and draws one
 * marker per member with a known point. The refresher runnable posts itself again every
 * REFRESH_MILLIS. It starts once the map is ready, stops in onPause and restarts in onResume.
 * Markers are replaced in full on each result, while the camera is fitted only to the first result
 * that has members.
 */
package com.torlevo.torlevo;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.appspot.brilliant_will_93906.offroadApi.model.UserLocationResponse;
import com.appspot.brilliant_will_93906.offroadApi.model.UserLocationResponseCollection;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.base.Strings;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.NavigationController;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.view.MySupportMapFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Live map of a group, by the group code in extra "GroupCode": the members' last positions,
 * reloaded every 30 seconds while the screen shows.
 */
public class GroupWatchActivity extends BaseActivity implements OnMapReadyCallback {

    private static final int REFRESH_MILLIS = 30 * 1000;

    private String groupCode;
    private NavigationController navigationController;
    private GoogleMap map;
    private TextView status;
    private final List<Marker> members = new ArrayList<>();
    /**
     * Set once the camera has been fitted, so later refreshes leave the user's pan and zoom alone.
     */
    private boolean cameraFitted;
    private final Handler refreshHandler = new Handler();
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
            // Posting again after each run keeps a single chain going, and removeCallbacks in
            // onPause ends it.
            refreshHandler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupCode = getIntent().getStringExtra("GroupCode");
        navigationController = new NavigationController(this);
        setTitle(String.format("%s %s", getString(R.string.live_map), groupCode == null ? "" : groupCode));
        status = findViewById(R.id.tvGroupWatchStatus);
        ((MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_group_watch;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        MapUtils.setMapType(MainController.getInstance(getApplicationContext()).getChosenMap(), map, this);
        // Removing first means a chain that is already running is not doubled.
        refreshHandler.removeCallbacks(refresher);
        refreshHandler.post(refresher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the map is ready, onMapReady starts the chain, so this only restarts it after a
        // pause.
        if (map != null) {
            refreshHandler.post(refresher);
        }
    }

    @Override
    protected void onPause() {
        refreshHandler.removeCallbacks(refresher);
        super.onPause();
    }

    private void refresh() {
        // With no code there is nothing to ask for. The status says not found and the chain keeps
        // running.
        if (Strings.isNullOrEmpty(groupCode)) {
            status.setText(R.string.scr_group_not_found);
            return;
        }
        navigationController.getGroupInformationByGroupCode(groupCode, new ApplicationCallback<UserLocationResponseCollection>() {
            @Override
            public void done(UserLocationResponseCollection result, Exception e) {
                // The answer can arrive after the screen has begun closing, and the views are then
                // left alone.
                if (isFinishing()) {
                    return;
                }
                // A failed request leaves the old markers on the map and changes only the status.
                if (result == null) {
                    status.setText(R.string.scr_group_not_found);
                    return;
                }
                showMembers(result.getItems());
            }
        });
    }

    private void showMembers(List<UserLocationResponse> users) {
        // All old markers are removed first, so members who left or lost their position disappear.
        for (Marker marker : members) {
            marker.remove();
        }
        members.clear();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        if (users != null) {
            for (UserLocationResponse user : users) {
                // Members without a point get no marker and are not counted.
                if (user.getGps() == null || user.getGps().getPoint() == null) {
                    continue;
                }
                LatLng position = new LatLng(user.getGps().getPoint().getLatitude(), user.getGps().getPoint().getLongitude());
                // The nickname is used when set, otherwise the full name.
                MarkerOptions options = new MarkerOptions().position(position)
                        .title(!Strings.isNullOrEmpty(user.getNickName()) ? user.getNickName() : user.getFullName())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.blue_circle));
                if (user.getGps().getTimeStamp() != null) {
                    options.snippet(AppUtills.getFullDisplayTimeString(user.getGps().getTimeStamp().getValue()));
                }
                members.add(map.addMarker(options));
                bounds.include(position);
            }
        }
        status.setText(getString(R.string.scr_group_members, members.size()));
        // The empty check also keeps build() from running on a builder with no points, which would
        // throw.
        if (!members.isEmpty() && !cameraFitted) {
            cameraFitted = true;
            MapUtils.fixZoom(this, map, bounds.build());
        }
    }
}
