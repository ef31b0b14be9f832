/*
 * A deprecated UrlTileProvider whose constructor passes tile width and height to the base class;
 * getTileUrl returns no URL for any coordinate.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.URL;

@Deprecated
public class MapTile extends UrlTileProvider {
    Context context;
    MapEntity mapType;
    String workingUrl;

    public MapTile(int i, int i1, MapEntity mapType, Context context) {
        super(i, i1);

    }

    @Override
    public URL getTileUrl(int x, int y, int z) {
        return null;
    }
}
