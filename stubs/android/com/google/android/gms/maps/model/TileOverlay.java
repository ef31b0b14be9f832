// Stand-in for Google Play services (not available here): a tile overlay kept by the stand-in GoogleMap;
// remove() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TileOverlay {
    private static final AtomicInteger ids = new AtomicInteger();

    private final List<TileOverlay> owner;
    private final String id = "to" + ids.getAndIncrement();
    private final TileProvider tileProvider;
    private float zIndex;
    private boolean visible;
    private float transparency;

    /** Made by GoogleMap.addTileOverlay; owner is the map's list of tile overlays. */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner) {
        this.owner = owner;
        tileProvider = options.getTileProvider();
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

    /** The provider it was added with (stand-in accessor, for tests). */
    public TileProvider getTileProvider() {
        return tileProvider;
    }

    /** Nothing is cached here: tiles are asked of the provider when wanted. */
    public void clearTileCache() {
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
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
