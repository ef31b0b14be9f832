/*
 * Base activity for map screens. It draws local, track and server-loaded map items on a GoogleMap
 * and keeps a ViewPager of item cards in step with their markers through two index maps. It opens
 * detail, light and download dialogs for items and runs text and grid-coordinate search through
 * GeoCoderIntentService. It also drives a relative-point popup with distance, heading and routing,
 * extra tile and KML layers, an animated rain radar and compass-driven marker rotation. Subclasses
 * supply the map, pager, indicator and item lists through abstract getters and overridable hooks.
 * onCreate registers three local broadcast receivers, which onDestroy removes, and the pager
 * methods need getViewPager and getMap to return live objects.
 */
package com.torlevo.torlevo.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appspot.brilliant_will_93906.businessApi.model.BusinessSubscription;
import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.appspot.brilliant_will_93906.purchaseApi.model.DownloadMapResponse;
import com.github.davidmoten.geo.GeoHash;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Strings;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;
import com.google.maps.android.data.kml.KmlLayer;
import com.graphhopper.GraphHopper;
import com.torlevo.torlevo.ActivitiesMapFragment;
import com.torlevo.torlevo.AddMapItemsActivity;
import com.torlevo.torlevo.BackToSearchFragment;
import com.torlevo.torlevo.BaseActivity;
import com.torlevo.torlevo.MapItemChatActivity;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.SearchResultsTabsActivity;
import com.torlevo.torlevo.TrackDetailActivity;
import com.torlevo.torlevo.WeatherFragment;
import com.torlevo.torlevo.bl.ActivitiesMapTileProvider;
import com.torlevo.torlevo.bl.MainController;
import com.torlevo.torlevo.bl.MapContextMenuAdapter;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.bl.MapItemModel;
import com.torlevo.torlevo.bl.MapItemPagerAdapter;
import com.torlevo.torlevo.bl.MapLayerTileProvider;
import com.torlevo.torlevo.bl.NavigationController;
import com.torlevo.torlevo.bl.OnlineMapLayer;
import com.torlevo.torlevo.bl.PermissionsManager;
import com.torlevo.torlevo.bl.RoutingUtils;
import com.torlevo.torlevo.bl.StretchableMapLayerTileProvider;
import com.torlevo.torlevo.common.ActivitiesMapFilter;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.ApplicationCallback;
import com.torlevo.torlevo.common.ClusterMapItem;
import com.torlevo.torlevo.common.Compass;
import com.torlevo.torlevo.common.CoordinatesConverter;
import com.torlevo.torlevo.common.Enums;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.LocationComponentCompassEngine;
import com.torlevo.torlevo.common.MapItemsFilter;
import com.torlevo.torlevo.common.MapRoute;
import com.torlevo.torlevo.common.MapUtils;
import com.torlevo.torlevo.common.MyClusterRenderer;
import com.torlevo.torlevo.common.OnlineTileProvider;
import com.torlevo.torlevo.common.RoutingResult;
import com.torlevo.torlevo.common.SearchResult;
import com.torlevo.torlevo.common.WeatherLayer;
import com.torlevo.torlevo.dal.DBResolverWrapper;
import com.torlevo.torlevo.dal.EntityLike;
import com.torlevo.torlevo.dal.GlobalMapItemsRepository;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.MapItemDiskCache;
import com.torlevo.torlevo.dal.MapLayer;
import com.torlevo.torlevo.guiutills.DialogHelper;
import com.torlevo.torlevo.services.GeoCoderIntentService;
import com.torlevo.torlevo.services.LikeEntityIntentService;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Raw accelerometer and magnetometer readings arrive through SensorEventListener. The two fragment
 * callbacks, applyActivitiesMapFilter and backToSearch, are served by methods of this class.
 */
public abstract class MapItemDisplayActivity extends BaseActivity implements SensorEventListener, ActivitiesMapFragment.ActivitiesMapHandler, BackToSearchFragment.BackToSearch {

    private static final String TAG = "MIDA";
    /**
     * Routing graph loaded asynchronously in onCreate. It stays null until that callback runs and
     * is passed unchanged to both RoutingUtils.getRoute calls below.
     */
    GraphHopper graphHopper;
    MapScaleView mapScaleView;
    /**
     * Red two-point line between the relative point and the user's location. It is created on the
     * first update, then reused by replacing its points, and removed in hideRelativePointPopup.
     */
    Polyline relativePointLine;
    /**
     * Current relative-point destination. While it is null, updateRelativePointPoupAndPolyline
     * returns at once and the share and add-item actions do nothing.
     */
    SearchResult relativeSearchResultPoint;
    /**
     * Format string with two slots, filled with latitude and then longitude by shareLocation.
     */
    public static final String LOC_SHARE_URL = "https://trailmaps.example/map?zoom=16&lat=%s&lng=%s";
    /**
     * Item chosen through the edit-location menu entry. While it is non-null, a map tap asks
     * whether to move the item there, and doMoveMapItemLocation clears it once the server answers.
     */
    private MapItem mapItemToEditLocation;


    /**
     * Sends the back_to_search action to GeoCoderIntentService with the same result receiver as
     * doSearch, so any answer is handled by AddressResultReceiver like a normal search.
     */
    @Override
    public void backToSearch() {
        Intent intent = new Intent(this, GeoCoderIntentService.class);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", mResultReceiver);
        intent.setAction("back_to_search");
        startService(intent);
    }

    /**
     * Pager adapter rebuilt by createAdapter. addLocalMapItem and updatePageIndicator read its
     * count, so they need createAdapter to have run first.
     */
    private MapItemPagerAdapter adapter;

    /**
     * Default hooks return null or false, so the base class runs without a bearing button,
     * location, marker, scale bar, follow mode or compass. Subclasses override the ones their
     * screen supports.
     */
    protected View getMapBearingButton() {
        return null;
    }

    protected Location getMyLastLocation() {
        return null;
    }

    protected LatLng getMyLocation() {
        return null;
    }

    /**
     * Abstract getters supply the data and views that the base class draws into. getMap may return
     * null, which several callers check before touching the map.
     */
    protected abstract List<LocalMapItem> getLocalMapItems();

    protected abstract View getRelativePointpoup();

    protected abstract ViewPager getViewPager();

    protected abstract TextView getTextViewIndicator();

    protected abstract GoogleMap getMap();

    protected boolean followMe() {
        return false;
    }

    protected boolean useCompass() {
        return false;
    }

    protected Marker getMyMarker() {
        return null;
    }

    protected abstract List<MapItem> getTrackMapItems();

    protected abstract NavigationController getNavigationController();

    protected MapScaleView getScaleBarView() {
        return null;
    }

    /**
     * Renderer installed on mClusterManager. Each camera idle passes it the visible bounds.
     */
    private MyClusterRenderer myClusterRenderer;

    /**
     * Created lazily in clearAnPrintMapItems on top of the shared markerManager.
     * drawGlobalMapItems draws nothing until it exists.
     */
    private ClusterManager<ClusterMapItem> mClusterManager;
    private static final float SMOOTHING_FACTOR_COMPASS = 0.90f;
    /**
     * One marker manager per activity, shared by markerCollection and the cluster manager, so
     * clicks on both kinds of marker pass through it.
     */
    private MarkerManager markerManager;
    private MarkerManager.Collection markerCollection;

    /**
     * Builds the marker manager and its single collection. It does nothing while the map is null;
     * in that case getMarkerCollection retries on each later call.
     */
    protected void setupMarkerCollection() {
        if (getMap() == null)
            return;
        markerManager = new MarkerManager(getMap());
        markerCollection = markerManager.newCollection();
    }

    /**
     * Mirrors the prefs_rotate_map preference, which defaults to true. When it is false,
     * isNorthState reports true no matter what the button shows.
     */
    private boolean rotateMap = true;

    /**
     * Reads the rotation preference and forces north-up when rotation is off. onCreate calls it,
     * and subclasses can call it again to re-read the setting.
     */
    protected void updateRotateState() {
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        rotateMap = myPrefs.getBoolean("prefs_rotate_map", true);
        if (!rotateMap)
            lockToNorth();
    }

    /**
     * Starts the graph load first, so routing can use the graph once its callback fires. Then it
     * applies the rotation setting, switches the scale bar to metres only and registers the three
     * local receivers that onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoutingUtils.loadGraphStorage(this, new ApplicationCallback<GraphHopper>() {
            @Override
            public void done(GraphHopper result, Exception e) {
                graphHopper = result;
            }
        });
        updateRotateState();
        mapScaleView = getScaleBarView();
        if (mapScaleView != null)
            mapScaleView.metersOnly();
        registerMapItemReciever();
        registerSearchResultReciever();
        registerOnlinePayedMapReciever();
    }

    /**
     * Unregisters exactly the three receivers registered in onCreate. It also removes any pending
     * rain-radar frame callback, so the handler stops posting to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mapItemDisplayReciever);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(searchResultDisplayReciever);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onlineMapVerifier);
        handler.removeCallbacks(weatherAnimator);
    }

    /**
     * Sets the north state, swaps in the north icon and animates the button back to 0 degrees over
     * 300 ms. It then runs doWhenBearingButtonClick, the same hook a button press triggers.
     */
    protected void lockToNorth() {
        isNorthState = true;
        changeBearingButtonIcon(R.drawable.ic_comp_north);
        View mapBearingButton = getMapBearingButton();
        if (mapBearingButton != null)
            mapBearingButton
                    .animate()
                    .rotation(0)
                    .setDuration(300)
                    .start();
        doWhenBearingButtonClick();
    }

    /**
     * Has an effect only after initMapBearingButton has found a button in the layout.
     */
    protected void showMapBearingButton() {
        if (!mapBearingButtonInititlized)
            return;
        View mapBearingButton = getMapBearingButton();
        if (mapBearingButton != null)
            mapBearingButton.setVisibility(View.VISIBLE);

    }

    /**
     * Empty hook, called from doWhenMapTouch.
     */
    protected void hideMapBearingButton() {
    }

    /**
     * Set once initMapBearingButton finds a button. showMapBearingButton and rotateBearingButton
     * do nothing until then.
     */
    private boolean mapBearingButtonInititlized;
    private boolean isNorthState = false;
    /**
     * True from a press that chose north until the camera reports bearing 0. While it is true,
     * rotateBearingButton leaves the button's rotation alone, so camera updates do not override
     * the 300 ms reset animation.
     */
    boolean changingToNorth = false;

    /**
     * Looks up the button and its icon and shows the button. It then attaches a toggle that
     * switches between north-up and free rotation.
     */
    protected void initMapBearingButton() {
        View mapBearingButton = getMapBearingButton();
        if (mapBearingButton != null) {
            mapBearingButtonInititlized = true;
            mapBearingIcon = (ImageView) mapBearingButton.findViewById(R.id.comapssIcon);
            mapBearingButton.setVisibility(View.VISIBLE);
            mapBearingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each press flips the state. Choosing north also marks changingToNorth, and
                    // choosing free rotation shows the arrow icon and turns the button toward the
                    // current camera bearing.
                    isNorthState = !isNorthState;
                    changingToNorth = isNorthState;
                    if (isNorthState)
                        lockToNorth();
                    else {
                        changeBearingButtonIcon(R.drawable.ic_comp_arrow);
                        GoogleMap map = getMap();
                        if (map != null) {
                            float currentBearing = map.getCameraPosition().bearing;
                            mapBearingButton
                                    .animate()
                                    .rotation(currentBearing)
                                    .setDuration(300)
                                    .start();
                        }
                    }
                    doWhenBearingButtonClick();

                }

            });
        }

    }

    /**
     * Empty hook run after every bearing change made by the button or by lockToNorth.
     */
    protected void doWhenBearingButtonClick() {
    }

    /**
     * North-up holds either through the button state or because rotation is disabled.
     * doWhenCompassRotate and moveCamer both read this to decide whether the camera may turn.
     */
    public boolean isNorthState() {
        return isNorthState || !rotateMap;
    }

    private ImageView mapBearingIcon;

    /**
     * Does nothing until initMapBearingButton has looked up the icon view.
     */
    private void changeBearingButtonIcon(int icon) {
        if (mapBearingIcon == null) return;
        mapBearingIcon.setImageResource(icon);
    }


    /**
     * Overlays drawn by printAdditionalLayers, kept so clearAdditionMapLayers can remove them. KML
     * layers go into kmlLayers, and every tile kind goes into mapLayersDbTiles.
     */
    List<KmlLayer> kmlLayers = new ArrayList<>();
    List<TileOverlay> mapLayersDbTiles = new ArrayList<>();

    /**
     * Overlays built from the business configuration. printBusinessMapLayers fills
     * businessOnlineLayers.
     */
    List<TileOverlay> businessOnlineLayers = new ArrayList<>();
    List<TileOverlay> businessOfflineLayers = new ArrayList<>();

    /**
     * Rebuilds every extra layer from scratch. It removes the current overlays and redraws the
     * user's layers from MainController. Business layers are added only when the active profile
     * type equals business_close, ignoring case.
     */
    protected void showAdditionMapLayers() {
        clearAdditionMapLayers();
        printAdditionalLayers();
        clearBusinessMapLayers();
        BusinessSubscription businessSubscription = MainController.getInstance(getApplicationContext()).getActiveProfile();
        if (businessSubscription != null && businessSubscription.getProfileType().equalsIgnoreCase("business_close")) {
            printBusinessMapLayers(businessSubscription.getBusinessId());
        }
    }

    /**
     * Walks every layer that is marked to show and dispatches on its upper-cased type. TILES_DB,
     * ONLINE_TILES and types starting with STRETCH_TILES_DB become tile overlays. Any other
     * non-KML type shows an unsupported toast.
     */
    private void printAdditionalLayers() {
        List<MapLayer> layers = MainController.getInstance(getApplicationContext()).getAllMapLayers();
        if (layers == null || layers.size() == 0)
            return;
        for (MapLayer layer : layers) {
            if (!layer.isShow())
                continue;
            // A null type fails the first test and goes to the KML loader. The exact TILES_DB
            // match is tested before the STRETCH_TILES_DB prefix, so a plain TILES_DB layer never
            // reaches the stretch handler.
            if (layer.getLayerType() != null && !layer.getLayerType().toUpperCase().equals("KML")) {
                if (layer.getLayerType().toUpperCase().equals("TILES_DB")) {
                    handleDbTilesLayer(layer);
                } else if (layer.getLayerType().toUpperCase().equals("ONLINE_TILES")) {
                    handleOnlineMapLayer(layer);
                } else if (layer.getLayerType().toUpperCase().startsWith("STRETCH_TILES_DB")) {
                    handlesStretchDbTilesLayer(layer);
                } else {
                    Toast.makeText(this, R.string.layer_not_suppo, Toast.LENGTH_LONG).show();
                }
            } else
                handleKmlLayer(layer);
        }
    }

    /**
     * Shows the online-layers warning dialog each time such a layer is drawn, then adds a 256x256
     * tile overlay. The layer's opacity value is passed straight to transparency, so a missing
     * value gives 0, which is fully opaque. zIndex defaults to 20.
     */
    private void handleOnlineMapLayer(MapLayer layer) {
        DialogHelper.showMessageDialog(getString(R.string.online_map_layers), getString(R.string.online_layers_warning), this);
        TileProvider onlineProvider = new OnlineMapLayer(256, 256, layer);
        float trans = layer.getOpacity() != null ? layer.getOpacity().floatValue() : 0F;
        TileOverlay tile = getMap().addTileOverlay(new TileOverlayOptions()
                .zIndex(layer.getzIndex() != null ? layer.getzIndex().intValue() : 20)
                .transparency(trans)
                .tileProvider(onlineProvider));
        mapLayersDbTiles.add(tile);
    }

    /**
     * Skipped when the layer's file is not on disk. Otherwise it uses the same defaults as online
     * layers: a layer with no opacity and no zIndex draws fully opaque at zIndex 20.
     */
    private void handleDbTilesLayer(MapLayer layer) {
        File layerFile = AppUtills.getFileForMapLayerIfExists(layer, this);
        if (layerFile == null) return;
        TileProvider provider = null;
        float trans = layer.getOpacity() != null ? layer.getOpacity().floatValue() : 0F;
        provider = new MapLayerTileProvider(this, layerFile);
        TileOverlay tile = getMap().addTileOverlay(new TileOverlayOptions()
                .zIndex(layer.getzIndex() != null ? layer.getzIndex().intValue() : 20)
                .transparency(trans)
                .tileProvider(provider));
        mapLayersDbTiles.add(tile);
    }

    /**
     * Same as handleDbTilesLayer, except that the provider also receives the full layer type
     * string, including the STRETCH_TILES_DB prefix and anything after it.
     */
    private void handlesStretchDbTilesLayer(MapLayer layer) {
        File layerFile = AppUtills.getFileForMapLayerIfExists(layer, this);
        if (layerFile == null) return;
        TileProvider provider = null;
        float trans = layer.getOpacity() != null ? layer.getOpacity().floatValue() : 0F;
        provider = new StretchableMapLayerTileProvider(this, layerFile, layer.getLayerType());
        TileOverlay tile = getMap().addTileOverlay(new TileOverlayOptions()
                .zIndex(layer.getzIndex() != null ? layer.getzIndex().intValue() : 20)
                .transparency(trans)
                .tileProvider(provider));
        mapLayersDbTiles.add(tile);

    }


    /**
     * Parses the KML file onto the map and keeps the layer so it can be removed later. Parse and
     * IO errors are only printed, so a broken file just leaves that layer out. The finally block
     * closes the stream whether or not parsing succeeded.
     */
    private void handleKmlLayer(MapLayer layer) {
        File file = AppUtills.getFileForMapLayerIfExists(layer, this);
        if (file == null) return;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file.getAbsoluteFile());
            KmlLayer kmlLayer = new KmlLayer(getMap(), inputStream, getApplicationContext());
            kmlLayer.addLayerToMap();
            kmlLayers.add(kmlLayer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Removes every extra overlay from the map. The KML and tile lists are replaced with new empty
     * lists, so later adds start from a clean list.
     */
    private void clearAdditionMapLayers() {
        if (kmlLayers != null) {
            for (KmlLayer kmlLayer : kmlLayers) {
                kmlLayer.removeLayerFromMap();
            }
            kmlLayers = new ArrayList<>();
        }
        if (mapLayersDbTiles != null) {
            for (TileOverlay tile : mapLayersDbTiles) {
                tile.remove();
            }
            mapLayersDbTiles = new ArrayList<>();
        }
        if (businessOnlineLayers != null) {
            for (TileOverlay layer : businessOnlineLayers)
                layer.remove();
        }
        if (businessOfflineLayers != null) {
            for (TileOverlay layer : businessOfflineLayers)
                layer.remove();
        }
    }

    /**
     * Removes each business overlay from the map. Layers drawn by printAdditionalLayers are left
     * alone.
     */
    protected void clearBusinessMapLayers() {
        if (businessOnlineLayers != null) {
            for (TileOverlay layer : businessOnlineLayers)
                layer.remove();
        }
        if (businessOfflineLayers != null) {
            for (TileOverlay layer : businessOfflineLayers)
                layer.remove();
        }
    }

    /**
     * Reads the JSON config saved under config_<businessId> in the default shared preferences and
     * returns at once when it is missing or empty. Each key starting with layer adds a visible
     * 512x512 OnlineTileProvider overlay at zIndex 20, built from that key's string. For example,
     * keys layer1, layer2 and name give two overlays. A parse error stops the loop and keeps the
     * overlays already added.
     */
    protected void printBusinessMapLayers(long businessId) {
        if (getMap() == null) return;
        String configJson = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getString(String.format("config_%s", businessId), "");
        if (Strings.isNullOrEmpty(configJson)) return;
        try {
            JSONObject jsonObject = new JSONObject(configJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.startsWith("layer")) {
                    TileProvider onlineProvider = new OnlineTileProvider(512, 512, jsonObject.getString(key));
                    TileOverlay overlay = getMap().addTileOverlay(new TileOverlayOptions()
                            .zIndex(20.0f)
                            .visible(true)
                            .tileProvider(onlineProvider));
                    businessOnlineLayers.add(overlay);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every camera move with the camera bearing. The button turns against the map, so
     * bearing 90 gives rotation (360 - 90) % 360 = 270, and the 10 ms animation keeps it close to
     * the camera.
     */
    protected void rotateBearingButton(float rotation) {
        if (!mapBearingButtonInititlized)
            return;
        View mapBearingButton = getMapBearingButton();
        if (mapBearingButton != null && !changingToNorth) {
            mapBearingButton
                    .animate()
                    .rotation((360 - rotation) % 360)
                    .setDuration(10)
                    .start();
        }
        // A bearing of exactly 0 ends a north transition and shows the north icon. Any other
        // bearing outside a transition means the map was turned, so the north state is dropped and
        // the arrow icon is shown.
        if (rotation == 0) {
            changingToNorth = false;
            changeBearingButtonIcon(R.drawable.ic_comp_north);
        } else if (!changingToNorth) {
            isNorthState = false;
            changeBearingButtonIcon(R.drawable.ic_comp_arrow);
        } else {
            // During a north transition the state stays north until the camera reaches 0.
            isNorthState = changingToNorth;
        }
    }

    /**
     * Hook run before an item or search result is shown. By default it only calls
     * hideMapBearingButton.
     */
    protected void doWhenMapTouch() {
        hideMapBearingButton();
    }

    protected void stopFollowing() {

    }

    /**
     * Builds the collection lazily. It still returns null while the map is unavailable.
     */
    protected MarkerManager.Collection getMarkerCollection() {
        if (markerCollection == null)
            setupMarkerCollection();
        return markerCollection;
    }


    /**
     * Rebuilds the pager from the currently visible markers without printing the markers again and
     * without revealing the pager.
     */
    protected void applyLayerFilter() {
        createAdapter(false, -1);
    }


    /**
     * The zoom is cut to an int before 1 is added, so 14.7 becomes 15. moveCamera keeps the
     * bearing and animates over 300 ms.
     */
    public void zoomIn(View v) {
        if (getMap() == null)
            return;
        moveCamera(getMap().getCameraPosition().target, (int) (getMap().getCameraPosition().zoom + 1));
    }

    /**
     * The zoom is cut to an int before 1 is subtracted, so 14.7 becomes 13.
     */
    public void zoomOut(View v) {
        if (getMap() == null)
            return;
        moveCamera(getMap().getCameraPosition().target, (int) (getMap().getCameraPosition().zoom - 1));
    }


    /**
     * Relative-point features work only when the subclass supplies a popup view. The same check
     * decides whether the walking, cycling and off-road entries of the navigate menu are enabled.
     */
    protected boolean enableRelativePoint() {
        return relativePointpoup != null;
    }

    /**
     * Returns true and shows the matching pager page only for markers registered in the index map.
     * Any other marker is left for the caller to handle.
     */
    protected boolean openOnMarker(Marker marker) {
        if (markerIntegerHashMap.containsKey(marker)) {
            Integer integer = markerIntegerHashMap.get(marker);
            showItemAtIndex(integer);
            return true;
        }
        return false;
    }

    protected boolean shouldDisplayRelativePointPopup() {
        return true;
    }

    /**
     * The red line is refreshed when no route to the point exists, or when the red-line preference
     * keeps it visible next to a route.
     */
    protected void updateRelativePointPoupAndPolyline(Location location, boolean elevation) {
        updateRelativePointPoupAndPolyline(location, elevation, relativePointRoute == null || showRedLineInRouteToPoint());
    }

    /**
     * Needs initRelativePointPopup to have run, because it writes to the popup's child views. It
     * does nothing without a destination or a location. The shouldDisplayRelativePointPopup hook
     * can hide the popup entirely.
     */
    protected void updateRelativePointPoupAndPolyline(Location location, boolean elevation, boolean updatePolyline) {
        if (relativeSearchResultPoint == null || location == null) return;
        if (!shouldDisplayRelativePointPopup()) {
            relativePointpoup.setVisibility(View.GONE);
            return;
        }
        relativePointpoup.setVisibility(View.VISIBLE);
        LatLng latLngDest = new LatLng(relativeSearchResultPoint.lat, relativeSearchResultPoint.lng);
        LatLng latLngMe = new LatLng(location.getLatitude(), location.getLongitude());
        if (updatePolyline) {
            if (relativePointLine == null) {
                PolylineOptions options = new PolylineOptions()
                        .zIndex(10f)
                        .color(Color.RED)
                        .add(latLngDest)
                        .add(latLngMe);
                relativePointLine = getMap().addPolyline(options);
            } else {
                List<LatLng> points = relativePointLine.getPoints();
                points.clear();
                points.add(latLngDest);
                points.add(latLngMe);
                relativePointLine.setPoints(points);
            }
        }
        // Distance is in kilometres. computeHeading returns -180 to 180, so negative headings are
        // moved into 0 to 360; for example, -90 becomes 270.
        double dist = SphericalUtil.computeDistanceBetween(latLngMe, latLngDest) / 1000;
        double locDegree = SphericalUtil.computeHeading(latLngMe, latLngDest);
        locDegree %= 360;
        if (locDegree < 0) {
            locDegree += 360;
        }
        // One optional decimal place: 3.456 km is shown as 3.5km, and exactly 2 km as 2km.
        String x = new DecimalFormat("#.#").format(dist);
        String degree = new DecimalFormat("#.#").format(locDegree);
        AppUtills.setCoordsInTextView(tvRealtivePointNe, latLngDest);
        tvRealtivePointDistance.setText(String.format("%skm", x));
        tvRealtivePointDegree.setText(String.format("%s", degree));
        // With a GPS bearing, the arrow points relative to the direction of travel. Bearing 30
        // with target 10 gives 360 - (30 - 10) = 340, and bearing 10 with target 30 gives 20.
        if (location.hasBearing())
            if (location.getBearing() > locDegree)
                locDegree = 360 - (location.getBearing() - locDegree);
            else locDegree -= location.getBearing();
        ivRelativePoint.setRotation((float) locDegree);
        if (elevation) {
            tvRealtiveHeight.setVisibility(View.GONE);
            // Requests a walking route from the destination to itself only to read an altitude
            // from the result. The height text stays hidden unless the first layer's path has a
            // first coordinate with an altitude.
            RoutingUtils.getRoute(this, latLngDest, latLngDest, Enums.ActivityType.Walking, graphHopper, false, new ApplicationCallback<RoutingResult>() {
                @Override
                public void done(RoutingResult routingResult, Exception e) {
                    if (routingResult != null && routingResult.getTrackLayers() != null && routingResult.getTrackLayers().getLayers() != null &&
                            routingResult.getTrackLayers().getLayers().size() > 0 &&
                            routingResult.getTrackLayers().getLayers().get(0).getPath() != null && routingResult.getTrackLayers().getLayers().get(0).getPath().size() > 0) {
                        Coordinate coordinate = routingResult.getTrackLayers().getLayers().get(0).getPath().get(0);
                        if (coordinate.getAltitude() != null) {
                            tvRealtiveHeight.setVisibility(View.VISIBLE);
                            tvRealtiveHeight.setText(String.format("%s:%s", getString(R.string.elevation), coordinate.getAltitude().intValue()));
                        }

                    }
                }
            });
        }
    }

    /**
     * Caches the popup and its child views and hides the popup. It must run before any
     * relative-point method that touches those views, and does nothing when the subclass has no
     * popup.
     */
    protected void initRelativePointPopup() {
        relativePointpoup = getRelativePointpoup();
        if (relativePointpoup == null) return;
        relativePointpoup.setVisibility(View.GONE);
        tvRealtivePointDegree = (TextView) relativePointpoup.findViewById(R.id.degreeTv);
        tvRealtivePointDistance = (TextView) relativePointpoup.findViewById(R.id.distanceTv);
        tvRealtivePointNe = (TextView) relativePointpoup.findViewById(R.id.tvNe);
        tvRealtiveHeight = (TextView) relativePointpoup.findViewById(R.id.tvHeight);
        ivRelativePoint = (ImageView) relativePointpoup.findViewById(R.id.directionImage);
        findRouteTv = (TextView) relativePointpoup.findViewById(R.id.tvCalculateRout);
        shareRelativePoint = relativePointpoup.findViewById(R.id.share);
    }

    /**
     * Clears the drawn route, sets the route button text back to calculate and runs the
     * clearRoutingAlertData hook.
     */
    private void clearRelativePointRoute() {
        if (relativePointRoute != null)
            relativePointRoute.clear();
        relativePointRoute = null;
        findRouteTv.setText(R.string.claculate_route);
        clearRoutingAlertData();
    }

    protected void clearRoutingAlertData() {
    }

    /**
     * Click handler named in the layout. It hides the popup, drops the search markers and the red
     * line, and clears any route.
     */
    public void removeRelativePoint(View view) {
        hideRelativePointPopup();
        clearRelativePointRoute();
    }

    /**
     * Starts the slide_up animation and hides the popup at once. It also removes the search
     * markers and the red line and forgets the destination.
     */
    private void hideRelativePointPopup() {
        Animation animation = AnimationUtils.loadAnimation(MapItemDisplayActivity.this, R.anim.slide_up);
        relativePointpoup.startAnimation(animation);
        relativePointpoup.setVisibility(View.GONE);
        clearSearch();
        if (relativePointLine != null) {
            relativePointLine.remove();
            relativePointLine = null;
        }
        relativeSearchResultPoint = null;
    }

    /**
     * Clears any earlier route and popup, then returns without showing the menu when no last
     * location is known. Otherwise the user picks a mode: driving goes to the external navigation
     * app, and any other mode closes the long-press menu and routes from the last location.
     */
    @SuppressLint("MissingPermission")
    public void calculateRoute(final View anchor, final LatLng dest) {
        try {
            if (relativePointRoute != null)
                clearRelativePointRoute();
            if (relativePointpoup != null)
                hideRelativePointPopup();
            if (calculatingRoute) return;
            calculatingRoute = true;
            final Location myLocation = getMyLastLocation();
            if (myLocation == null) return;
            showNavigateToSubMenu(anchor, new ApplicationCallback<Enums.ActivityType>() {
                @Override
                public void done(Enums.ActivityType activity, Exception e) {
                    if (activity == Enums.ActivityType.Driving)
                        navigateWithWaze(new LatLng(dest.latitude, dest.longitude));
                    else {
                        if (longClickMenu != null && longClickMenu.isShowing()) {
                            longClickMenu.dismiss();
                        }
                        doCalculateRoute(activity, myLocation, dest);
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, R.string.unable_to_calculate_the_route, Toast.LENGTH_LONG).show();
        } finally {
            calculatingRoute = false;
        }
    }

    /**
     * On a result with track layers, the old route is cleared first so only one is drawn, and the
     * new track is printed in blue. The popup is then pointed at the destination, its button
     * switches to clear route, and subclasses receive the layers through handleRouteToPoint. Any
     * other outcome shows a toast.
     */
    private void doCalculateRoute(final Enums.ActivityType activity, Location myLocation, final LatLng dest) {
        LatLng me = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        RoutingUtils.getRoute(this, me, dest, activity, graphHopper, false, new ApplicationCallback<RoutingResult>() {
            @Override
            public void done(RoutingResult routingResult, Exception e) {
                if (routingResult != null && routingResult.getTrackLayers() != null && routingResult.getTrackLayers().getLayers() != null) {
                    clearRelativePointRoute();
                    relativePointRoute = MapUtils.printTrackOnMap(MapItemDisplayActivity.this, getMap(), getMarkerCollection(), routingResult.getTrackLayers().getLayers(),
                            true, activity, false, Color.BLUE, "", true, 0.0, routingResult.getDirections());
                    showRelativePointPopForRouteCalculation(dest);
                    findRouteTv.setText(R.string.clear_route);
                    handleRouteToPoint(routingResult.getTrackLayers());
                } else
                    Toast.makeText(MapItemDisplayActivity.this, R.string.unable_to_calculate_the_route, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Hook that receives the layers of each route computed to a point.
     */
    protected void handleRouteToPoint(TrackLayers trackLayers) {
    }

    /**
     * Adds one item to the live pager without rebuilding it. Its marker takes the next index after
     * the adapter's count, so with count 5 the new marker maps to page 5. Returns the new marker,
     * or null if printing produced none. createAdapter must have run first.
     */
    protected Marker addLocalMapItem(LocalMapItem mapItem) {
        int count = adapter.getCount();
        List<LocalMapItem> localMapItems = new ArrayList<>();
        localMapItems.add(mapItem);
        HashMap<Marker, LocalMapItem> markers = MapUtils.printMapItemsM(localMapItems, getMarkerCollection());
        List<MapItemModel> mapItemModels = new ArrayList<>();
        mapItemEntryHashMap.putAll(markers);
        Marker lastMarker = null;
        for (Marker marker : markers.keySet()) {
            lastMarker = marker;
            LocalMapItem savedMapItem = markers.get(marker);
            MapItemModel mapItemModel = new MapItemModel(savedMapItem);
            integerMarkerHashMap.put(count, marker);
            markerIntegerHashMap.put(marker, count);
            count++;
            mapItemModels.add(mapItemModel);

        }
        adapter.addItems(mapItemModels);
        return lastMarker;
    }

    /**
     * viewPager is only set in createAdapter.
     */
    private void showItemAtIndex(int index) {
        viewPager.setCurrentItem(index);
        revealViewPager();
    }

    private boolean calculatingRoute = false;
    /**
     * Route drawn to the relative point. While it exists, the red line refresh depends on the
     * preference, and camera changes pass it the new zoom.
     */
    private MapRoute relativePointRoute;
    private TextView findRouteTv;
    private View relativePointpoup;
    private TextView tvRealtivePointDistance;
    private ImageView ivRelativePoint;
    private TextView tvRealtiveHeight;
    private TextView tvRealtivePointNe;
    private TextView tvRealtivePointDegree;
    /**
     * Marker printed only while a searched or broadcast item is shown in the detail dialog. It is
     * removed when the dialog closes or another item is shown.
     */
    private Marker tempDisplayedMapItem;

    protected void beforeUploadingMapItem() {
    }

    /**
     * Markers of local items and of track items, each mapped back to its item.
     * clearAnPrintMapItems rebuilds both, and clearMapItems empties them after removing the
     * markers.
     */
    private HashMap<Marker, LocalMapItem> mapItemEntryHashMap;
    private HashMap<Marker, MapItem> trackMapItemHashMap;
    /**
     * Ids of global items grouped by 8-character geohash. displayMapItemsInMacroGeoHash takes ids
     * from a bucket one at a time.
     */
    private HashMap<String, List<Long>> mapItemsMacroGeoHash;
    /**
     * Markers added for relative points, mapped to their search result. handleMarkerClick checks
     * this map first, and clearSearch removes the markers.
     */
    private HashMap<Marker, SearchResult> searchMarkers = new HashMap<>();
    private List<MapItem> globalMapItems;

    /**
     * Two-way index between pager pages and markers. createMapItemModelList rebuilds it, and
     * addLocalMapItem extends it.
     */
    private HashMap<Integer, Marker> integerMarkerHashMap = new HashMap<>();
    private HashMap<Marker, Integer> markerIntegerHashMap = new HashMap<>();
    /**
     * Each of the three item and map dialogs sets its field back to null in its dismiss listener,
     * so a non-null field means that dialog was created and not yet dismissed.
     */
    private DialogPlus lightGlobalMapItemsDialog;
    private DialogPlus lightMapToDownloadDialog;
    private DialogPlus globalMapItemsDialog;
    private DialogPlus longClickMenu;
    /**
     * Auto-dismiss timer of the newest light dialog. Only one is tracked, and the dismiss
     * listeners cancel it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Fetched lazily from the navigation controller in drawGlobalMapItems and set back to null in
     * clearMapItems.
     */
    private MapItemsFilter mapItemsFilter;
    /**
     * One ground overlay, reused to highlight whichever item a dialog shows. Dismissing the dialog
     * hides it.
     */
    private GroundOverlay glow;
    /**
     * Label found lazily by showZoomLevel.
     */
    private TextView tv = null;

    /**
     * Redraws local and track markers, then rebuilds the pager without revealing it.
     */
    protected void createPagerAdapter(boolean reveal) {
        clearAnPrintMapItems(reveal);
        createAdapter(false, -1);
    }

    /**
     * Replaces the cluster items with the current globalMapItems. When asked to and the detail
     * dialog is open, it reloads the shown item by id, plus its businessId when present, and
     * refills the dialog's views in place, so a change shows without closing the dialog.
     */
    private void updateGlobalMapItems(boolean reopenDialog) {
        removeGlobalMapItems();
        drawGlobalMapItems();
        if (reopenDialog && globalMapItemsDialog != null && globalMapItemsDialog.isShowing()) {
            MapItem displayedMapItem = (MapItem) globalMapItemsDialog.getHolderView().getTag();
            if (displayedMapItem != null && displayedMapItem.getId() != null) {
                Long businessId = displayedMapItem.get("businessId") != null ? (Long) displayedMapItem.get("businessId") : null;
                MapItem mapItem = getNavigationController().getGlobalMapItem(displayedMapItem.getId(), businessId);
                AppUtills.fillMapItemView(this, mapItem, null, null, GlobalMapItemsRepository.getInstance(this),
                        marginTopMapItemDialog(), globalMapItemsDialog.getHolderView());
                handleEdit(globalMapItemsDialog.getHolderView().findViewById(R.id.mapItemToolbar), mapItem);
            }
        }
    }

    /**
     * Default variant that keeps the pager hidden.
     */
    protected void createPagerAdapter() {
        createPagerAdapter(true);
    }

    /**
     * Redraws markers and rebuilds the pager. When revealPager is true, it also opens the given
     * page and updates the indicator.
     */
    protected void createPagerAdapter(boolean revealPager, int index) {
        clearAnPrintMapItems(true);
        createAdapter(revealPager, index);
    }

    /**
     * Each item that passes shouldShowMapItems is filed under its 8-character geohash and added to
     * the cluster manager, and one cluster pass runs at the end. Any running visibility pass is
     * aborted while items are added. Nothing is drawn until the cluster manager exists.
     */
    private void drawGlobalMapItems() {
        if (mapItemsFilter == null) {
            mapItemsFilter = getNavigationController().getMapItemsFilter();
        }
        if (mapItemsMacroGeoHash == null)
            mapItemsMacroGeoHash = new HashMap<>();
        if (mClusterManager == null) return;
        if (globalMapItems != null)
            for (MapItem globalMapItem : globalMapItems) {
                if (!shouldShowMapItems(globalMapItem)) continue;
                String geoHash = GeoHash.encodeHash(globalMapItem.getPoint().getLatitude(), globalMapItem.getPoint().getLongitude(), 8);
                if (!mapItemsMacroGeoHash.containsKey(geoHash))
                    mapItemsMacroGeoHash.put(geoHash, new ArrayList<Long>());
                mapItemsMacroGeoHash.get(geoHash).add(globalMapItem.getId());
                if (currentTask != null) currentTask.abort();
                mClusterManager.addItem(new ClusterMapItem(globalMapItem));
            }
        mClusterManager.cluster();
    }

    /**
     * Hides an item only when both counts exist and the unlikes exceed the likes by two or more.
     * For example, 5 unlikes and 3 likes hides it, while 4 unlikes and 3 likes keeps it.
     */
    private boolean shouldShowMapItems(MapItem globalMapItem) {
        return globalMapItem.getUnlikes() == null || globalMapItem.getLikes() == null
                || (globalMapItem.getUnlikes() - globalMapItem.getLikes()) <= 1;
    }

    /**
     * Track items get the first page indices and local items follow. Hidden markers are skipped
     * and get no index. HashMap iteration decides the order within each group.
     */
    private List<MapItemModel> createMapItemModelList() {
        List<MapItemModel> mapItemModels = new ArrayList<>();
        int count = 0;
        if (trackMapItemHashMap != null)
            for (Marker marker : trackMapItemHashMap.keySet()) {
                if (!marker.isVisible()) continue;
                MapItem savedMapItem = trackMapItemHashMap.get(marker);
                MapItemModel mapItemModel = new MapItemModel(savedMapItem);
                integerMarkerHashMap.put(count, marker);
                markerIntegerHashMap.put(marker, count);
                count++;
                mapItemModels.add(mapItemModel);

            }
        if (mapItemEntryHashMap != null)
            for (Marker marker : mapItemEntryHashMap.keySet()) {
                if (!marker.isVisible()) continue;
                LocalMapItem mapItem = mapItemEntryHashMap.get(marker);
                MapItemModel mapItemModel = new MapItemModel(mapItem);
                integerMarkerHashMap.put(count, marker);
                markerIntegerHashMap.put(marker, count);
                count++;
                mapItemModels.add(mapItemModel);

            }

        return mapItemModels;
    }

    /**
     * Creates a fresh adapter from the visible markers and attaches it. When revealPager is set,
     * it opens the given page and updates the indicator.
     */
    private void createAdapter(boolean revealPager, int index) {
        adapter = new MapItemPagerAdapter(this, createMapItemModelList());
        viewPager = getViewPager();
        tvIndicator = getTextViewIndicator();
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(0);
        viewPager.offsetLeftAndRight(0);
        viewPager.offsetTopAndBottom(0);
        if (revealPager) {
            viewPager.setCurrentItem(index);
            revealViewPager();
            updatePageIndicator(index);
        }
        // Selecting a page centres the camera on that page's marker at zoom 16 and updates the
        // indicator text.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                if (integerMarkerHashMap.containsKey(i)) {
                    MapUtils.moveCamera(integerMarkerHashMap.get(i).getPosition(), 16.0f, getMap());
                }
                updatePageIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Shows only the cluster markers that lie inside the currently visible map bounds.
     */
    private class MarkerHideTask extends AsyncTask<Void, Marker, Void> {

        /**
         * Cleared by abort. The background loop checks it before each marker and stops early,
         * which is how camera moves and new cluster items cut a pass short.
         */
        private boolean keepRunning = true;
        private LatLngBounds bounds;

        public void abort() {
            keepRunning = false;
        }


        /**
         * Bounds are read on the main thread before the pass starts, so every marker in one pass
         * is tested against the same region.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            bounds = getMap().getProjection().getVisibleRegion().latLngBounds;
        }

        /**
         * Only walks the cluster markers and hands each one to the main thread through
         * publishProgress, because Marker calls must run there. Any exception ends the pass
         * silently.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                for (Marker m : mClusterManager.getMarkerCollection().getMarkers()) {
                    if (keepRunning) {
                        publishProgress(m);
                    } else return null;
                }
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * Runs on the main thread and sets each marker's visibility from the bounds captured in
         * onPreExecute.
         */
        @Override
        protected void onProgressUpdate(Marker... markers) {
            super.onProgressUpdate(markers);
            Marker m = markers[0];
            m.setVisible(bounds.contains(m.getPosition()));
        }
    }

    private class EnableDisableClusterRenderer extends DefaultClusterRenderer<ClusterMapItem> {

        public EnableDisableClusterRenderer(Context context, GoogleMap map, ClusterManager<ClusterMapItem> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster<ClusterMapItem> cluster) {
            return false;
        }
    }

    /**
     * Latest marker-visibility pass. Each camera idle replaces it, and camera moves and
     * drawGlobalMapItems abort it.
     */
    private MarkerHideTask currentTask;

    private class MarkerVisibility {
        private Marker m;
        private boolean visible;

        public MarkerVisibility(Marker m, boolean visible) {
            this.m = m;
            this.visible = visible;
        }
    }

    /**
     * The first call creates the cluster manager with MyClusterRenderer and a click listener that
     * opens the item dialog. Every call then removes the local and track markers, keeping global
     * items, and prints fresh markers for getLocalMapItems and getTrackMapItems. The argument is
     * not read.
     */
    private void clearAnPrintMapItems(boolean clearLastPager) {
        if (getMap() == null) return;
        if (mClusterManager == null) {
            // Makes sure markerManager exists before the cluster manager is built on it.
            getMarkerCollection();
            mClusterManager = new ClusterManager<>(this, getMap(), markerManager);
            this.myClusterRenderer = new MyClusterRenderer(this, getMap(), mClusterManager);
            mClusterManager.setRenderer(myClusterRenderer);
            mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<ClusterMapItem>() {
                @Override
                public boolean onClusterItemClick(ClusterMapItem clusterMapItem) {
                    showClusterItemInDialog(clusterMapItem);
                    return true;
                }
            });
        }
        clearMapItems(false);
        mapItemEntryHashMap = MapUtils.printMapItemsM(getLocalMapItems(), getMarkerCollection());
        trackMapItemHashMap = MapUtils.printGlobalMapItemsM(getTrackMapItems(), getMarkerCollection());

    }

    private ViewPager viewPager;
    private TextView tvIndicator;

    /**
     * Wires the marker and map callbacks and must run once the map is ready. Marker clicks in the
     * shared collection go to handleMarkerClick.
     */
    protected void setupMapListeners() {
        if (getMarkerCollection() != null) {
            getMarkerCollection().setOnMarkerClickListener(this::handleMarkerClick);
        }
        // On every camera move it keeps the bearing button and scale bar current and cancels any
        // running visibility pass.
        getMap().setOnCameraMoveListener(() -> {
            rotateBearingButton(getMap().getCameraPosition().bearing);
            if (mapScaleView != null)
                mapScaleView.update(getMap().getCameraPosition().zoom, getMap().getCameraPosition().target.latitude);
            if (currentTask != null)
                currentTask.abort();
        });
        // When the camera settles, it re-clusters, passes the new visible bounds to the renderer
        // and starts a fresh visibility pass.
        getMap().setOnCameraIdleListener(() -> {
            if (mClusterManager != null) {
                mClusterManager.onCameraIdle();
                if (myClusterRenderer != null)
                    myClusterRenderer.setCurrentScreenBounds(getMap().getProjection().getVisibleRegion().latLngBounds);
                if (currentTask != null)
                    currentTask.abort();
                currentTask = new MarkerHideTask();
                currentTask.execute();
            }
            if (mapScaleView != null)
                mapScaleView.update(getMap().getCameraPosition().zoom, getMap().getCameraPosition().target.latitude);
        });
        // At zoom 10 or less, starred items from the controller replace the global set. Above 10,
        // for example at 10.5, items around the camera target load only when the controller
        // reports the area needs loading, and the starred state is reset first.
        getMap().setOnCameraChangeListener(cameraPosition -> {
            Log.d("CAMERA_ZOOM", "CAMERA ZOOM IS:" + cameraPosition.zoom);
            if (relativePointRoute != null) relativePointRoute.zoomChanged((int) cameraPosition.zoom);
            if (cameraChangeListener != null)
                cameraChangeListener.onCameraChange(cameraPosition);
            if (mapScaleView != null)
                mapScaleView.update(getMap().getCameraPosition().zoom, getMap().getCameraPosition().target.latitude);
            getNavigationController().setZoomLevel(cameraPosition.zoom);
            if (cameraPosition.zoom <= 10) {
                List<MapItem> results = getNavigationController().getStarsMapItemsIfNeed();
                // Null means the controller has no new starred items, so the current set stays on
                // the map.
                if (results == null) return;
                globalMapItems = results;
                updateGlobalMapItems(false);
                newGlobalMapItemsLoaded(globalMapItems);
            } else {
                boolean shouldLoad = getNavigationController().loadGlobalMapItemsByLocation(cameraPosition.target.latitude, cameraPosition.target.longitude);
                if (shouldLoad) {
                    getNavigationController().resetStarMapItemLoadedState();
                    printGlobalMapItems(cameraPosition);
                }
            }
        });
        // Active only while an item is waiting for a new location. Users whose role may not edit
        // points are ignored, and everyone else confirms before the move. Exceptions here are
        // swallowed.
        getMap().setOnMapClickListener(latLng -> {
            try {
                if (mapItemToEditLocation != null) {
                    if (!PermissionsManager.canEditPoi(MainController.getInstance(MapItemDisplayActivity.this).getCurrentWorkingUser().getUserRole()))
                        return;
                    DialogHelper.yesNoDialog(MapItemDisplayActivity.this, getString(R.string.update_loc_ques) + " " + mapItemToEditLocation.getTitle() + " ?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doMoveMapItemLocation(latLng);
                        }
                    }, null);
                }
            } catch (Exception e) {
            }

        });
    }

    /**
     * Coordinates are narrowed to float for GeoPt, and the item's point is changed before the
     * server answers. On success, items around the camera reload with reopenDialog true; on
     * failure a toast is shown.
     */
    protected void doMoveMapItemLocation(LatLng latLng) {
        GeoPt pt = new GeoPt();
        pt.setLatitude((float) latLng.latitude);
        pt.setLongitude((float) latLng.longitude);
        mapItemToEditLocation.setPoint(pt);
        if (globalMapItemsDialog != null && globalMapItemsDialog.isShowing())
            globalMapItemsDialog.dismiss();
        DialogHelper.showProgressDialog(getString(R.string.updating_poi), this);
        MainController.getInstance(this).updateMapItem(LocalMapItem.fromMapItem(mapItemToEditLocation), new ApplicationCallback<Boolean>() {
            @Override
            public void done(Boolean aBoolean, Exception e) {
                DialogHelper.closeProggresDialog();
                mapItemToEditLocation = null;
                if (aBoolean)
                    printGlobalMapItems(getMap().getCameraPosition(), true);
                else Toast.makeText(MapItemDisplayActivity.this, R.string.update_failed, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Pager layout inflated once, on the first detail dialog.
     */
    View globalMapItemsView;
    /**
     * Single overlay for the activities filter, replaced on each applyActivitiesMapFilter call.
     */
    private TileOverlay activitiesMapTileOverlay;

    /**
     * The first call only looks up the label; later calls write the zoom into it.
     */
    protected void showZoomLevel(CameraPosition cameraPosition) {
        if (tv == null)
            tv = (TextView) findViewById(R.id.tvLabel);
        else tv.setText("" + cameraPosition.zoom);
    }

    /**
     * Checks in order: search markers, pager markers, markers tagged with a MapItem, then the
     * extra listener. A search marker whose markerId is not -1 opens the cached item, and
     * otherwise it shows its title if it has one. Returning false leaves default marker handling
     * to the map.
     */
    private boolean handleMarkerClick(Marker marker) {
        if (searchMarkers.containsKey(marker)) {
            SearchResult result = searchMarkers.get(marker);
            if (result.markerId != -1)
                try {
                    MapItem mapItem = MapItemDiskCache.instance(this).get(result.markerId + "");
                    if (mapItem != null) {
                        showMapItemInDialog(mapItem);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            else if (!Strings.isNullOrEmpty(marker.getTitle())) {
                marker.showInfoWindow();
            }
            return false;
        }
        // Pager markers open their page, update the indicator and consume the click.
        if (markerIntegerHashMap.containsKey(marker)) {
            Integer integer = markerIntegerHashMap.get(marker);
            viewPager.setCurrentItem(integer);
            revealViewPager();
            updatePageIndicator(integer);
            return true;
        } else if (marker.getTag() != null) {
            try {
                showMapItemInDialog((MapItem) marker.getTag());
            } catch (Exception e) {

            }
        }

        if (aditionalOnMarkerClickListener != null)
            return aditionalOnMarkerClickListener.onMarkerClick(marker);
        return false;
    }

    /**
     * Shows one item from a geohash bucket per call in the light dialog, unless one is already
     * open. An empty or missing bucket falls back to the first non-empty neighbour. Errors are
     * only logged.
     */
    protected void displayMapItemsInMacroGeoHash(String geoHash) {
        try {
            if (lightGlobalMapItemsDialog != null && lightGlobalMapItemsDialog.isShowing())
                return;
            if (mapItemsMacroGeoHash == null) return;
            List<Long> longs = mapItemsMacroGeoHash.get(geoHash);
            if (longs == null || longs.size() == 0) {
                List<String> neighbours = GeoHash.neighbours(geoHash);
                if (neighbours.size() == 0) return;
                for (String neighbour : neighbours) {
                    List<Long> t = mapItemsMacroGeoHash.get(neighbour);
                    if (t != null && t.size() > 0) {
                        longs = t;
                        geoHash = neighbour;
                        break;
                    }
                }
                if (longs == null || longs.size() == 0) return;
            }
            // Leading null ids are dropped. The shown id is then removed, or the whole bucket when
            // it held the last id, so repeated calls step through the bucket.
            while (longs.size() > 0 && longs.get(0) == null)
                longs.remove(0);
            if (longs.size() == 0) return;
            Long mapItemToDisplay = longs.get(0);
            MapItem mapItem = getNavigationController().getGlobalMapItem(mapItemToDisplay, null);
            // An id the controller cannot resolve stays in the bucket, and nothing is shown.
            if (mapItem == null) return;
            if (longs.size() > 1)
                longs.remove(0);
            else {
                mapItemsMacroGeoHash.remove(geoHash);
            }

            showMapItemInLightDialog(mapItem);
        } catch (Exception e) {
            Log.w(TAG, String.valueOf(e.getMessage()));
        }
    }

    protected void printGlobalMapItems(CameraPosition cameraPosition) {
        printGlobalMapItems(cameraPosition, false);
    }

    /**
     * Asks the controller for items around the camera target. The callback replaces
     * globalMapItems, redraws the clusters and passes the list to newGlobalMapItemsLoaded.
     */
    protected void printGlobalMapItems(CameraPosition cameraPosition, boolean reopenDialog) {
        getNavigationController().getGlobalMapItemsAroundMe(cameraPosition.target.latitude, cameraPosition.target.longitude, new ApplicationCallback<List<MapItem>>() {

            @Override
            public void done(List<MapItem> globalMapItems, Exception e) {
                MapItemDisplayActivity.this.globalMapItems = globalMapItems;
                updateGlobalMapItems(reopenDialog);
                newGlobalMapItemsLoaded(MapItemDisplayActivity.this.globalMapItems);
            }
        });
    }

    /**
     * Hook that receives every newly loaded global item list.
     */
    protected void newGlobalMapItemsLoaded(List<MapItem> globalMapItems) {
    }

    /**
     * One-based page text, so index 2 of 7 pages shows 3/7.
     */
    protected void updatePageIndicator(int i) {
        if (tvIndicator != null) {
            tvIndicator.setText(String.format("%s/%s", i + 1, adapter.getCount()));
        }
    }

    protected abstract void revealViewPager();

    /**
     * Only one extra listener is kept, and a new one replaces the old. handleMarkerClick consults
     * it last.
     */
    protected void registerAdditionalMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        aditionalOnMarkerClickListener = listener;

    }

    /**
     * Only one extra listener is kept. The camera-change handler calls it after updating the route
     * zoom.
     */
    protected void registerAditionalCameraChangedListener(GoogleMap.OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }


    protected void unRegisterAdditionalMarkerClickListener() {
        aditionalOnMarkerClickListener = null;
    }


    private GoogleMap.OnMarkerClickListener aditionalOnMarkerClickListener;
    private GoogleMap.OnCameraChangeListener cameraChangeListener;

    protected void moveNext() {
        int nextItem = viewPager.getCurrentItem() + 1;
        if (adapter.getCount() < nextItem)
            return;
        viewPager.setCurrentItem(nextItem, true);
    }

    /**
     * Stops at the first page.
     */
    protected void moveBack() {
        int prevItem = viewPager.getCurrentItem() - 1;
        if (prevItem < 0)
            return;
        viewPager.setCurrentItem(prevItem, true);
    }

    /**
     * Removes local and track markers and clears both index maps. Global cluster items go only
     * when asked. The filter is dropped, so drawGlobalMapItems fetches it again.
     */
    protected void clearMapItems(boolean clearGlobalMapItems) {
        mapItemsFilter = null;
        if (mapItemEntryHashMap != null) {
            for (Marker marker : mapItemEntryHashMap.keySet()) {
                marker.remove();
            }
            mapItemEntryHashMap.clear();
        }
        if (clearGlobalMapItems)
            removeGlobalMapItems();
        if (trackMapItemHashMap != null) {
            for (Marker marker : trackMapItemHashMap.keySet()) {
                marker.remove();
            }
            trackMapItemHashMap.clear();
        }
        if (integerMarkerHashMap != null)
            integerMarkerHashMap.clear();
        if (markerIntegerHashMap != null)
            markerIntegerHashMap.clear();
    }

    /**
     * Empties the geohash buckets and the cluster manager's items.
     */
    private void removeGlobalMapItems() {
        if (mapItemsMacroGeoHash != null)
            mapItemsMacroGeoHash.clear();
        if (mClusterManager != null)
            mClusterManager.clearItems();
    }

    private void showClusterItemInDialog(ClusterMapItem clusterItem) {
        showMapItemInDialog(clusterItem.getMapItem());
    }

    protected void showMapItemInDialog(MapItem mapItem) {
        showMapItemInDialog(mapItem, false);
    }

    /**
     * Hook run first in showMapItemInDialog.
     */
    protected void startShowingMapItem() {
    }

    /**
     * True centres the camera so the shown item sits 350 px below the middle of the screen; false
     * puts it 30 px above.
     */
    protected boolean offsetMapItemWhenDisplay() {
        return true;
    }

    /**
     * Hooks deciding the top margin and padding of the item dialogs.
     */
    protected boolean marginTopMapItemDialog() {
        return false;
    }

    protected boolean paddingTopLightMiDialog() {
        return false;
    }

    /**
     * Logs a visit event, moves the glow to the item and opens a compact dialog at the top that
     * closes itself after 8 s. The read-more handler is attached 300 ms after the dialog shows. It
     * dismisses this dialog and opens the full dialog 500 ms later.
     */
    protected void showMapItemInLightDialog(final MapItem mapItem) {
        AppUtills.sendEventAction(getApplicationContext(), Enums.EventType.MapItemVisit, "", mapItem.getId(), "MapItem", mapItem.getOwnerId(), "", getMyLocation());
        // The glow is created once, with width AppUtills.dpToPx(42), and resized with getGlowSize
        // below.
        if (glow == null) {
            glow = getMap().addGroundOverlay(new GroundOverlayOptions().
                    position(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()), AppUtills.dpToPx(42))
                    .image(BitmapDescriptorFactory.fromResource(R.drawable.ic_glow)));
        }
        GlobalMapItemsRepository itemsRepository = getGlobalMapItemsRepositoryForMapItem(mapItem);
        glow.setVisible(true);
        glow.setPosition(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()));
        glow.setDimensions(getGlowSize());
        boolean shouldDisplayLikePane = mapItem.getId() != null;
        EntityLike entityLike = shouldDisplayLikePane ? DBResolverWrapper.getEntityLike(this, mapItem.getId()) : null;
        View view = AppUtills.getMapItemLightView(this, mapItem, entityLike, shouldDisplayLikePane, itemsRepository,marginTopMapItemDialog());
        // Dismissing hides the glow, stops the countdown and unlocks the screen. Clearing the
        // field lets displayMapItemsInMacroGeoHash open the next item.
        lightGlobalMapItemsDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.TOP)
                .setPadding(0, paddingTopLightMiDialog() ? AppUtills.dpToPx(10) : 0, 0, 0)
                .setOverlayBackgroundResource(R.color.appTransparent)
                .setContentBackgroundResource(R.color.appTransparentFull)
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        glow.setVisible(false);
                        if (mCountDownTimer != null)
                            mCountDownTimer.cancel();
                        unlockScreen();
                        lightGlobalMapItemsDialog = null;
                    }
                })
                .create();
        lightGlobalMapItemsDialog.show();
        lightGlobalMapItemsDialog.getHolderView().setTag(mapItem);
        // The button lookup is postponed 300 ms after show and reads the field again at that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lightGlobalMapItemsDialog.getHolderView().findViewById(R.id.read_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lightGlobalMapItemsDialog != null) {
                            lightGlobalMapItemsDialog.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showMapItemInDialog(mapItem);
                                }
                            }, 500);
                        }
                    }
                });
            }
        }, 300);

        ProgressBar timer = (ProgressBar) lightGlobalMapItemsDialog.getHolderView().findViewById(R.id.progressBar);
        setCountDownForProgressBar(timer, lightGlobalMapItemsDialog);
    }

    /**
     * Bottom dialog built from the search header layout. Dismissing it only unlocks the screen.
     */
    protected void showSearchDialog() {
        View searchView = LayoutInflater.from(this).inflate(R.layout.search_dialog_layout_search_header, null, false);
        searchDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(searchView))
                .setGravity(Gravity.BOTTOM)
                .setOverlayBackgroundResource(R.color.appTransparent)
                .setContentBackgroundResource(R.color.appTransparentFull)
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        unlockScreen();
                    }
                })
                .create();
        searchDialog.show();
    }

    private DialogPlus searchDialog;

    /**
     * Same pattern as the light item dialog, but with a 20 s countdown. The download button
     * dismisses the dialog, waits 500 ms and asks MainController for the paid download. An
     * exception gives a toast, a server error message is shown in a dialog, and otherwise the
     * system download starts.
     */
    protected void showNewMapToDownloadDialog(final MapEntity map) {
        View view = AppUtills.getNewMapToDownloadView(this, map, marginTopMapItemDialog());
        lightMapToDownloadDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.TOP)
                .setPadding(0, paddingTopLightMiDialog() ? AppUtills.dpToPx(10) : 0, 0, 0)
                .setOverlayBackgroundResource(R.color.appTransparent)
                .setContentBackgroundResource(R.color.appTransparentFull)
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        if (mCountDownTimer != null)
                            mCountDownTimer.cancel();
                        unlockScreen();
                        lightMapToDownloadDialog = null;
                    }
                })
                .create();
        lightMapToDownloadDialog.show();
        // The map is passed to setShouldAskToDownloadMap as soon as the dialog is visible.
        MainController.getInstance(this.getApplicationContext()).setShouldAskToDownloadMap(map);
        lightMapToDownloadDialog.getHolderView().setTag(map);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lightMapToDownloadDialog.getHolderView().findViewById(R.id.download_map).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lightMapToDownloadDialog != null) {
                            lightMapToDownloadDialog.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MainController.getInstance(getApplicationContext()).downloadPayedMap(map, new ApplicationCallback<DownloadMapResponse>() {
                                        @Override
                                        public void done(DownloadMapResponse downloadMapResponse, Exception e) {
                                            if (e != null) {
                                                Toast.makeText(MapItemDisplayActivity.this, R.string.oops_something_went_Wrong, Toast.LENGTH_LONG).show();
                                            } else if (!Strings.isNullOrEmpty(downloadMapResponse.getError())) {
                                                DialogHelper.showMessageDialog(getString(R.string.downloading_offline_maps), downloadMapResponse.getError(), MapItemDisplayActivity.this);
                                            } else {
                                                Toast.makeText(MapItemDisplayActivity.this, R.string.download_started, Toast.LENGTH_LONG).show();
                                                FileLogger.appendLog(FileLogger.LogSeverity.Trace, "start downloading the payed map");
                                                AppUtills.startDownloadWithDownloadManager(map, null, MapItemDisplayActivity.this);
                                            }
                                        }
                                    });
                                }
                            }, 500);
                        }
                    }
                });
            }
        }, 300);
        ProgressBar timer = (ProgressBar) lightMapToDownloadDialog.getHolderView().findViewById(R.id.progressBar);
        setCountDownForProgressBar(timer, lightMapToDownloadDialog, 20000);

    }

    /**
     * Items carrying a businessId property use that business's repository, with the id parsed from
     * its string form. Other items use the controller's default repository.
     */
    private GlobalMapItemsRepository getGlobalMapItemsRepositoryForMapItem(MapItem mapItem) {
        GlobalMapItemsRepository itemsRepository;
        if (mapItem.get("businessId") != null)
            itemsRepository = GlobalMapItemsRepository.getBusinessInstance(getApplicationContext(), Long.parseLong(mapItem.get("businessId").toString()));
        else
            itemsRepository = getNavigationController().getGlobalMapItemsRepository();
        return itemsRepository;
    }


    /**
     * Default countdown of 8000 ms.
     */
    private void setCountDownForProgressBar(final ProgressBar timer, final DialogPlus dialog) {
        setCountDownForProgressBar(timer, dialog, 8000);
    }

    /**
     * The bar's maximum is the duration in ms, and each 10 ms tick sets the elapsed time. With
     * 8000 ms total and 3000 ms left, the bar shows 5000 of 8000. When the timer finishes, the
     * dialog is dismissed if it is still showing. The new timer replaces mCountDownTimer.
     */
    private void setCountDownForProgressBar(final ProgressBar timer, final DialogPlus dialog, final int maxTime) {
        final int[] ticks = {0};
        // White tint and doubled height, so the bar stands out as a thin timer strip.
        timer.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        timer.setProgress(0);
        timer.setScaleY(2f);
        timer.setMax(maxTime);
        timer.setIndeterminate(false);
        mCountDownTimer = new CountDownTimer(maxTime, 10) {

            public void onTick(long millisUntilFinished) {
                Log.v("Log_tag", "Tick of Progress" + ticks[0] + millisUntilFinished);
                ticks[0]++;
                timer.setProgress((int) (maxTime - millisUntilFinished));
            }

            public void onFinish() {
                ticks[0]++;
                timer.setProgress(100);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

            }
        }.start();
    }

    /**
     * Measures the map distance covered by 60 dp vertically at the top-left corner, so the glow
     * keeps about the same size on screen at any zoom. Without a map, or on a projection error, it
     * falls back to dpToPx(70).
     */
    private float getGlowSize() {
        try {
            if (getMap() != null) {
                LatLng latLng1 = getMap().getProjection().fromScreenLocation(new Point(0, 0));
                LatLng latLng2 = getMap().getProjection().fromScreenLocation(new Point(0, AppUtills.dpToPx(60)));
                return MapUtils.distance(latLng1, latLng2);
            }
        } catch (Exception e) {
            return AppUtills.dpToPx(70);
        }
        return AppUtills.dpToPx(70);
    }

    /**
     * Full detail dialog for an item. It highlights the item with the glow, centres the camera
     * with an offset and builds the item view with its like state. When displayAsTempItem is true,
     * it also prints a marker for the item, which is removed on dismiss or when the next item is
     * shown.
     */
    protected void showMapItemInDialog(final MapItem mapItem, boolean displayAsTempItem) {
        startShowingMapItem();
        if (globalMapItemsView == null)
            globalMapItemsView = LayoutInflater.from(this).inflate(R.layout.map_item_display_pager_layout, null, false);
        if (glow == null)
            glow = getMap().addGroundOverlay(new GroundOverlayOptions().
                    position(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()), getGlowSize())
                    .image(BitmapDescriptorFactory.fromResource(R.drawable.ic_glow)));
        // Animated over 500 ms. The offset comes from offsetMapItemWhenDisplay.
        changeOffsetCenter(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude(), offsetMapItemWhenDisplay() ? 350 : -30, 500);
        GlobalMapItemsRepository itemsRepository = getGlobalMapItemsRepositoryForMapItem(mapItem);
        glow.setVisible(true);
        glow.setPosition(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()));
        glow.setDimensions(getGlowSize());
        boolean shouldDisplayLikePane = mapItem.getId() != null;
        EntityLike entityLike = shouldDisplayLikePane ? DBResolverWrapper.getEntityLike(this, mapItem.getId()) : null;
        View view = AppUtills.getMapItemView(this, mapItem, entityLike, shouldDisplayLikePane, itemsRepository, marginTopMapItemDialog());
        // Any marker left over from the previous item is removed before a new one may be printed.
        if(tempDisplayedMapItem != null)
        {
            tempDisplayedMapItem.remove();
            tempDisplayedMapItem = null;
        }
        if(displayAsTempItem)
            tempDisplayedMapItem = MapUtils.printMapItem(mapItem,getMarkerCollection());
        // The main screen gets no top margin. Other screens get 30 dp only when
        // marginTopMapItemDialog returns true.
        globalMapItemsDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.TOP)
                .setMargin(0, isMainScreen() ? 0 : marginTopMapItemDialog() ? AppUtills.dpToPx(30) : 0, 0, 0)
                .setOverlayBackgroundResource(R.color.appTransparent)
                .setContentBackgroundResource(R.color.appTransparentFull)
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        glow.setVisible(false);
                        if(tempDisplayedMapItem != null)
                        {
                            tempDisplayedMapItem.remove();
                            tempDisplayedMapItem = null;
                        }

                        unlockScreen();
                        globalMapItemsDialog = null;
                    }
                })
                .create();
        globalMapItemsDialog.show();
        globalMapItemsDialog.getHolderView().setTag(mapItem);
        // Action handlers are wired 300 ms after show. The like pane is wired only for items with
        // an id.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (shouldDisplayLikePane) {
                    handleLikeClick(globalMapItemsDialog.getHolderView(), entityLike, mapItem);
                }
                View toolbarItems = globalMapItemsDialog.getHolderView().findViewById(R.id.mapItemToolbar);
                View share = toolbarItems.findViewById(R.id.llShare);
                // Share stays visible only when the visibility level equals Everyone, ignoring
                // case.
                if (mapItem == null || mapItem.getVisibilityLevel() == null ||
                        !mapItem.getVisibilityLevel().equalsIgnoreCase(Enums.SharingLevel.Everyone.toString())) {
                    share.setVisibility(View.GONE);
                }
                globalMapItemsDialog.getHolderView().findViewById(R.id.tvExternalLink).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtills.sendEventAction(MapItemDisplayActivity.this, Enums.EventType.MapItemLinkClick, null, mapItem.getId(), "MapItem", mapItem.getOwnerId(), null, null);
                        AppUtills.openWebPage(MapItemDisplayActivity.this, mapItem.getExternalUrl());
                    }
                });
                handleWazeClick(toolbarItems, mapItem);
                handleMapItemShare(toolbarItems, mapItem);
                handleDelete(toolbarItems, mapItem);
                handleChat(toolbarItems, mapItem);
                handleEdit(toolbarItems, mapItem);
                handleImageClick(globalMapItemsDialog.getHolderView().findViewById(R.id.ivImage), mapItem);
            }
        }, 300);
    }

    /**
     * True only while the full detail dialog is open.
     */
    protected boolean displayingMapItem() {
        return globalMapItemsDialog != null && globalMapItemsDialog.isShowing();
    }

    /**
     * Business items get a greyed, disabled edit control. Other items open the edit menu.
     */
    private void handleEdit(View layout, final MapItem mapItem) {
        View llEdit = layout.findViewById(R.id.llEdit);
        if (mapItem.get("businessId") != null) {
            llEdit.setEnabled(false);
            llEdit.setAlpha(0.5f);
        } else
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editSubMenu(view, mapItem);
                }
            });
    }

    /**
     * Edit content opens AddMapItemsActivity in edit mode with the item as a one-element list.
     * Edit location closes the dialog and arms the next map tap. Star asks the server and reloads
     * items around the camera on success. The star entry shows only when the item has fewer than
     * 20 likes.
     */
    private void editSubMenu(View anchor, final MapItem mapItem) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_edit_content:
                        LocalMapItem localMapItem = LocalMapItem.fromMapItem(mapItem);
                        ArrayList<LocalMapItem> localMapItems = new ArrayList<>();
                        localMapItems.add(localMapItem);
                        Intent intent = new Intent(MapItemDisplayActivity.this, AddMapItemsActivity.class);
                        intent.putExtra("edit", true);
                        intent.putParcelableArrayListExtra("mapItems", localMapItems);
                        startActivity(intent);
                        break;
                    case R.id.action_edit_location:
                        mapItemToEditLocation = mapItem;
                        if (globalMapItemsDialog != null)
                            globalMapItemsDialog.dismiss();
                        Toast.makeText(MapItemDisplayActivity.this, R.string.click_on_the_Destination_loc, Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.action_star:
                        DialogHelper.showProgressDialog(getString(R.string.updateing), MapItemDisplayActivity.this);
                        MainController.getInstance(MapItemDisplayActivity.this.getApplicationContext()).startMapItem(mapItem.getId(), new ApplicationCallback<Boolean>() {
                            @Override
                            public void done(Boolean aBoolean, Exception e) {
                                DialogHelper.closeProggresDialog();
                                if (aBoolean) {
                                    Toast.makeText(MapItemDisplayActivity.this, R.string.update_finished_s, Toast.LENGTH_LONG).show();
                                    printGlobalMapItems(getMap().getCameraPosition());
                                } else
                                    Toast.makeText(MapItemDisplayActivity.this, R.string.update_failed, Toast.LENGTH_LONG).show();
                            }
                        });
                        break;
                }
                return true;
            }
        });
        popupMenu.getMenuInflater().inflate(R.menu.edit_poi_context_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.action_star).setVisible(mapItem.getLikes() < 20);
        // MenuPopupHelper is used with setForceShowIcon, so the menu shows its icons.
        MenuPopupHelper popupHelper = new MenuPopupHelper(this, (MenuBuilder) popupMenu.getMenu(), anchor);
        popupHelper.setForceShowIcon(true);
        popupHelper.show();
    }

    /**
     * Business items get a greyed, disabled chat control. Otherwise the chat screen receives the
     * item id and title, and the user's position is added only when it is known.
     */
    private void handleChat(View layout, final MapItem mapItem) {
        View chatView = layout.findViewById(R.id.llChat);
        if (mapItem.get("businessId") != null) {
            chatView.setEnabled(false);
            chatView.setAlpha(0.5f);
        } else {
            chatView.setVisibility(View.VISIBLE);
            chatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MapItemDisplayActivity.this, MapItemChatActivity.class);
                    intent.putExtra("MAP_ITEM_TO_DISPLAY", mapItem.getId());
                    intent.putExtra("title", mapItem.getTitle());
                    LatLng me = getMyLocation();
                    if (me != null) {
                        intent.putExtra("userLng", me.longitude);
                        intent.putExtra("userLat", me.latitude);
                    }
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Business items get a greyed, disabled delete control. Otherwise, after confirmation, the
     * server's answer decides the toast, and the open detail dialog is closed in every case except
     * a failed call.
     */
    private void handleDelete(View layout, final MapItem mapItem) {
        View rlDelete = layout.findViewById(R.id.llDelete);
        if (mapItem.get("businessId") != null) {
            rlDelete.setEnabled(false);
            rlDelete.setAlpha(0.5f);
        } else {
            final MainController mainController = MainController.getInstance(getApplicationContext());
            rlDelete.setVisibility(View.VISIBLE);
            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogHelper.yesNoDialog(MapItemDisplayActivity.this,
                            String.format(getString(R.string.delete_poi), mapItem.getTitle() == null ? "" : mapItem.getTitle()),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mainController.deleteMapItem(mapItem.getId(), new ApplicationCallback<String>() {
                                        @Override
                                        public void done(String s, Exception e) {
                                            if (e != null) {
                                                Toast.makeText(MapItemDisplayActivity.this, R.string.delete_poi_failed, Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                            // DELETE and ACCEPTED, compared ignoring case, each
                                            // show their own toast and reload items around the
                                            // camera. Any other answer only closes the dialog.
                                            if (s.equalsIgnoreCase("DELETE")) {
                                                Toast.makeText(MapItemDisplayActivity.this, R.string.del_poi_succeed, Toast.LENGTH_LONG).show();
                                                if (getMap() != null)
                                                    printGlobalMapItems(getMap().getCameraPosition());
                                            } else if (s.equalsIgnoreCase("ACCEPTED")) {
                                                Toast.makeText(MapItemDisplayActivity.this, R.string.req_to_del_accepted, Toast.LENGTH_LONG).show();
                                                if (getMap() != null)
                                                    printGlobalMapItems(getMap().getCameraPosition());
                                            }
                                            if (globalMapItemsDialog != null && globalMapItemsDialog.isShowing())
                                                globalMapItemsDialog.dismiss();
                                        }
                                    });
                                }
                            }, null);
                }
            });
        }
    }

    /**
     * No click handler is set when the item has no serve URL. The image opens in a full-screen
     * dialog that can be cancelled.
     */
    private void handleImageClick(View imageView, final MapItem item) {
        if (Strings.isNullOrEmpty(item.getServeUrl())) return;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView zoomImageView = (ImageView) LayoutInflater.from(MapItemDisplayActivity.this).inflate(R.layout.zoom_image, null);
                GlobalMapItemsRepository globalMapItemsRepository = getGlobalMapItemsRepositoryForMapItem(item);
                // Items without a repository or id load the URL with a default background.
                // Otherwise the cached bitmap serves as placeholder and error image, and nothing
                // loads when no bitmap is cached.
                if (globalMapItemsRepository == null || item.getId() == null)
                    Picasso.with(MapItemDisplayActivity.this).load(item.getServeUrl()).error(R.drawable.materil_bg).placeholder(R.drawable.materil_bg).into(zoomImageView);
                else {
                    Bitmap bit = globalMapItemsRepository.getImage(item.getId());
                    if (bit != null)
                        Picasso.with(MapItemDisplayActivity.this).load(item.getServeUrl()).error(new BitmapDrawable(view.getResources(), bit)).placeholder(new BitmapDrawable(view.getResources(), bit)).into(zoomImageView);
                }
                final Dialog nagDialog = new Dialog(MapItemDisplayActivity.this);
                nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                nagDialog.setContentView(zoomImageView);
                nagDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                nagDialog.getWindow().setLayout(ViewPager.LayoutParams.MATCH_PARENT,
                        ViewPager.LayoutParams.MATCH_PARENT);
                nagDialog.setCancelable(true);
                nagDialog.show();
            }
        });
    }

    /**
     * Share button handler; shareMapItem builds the text.
     */
    private void handleMapItemShare(View layout, final MapItem mapItem) {
        View llShare = layout.findViewById(R.id.llShare);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMapItem(mapItem);
            }
        });
    }

    /**
     * Closes the detail dialog once a mode is picked. Driving goes to the external navigation app,
     * and any other mode routes in-app from the last known location.
     */
    private void handleWazeClick(View layout, final MapItem mapItem) {
        View wazeView = layout.findViewById(R.id.llGo);
        wazeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final LatLng latLng = new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude());
                AppUtills.sendAnalyticsAction(getApplication(), "Navigation", "Waze Clicked");
                showNavigateToSubMenu(view, new ApplicationCallback<Enums.ActivityType>() {
                    @Override
                    public void done(Enums.ActivityType activity, Exception e) {
                        if (globalMapItemsDialog != null && globalMapItemsDialog.isShowing())
                            globalMapItemsDialog.dismiss();
                        if (activity == Enums.ActivityType.Driving)
                            navigateWithWaze(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()));
                        else
                            createRoute(activity, latLng);
                    }
                });
            }
        });
    }

    /**
     * The share entry shares the current point, and the route entry routes to it.
     */
    private void showRelativePointMoreActionMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_share:
                        shareRelativePoint();
                        break;
                    case R.id.action_calculate_route:
                        calculateRoute(anchor, new LatLng(relativeSearchResultPoint.lat, relativeSearchResultPoint.lng));
                        break;
                    case R.id.action_add_map_item:
                        if (relativeSearchResultPoint != null)
                            addMapItemByLocation(new LatLng(relativeSearchResultPoint.lat, relativeSearchResultPoint.lng));
                        break;

                }
                return true;
            }
        });
        popupMenu.getMenuInflater().inflate(R.menu.more_action_relative_point_menu, popupMenu.getMenu());
        // Adding a map item is enabled only for points whose markerId is 0 or -1.
        if (relativeSearchResultPoint != null && (relativeSearchResultPoint.markerId == 0 || relativeSearchResultPoint.markerId == -1))
            popupMenu.getMenu().findItem(R.id.action_add_map_item).setEnabled(true);
        else popupMenu.getMenu().findItem(R.id.action_add_map_item).setEnabled(false);
        MenuPopupHelper popupHelper = new MenuPopupHelper(this, (MenuBuilder) popupMenu.getMenu(), anchor);
        popupHelper.setForceShowIcon(true);
        popupHelper.show();
    }

    /**
     * Maps the chosen entry to an activity type. Any unmatched id keeps Driving.
     */
    private void showNavigateToSubMenu(View anchor, final ApplicationCallback<Enums.ActivityType> callback) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Enums.ActivityType activityType = Enums.ActivityType.Driving;
                switch (item.getItemId()) {
                    case R.id.action_car:
                        activityType = Enums.ActivityType.Driving;
                        break;
                    case R.id.action__bicycle:
                        activityType = Enums.ActivityType.Cycling;
                        break;
                    case R.id.action_offroad:
                        activityType = Enums.ActivityType.OffRoading;
                        break;
                    case R.id.action_walk:
                        activityType = Enums.ActivityType.Walking;
                        break;
                }
                if (callback != null)
                    callback.done(activityType, null);
                return true;
            }
        });
        popupMenu.getMenuInflater().inflate(R.menu.go_there_context_menu, popupMenu.getMenu());
        // Without a relative-point popup, only driving stays enabled, since the other modes draw
        // their route through that popup.
        if (!enableRelativePoint()) {
            popupMenu.getMenu().findItem(R.id.action_offroad).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.action__bicycle).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.action_walk).setEnabled(false);
        }


        MenuPopupHelper popupHelper = new MenuPopupHelper(this, (MenuBuilder) popupMenu.getMenu(), anchor);
        popupHelper.setForceShowIcon(true);
        popupHelper.show();

    }

    /**
     * Builds a waze: URI with latitude, longitude and navigate=yes. When no app can handle it, the
     * start throws and a toast is shown.
     */
    private void navigateWithWaze(LatLng latLng) {
        if (latLng == null) return;
        try {
            String strUri = String.format("waze://?ll=%s,%s&navigate=yes", latLng.latitude, latLng.longitude);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(MapItemDisplayActivity.this, R.string.unable_to_open_waze, Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("MissingPermission")
    private void createRoute(Enums.ActivityType activity, MapItem mapItem) {
        createRoute(activity, new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()));
    }

    /**
     * Does nothing without a last location. Otherwise it starts routing and closes the detail
     * dialog.
     */
    @SuppressLint("MissingPermission")
    private void createRoute(Enums.ActivityType activity, LatLng latLng) {
        Location myLocation = getMyLastLocation();
        if (myLocation == null) return;
        doCalculateRoute(activity, myLocation, latLng);
        if (globalMapItemsDialog != null && globalMapItemsDialog.isShowing()) {
            globalMapItemsDialog.dismiss();
        }
    }

    /**
     * Business items hide the like controls and get no handlers. A like or unlike updates the
     * stored EntityLike, looking it up again when none was passed, or inserts a new one. It then
     * asks LikeEntityIntentService to sync and shows the loaded counts with one added on the
     * chosen side.
     */
    private void handleLikeClick(final View parentView, final EntityLike dbEntityLike, final MapItem mapItem) {
        View rlMapItem = parentView.findViewById(R.id.mapItemToolbar);
        final View llLike = rlMapItem.findViewById(R.id.llLike);
        final View llUnlike = rlMapItem.findViewById(R.id.llUnlike);
        final FloatingActionButton ivLike = (FloatingActionButton) rlMapItem.findViewById(R.id.llLikeFab);
        final ImageView ivUnLike = (ImageView) rlMapItem.findViewById(R.id.ivUnlike);
        final TextView tvLike = (TextView) rlMapItem.findViewById(R.id.tvLike);
        final TextView tvUnLike = (TextView) rlMapItem.findViewById(R.id.tvUnlike);
        if (mapItem.get("businessId") != null) {
            tvLike.setVisibility(View.INVISIBLE);
            ivLike.setVisibility(View.GONE);
            return;
        }
        // Like disables itself and re-enables unlike, so repeated taps on the same side are
        // blocked. With 4 likes loaded, the text shows 5.
        llLike.findViewById(R.id.llLikeFab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llLike.setEnabled(false);
                llUnlike.setEnabled(true);
                ivLike.setImageResource(R.drawable.ic_thumb_up_white_18dp);
                ivUnLike.setColorFilter(ContextCompat.getColor(MapItemDisplayActivity.this, R.color.DarkGray));
                tvUnLike.setTextColor(ContextCompat.getColor(MapItemDisplayActivity.this, R.color.DarkGray));
                if (dbEntityLike != null) {
                    dbEntityLike.setState(Enums.Like.Like);
                    DBResolverWrapper.updateEntityLike(MapItemDisplayActivity.this, dbEntityLike, 1);
                } else {
                    EntityLike entityLike = null;
                    entityLike = DBResolverWrapper.getEntityLike(MapItemDisplayActivity.this, mapItem.getId());
                    if (entityLike != null) {
                        entityLike.setState(Enums.Like.Like);
                        DBResolverWrapper.updateEntityLike(MapItemDisplayActivity.this, entityLike, 1);
                    } else {
                        DBResolverWrapper.insertEntityLike(MapItemDisplayActivity.this, mapItem.getId(), Enums.Like.Like, MapItem.class.getName());
                    }
                }
                invokeEntityLikeIntentService();
                tvLike.setText(String.format("%s", mapItem.getLikes() + 1));
                tvUnLike.setText(String.format("%s", mapItem.getUnlikes()));
            }
        });

        // Mirror of the like handler: disables unlike, re-enables like and shows the unlike count
        // plus one.
        llUnlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llUnlike.setEnabled(false);
                llLike.setEnabled(true);
                ivUnLike.setColorFilter(ContextCompat.getColor(MapItemDisplayActivity.this, R.color.appBlue));
                tvUnLike.setTextColor(ContextCompat.getColor(MapItemDisplayActivity.this, R.color.appBlue));
                ivLike.setColorFilter(ContextCompat.getColor(MapItemDisplayActivity.this, R.color.DarkGray));
                tvLike.setTextColor(ContextCompat.getColor(MapItemDisplayActivity.this, R.color.DarkGray));
                if (dbEntityLike != null) {
                    dbEntityLike.setState(Enums.Like.Unlike);
                    DBResolverWrapper.updateEntityLike(MapItemDisplayActivity.this, dbEntityLike, 1);
                } else {
                    EntityLike entityLike = null;
                    entityLike = DBResolverWrapper.getEntityLike(MapItemDisplayActivity.this, mapItem.getId());

                    if (entityLike != null) {
                        entityLike.setState(Enums.Like.Unlike);
                        DBResolverWrapper.updateEntityLike(MapItemDisplayActivity.this, entityLike, 1);

                    } else {
                        DBResolverWrapper.insertEntityLike(MapItemDisplayActivity.this, mapItem.getId(), Enums.Like.Unlike, MapItem.class.getName());

                    }
                }

                tvLike.setText(String.format("%s", mapItem.getLikes()));
                tvUnLike.setText(String.format("%s", mapItem.getUnlikes() + 1));
                invokeEntityLikeIntentService();
            }
        });
    }


    /**
     * SHOW_MAP_ITEM broadcasts carry the item id in MAP_ITEM_TO_DISPLAY. A missing extra yields
     * -1, which is ignored.
     */
    private BroadcastReceiver mapItemDisplayReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long mapItemToDisplay = intent.getLongExtra("MAP_ITEM_TO_DISPLAY", -1L);
            if (mapItemToDisplay != -1)
                displayMapItem(mapItemToDisplay);
        }
    };

    /**
     * SHOW_SEARCH_RESUL handler. It picks the general or the business repository by businessId.
     * Then it opens the item for markerId, the track screen for trackId, or otherwise shows the
     * point as a relative point. Any exception is swallowed.
     */
    private BroadcastReceiver searchResultDisplayReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                SearchResult result = intent.getParcelableExtra("SearchResult");
                GlobalMapItemsRepository mapItemsRepository;
                if (result.businessId == null)
                    mapItemsRepository = GlobalMapItemsRepository.getInstance(MapItemDisplayActivity.this);
                else
                    mapItemsRepository = GlobalMapItemsRepository.getBusinessInstance(getApplicationContext(), result.businessId);
                if (mapItemsRepository != null) {
                    doWhenMapTouch();
                    searchResultChoosen(result);
                    if (result.markerId != -1) {
                        MapItem mapItem = mapItemsRepository.getMapItemByServerId(result.markerId);
                        if (mapItem != null) {
                            moveCamera(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()), 15);
                            showMapItemInDialog(mapItem, true);
                        }
                    } else if (result.trackId != -1) {
                        Intent intent1 = new Intent(MapItemDisplayActivity.this, TrackDetailActivity.class);
                        intent1.putExtra("EXTRA_TRACK_TO_REVIEW_ID", result.trackId);
                        intent1.putExtra("EXTRA_BUSINESS_ID", result.businessId);
                        startActivity(intent1);
                    } else showRelativePointPopUp(result, false);
                }
            } catch (Exception e) {
            }

        }
    };

    private int lastAzimuthPlaceholderUnused;

    /**
     * Animated variant.
     */
    protected void displayMapItem(long mapItemToDisplay) {
        displayMapItemWithAnimation(mapItemToDisplay, true);
    }

    /**
     * Looks the id up without a business, moves to zoom 16 with or without animation and shows the
     * item with a temporary marker. An unknown id shows a toast.
     */
    protected void displayMapItemWithAnimation(long mapItemToDisplay, boolean animateCamera) {
        if (getNavigationController() == null)
            return;
        MapItem mapItem = getNavigationController().getGlobalMapItem(mapItemToDisplay, null);
        if (mapItem == null) {
            Toast.makeText(this, R.string.map_item_didnt_found, Toast.LENGTH_LONG).show();
            return;
        }
        doWhenMapTouch();
        if (animateCamera)
            moveCamera(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()), 16);
        else moveCameraWithoutAnimation(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()), 16);

        showMapItemInDialog(mapItem, true);
    }

    /**
     * Business variant: looks the item up with the businessId, moves to zoom 15 and shows it
     * without a temporary marker.
     */
    protected void displayMapItem(long mapItemToDisplay, long businessId) {
        if (getNavigationController() == null)
            return;
        MapItem mapItem = getNavigationController().getGlobalMapItem(mapItemToDisplay, businessId);
        if (mapItem == null) {
            Toast.makeText(this, R.string.map_item_didnt_found, Toast.LENGTH_LONG).show();
            return;
        }
        doWhenMapTouch();
        moveCamera(new LatLng(mapItem.getPoint().getLatitude(), mapItem.getPoint().getLongitude()), 15);
        showMapItemInDialog(mapItem);
    }

    /**
     * Starts LikeEntityIntentService with no extras.
     */
    private void invokeEntityLikeIntentService() {
        Intent intent = new Intent(MapItemDisplayActivity.this, LikeEntityIntentService.class);
        startService(intent);
    }

    @Override
    abstract protected int getLayoutResource();

    protected abstract void searchResultChoosen(SearchResult result);

    /**
     * Click handler named in the layout that opens the relative-point menu.
     */
    public void moreActionRelativePointPointClick(View view) {
        showRelativePointMoreActionMenu(view);
    }


    /**
     * Last text query sent to the geocoder.
     */
    private String query;

    protected void doSearch(String query) {
        doWhenMapTouch();
        // Two groups of 6–7 digits, separated by an optional comma and spaces, are treated as grid
        // coordinates instead of a text query: northing, then easting (as the app shares a point).
        if (query.matches("(\\d{6,7})(?:\\s*,?\\s*)(\\d{6,7})")) {
            // Splits on the first run of spaces and commas, so 123456, 7654321 gives x = 123456
            // and y = 7654321.
            String[] strings = query.split("[\\s,]+", 2);
            try {
                int x = Integer.parseInt(strings[0]);
                int y = Integer.parseInt(strings[1]);
                SharedPreferences myPrefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
                String gridPref = myPrefs.getString("map_grid", "ITM");
                // The map_grid preference defaults to ITM. ITM converts with the values swapped as
                // (y, x), and UTM in order as (x, y). Any other preference value falls through to
                // a text search.
                switch (gridPref) {
                    case "ITM":
                        double[] itmCoords = CoordinatesConverter.itm2wgs84V2(y, x);
                        getNavigationController().getMainController().saveSearch(query);
                        addManualSearchPoint(new LatLng(itmCoords[0], itmCoords[1]));
                        return;
                    case "UTM":
                        double[] utmCoords = CoordinatesConverter.utm2wgs84V2(x, y);
                        getNavigationController().getMainController().saveSearch(query);
                        addManualSearchPoint(new LatLng(utmCoords[0], utmCoords[1]));
                        return;
                }
            } catch (Exception e) {
                // A failed conversion shows a toast and returns without starting a text search.
                Toast.makeText(this, "Unable to convert ITM data", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Text queries go to GeoCoderIntentService with the result receiver and are saved to
        // search history. The progress dialog stays until AddressResultReceiver closes it.
        this.query = query;
        AppUtills.sendAnalyticsAction(getApplication(), "Information", "Search on map Clicked");
        Intent intent = new Intent(this, GeoCoderIntentService.class);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", mResultReceiver);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.NAME_ADDRESS_DATA_EXTRA", query);
        startService(intent);
        getNavigationController().getMainController().saveSearch(query);
        DialogHelper.showProgressDialog(getString(R.string.searching), this);
    }

    private View shareRelativePoint;
    /**
     * Created with a Handler on the activity's thread, so results are delivered there.
     */
    private AddressResultReceiver mResultReceiver = new AddressResultReceiver(new Handler());

    class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * Result code 0 with at least one non-empty array among places, business places, business
         * tracks and tracks opens the results screen. Anything else shows the no-result toast.
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            try {
                DialogHelper.closeProggresDialog();
                if (resultCode == 0) {
                    SearchResult[] results = (SearchResult[]) resultData.getParcelableArray("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");
                    SearchResult[] resultsProfile = (SearchResult[]) resultData.getParcelableArray("com.google.android.gms.location.sample.locationaddress.PROFILE_RESULT_DATA_KEY");
                    SearchResult[] resultsTracksProfile = (SearchResult[]) resultData.getParcelableArray("com.google.android.gms.location.sample.locationaddress.PROFILE_RESULT_TRACKS_DATA_KEY");
                    SearchResult[] resultsTracks = (SearchResult[]) resultData.getParcelableArray("com.google.android.gms.location.sample.locationaddress.RESULT_TRACKS_DATA_KEY");
                    if ((results != null && results.length > 0) || (resultsProfile != null && resultsProfile.length > 0) || (resultsTracksProfile != null && resultsTracksProfile.length > 0) || (resultsTracks != null && resultsTracks.length > 0))
                        handleAddressesDisplay(results, resultsProfile, resultsTracksProfile, resultsTracks);
                    else displayNoResultToast();
                } else
                    displayNoResultToast();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing without a relative point. The point's text becomes the first line of the share
     * text.
     */
    protected void shareRelativePoint() {
        if (relativeSearchResultPoint != null)
            shareLocation(new LatLng(relativeSearchResultPoint.lat, relativeSearchResultPoint.lng), relativeSearchResultPoint.text);
    }

    /**
     * Business items share a URL holding both the business id and the item id, and other items
     * share a plain item URL.
     */
    protected void shareMapItem(MapItem mapItem) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_poi));
        String url = mapItem.get("businessId") != null ?
                String.format("http://trailmaps.example/pro/%s/mapitem/%s", mapItem.get("businessId").toString(), mapItem.getId())
                : String.format("%s/%s", "http://trailmaps.example/mapitem", mapItem.getId());
        intent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }

    /**
     * The share text is the URL and then the formatted coordinates, with mainText as a first line
     * when it is non-empty.
     */
    protected void shareLocation(LatLng latLng, String mainText) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_point));
        String url = String.format(LOC_SHARE_URL, latLng.latitude, latLng.longitude);
        if (Strings.isNullOrEmpty(mainText))
            intent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("%s\n\n%s", url, AppUtills.getSharedCoordsText(this, latLng)));
        else
            intent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("%s\n\n%s", String.format("%s\n%s", mainText, url), AppUtills.getSharedCoordsText(this, latLng)));
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }


    private void displayNoResultToast() {
        Toast.makeText(this, R.string.no_result, Toast.LENGTH_LONG).show();
    }

    /**
     * Place and business-place results are sorted nearest first from the user's location, while
     * the track arrays keep their order. All four arrays, null or not, go to
     * SearchResultsTabsActivity together with the user's location.
     */
    private void handleAddressesDisplay(SearchResult[] results, SearchResult[] resultsProfile, SearchResult[] resultsTracksProfile, SearchResult[] resultsTracks) {
        DialogHelper.closeProggresDialog();
        final LatLng me = getMyLocation();
        if (results != null && results.length > 0)
            Arrays.sort(results, new Comparator<SearchResult>() {
                @Override
                public int compare(SearchResult s1, SearchResult s2) {
                    float d1 = MapUtils.distance(me, new LatLng(s1.lat, s1.lng));
                    float d2 = MapUtils.distance(me, new LatLng(s2.lat, s2.lng));
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                        return Float.compare(d1, d2);
                    else return Float.valueOf(d1).compareTo(d2);
                }
            });
        if (resultsProfile != null && resultsProfile.length > 0)
            Arrays.sort(resultsProfile, new Comparator<SearchResult>() {
                @Override
                public int compare(SearchResult s1, SearchResult s2) {
                    float d1 = MapUtils.distance(me, new LatLng(s1.lat, s1.lng));
                    float d2 = MapUtils.distance(me, new LatLng(s2.lat, s2.lng));
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                        return Float.compare(d1, d2);
                    else return Float.valueOf(d1).compareTo(d2);
                }
            });
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, SearchResultsTabsActivity.class);
        bundle.putParcelableArray("results", results);
        bundle.putParcelableArray("tracksResults", resultsTracks);
        bundle.putParcelableArray("businessResults", resultsProfile);
        bundle.putParcelableArray("businessTracksResults", resultsTracksProfile);
        // The business name is added when either business array is non-null and a profile is
        // active.
        if (resultsProfile != null || resultsTracksProfile != null) {
            BusinessSubscription businessSubscription = MainController.getInstance(getApplicationContext()).getActiveProfile();
            if (businessSubscription != null)
                intent.putExtra("businessName", businessSubscription.getBusinessName());
        }
        intent.putExtras(bundle);
        intent.putExtra("me", getMyLocation());
        startActivity(intent);
    }


    /**
     * Keeps the current bearing and pauses the compass for the 300 ms animation, so compass
     * updates do not turn the camera mid-move.
     */
    protected void moveCamera(LatLng latLng, int zoom) {
        if (getMap() == null || latLng == null)
            return;
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLng).zoom(zoom).bearing(getMap().getCameraPosition().bearing).build());
        stopCompassFor(300);
        getMap().animateCamera(camera, 300, null);
    }

    /**
     * Same as moveCamera, but it jumps without animation.
     */
    protected void moveCameraWithoutAnimation(LatLng latLng, int zoom) {
        if (getMap() == null || latLng == null)
            return;
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLng).zoom(zoom).bearing(getMap().getCameraPosition().bearing).build());
        stopCompassFor(300);
        getMap().moveCamera(camera);
    }

    /**
     * Removes older search markers, slides the popup in and adds the new point. resetLocation is
     * passed on as the polyline flag.
     */
    private void showRelativePointPopUp(SearchResult searchResult, boolean resetLocation) {
        clearSearch();
        relativePointpoup.bringToFront();
        Animation animation = AnimationUtils.loadAnimation(MapItemDisplayActivity.this, R.anim.slide_down);
        relativePointpoup.startAnimation(animation);
        relativePointpoup.setVisibility(View.VISIBLE);
        addRelativePoint(searchResult, resetLocation);
    }

    /**
     * The route destination becomes a bare SearchResult with no text, so its marker title becomes
     * the lat/lng string.
     */
    private void showRelativePointPopForRouteCalculation(LatLng dest) {
        relativePointpoup.bringToFront();
        Animation animation = AnimationUtils.loadAnimation(MapItemDisplayActivity.this, R.anim.slide_down);
        relativePointpoup.startAnimation(animation);
        relativePointpoup.setVisibility(View.VISIBLE);
        SearchResult searchResult = new SearchResult();
        searchResult.lat = dest.latitude;
        searchResult.lng = dest.longitude;
        addRelativePoint(searchResult, showRedLineInRouteToPoint());
    }

    /**
     * Preference that keeps the red line visible while a route to the point is shown. It defaults
     * to false.
     */
    private boolean showRedLineInRouteToPoint() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_red_line_in_route_to_point", false);
    }


    /**
     * Stores the destination and adds a titled marker that handleMarkerClick recognises. It
     * recentres at the current zoom, cut to an int, and then fills the popup from the last
     * location.
     */
    protected void addRelativePoint(SearchResult searchResult, boolean updatePolyline) {
        relativeSearchResultPoint = searchResult;
        if (getMap() != null) {
            LatLng latLng = new LatLng(searchResult.lat, searchResult.lng);
            Marker searchMarker = getMap().addMarker(new MarkerOptions()
                    .title(getRelativePointText(searchResult))
                    .position(latLng));
            searchMarkers.put(searchMarker, searchResult);
            moveCamera(latLng, (int) getMap().getCameraPosition().zoom);
        }
        updateRelativePointPoupAndPolyline(updatePolyline);
    }

    /**
     * Restarts the compass only when the subclass uses one and it was already created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (compass != null && useCompass()) {
            compass.start();
        }
    }


    /**
     * Removes the raw sensor listener and stops the compass while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null)
            mSensorManager.unregisterListener(this);
        if (compass != null)
            compass.stop();
    }

    /**
     * Registers the raw sensors only for sensors that are present.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mSensorAccelerometer != null)
            mSensorManager.registerListener(this, mSensorAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        if (mSensorMagnetometer != null) {
            mSensorManager.registerListener(this, mSensorMagnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Delayed initCompass(false), so the useCompass check still applies.
     */
    public void initCompassIn(int mils) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initCompass(false);
            }
        }, mils);
    }

    /**
     * Removes the raw sensor listener.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mSensorManager != null)
            mSensorManager.unregisterListener(this);
    }

    /**
     * Creates the compass only once, and nocheck true skips the useCompass check. Each azimuth it
     * reports goes to doWhenCompassRotate.
     */
    public void initCompass(boolean nocheck) {
        if (!nocheck && !useCompass())
            return;
        if (compass != null)
            return;
        compass = new Compass(this);
        compass.setListener(new Compass.CompassListener() {
            @Override
            public void onNewAzimuth(float azimuth) {
                doWhenCompassRotate(azimuth);
            }
        });
        compass.start();
    }

    private float previousCompassBearing = -1;

    /**
     * Marker title is the search text, or lat X,lng Y when the text is empty.
     */
    private String getRelativePointText(SearchResult searchResult) {
        String text = searchResult.text;
        if (!Strings.isNullOrEmpty(text))
            return text;
        return String.format("lat %s,lng %s", searchResult.lat, searchResult.lng);
    }

    /**
     * Uses the last known location with the elevation lookup on, and does nothing without a
     * destination or location.
     */
    private void updateRelativePointPoupAndPolyline(boolean updatePolyline) {
        if (relativeSearchResultPoint == null) return;
        if (getMyLastLocation() != null)
            updateRelativePointPoupAndPolyline(getMyLastLocation(), true, updatePolyline);
    }


    /**
     * Moves to the point at zoom 16, drops a temporary marker and opens a top menu after 500 ms,
     * and dismissing the menu removes that marker. Positions 0 to 5 are: relative point, add map
     * item, route, search items around, weather, share.
     */
    protected void addManualSearchPoint(final LatLng latLng) {
        moveCamera(latLng, 16);
        View header = LayoutInflater.from(this).inflate(R.layout.map_context_item, null);
        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String gridPref = myPrefs.getString("map_grid", "ITM");
        TextView tvHeader = (TextView) header.findViewById(R.id.text_view);
        AppUtills.setCoordsInTextView(tvHeader, latLng);
        tvHeader.setTypeface(tvHeader.getTypeface(), Typeface.BOLD);
        final Marker m = getMap().addMarker(new MarkerOptions().position(latLng));
        ((ImageView) header.findViewById(R.id.image_view)).setVisibility(View.GONE);

        longClickMenu = DialogPlus.newDialog(this)
                .setHeader(header)
                .setFooter(header)
                .setAdapter(new MapContextMenuAdapter())
                .setGravity(Gravity.TOP)
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        m.remove();
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {

                        switch (position) {
                            case 0:
                                longClickMenu.dismiss();
                                addManualSearchPoint(latLng, null);
                                break;
                            case 1:
                                longClickMenu.dismiss();
                                addMapItemByLocation(latLng);
                                break;
                            case 2:
                                // Routing leaves the menu open here; calculateRoute closes it once
                                // a non-driving mode is picked.
                                calculateRoute(view, latLng);
                                break;
                            case 3:
                                longClickMenu.dismiss();
                                searchMapItemsAround(latLng);
                                break;
                            case 4:
                                longClickMenu.dismiss();
                                // Weather is shown 500 ms after the menu closes.
                                new Handler().postDelayed(() -> showWeatherAround(latLng), 500);
                                break;
                            case 5:
                                longClickMenu.dismiss();
                                shareLocation(latLng, getString(R.string.hi_take_a_look));
                                break;
                        }
                    }
                })
                .create();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                longClickMenu.show();
            }
        }, 500);

    }

    /**
     * Needs a WeatherFragment with the id weather_fragment in the layout.
     */
    private void showWeatherAround(LatLng latLng) {
        WeatherFragment weatherFragment = (WeatherFragment) getSupportFragmentManager().findFragmentById(R.id.weather_fragment);
        weatherFragment.showWeatherInLoc(latLng);
    }

    /**
     * Hook that subclasses override to add an item at a location.
     */
    protected void addMapItemByLocation(LatLng latLng) {
    }

    /**
     * A 4-character geohash query covers a cell of about 39 by 20 km around the point.
     */
    private void searchMapItemsAround(LatLng latLng) {
        doSearch(String.format("geohash:%s", GeoHash.encodeHash(latLng.latitude, latLng.longitude, 4)));
    }

    /**
     * Always passes the point to searchResultChoosen. With a relative popup, it shows the point.
     * Without an activity type the red line is drawn; with one, it routes from the last location
     * instead.
     */
    protected void addManualSearchPoint(LatLng latLng, Enums.ActivityType activityType) {
        SearchResult searchResult = new SearchResult();
        searchResult.lat = latLng.latitude;
        searchResult.lng = latLng.longitude;
        searchResultChoosen(searchResult);
        if (enableRelativePoint()) {
            showRelativePointPopUp(searchResult, activityType == null);
            if (activityType != null && getMyLastLocation() != null) {
                doCalculateRoute(activityType, getMyLastLocation(), latLng);
            }
        }
    }


    /**
     * Removes every relative-point marker and empties the map.
     */
    protected void clearSearch() {
        for (Marker marker : searchMarkers.keySet())
            marker.remove();
        searchMarkers.clear();
    }


    /**
     * Shows a toast when the location is unknown. Exceptions are swallowed.
     */
    protected void shareMyLocation() {
        try {
            LatLng myLoc = getMyLocation();
            if (myLoc == null) {
                Toast.makeText(this, R.string.location_not_found, Toast.LENGTH_LONG).show();
                return;
            }
            shareLocation(myLoc, getString(R.string.this_is_my_location));
        } catch (Exception e) {
        }
    }

    /**
     * Action names must match the sending broadcasts exactly.
     */
    private void registerMapItemReciever() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SHOW_MAP_ITEM");
        LocalBroadcastManager.getInstance(this).registerReceiver(mapItemDisplayReciever, intentFilter);
    }

    private void registerOnlinePayedMapReciever() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ONLINE_PAYED_MAP_VERIFY");
        LocalBroadcastManager.getInstance(this).registerReceiver(onlineMapVerifier, intentFilter);
    }


    /**
     * The action string is SHOW_SEARCH_RESUL, and senders must use this exact spelling.
     */
    private void registerSearchResultReciever() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SHOW_SEARCH_RESUL");
        LocalBroadcastManager.getInstance(this).registerReceiver(searchResultDisplayReciever, intentFilter);
    }

    /**
     * Projects the point to screen pixels, shifts it up by yOffset and recentres on that spot,
     * which leaves the point yOffset pixels below the centre. For example, 350 puts the item 350
     * px below the middle. A millis value of 0 or less moves without animation, and projection
     * errors are swallowed.
     */
    protected void changeOffsetCenter(double lat, double lng, int yOffset, int millis) {
        if (getMap() == null)
            return;
        try {
            Point point = getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
            point.set(point.x, point.y - yOffset);
            if (millis > 0)
                getMap().animateCamera(CameraUpdateFactory.newLatLng(getMap().getProjection().fromScreenLocation(point)), millis, null);
            else
                getMap().moveCamera(CameraUpdateFactory.newLatLng(getMap().getProjection().fromScreenLocation(point)));
        } catch (Exception e) {

        }

    }

    /**
     * Cached screen size; resetScreenSize forces getScreenSize to read it again.
     */
    private Point screenSize;

    protected void resetScreenSize() {
        screenSize = null;
    }

    /**
     * Reads the default display size on the first call and then returns the cached point.
     */
    protected Point getScreenSize() {
        if (screenSize != null) return screenSize;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenSize = size;
        return size;
    }

    private SensorManager mSensorManager;
    private Sensor mSensorAccelerometer;
    private Sensor mSensorMagnetometer;

    private Display mDisplay;

    private Compass compass;
    private LocationComponentCompassEngine compassEngine;

    /**
     * Linear interpolation used by animateMarkerNew: fraction 0 gives a and 1 gives b.
     */
    private interface LatLngInterpolatorNew {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                // Going from longitude 179 to -179, the wrap turns the delta -358 into 2, so the
                // halfway point lands at 180.
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                // take the short way around the antimeridian
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Hide means not shown and Show means shown. Canceled means the user closed it, after which
     * showRouteDeviationDialog does nothing until hideRouteDeviationDialog sets Hide again.
     */
    protected enum RouteDeviationWarningState {
        Hide,
        Show,
        Canceled;
    }


    private RouteDeviationWarningState routeDeviationWarningState = RouteDeviationWarningState.Hide;

    /**
     * Latest reading of each sensor, overwritten on every event.
     */
    private float[] mAccelerometerData = new float[3];
    private float[] mMagnetometerData = new float[3];

    private DialogPlus routeDeviationDialog;


    /**
     * Keeps the latest reading of each sensor, builds a rotation matrix, remaps it for the display
     * rotation and converts the azimuth to degrees. Only changes of a whole degree reach
     * doWhenCompassRotate.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        // we need both sensor values to get orientation
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                for (int i = 0; i < 3; i++) {
                    mAccelerometerData[i] = event.values.clone()[i];
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                for (int i = 0; i < 3; i++) {
                    mMagnetometerData[i] = event.values.clone()[i];
                }
                break;
            default:
                return;
        }

        // When getRotationMatrix fails, the orientation array stays all zero, which gives azimuth
        // 180 below.
        float[] rotationMatrix = new float[9];
        boolean rotationOK = SensorManager.getRotationMatrix(rotationMatrix,
                null, mAccelerometerData, mMagnetometerData);

        float[] rotationMatrixAdjusted = new float[9];
        // Remaps the axes, so the azimuth is measured from the screen's top edge for each of the
        // four display rotations.
        switch (mDisplay.getRotation()) {
            case Surface.ROTATION_0:
                SensorManager.remapCoordinateSystem(rotationMatrix,
                        SensorManager.AXIS_X, SensorManager.AXIS_Y,
                        rotationMatrixAdjusted);
                break;
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(rotationMatrix,
                        SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
                        rotationMatrixAdjusted);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(rotationMatrix,
                        SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y,
                        rotationMatrixAdjusted);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(rotationMatrix,
                        SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X,
                        rotationMatrixAdjusted);
                break;
        }

        float[] orientation = new float[3];
        if (rotationOK) {
            SensorManager.getOrientation(rotationMatrixAdjusted,
                    orientation);
        }

        // getOrientation gives -180 to 180 degrees, and adding 180 shifts that into 0 to 360.
        float azimuth = (float) (Math.toDegrees(orientation[0]) + 180);

        // Store the current azimuth, so we can use it the next time onSensorChanged is called.
        int mOrientation = (int) azimuth;

        if (mOrientation != lastAzimuth) {
            lastAzimuth = mOrientation;
            doWhenCompassRotate(mOrientation);
        }
    }

    /**
     * Last whole-degree azimuth passed on by onSensorChanged.
     */
    int lastAzimuth = 0;
    private boolean isCameraMove = false;

    /**
     * Stops the compass now and restarts it after the delay. The restart still depends on
     * useCompass.
     */
    protected void stopCompassFor(int miliseconds) {
        stopCompass();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startCompass(false);
            }
        }, miliseconds);
    }

    protected void stopCompass() {
        if (compass != null)
            compass.stop();
    }

    /**
     * Creates the compass on first use, or restarts the existing one.
     */
    protected void startCompass(boolean nocheck) {
        if (!nocheck && !useCompass())
            return;
        if (compass == null)
            initCompass(nocheck);
        else compass.start();
    }

    /**
     * Needs the marker, the location and the map, and does nothing if any is missing.
     */
    protected void doWhenCompassRotate(float rotationDegree) {
        Marker myMarker = getMyMarker();
        Location myLoc = getMyLastLocation();
        if (myMarker == null || myLoc == null || getMap() == null) {
            Log.d("Compass", "My location is null when doWhenCompassRotate");
            return;
        }
        float currentSpeed = (float) AppUtills.toKmh((double) myLoc.getSpeed());
        Log.d("Compass", "Speed is: " + currentSpeed + "And the accuracy is " + myLoc.getAccuracy());
        // The heading is used only at 1 km/h or less. Then the marker turns to it, and when
        // following and not north-up, the camera also turns to it and centres on the user with the
        // same tilt.
        if (currentSpeed <= 1) {
            Log.d("Compass", "Setting my marker rotation: " + rotationDegree);
            myMarker.setRotation(rotationDegree);
            if (followMe() && !isNorthState()) {
                Log.d("Compass", "Rotating the camera to: " + rotationDegree);
                CameraPosition oldPos = getMap().getCameraPosition();
                CameraPosition pos = CameraPosition.builder(oldPos).bearing(rotationDegree)
                        .tilt(oldPos.tilt)
                        .target(new LatLng(myLoc.getLatitude(), myLoc.getLongitude())).build();
                getMap().moveCamera(CameraUpdateFactory.newCameraPosition(pos));
            }
        }
    }

    /**
     * Resets the state to Hide, which also clears a Canceled state.
     */
    protected void hideRouteDeviationDialog() {
        routeDeviationWarningState = RouteDeviationWarningState.Hide;
        if (routeDeviationDialog != null && routeDeviationDialog.isShowing())
            routeDeviationDialog.dismiss();
    }

    /**
     * Skipped while a light item dialog or this warning is showing, or after the user closed it.
     * The dialog is built once and then reused. Its close button, wired 300 ms after the first
     * show, sets Canceled.
     */
    protected void showRouteDeviationDialog() {
        if ((lightGlobalMapItemsDialog != null && lightGlobalMapItemsDialog.isShowing()) || routeDeviationWarningState ==
                RouteDeviationWarningState.Canceled
                        || (routeDeviationDialog != null && routeDeviationDialog.isShowing()))
            return;
        routeDeviationWarningState = RouteDeviationWarningState.Show;
        if (routeDeviationDialog != null)
            routeDeviationDialog.show();
        else {
            View view = LayoutInflater.from(this).inflate(R.layout.route_deviation_warning, null);
            routeDeviationDialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(view))
                    .setGravity(Gravity.TOP)
                    .setOverlayBackgroundResource(R.color.appTransparentFull)
                    .setContentBackgroundResource(R.color.appTransparentFull)
                    .setCancelable(false)
                    .create();
            routeDeviationDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    routeDeviationDialog.getHolderView().findViewById(R.id.line).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    routeDeviationDialog.getHolderView().findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            routeDeviationWarningState = RouteDeviationWarningState.Canceled;
                            routeDeviationDialog.dismiss();
                        }
                    });
                }
            }, 300);
        }

    }

    /**
     * Overridden to true by the main screen, which removes the top margin of the detail dialog.
     */
    protected boolean isMainScreen() {
        return false;
    }

    /**
     * Does nothing when prefs_show_arrow_on_bottom is false; the default is true. Otherwise it
     * sets the map fragment's view height in pixels and requests a new layout.
     */
    protected void changeMapFragmentHeight(int height) {
        SharedPreferences opt = PreferenceManager.getDefaultSharedPreferences(this);
        if (!opt.getBoolean("prefs_show_arrow_on_bottom", true)) return;
        MySupportMapFragment mapFragment = ((MySupportMapFragment) (getSupportFragmentManager().findFragmentById(R.id.map)));
        mapFragment.getView().getLayoutParams().height = height;
        mapFragment.getView().requestLayout();
    }

    /**
     * Preference prefs_rain_radar, which defaults to true.
     */
    protected boolean shouldShowRainRadarBtn() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prefs_rain_radar",true);
    }

    /**
     * Does nothing until initWeatherBtn has found the button.
     */
    protected void showHideRainRadar() {
        if(showRainBtn == null)
            return;
        boolean showBtn = shouldShowRainRadarBtn();
        showRainBtn.setVisibility(showBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs a showRainBtn view in the layout. The click toggles the radar and swallows errors, and
     * the preference then decides whether the button stays visible.
     */
    protected void initWeatherBtn() {
        showRainBtn =  findViewById(R.id.showRainBtn);
        showRainBtn.setVisibility(View.VISIBLE);
        showRainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showWeatherLayer();
                } catch (Exception e) {
                }
            }
        });
        showHideRainRadar();
    }

    /**
     * Parallel lists: index i holds frame i's overlay and its time.
     */
    List<TileOverlay> weatherLayers = new ArrayList<>();
    List<Date> weatherTimestamp = new ArrayList<>();
    private boolean isWeatherLayerDisplayed = false;
    private View showRainBtn = null;
    private ViewTooltip.TooltipView rainTooltip = null;

    /**
     * A second press hides the radar. Otherwise the button is disabled while the frame list loads,
     * and a null list shows a failure toast. On success, a left-side tooltip for the frame time
     * appears and the icon switches to stop.
     */
    public void showWeatherLayer() {
        if (isWeatherLayerDisplayed) {
            hideWeatherLayers();
            return;
        }
        showRainBtn.setEnabled(false);
        WeatherTimestampRequest timestampRequest = new WeatherTimestampRequest(new ApplicationCallback<List<String>>() {
            @Override
            public void done(List<String> result, Exception e) {
                showRainBtn.setEnabled(true);
                if (result == null) {
                    Toast.makeText(MapItemDisplayActivity.this, getString(R.string.load_rain_failed), Toast.LENGTH_LONG).show();
                    return;
                }
                isWeatherLayerDisplayed = true;
                if (showRainBtn != null) {
                    rainTooltip = ViewTooltip
                            .on(MapItemDisplayActivity.this, showRainBtn)
                            .autoHide(false,-1)
                            .clickToHide(false)
                            .corner(30)
                            .position(ViewTooltip.Position.LEFT)
                            .text("")
                            .show();
                    ((ImageView) showRainBtn.findViewById(R.id.showRainIcon)).setImageResource(R.drawable.ic_stop_black_24dp);
                }
                // Each entry is seconds since the epoch, so 60 becomes Date(60000). Each frame's
                // overlay is added hidden at zIndex 20.
                for (String s : result) {
                    weatherTimestamp.add(new Date(Long.parseLong(s) * 1000));
                    WeatherLayer provider = new WeatherLayer(s);
                    TileOverlay weatherLayer = getMap().addTileOverlay(new TileOverlayOptions()
                            .zIndex(20)
                            .visible(false)
                            .tileProvider(provider));
                    weatherLayers.add(weatherLayer);
                }
                runWeatherHanlder();

            }
        });
        timestampRequest.execute();
    }

    /**
     * Shows the next frame and reschedules itself every second until hideWeatherLayers or
     * onDestroy removes the callback.
     */
    private void runWeatherHanlder() {
        animateWeatherLayers();
        handler.postDelayed(weatherAnimator, 1000);

    }

    private TileOverlay displayedWeatherLayer = null;
    private int displayedLayerIndex = 0;
    Handler handler = new Handler();
    Runnable weatherAnimator = new Runnable() {
        @Override
        public void run() {
            runWeatherHanlder();
        }
    };

    /**
     * Cycles through the frames with wrap-around, hiding the previous one. The index advances
     * before showing, so with 3 frames and a start at 0 the order is 1, 2, 0, 1. The tooltip shows
     * the frame time as HH:mm:ss.
     */
    private void animateWeatherLayers() {
        if (weatherLayers.size() == 0) return;
        if (displayedLayerIndex == weatherLayers.size() - 1)
            displayedLayerIndex = 0;
        else displayedLayerIndex++;
        if (displayedWeatherLayer != null)
            displayedWeatherLayer.setVisible(false);
        displayedWeatherLayer = weatherLayers.get(displayedLayerIndex);
        displayedWeatherLayer.setVisible(true);
        Date now = weatherTimestamp.get(displayedLayerIndex);
        rainTooltip.setText(new SimpleDateFormat("HH:mm:ss").format(now));
    }

    /**
     * Stops the animation and removes all frame overlays. It clears both lists, removes the
     * tooltip and restores the drops icon.
     */
    protected void hideWeatherLayers() {
        handler.removeCallbacks(weatherAnimator);
        for (TileOverlay layer : weatherLayers)
            layer.remove();
        weatherLayers = new ArrayList<>();
        weatherTimestamp = new ArrayList<>();
        rainTooltip.removeNow();
        rainTooltip = null;
        isWeatherLayerDisplayed = false;
        if (showRainBtn != null)
            ((ImageView) showRainBtn.findViewById(R.id.showRainIcon)).setImageResource(R.drawable.ic_drops);
    }

    /**
     * Fetches a JSON array of frame ids from the URL in the system property
     * torlevo.radar.frames.url, or a default URL. Each element is read as a string. IO and JSON
     * errors give null, which the callback treats as failure.
     */
    private static class WeatherTimestampRequest extends AsyncTask<Void, Void, List<String>> {
        private ApplicationCallback<List<String>> callback;

        WeatherTimestampRequest(ApplicationCallback<List<String>> callback) {
            this.callback = callback;
        }

        /**
         * Runs on a background thread, so the blocking OkHttp call is allowed here.
         */
        @Override
        protected List<String> doInBackground(Void... voids) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(System.getProperty("torlevo.radar.frames.url", "https://tilecache.rainviewer.com/api/maps.json"))
                    .build();
            try {
                List<String> response = new ArrayList<>();
                Response snapshotsResponse = client.newCall(request).execute();
                JSONArray jsonArray = new JSONArray(snapshotsResponse.body().string());
                for (int i = 0; i < jsonArray.length(); i++)
                    response.add(jsonArray.getString(i));
                return response;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Always passes a null exception, so a failure shows only as a null list.
         */
        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            callback.done(strings, null);
        }
    }

    /**
     * Slides the marker from startPosition to destination linearly over 2 s and sets the given
     * rotation on every frame. With moveCamera, every frame also calls moveCamer toward the final
     * destination.
     */
    public void animateMarkerNew(final LatLng startPosition, final LatLng destination, final float rotation, final float speed, final Float tilt, final Marker marker, final boolean moveCamera) {
        if (marker == null)
            return;
        final LatLng endPosition = new LatLng(destination.latitude, destination.longitude);
        final float startRotation = marker.getRotation();
        final LatLngInterpolatorNew latLngInterpolator = new LatLngInterpolatorNew.LinearFixed();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                try {
                    float v = valueAnimator.getAnimatedFraction();
                    LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                    marker.setPosition(newPosition);
                    marker.setRotation(rotation);
                    if (moveCamera)
                        moveCamer(destination, rotation, speed, tilt);
                } catch (Exception ex) {
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        valueAnimator.start();
    }

    /**
     * With auto zoom on, the zoom is 16 up to speed 13, 15 above 13 and 14 above 25, so speed 20
     * gives 15. Otherwise it uses the controller's last zoom. The bearing is 0 when north-up and
     * the given rotation otherwise, a null tilt keeps the current tilt, and the compass pauses for
     * 400 ms around the 300 ms animation.
     */
    protected void moveCamer(LatLng destination, float rotation, float speed, Float tilt) {
        if (getMap() == null || destination == null || getNavigationController() == null)
            return;
        NavigationController navigationController = getNavigationController();
        float zoomLevel = 16f;
        if (navigationController.autoZooming()) {
            if (speed > 13)
                zoomLevel = 15;
            if (speed > 25)
                zoomLevel = 14;
        } else zoomLevel = navigationController.getLastZoomLevel();
        CameraUpdate camera = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(destination)
                .tilt(tilt != null ? tilt : getMap().getCameraPosition().tilt)
                .bearing(isNorthState() ? 0 : rotation)
                .zoom(zoomLevel)
                .build());
        if (!isNorthState()) {
            rotateBearingButton(rotation);
        }
        stopCompassFor(400);
        getMap().animateCamera(camera, 300, null);

    }

    private float getBearing(LatLng startPosition, LatLng newPos) {
        double x = Math.abs(startPosition.latitude - newPos.latitude);
        double y = Math.abs(startPosition.longitude - newPos.longitude);
        double startToPosDegree = Math.toDegrees(Math.atan(y / x));
        float endBearing = -1;
        if (startPosition.latitude < newPos.latitude && startPosition.longitude < newPos.longitude)
            endBearing = (float) startToPosDegree;
        else if (startPosition.latitude >= newPos.latitude && startPosition.longitude < newPos.longitude)
            endBearing = (float) ((90 - startToPosDegree) + 90);
        else if (startPosition.latitude >= newPos.latitude && startPosition.longitude >= newPos.longitude)
            endBearing = (float) (startToPosDegree + 180);
        else if (startPosition.latitude < newPos.latitude && startPosition.longitude >= newPos.longitude)
            endBearing = (float) ((90 - startToPosDegree) + 270);
        return endBearing;
    }

    /**
     * Replaces the activities overlay, and a hidden filter only removes it. Opacity becomes
     * transparency as 1 - opacity, so 0.7 draws at 0.3, at zIndex 1000, above the other layers
     * added here. Errors are printed.
     */
    @Override
    public void applyActivitiesMapFilter(ActivitiesMapFilter filter) {
        try {
            if (activitiesMapTileOverlay != null)
                activitiesMapTileOverlay.remove();
            if (filter.isVisible()) {
                File layerFile = AppUtills.getActivitiesMapDbFile(this, filter);
                TileProvider provider = new ActivitiesMapTileProvider(this, layerFile, filter);
                activitiesMapTileOverlay = getMap().addTileOverlay(new TileOverlayOptions()
                        .zIndex(1000)
                        .transparency(1 - filter.getOpacity())
                        .tileProvider(provider));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printStarsMapItems() {

    }

    /**
     * ONLINE_PAYED_MAP_VERIFY broadcasts carry mapId, which is -1 when missing, and sessionId.
     * After the user confirms, MainController verifies the paid map with the user's location and a
     * toast shows success or the error message.
     */
    private BroadcastReceiver onlineMapVerifier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            DialogHelper.showMessageDialog(getString(R.string.open_map_in_browser), getString(R.string.press_to_online_map), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    MainController.getInstance(getApplicationContext())
                            .verifyOnlinePayedMap(getMyLocation(), intent.getLongExtra("mapId", -1), intent.getStringExtra("sessionId"), new ApplicationCallback<Boolean>() {
                                @Override
                                public void done(Boolean result, Exception e) {
                                    if (result)
                                        Toast.makeText(MapItemDisplayActivity.this, R.string.process_finished_succ, Toast.LENGTH_LONG).show();
                                    else
                                        Toast.makeText(MapItemDisplayActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                }
            }, MapItemDisplayActivity.this);
        }
    };
}
