/*
 * Converts stored type and level strings into enums through getMapItemType and getSharingLevel,
 * then into drawables and marker bitmaps. printTrackOnMap draws route layers as polylines,
 * starting a new line wherever the speed colour changes, and returns a MapRoute for later zoom and
 * clear calls. The marker-printing methods return maps from Marker to item so a click can be
 * traced back to its data. Route files go through parseFileToLayers or downloadAndParseFile into
 * parseInBackground, which runs parseRouteFile off the main thread and delivers a RoutingResult to
 * the callback.
 */
package com.torlevo.torlevo.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Xml;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.appspot.brilliant_will_93906.offroadApi.model.Coordinate;
import com.appspot.brilliant_will_93906.offroadApi.model.GeoPt;
import com.appspot.brilliant_will_93906.offroadApi.model.Layer;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.api.client.util.DateTime;
import com.google.common.base.Strings;
import com.google.maps.android.collections.MarkerManager;
import com.torlevo.torlevo.R;
import com.torlevo.torlevo.bl.DbTileProvider;
import com.torlevo.torlevo.bl.EncryptedDbTileProvider;
import com.torlevo.torlevo.bl.FoldersTileProvider;
import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.dal.LocalMapItem;
import com.torlevo.torlevo.dal.Track;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Map helpers: icons for map item types, directions and tracks, drawing routes and markers, the
 * base map, camera moves, and reading route files (GPX, KML).
 */
public class MapUtils {

    /**
     * Sizes in dp; each is converted to pixels through AppUtills.dpToPx where it is used.
     */
    private static final int ROUTE_WIDTH_DP = 4;
    private static final int DIRECTION_ICON_DP = 32;
    private static final int SELECTED_DIRECTION_ICON_DP = 48;
    private static final int FIT_PADDING_DP = 40;
    /**
     * Fallbacks for the navigation arrow when its setting is missing or cannot be parsed.
     */
    private static final int DEFAULT_ARROW_COLOR = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int DEFAULT_ARROW_SIZE_DP = 36;

    /**
     * Straight-line distance in metres; NaN when either point is missing.
     */
    public static float distance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return Float.NaN;
        }
        // distanceBetween writes the distance into results[0]; a one-element array is enough when
        // no bearing is wanted.
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    /**
     * The stored type name (Enums.MapItemType); POI for an empty or unknown name.
     */
    public static Enums.MapItemType getMapItemType(String type) {
        if (!Strings.isNullOrEmpty(type)) {
            // Case-insensitive match against the enum names, e.g. "danger" gives Danger, while ""
            // or an unmatched name falls through to POI.
            for (Enums.MapItemType value : Enums.MapItemType.values()) {
                if (value.name().equalsIgnoreCase(type)) {
                    return value;
                }
            }
        }
        return Enums.MapItemType.POI;
    }

    /**
     * The stored visibility name (Enums.SharingLevel); Everyone for an empty or unknown name.
     */
    public static Enums.SharingLevel getSharingLevel(String level) {
        if (!Strings.isNullOrEmpty(level)) {
            // Same lookup as getMapItemType, over the sharing levels.
            for (Enums.SharingLevel value : Enums.SharingLevel.values()) {
                if (value.name().equalsIgnoreCase(level)) {
                    return value;
                }
            }
        }
        return Enums.SharingLevel.Everyone;
    }

    /**
     * Marker icon of a map item type. The sharing level is shown beside the item (ivVisibility),
     * not in the icon, so every level gets the type's icon.
     */
    public static int getMarkerIcon(Enums.MapItemType type, Enums.SharingLevel sharingLevel) {
        switch (type) {
            case Image:
                return R.drawable.poi_image;
            case Danger:
                return R.drawable.poi_danger;
            case Fountain:
                return R.drawable.poi_fountain;
            case Floods:
                return R.drawable.poi_floods;
            case Camp:
            case PaidCamp:
            case NationalCamp:
                return R.drawable.poi_camp;
            case Wiki:
            case Ynet:
            case Haaretz:
            case RatagInspectorInfo:
                return R.drawable.poi_info;
            case NationalPark:
            case HeritageSite:
            case Ruins:
                return R.drawable.poi_park;
            case ViewPoint:
                return R.drawable.poi_view_point;
            case Picnic:
                return R.drawable.poi_picnic;
            case BlockedRoad:
                return R.drawable.poi_blocked_road;
            case Upward:
                return R.drawable.poi_upward;
            case INature:
                return R.drawable.ic_inature;
            case Star:
                return R.drawable.poi_star;
            case Restaurant:
                return R.drawable.poi_restaurant;
            case WifiSos:
                return R.drawable.poi_wifi_sos;
            case Clunker:
                return R.drawable.poi_clunker;
            case DirectionTurnRight:
            case DirectionTurnLeft:
            case DirectionStickLeft:
            case DirectionStickRight:
            case DirectionDanger:
            case DirectionStraight:
            case DirectionCustom:
                // Direction types reuse the drawables of getDirectionIcon, so they match the
                // direction markers.
                return getDirectionIcon(type);
            // POI and every type not listed above get the general icon.
            default:
                return R.drawable.poi_general;
        }
    }

    public static int getTrackIconResourceId(Enums.ActivityType activityType) {
        switch (activityType) {
            case Cycling:
                return R.drawable.ic_directions_bike_black_48dp;
            case Running:
                return R.drawable.ic_directions_run_black_48dp;
            case Motorcycling:
                return R.drawable.baseline_motorcycle_black_48;
            case Walking:
                return R.drawable.ic_directions_walk_black_48dp;
            case Driving:
                return R.drawable.ic_directions_car_black_48dp;
            // Any other activity, including an unset one, gets the jeep drawable.
            default:
                return R.drawable.ic_jeep_black48dp;
        }
    }

    /**
     * The track's own icon (trackIconResourceName, a drawable name) when it names one, otherwise
     * the icon of its activity type.
     */
    public static int getTrackIconResourceId(Track track, Context context) {
        if (!Strings.isNullOrEmpty(track.getTrackIconResourceName())) {
            int id = AppUtills.getResourceByName(track.getTrackIconResourceName(), "drawable", context);
            // An id of 0 is treated as no such drawable, so a misspelt name falls back to the
            // activity icon.
            if (id != 0) {
                return id;
            }
        }
        return getTrackIconResourceId(AppUtills.getActivityType(track.getActivityType()));
    }

    /**
     * The arrow that marks me on the map, in the colour and size of the settings
     * "prefs_my_arrow_color" (a colour such as "#1E88E5") and "prefs_arrow_size" (dp).
     */
    public static BitmapDescriptor getNavigationArrow(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int color = DEFAULT_ARROW_COLOR;
        int sizeDp = DEFAULT_ARROW_SIZE_DP;
        // A colour string that parseColor rejects, or a setting that getString cannot read, leaves
        // the default colour in place.
        try {
            color = Color.parseColor(prefs.getString("prefs_my_arrow_color", "#1E88E5"));
        } catch (Exception e) {
            // keep the default colour
        }
        try {
            // The size is stored as a string; a value that is not a whole number, e.g. "abc",
            // keeps 36 dp.
            sizeDp = Integer.parseInt(prefs.getString("prefs_arrow_size", String.valueOf(DEFAULT_ARROW_SIZE_DP)));
        } catch (Exception e) {
            // keep the default size
        }
        // The arrow is drawn in a square bitmap whose side is the configured size in pixels.
        int size = AppUtills.dpToPx(sizeDp);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An upward-pointing arrowhead with a notch at the back: for a 100 px side the points are
        // (50,5), (90,95), (50,72) and (10,95).
        Path arrow = new Path();
        arrow.moveTo(size / 2f, size * 0.05f);
        arrow.lineTo(size * 0.9f, size * 0.95f);
        arrow.lineTo(size / 2f, size * 0.72f);
        arrow.lineTo(size * 0.1f, size * 0.95f);
        arrow.close();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(color);
        canvas.drawPath(arrow, fill);
        // The white 2 dp outline is drawn after the fill so it lies on top of the fill's edge.
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(AppUtills.dpToPx(2));
        border.setColor(Color.WHITE);
        canvas.drawPath(arrow, border);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The direction items (types Direction*) of a list; an empty list for null.
     */
    public static List<MapItem> filterDirections(List<MapItem> items) {
        List<MapItem> directions = new ArrayList<>();
        if (items == null) {
            return directions;
        }
        for (MapItem item : items) {
            // Null items are skipped; a type that resolves to POI because it is unknown is not a
            // direction and is left out.
            if (item != null && isDirection(getMapItemType(item.getMapItemType()))) {
                directions.add(item);
            }
        }
        return directions;
    }

    /**
     * Any constant whose name starts with "Direction" counts, DirectionCustom included.
     */
    private static boolean isDirection(Enums.MapItemType type) {
        return type.name().startsWith("Direction");
    }

    /**
     * The direction's own title when it has one, otherwise the name of its type.
     */
    public static String getDirectionText(Context context, MapItem item) {
        if (!Strings.isNullOrEmpty(item.getTitle())) {
            return item.getTitle();
        }
        // Without a title, the type chooses a localized label; DirectionCustom and other types get
        // the custom label.
        switch (getMapItemType(item.getMapItemType())) {
            case DirectionTurnRight:
                return context.getString(R.string.turn_right);
            case DirectionTurnLeft:
                return context.getString(R.string.turn_left);
            case DirectionStickLeft:
                return context.getString(R.string.stick_left);
            case DirectionStickRight:
                return context.getString(R.string.stick_right);
            case DirectionStraight:
                return context.getString(R.string.keep_straight);
            case DirectionDanger:
                return context.getString(R.string.danger);
            default:
                return context.getString(R.string.custom_label);
        }
    }

    /**
     * Name of the raw sound of a direction, played as "<lang>_<name>".
     */
    public static String getDirectionSound(Context context, MapItem item) {
        // Only the type decides the sound; the title is ignored, and DirectionCustom or any other
        // type plays "ping".
        switch (getMapItemType(item.getMapItemType())) {
            case DirectionTurnRight:
                return "turn_right";
            case DirectionTurnLeft:
                return "turn_left";
            case DirectionStickLeft:
                return "stick_left";
            case DirectionStickRight:
                return "stick_right";
            case DirectionStraight:
                return "straight";
            case DirectionDanger:
                return "danger";
            default:
                return "ping";
        }
    }

    public static int getDirectionIcon(Context context, MapItem item) {
        return getDirectionIcon(getMapItemType(item.getMapItemType()));
    }

    /**
     * Shared by getMarkerIcon and the direction markers; types without an arrow get the label
     * drawable.
     */
    private static int getDirectionIcon(Enums.MapItemType type) {
        switch (type) {
            case DirectionTurnRight:
                return R.drawable.ic_right;
            case DirectionTurnLeft:
                return R.drawable.ic_left;
            case DirectionStickLeft:
                return R.drawable.stick_left;
            case DirectionStickRight:
                return R.drawable.stick_right;
            case DirectionStraight:
                return R.drawable.straight;
            case DirectionDanger:
                return R.drawable.round_warning_black_36;
            default:
                return R.drawable.baseline_label_black_36;
        }
    }

    /**
     * The direction's icon as a marker bitmap; a selected direction is drawn larger.
     */
    public static Bitmap getIconForDirectionMarker(Context context, MapItem item, boolean selected) {
        // 32 dp normally and 48 dp when selected; the selected one also gets a yellow background
        // instead of white.
        int size = AppUtills.dpToPx(selected ? SELECTED_DIRECTION_ICON_DP : DIRECTION_ICON_DP);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(selected ? Color.YELLOW : Color.WHITE);
        // The circle fills the whole square, with its centre and radius both at half the side.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, background);
        Drawable icon = ContextCompat.getDrawable(context, getDirectionIcon(context, item));
        if (icon != null) {
            // Example: a 96 px side gives an inset of 16, so the icon occupies 16..80, 64 px,
            // inside the circle.
            int inset = size / 6;
            icon.setBounds(inset, inset, size - inset, size - inset);
            icon.draw(canvas);
        }
        return bitmap;
    }

    public static Marker addDirectionMarker(Context context, MarkerManager.Collection markers, MapItem item) {
        // The item must have a point; anchor (0.5, 0.5) puts the circle's centre, not its bottom
        // edge, on that point.
        return markers.addMarker(new MarkerOptions()
                .position(toLatLng(item.getPoint()))
                .title(getDirectionText(context, item))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(getIconForDirectionMarker(context, item, false))));
    }

    public static MapRoute printTrackOnMap(Context context, GoogleMap map, MarkerManager.Collection markers, List<Layer> layers,
                                           boolean fitCamera, Enums.ActivityType activityType, boolean coloredBySpeed, int color) {
        // No tag (""), no direction markers, and -1 for directionsMinZoom, so the route is drawn
        // without directions.
        return printTrackOnMap(context, map, markers, layers, fitCamera, activityType, coloredBySpeed, color, "", false, -1, null);
    }

    /**
     * Draws the layers' paths as lines in the given colour, or, when coloredBySpeed, each part in
     * the colour of its speed band for the activity type (Constant.DEFAULT_TRACK_COLOR_*). The
     * lines carry the tag. With showDirections the directions get markers, visible from
     * directionsMinZoom on (negative: always). fitCamera moves the camera onto the route. Returns
     * null when there is no map or no layers.
     */
    public static MapRoute printTrackOnMap(Context context, GoogleMap map, MarkerManager.Collection markers, List<Layer> layers,
                                           boolean fitCamera, Enums.ActivityType activityType, boolean coloredBySpeed, int color,
                                           String tag, boolean showDirections, double directionsMinZoom, List<MapItem> directions) {
        // markers may be null; the route then gets no direction markers, and MapRoute.clear
        // removes them directly.
        if (map == null || layers == null) {
            return null;
        }
        float width = AppUtills.dpToPx(ROUTE_WIDTH_DP);
        List<Polyline> polylines = new ArrayList<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // Tracked because a LatLngBounds.Builder with no points cannot build a bounds.
        boolean hasPoints = false;
        for (Layer layer : layers) {
            if (layer == null || layer.getPath() == null) {
                continue;
            }
            // Reset for every layer, together with previous, so separate layers are never joined
            // by a line.
            PolylineOptions line = null;
            int lineColor = color;
            LatLng previous = null;
            for (Coordinate coordinate : layer.getPath()) {
                // A coordinate without latitude or longitude is skipped; the next valid point
                // continues the same line without a break.
                if (coordinate.getLatitude() == null || coordinate.getLongitude() == null) {
                    continue;
                }
                LatLng point = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
                bounds.include(point);
                hasPoints = true;
                // Example with speed colours A, A, B: p1 and p2 go into line A; at p3, line A is
                // added and line B starts with p2 then p3, leaving no gap.
                int pointColor = coloredBySpeed ? getSpeedColor(activityType, coordinate.getSpeed(), color) : color;
                if (line == null || pointColor != lineColor) {
                    // a new colour starts a new line, joined to the last point of the one before
                    if (line != null) {
                        polylines.add(addPolyline(map, line, tag));
                    }
                    line = new PolylineOptions().color(pointColor).width(width);
                    lineColor = pointColor;
                    if (previous != null) {
                        line.add(previous);
                    }
                }
                line.add(point);
                previous = point;
            }
            // The last open line of the layer has not been added yet, so it is added here.
            if (line != null) {
                polylines.add(addPolyline(map, line, tag));
            }
        }
        List<Marker> directionMarkers = new ArrayList<>();
        // Direction markers are drawn only with showDirections, a directions list and a marker
        // collection; directions without a point are skipped.
        if (showDirections && directions != null && markers != null) {
            for (MapItem direction : directions) {
                if (direction.getPoint() != null) {
                    directionMarkers.add(addDirectionMarker(context, markers, direction));
                }
            }
        }
        LatLngBounds routeBounds = hasPoints ? bounds.build() : null;
        MapRoute route = new MapRoute(polylines, directionMarkers, markers, routeBounds, directionsMinZoom);
        if (map.getCameraPosition() != null) {
            // Sets the initial marker visibility from the current zoom; the cast truncates, e.g.
            // 13.8 becomes 13, so with directionsMinZoom 14 the markers stay hidden.
            route.zoomChanged((int) map.getCameraPosition().zoom);
        }
        // Only a route with at least one point can move the camera.
        if (fitCamera && routeBounds != null) {
            fixZoom(context, map, routeBounds);
        }
        return route;
    }

    private static Polyline addPolyline(GoogleMap map, PolylineOptions options, String tag) {
        Polyline polyline = map.addPolyline(options);
        // The tag can be read back with getTag, e.g. to tell which route a clicked polyline
        // belongs to.
        polyline.setTag(tag);
        return polyline;
    }

    private static int getSpeedColor(Enums.ActivityType activityType, Float speed, int defaultColor) {
        // Without a speed or an activity type, the point keeps the caller's colour.
        if (speed == null || activityType == null) {
            return defaultColor;
        }
        // The activity type decides the speed band; a band other than the four listed keeps the
        // caller's colour.
        switch (activityType.getSpeedLevel(speed)) {
            case VerySlow:
                return Constant.DEFAULT_TRACK_COLOR_VERY_SLOW;
            case Slow:
                return Constant.DEFAULT_TRACK_COLOR_SLOW;
            case Normal:
                return Constant.DEFAULT_TRACK_COLOR_NORMAL;
            case Fast:
                return Constant.DEFAULT_TRACK_COLOR_FAST;
            default:
                return defaultColor;
        }
    }

    /**
     * A marker at each track's start point (tracks without one are left out), with the track's
     * icon. fitCamera moves the camera onto all of them.
     */
    public static HashMap<Marker, Track> printTrackResults(List<Track> tracks, GoogleMap map, MarkerManager.Collection markers,
                                                           Context context, boolean fitCamera) {
        HashMap<Marker, Track> result = new HashMap<>();
        // markers is required; map is needed only for fitting the camera.
        if (tracks == null || markers == null) {
            return result;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (Track track : tracks) {
            // A start at exactly 0,0 means the track has no start point.
            if (track.getStartLat() == 0 && track.getStartLng() == 0) {
                continue;
            }
            LatLng start = new LatLng(track.getStartLat(), track.getStartLng());
            Marker marker = markers.addMarker(new MarkerOptions()
                    .position(start)
                    .title(track.getTitle())
                    .icon(BitmapDescriptorFactory.fromResource(getTrackIconResourceId(track, context))));
            result.put(marker, track);
            bounds.include(start);
        }
        // bounds.build is reached only when at least one marker was added, so the builder is never
        // empty.
        if (fitCamera && map != null && result.size() > 0) {
            fixZoom(context, map, bounds.build());
        }
        return result;
    }

    public static HashMap<Marker, LocalMapItem> printMapItemsM(List<LocalMapItem> items, MarkerManager.Collection markers) {
        HashMap<Marker, LocalMapItem> result = new HashMap<>();
        if (items == null) {
            return result;
        }
        for (LocalMapItem item : items) {
            // Items with a missing latitude or longitude get no marker; markers must be non-null
            // once any item has both.
            if (item.getLat() == null || item.getLng() == null) {
                continue;
            }
            Marker marker = markers.addMarker(new MarkerOptions()
                    .position(new LatLng(item.getLat(), item.getLng()))
                    .title(item.getTitle())
                    .icon(BitmapDescriptorFactory.fromResource(getMarkerIcon(getMapItemType(item.getType()),
                            getSharingLevel(item.getVisibilityLevel())))));
            result.put(marker, item);
        }
        return result;
    }

    public static HashMap<Marker, MapItem> printGlobalMapItemsM(List<MapItem> items, MarkerManager.Collection markers) {
        HashMap<Marker, MapItem> result = new HashMap<>();
        if (items == null) {
            return result;
        }
        for (MapItem item : items) {
            // printMapItem returns null for an item without a point, and such items are left out
            // of the map.
            Marker marker = printMapItem(item, markers);
            if (marker != null) {
                result.put(marker, item);
            }
        }
        return result;
    }

    /**
     * A marker for the item; null when it has no point.
     */
    public static Marker printMapItem(MapItem item, MarkerManager.Collection markers) {
        // Checks the coordinates as well as the point, unlike addDirectionMarker, which checks
        // nothing.
        if (item.getPoint() == null || item.getPoint().getLatitude() == null || item.getPoint().getLongitude() == null) {
            return null;
        }
        return markers.addMarker(new MarkerOptions()
                .position(toLatLng(item.getPoint()))
                .title(item.getTitle())
                .icon(BitmapDescriptorFactory.fromResource(getMarkerIcon(getMapItemType(item.getMapItemType()),
                        getSharingLevel(item.getVisibilityLevel())))));
    }

    public static void moveCamera(LatLng latLng, float zoom, GoogleMap map) {
        if (map == null || latLng == null) {
            return;
        }
        // Animated move to a fixed zoom; a null map or point is ignored.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Moves the camera so the whole area shows on the screen.
     */
    public static void fixZoom(Context context, GoogleMap map, LatLngBounds bounds) {
        // Each side of the area keeps 40 dp of padding from the map's edge.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, AppUtills.dpToPx(FIT_PADDING_DP)));
    }

    /**
     * Shows the base map: Google's own map type, or the map's tiles (online tile server, paid
     * encrypted database, tile folder or tile database) over an empty Google map. Returns the tile
     * overlay, null for a Google map.
     */
    public static TileOverlay setMapType(MapEntity entity, GoogleMap map, Context context) {
        if (entity == null) {
            // Without an entity, the plain Google road map is shown.
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            return null;
        }
        if (entity.isOnlineGoogleMap()) {
            map.setMapType(entity.getGoogleMapType());
            return null;
        }
        // MAP_TYPE_NONE hides Google's own tiles, so only the overlay's tiles show as the base
        // map.
        map.setMapType(GoogleMap.MAP_TYPE_NONE);
        TileProvider provider;
        if (entity.isOnlineTileServer()) {
            // Tiles of 256 × 256 pixels, the same size as Google's own.
            provider = new OnlineTileProvider(256, 256, entity.getTileUrl());
        } else if (entity.isPayedMap()) {
            // the provider reads the map's key itself
            provider = new EncryptedDbTileProvider(context, null, entity);
        } else if (entity.isFolderTiles()) {
            provider = new FoldersTileProvider(256, 256, entity, context);
        } else {
            provider = new DbTileProvider(entity, context);
        }
        // zIndex 0 keeps the tiles below any overlay with a higher z-index; the returned overlay
        // is the handle for removing them.
        return map.addTileOverlay(new TileOverlayOptions().tileProvider(provider).zIndex(0));
    }

    /**
     * Reads a GPX or KML route file in the background. The callback always gets a result, with
     * null layers when the file can't be read or holds no route.
     */
    public static void parseFileToLayers(final Uri file, final Context context, final ApplicationCallback<RoutingResult> callback) {
        parseInBackground(() -> {
            // The stream is closed once parsing ends; a failure to open or read it is reported to
            // the callback as the error.
            try (InputStream in = context.getContentResolver().openInputStream(file)) {
                return parseRouteFile(in);
            }
        }, callback);
    }

    /**
     * Downloads a GPX or KML route file and reads it, as parseFileToLayers.
     */
    public static void downloadAndParseFile(final String url, final Context context, final ApplicationCallback<RoutingResult> callback) {
        parseInBackground(() -> {
            // The call runs synchronously on the background thread that parseInBackground
            // provides.
            Request request = new Request.Builder().url(url).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A failed status or a missing body becomes an exception, which reaches the
                // callback as its error.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new Exception("Download failed: " + response.code());
                }
                // Parsing happens inside the try, so the response stays open until the whole body
                // has been read.
                return parseRouteFile(response.body().byteStream());
            }
        }, callback);
    }

    private static void parseInBackground(final Callable<RoutingResult> parse, final ApplicationCallback<RoutingResult> callback) {
        new AsyncTask<Void, Void, RoutingResult>() {
            // Written in doInBackground and read in onPostExecute; AsyncTask runs the second after
            // the first, on the main thread.
            private Exception error;

            @Override
            protected RoutingResult doInBackground(Void... voids) {
                try {
                    return parse.call();
                } catch (Exception e) {
                    error = e;
                    // A failure still gives a non-null result with null layers and directions,
                    // along with the exception.
                    return new RoutingResult(null, null);
                }
            }

            @Override
            protected void onPostExecute(RoutingResult result) {
                // Runs on the main thread; error is null after a successful parse, even when no
                // route was found.
                callback.done(result, error);
            }
        }.execute();
    }

    /**
     * GPX: every track segment and route is a layer, waypoints become custom directions. KML:
     * every LineString is a layer, point placemarks become custom directions.
     */
    static RoutingResult parseRouteFile(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser take it from the XML declaration.
        parser.setInput(in, null);
        List<Layer> layers = new ArrayList<>();
        List<MapItem> directions = new ArrayList<>();
        // Open state while walking the document: the layer receiving points, the point receiving
        // ele and time, the waypoint receiving a name, the last KML name, and whether parsing is
        // inside a KML Point.
        Layer layer = null;
        Coordinate coordinate = null;
        MapItem waypoint = null;
        String placemarkName = null;
        boolean inPoint = false;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                // Matching ignores namespace prefixes, e.g. "gpx:trkpt" is handled as "trkpt".
                String name = localName(parser.getName());
                switch (name) {
                    case "trkseg":
                    case "rte":
                        layer = newLayer(layers);
                        break;
                    case "trkpt":
                    case "rtept":
                        coordinate = new Coordinate()
                                .setLatitude(Double.parseDouble(parser.getAttributeValue(null, "lat")))
                                .setLongitude(Double.parseDouble(parser.getAttributeValue(null, "lon")));
                        // A point outside any trkseg or rte opens a layer, and later stray points
                        // join it until a trkseg or rte end tag closes it.
                        if (layer == null) {
                            layer = newLayer(layers);
                        }
                        layer.getPath().add(coordinate);
                        break;
                    case "wpt":
                        // A waypoint becomes a custom direction; its title is filled in by a name
                        // element before the wpt ends.
                        waypoint = newDirection(Double.parseDouble(parser.getAttributeValue(null, "lat")),
                                Double.parseDouble(parser.getAttributeValue(null, "lon")), null);
                        directions.add(waypoint);
                        break;
                    case "ele":
                        // ele and time apply only inside a trkpt or rtept, because coordinate is
                        // reset when each one ends.
                        if (coordinate != null) {
                            coordinate.setAltitude(Double.parseDouble(parser.nextText().trim()));
                        }
                        break;
                    case "time":
                        if (coordinate != null) {
                            coordinate.setTimestamp(DateTime.parseRfc3339(parser.nextText().trim()));
                        }
                        break;
                    case "name":
                        // nextText reads the text and leaves the parser on the name's end tag.
                        // Outside a waypoint, the name is kept for a following KML Point.
                        String text = parser.nextText().trim();
                        if (waypoint != null) {
                            waypoint.setTitle(text);
                        } else {
                            placemarkName = text;
                        }
                        break;
                    case "Placemark":
                        // Cleared at each Placemark so a placemark without a name does not take
                        // the previous one's.
                        placemarkName = null;
                        break;
                    case "Point":
                        inPoint = true;
                        break;
                    case "coordinates":
                        // KML tuples are "longitude,latitude[,altitude]" separated by whitespace,
                        // e.g. "10,20,5" gives longitude 10, latitude 20, altitude 5.
                        String[] tuples = parser.nextText().trim().split("\\s+");
                        if (inPoint) {
                            // Only the first tuple of a Point is used, and it becomes a custom
                            // direction named by the placemark.
                            String[] values = tuples[0].split(",");
                            directions.add(newDirection(Double.parseDouble(values[1]), Double.parseDouble(values[0]), placemarkName));
                        } else {
                            // Every line's coordinates element becomes its own layer and is closed
                            // right after, so later points cannot be appended to it.
                            layer = newLayer(layers);
                            for (String tuple : tuples) {
                                String[] values = tuple.split(",");
                                // Tuples with fewer than two values are skipped; a third value,
                                // when present, is the altitude.
                                if (values.length < 2) {
                                    continue;
                                }
                                Coordinate point = new Coordinate()
                                        .setLongitude(Double.parseDouble(values[0]))
                                        .setLatitude(Double.parseDouble(values[1]));
                                if (values.length > 2) {
                                    point.setAltitude(Double.parseDouble(values[2]));
                                }
                                layer.getPath().add(point);
                            }
                            layer = null;
                        }
                        break;
                }
            } else if (event == XmlPullParser.END_TAG) {
                String name = localName(parser.getName());
                // End tags close the open state, so a later element cannot write into a finished
                // point, waypoint, layer or Point.
                switch (name) {
                    case "trkseg":
                    case "rte":
                        layer = null;
                        break;
                    case "trkpt":
                    case "rtept":
                        coordinate = null;
                        break;
                    case "wpt":
                        waypoint = null;
                        break;
                    case "Point":
                        inPoint = false;
                        break;
                }
            }
            event = parser.next();
        }
        // Drops layers that got no points, e.g. an empty trkseg.
        List<Layer> routeLayers = new ArrayList<>();
        for (Layer l : layers) {
            if (l.getPath().size() > 0) {
                routeLayers.add(l);
            }
        }
        // Without any route points, the result has null layers and directions, even when waypoints
        // were read.
        if (routeLayers.isEmpty()) {
            return new RoutingResult(null, null);
        }
        TrackLayers trackLayers = new TrackLayers();
        trackLayers.setLayers(routeLayers);
        return new RoutingResult(trackLayers, directions);
    }

    private static String localName(String name) {
        int colon = name.indexOf(':');
        // The text after the first colon, or the whole name when there is none.
        return colon < 0 ? name : name.substring(colon + 1);
    }

    private static Layer newLayer(List<Layer> layers) {
        Layer layer = new Layer();
        layer.setPath(new ArrayList<Coordinate>());
        // The layer is put in the list at once, and its path list is filled afterwards.
        layers.add(layer);
        return layer;
    }

    private static MapItem newDirection(double lat, double lng, String title) {
        MapItem item = new MapItem();
        item.setMapItemType(Enums.MapItemType.DirectionCustom.toString());
        item.setTitle(title);
        GeoPt point = new GeoPt();
        // GeoPt holds floats, so coordinates are narrowed from double to float precision.
        point.setLatitude((float) lat);
        point.setLongitude((float) lng);
        item.setPoint(point);
        return item;
    }

    private static LatLng toLatLng(GeoPt point) {
        // Callers check the point for null before this is called.
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
