/*
 * Tile provider for the map that builds each tile's URL by putting the tile coordinates into a
 * template captured at construction. The map calls getTileUrl for each tile it needs.
 */
package com.torlevo.torlevo.bl;

import com.google.android.gms.maps.model.UrlTileProvider;
import com.torlevo.torlevo.dal.MapLayer;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Tiles of an ONLINE_TILES map layer, fetched from the layer's download URL template, e.g.
 * ".../{z}/{x}/{y}.png".
 */
public class OnlineMapLayer extends UrlTileProvider {

    // Copied out of the Realm object, because tiles are requested on other threads.
    private final String urlTemplate;

    public OnlineMapLayer(int width, int height, MapLayer layer) {
        super(width, height);
        // Read once, so a later change to the layer's URL needs a new provider.
        this.urlTemplate = layer.getDownloadUrl();
    }

    /**
     * Null, meaning no tile, when the layer has no template or the result is not a valid URL.
     */
    @Override
    public URL getTileUrl(int x, int y, int z) {
        if (urlTemplate == null) {
            return null;
        }
        // Placeholders are replaced by name, so any order in the template works.
        String url = urlTemplate.replace("{z}", String.valueOf(z))
                .replace("{x}", String.valueOf(x))
                .replace("{y}", String.valueOf(y));
        // Example: with the template ".../{z}/{x}/{y}.png" and x=3, y=5, z=4, the URL becomes
        // ".../4/3/5.png".
        try {
            return new URL(url);
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
