// Stand-in for Google Play services (not available here): a map that draws nothing but keeps the markers,
// polylines, polygons, ground and tile overlays and camera it is given, hands them back, and calls the
// listeners the code sets. Camera changes are applied at once; the camera listeners are called from the
// main looper afterwards, as the real map does when a move ends. Tests drive it as a user would through
// clickMarker, clickInfoWindow, dragMarker, clickPolyline, clickMap and longClickMap.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    /** Deprecated in the real API, still called here. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(GroundOverlay groundOverlay);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private OnPolylineClickListener onPolylineClickListener;
    private OnPolygonClickListener onPolygonClickListener;
    private OnGroundOverlayClickListener onGroundOverlayClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    /** A map of the size of the screen; SupportMapFragment gives its own the map's view. */
    public GoogleMap() {
    }

    void setView(View view) {
        this.view = view;
    }

    private int width() {
        // Before layout the screen size is used, so newLatLngBounds works at once here, whereas
        // the real map throws IllegalStateException for that update until its view has been laid
        // out.
        if (view != null && view.getWidth() > 0) return view.getWidth();
        return (view != null ? view.getResources() : Resources.getSystem()).getDisplayMetrics().widthPixels;
    }

    private int height() {
        if (view != null && view.getHeight() > 0) return view.getHeight();
        return (view != null ? view.getResources() : Resources.getSystem()).getDisplayMetrics().heightPixels;
    }

    // Camera

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    /**
     * The move is instant, so getCameraPosition gives the new position straight after this call;
     * the real map reports the positions along the way until the animation ends.
     */
    public final void animateCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    /**
     * The duration is ignored and the camera jumps at once, unlike the real map, which animates
     * over durationMs.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    private void applyCamera(CameraUpdate update, final CancelableCallback callback) {
        CameraPosition next = update.change.apply(camera, width(), height());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        // Each move calls onCameraMove once and always ends in onFinish; a second move posted
        // before this runs does not cancel the first, while the real map calls onCameraMove
        // repeatedly during an animation and calls onCancel on one that a new camera move
        // interrupts.
        mainHandler.post(() -> {
            if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
            if (onCameraChangeListener != null) onCameraChangeListener.onCameraChange(camera);
            if (callback != null) callback.onFinish();
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    /** Called once when the map is handed out, as the real map reports idle after its first render. */
    void postFirstIdle() {
        mainHandler.post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public final Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    // Things on the map

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, groundOverlays);
        groundOverlays.add(overlay);
        return overlay;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    /** The markers on the map now, in the order added (stand-in accessor, for tests). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The polylines on the map now (stand-in accessor, for tests). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** The polygons on the map now (stand-in accessor, for tests). */
    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** The ground overlays on the map now (stand-in accessor, for tests). */
    public List<GroundOverlay> getGroundOverlays() {
        return new ArrayList<>(groundOverlays);
    }

    /** The tile overlays on the map now (stand-in accessor, for tests). */
    public List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    // Settings

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The flag is only stored: no permission is checked and no location layer or button appears,
     * whereas the real map throws SecurityException when no location permission is granted.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    // Listeners

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClickListener = listener;
    }

    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        onPolylineClickListener = listener;
    }

    /**
     * Stored only: no method here stands for a tap on a polygon, a ground overlay or a long press
     * on an info window, so those three listeners are never called, while the real map calls them
     * on such touches.
     */
    public final void setOnPolygonClickListener(OnPolygonClickListener listener) {
        onPolygonClickListener = listener;
    }

    public final void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {
        onGroundOverlayClickListener = listener;
    }

    /**
     * The adapter is only tested for null in clickMarker; getInfoWindow and getInfoContents are
     * never called, while the real map calls them to build each info window it shows.
     */
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // A user's touches (stand-in entry points, for tests)

    /** A tap on a marker: the click listener first; unless it consumes the tap, the map centres on the
     * marker and opens its info window, as the real map does. */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        if (marker.getTitle() != null || infoWindowAdapter != null) {
            marker.showInfoWindow();
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** A tap on a marker's open info window. */
    public void clickInfoWindow(Marker marker) {
        if (onInfoWindowClickListener != null) onInfoWindowClickListener.onInfoWindowClick(marker);
    }

    /** A drag of a draggable marker to a new place. */
    public void dragMarker(Marker marker, LatLng to) {
        if (!marker.isDraggable()) {
            return;
        }
        if (onMarkerDragListener != null) onMarkerDragListener.onMarkerDragStart(marker);
        marker.setPosition(to);
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDrag(marker);
            onMarkerDragListener.onMarkerDragEnd(marker);
        }
    }

    /** A tap on a clickable polyline. */
    public void clickPolyline(Polyline polyline) {
        if (polyline.isClickable() && onPolylineClickListener != null) onPolylineClickListener.onPolylineClick(polyline);
    }

    /** A tap on the map away from markers: closes the open info window, then the click listener. */
    public void clickMap(LatLng point) {
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    /** A long press on the map. */
    public void longClickMap(LatLng point) {
        if (onMapLongClickListener != null) onMapLongClickListener.onMapLongClick(point);
    }
}
