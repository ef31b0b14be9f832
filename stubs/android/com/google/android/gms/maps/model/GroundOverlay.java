// Stand-in for Google Play services (not available here): a ground overlay kept by the stand-in GoogleMap;
// remove() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class GroundOverlay {
    private static final AtomicInteger ids = new AtomicInteger();

    private final List<GroundOverlay> owner;
    private final String id = "go" + ids.getAndIncrement();
    private final BitmapDescriptor image;
    private LatLng position;
    private final LatLngBounds bounds;
    private float width;
    private float height;
    private float bearing;
    private float zIndex;
    private boolean visible;
    private float transparency;

    /** Made by GoogleMap.addGroundOverlay; owner is the map's list of ground overlays. */
    public GroundOverlay(GroundOverlayOptions options, List<GroundOverlay> owner) {
        this.owner = owner;
        image = options.getImage();
        bounds = options.getBounds();
        position = bounds != null ? bounds.getCenter() : options.getLocation();
        // With bounds, width and height stay NO_DIMENSION here, whereas the real overlay derives
        // them from the bounds.
        width = options.getWidth();
        height = options.getHeight();
        bearing = options.getBearing();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        transparency = options.getTransparency();
    }

    public String getId() {
        return id;
    }

    public void remove() {
        owner.remove(this);
    }

    /** The image it was added with (stand-in accessor, for tests). */
    public BitmapDescriptor getImage() {
        return image;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setDimensions(float width) {
        // Only the width changes here, whereas the real method also rescales the height to keep
        // the image's aspect ratio.
        this.width = width;
    }

    public float getBearing() {
        return bearing;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }
}
