package com.torlevo.torlevo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.common.EntitySerializer;
import com.torlevo.torlevo.common.RoutesFilter;
import com.torlevo.torlevo.guiutills.AdditionalMapLayerAdapter;
import com.torlevo.torlevo.guiutills.MapItemsFilterViewAdapter;
import com.torlevo.torlevo.guiutills.RoutesViewAdapter;
import com.torlevo.torlevo.guiutills.TracksFilterViewAdapter;

import java.util.Locale;

/**
 * What the map shows: points (and which kinds), the active business profile's points, tracks
 * (and which), the extra map layers and, unless "HIDE_ROUTES_SECTION", the group routes.
 * "Apply" finishes with RESULT_OK and the extras MAP_ITEMS_FILTER, TRACKS_FILTER (Gson JSON),
 * SHOW_MAP_ITEMS, SHOW_BUSINESS_MAP_ITEMS, SHOW_TRACKS and ROUTES_FILTER (Gson JSON, with the
 * routes section). The layers' switches change MainController's cached layers in place; the
 * caller keeps (saveCachedMapLayers) or drops (reloadMapLayers) them.
 */
public class MapFilterActivity extends BaseActivity {

    private MapItemsFilterViewAdapter mapItemsFilterAdapter;
    private TracksFilterViewAdapter tracksFilterAdapter;
    private RoutesViewAdapter routesAdapter;
    private CompoundButton showMapItems;
    private CompoundButton showBusinessMapItems;
    private CompoundButton showTracks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.filter));
        MainController controller = MainController.getInstance(getApplicationContext());

        showMapItems = findViewById(R.id.swShowMapItems);
        showMapItems.setChecked(controller.showMapItemsOnMap());
        final View mapItemsSection = findViewById(R.id.mapItemsFilterSection);
        mapItemsFilterAdapter = new MapItemsFilterViewAdapter(controller.getMapItemsFilter(), mapItemsSection);
        mapItemsSection.setVisibility(showMapItems.isChecked() ? View.VISIBLE : View.GONE);
        showMapItems.setOnCheckedChangeListener((button, checked) -> mapItemsSection.setVisibility(checked ? View.VISIBLE : View.GONE));

        showBusinessMapItems = findViewById(R.id.swShowBusinessMapItems);
        showBusinessMapItems.setVisibility(controller.isPrivateProfile() ? View.GONE : View.VISIBLE);
        showBusinessMapItems.setChecked(controller.showBusinessProfilePoi());

        showTracks = findViewById(R.id.swShowTracks);
        final View tracksSection = findViewById(R.id.tracksFilterSection);
        tracksFilterAdapter = new TracksFilterViewAdapter(controller.getTracksFilter(), tracksSection);
        showTracks.setChecked(controller.showTracksOnMap());
        tracksSection.setVisibility(showTracks.isChecked() ? View.VISIBLE : View.GONE);
        showTracks.setOnCheckedChangeListener((button, checked) -> tracksSection.setVisibility(checked ? View.VISIBLE : View.GONE));

        View routesSection = findViewById(R.id.routesFilterSection);
        if (getIntent().getBooleanExtra("HIDE_ROUTES_SECTION", false)) {
            routesSection.setVisibility(View.GONE);
        } else {
            routesAdapter = new RoutesViewAdapter(routesSection, new RoutesFilter());
        }

        RecyclerView layers = findViewById(R.id.mapLayersList);
        layers.setLayoutManager(new LinearLayoutManager(this));
        layers.setNestedScrollingEnabled(false);
        layers.setAdapter(new AdditionalMapLayerAdapter(controller.getAllMapLayers(), Locale.getDefault().getLanguage()));

        findViewById(R.id.applyFilterBtn).setOnClickListener(v -> apply());
        findViewById(R.id.cancelFilterBtn).setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.screen_map_filter;
    }

    private void apply() {
        try {
            Intent result = new Intent();
            result.putExtra("MAP_ITEMS_FILTER", EntitySerializer.convertToStringWithGson(mapItemsFilterAdapter.getMapItemsFilter()));
            result.putExtra("TRACKS_FILTER", EntitySerializer.convertToStringWithGson(tracksFilterAdapter.getFilter()));
            result.putExtra("SHOW_MAP_ITEMS", showMapItems.isChecked());
            result.putExtra("SHOW_BUSINESS_MAP_ITEMS", showBusinessMapItems.isChecked());
            result.putExtra("SHOW_TRACKS", showTracks.isChecked());
            if (routesAdapter != null) {
                result.putExtra("ROUTES_FILTER", EntitySerializer.convertToStringWithGson(routesAdapter.getRoutesFilter()));
            }
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
