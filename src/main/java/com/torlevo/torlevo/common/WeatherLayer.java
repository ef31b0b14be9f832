/*
 * Builds one radar image URL per requested tile. It fills in the frame timestamp given at
 * construction, the fixed 256 pixel size, and the tile's zoom, x and y.
 */
package com.torlevo.torlevo.common;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Rain radar tiles of one radar frame, from the same host that lists the frames
 * (tilecache.rainviewer.com/api/maps.json gives the frame timestamps).
 */
public class WeatherLayer extends UrlTileProvider {

    private static final int TILE_SIZE = 256;
    // frame timestamp, tile size, z, x, y; colour scheme 2, smoothed, with snow
    private static final String URL_FORMAT = "https://tilecache.rainviewer.com/v2/radar/%s/%s/%s/%s/%s/2/1_1.png";

    private final String timestamp;

    public WeatherLayer(String timestamp) {
        super(TILE_SIZE, TILE_SIZE);
        this.timestamp = timestamp;
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        try {
            // A system property of that name replaces the format when set. For example, timestamp
            // T, zoom 5, x 10, y 12 gives .../radar/T/256/5/10/12/2/1_1.png.
            return new URL(String.format(System.getProperty("torlevo.radar.tiles.url", URL_FORMAT), timestamp, TILE_SIZE, zoom, x, y));
        } catch (MalformedURLException e) {
            // A null URL tells the map there is no tile here, so a bad format leaves the tile
            // blank.
            return null;
        }
    }
}
