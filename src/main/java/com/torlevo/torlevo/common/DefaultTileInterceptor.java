package com.torlevo.torlevo.common;

public class DefaultTileInterceptor implements TileInterceptor {

    @Override
    public int getSubYIndex(final int x, final int y) {
        return 0;
    }

    @Override
    public int getSubXIndex(final int x, final int y) {
        return 0;
    }

    @Override
    public int numberOfTilesInImage() {
        return 1;
    }

    @Override
    public int getTransformedY(final int x, final int y, final boolean hasDifferentTileSizes) {
        return x;
    }

    @Override
    public int getTransformedX(final int x, final int y, final boolean hasDifferentTileSizes) {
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
