/*
 * Pass-through TileInterceptor: every image holds exactly one tile of size 256. Coordinates come
 * back unchanged, and both sub-indices are always 0. The next layer is never used, and both zoom
 * limits are reported as 0.
 */
package com.torlevo.torlevo.common;

public class DefaultTileInterceptor implements TileInterceptor {

    @Override
    public int getSubYIndex(final int y, final int zoom) {
        return 0;
    }

    @Override
    public int getSubXIndex(final int x, final int zoom) {
        return 0;
    }

    @Override
    public int numberOfTilesInImage() {
        // A count of 1 goes with the zero sub-indices above: an image is never split into several
        // tiles.
        return 1;
    }

    @Override
    public int getTransformedY(final int y, final int zoom, final boolean hasDifferentTileSizes) {
        return y;
    }

    @Override
    public int getTransformedX(final int x, final int zoom, final boolean hasDifferentTileSizes) {
        return x;
    }

    @Override
    public int getTileSize() {
        return 256;
    }

    @Override
    public boolean userNextLayer(final int zoom) {
        return false;
    }

    @Override
    public float getMaxZoom() {
        return 0;
    }

    @Override
    public float getMinZoom() {
        return 0;
    }
}
