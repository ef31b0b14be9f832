/*
 * Renders clustered map items for the Maps utility clustering library, which calls the hooks here
 * before drawing each cluster or item marker. A group is drawn as one cluster marker only when it
 * is larger than a size read from shared preferences. Each single item gets an icon chosen through
 * MapUtils from its item type and visibility level. Items with at least 20 likes get an icon built
 * from an inflated layout, and other items get a plain or resized bitmap. Both kinds are kept in
 * maps owned by this instance, so each distinct icon is decoded or built once.
 */
package com.torlevo.torlevo.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.torlevo.torlevo.R;

import java.util.HashMap;

public class MyClusterRenderer extends DefaultClusterRenderer<ClusterMapItem> {

    private GoogleMap googleMap;
    private IconGenerator mClusterIconGenerator;
    private Context context;
    private LatLngBounds currentBounds;
    /**
     * Plain icons keyed by "<icon id>_<size in dp>", so a new size preference creates new entries
     * instead of reusing old bitmaps.
     */
    private HashMap<String, BitmapDescriptor> iconsCache = new HashMap<>();
    /**
     * Favorite icons keyed by icon resource id alone, because the size preference is not applied
     * to them.
     */
    private HashMap<Integer, BitmapDescriptor> starsIconsCache = new HashMap<>();

    private int clusterSize = 50;

    public MyClusterRenderer(final Context context, GoogleMap map, ClusterManager<ClusterMapItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        googleMap = map;
        mClusterIconGenerator = new IconGenerator(context.getApplicationContext());
        clusterSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("prefs_markers_clusters", 50);

        // Refreshes clusterSize whenever the cluster preference changes, falling back to 10 if the
        // preference is absent at that point.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if("prefs_markers_clusters".equalsIgnoreCase(key)){
                    clusterSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("prefs_markers_clusters", 10);
                }
            }
        });
    }

    public void setCurrentScreenBounds(LatLngBounds bounds) {
        currentBounds = bounds;
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<ClusterMapItem> cluster) {
        // Reads the threshold from preferences on each call, defaulting to 10. The test is strict,
        // so with 10 a cluster of 11 items is drawn as one marker and a cluster of 10 as separate
        // items.
        return cluster.getSize() > PreferenceManager.getDefaultSharedPreferences(context).getInt("prefs_markers_clusters", 10);
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusterMapItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        // Centers the icon on the item position. The marker is created hidden, and any exception
        // while picking the icon is swallowed below, leaving the icon the superclass set.
        markerOptions.anchor(0.5F, 0.5F);
        markerOptions.visible(false);

        try {
            // A null like count is treated as not a favorite and falls through to the regular
            // icon.
            MapItem mapItem = item.mapItem;

            // Favorites POI: items with at least 20 likes get a star icon
            if (mapItem.getLikes() != null && mapItem.getLikes() >= 20) {
                createStartIcon(markerOptions, mapItem);
            } else {
                createRegularIcon(markerOptions, mapItem);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Generate normal Poi's icons
     */
    private void createRegularIcon(MarkerOptions markerOptions, MapItem mapItem) {
        // A size of 15 dp is decoded at the resource's own size; any other size is scaled to a
        // square of that many dp converted to pixels. For icon id 42 and size 20, the cache key is
        // "42_20".
        int markerIconId = MapUtils.getMarkerIcon(MapUtils.getMapItemType(mapItem.getMapItemType()), MapUtils.getSharingLevel(mapItem.getVisibilityLevel()));
        int poiSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("prefs_poi_size", 15);
        String iconKey = String.format("%s_%s", markerIconId, poiSize);
        if (!iconsCache.containsKey(iconKey)) {
            if (poiSize == 15) {
                iconsCache.put(iconKey, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), markerIconId)));
            } else {
                iconsCache.put(iconKey, BitmapDescriptorFactory.fromBitmap(resizeMapIcons(markerIconId, AppUtills.dpToPx(poiSize), AppUtills.dpToPx(poiSize))));
            }
        }
        markerOptions.icon(iconsCache.get(iconKey));
    }

    /**
     * Decodes the full resource, then scales it to width by height pixels with filtering off, so
     * the aspect ratio is not kept.
     */
    public Bitmap resizeMapIcons(int iconId, int width, int height) {
        Bitmap imageBitmap = BitmapFactory.decodeResource(context.getResources(), iconId);
        return Bitmap.createScaledBitmap(imageBitmap, width, height, false);
    }

    /**
     * Generate favorites Poi's Icons
     */
    private void createStartIcon(MarkerOptions markerOptions, MapItem mapItem) {
        int markerIconId = MapUtils.getMarkerIcon(MapUtils.getMapItemType(mapItem.getMapItemType()), MapUtils.getSharingLevel(mapItem.getVisibilityLevel()));
        if (!starsIconsCache.containsKey(markerIconId)) {
            // On a cache miss, the favorite layout is inflated with this item's icon in its icon
            // view. A fresh IconGenerator then draws it over a transparent background into one
            // bitmap.
            View inflate = LayoutInflater.from(context).inflate(R.layout.poi_icon_favorite, null);
            ImageView imageIcon = (ImageView) inflate.findViewById(R.id.icon);
            imageIcon.setImageResource(markerIconId);

            IconGenerator iconGenerator = new IconGenerator(context);
            iconGenerator.setContentView(inflate);
            iconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.transparent));
            Bitmap drawableBitmap = iconGenerator.makeIcon();

            starsIconsCache.put(markerIconId, BitmapDescriptorFactory.fromBitmap(drawableBitmap));
        }

        markerOptions.icon(starsIconsCache.get(markerIconId));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<ClusterMapItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        // Keeps the superclass cluster icon and only makes it slightly translucent.
        markerOptions.alpha(0.8F);
    }
}
