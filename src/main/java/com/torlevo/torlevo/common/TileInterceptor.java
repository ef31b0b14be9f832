/*
 * Contract for turning map tile requests into tile positions and sizes within an offline file,
 * plus the zoom range and whether a zoom uses the next layer.
 */
package com.torlevo.torlevo.common;

/**
 * Maps the map's tile coordinates (x, y, zoom) to the tile grid of an offline map file.
 */
public interface TileInterceptor {

    int getSubYIndex(int y, int zoom);

    int getSubXIndex(int x, int zoom);

    int numberOfTilesInImage();

    int getTransformedY(int y, int zoom, boolean hasDifferentTileSizes);

    int getTransformedX(int x, int zoom, boolean hasDifferentTileSizes);

    int getTileSize();

    boolean userNextLayer(int zoom);

    float getMaxZoom();

    float getMinZoom();
}
