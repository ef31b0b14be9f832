/*
 * Supplies map tiles from a local tile store opened at the given path. It returns 256x256 tiles
 * built from stored bytes, and null when nothing is found or the lookup throws.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.torlevo.torlevo.dal.MapTileDbWrapper;

import java.io.File;

public class MapLayerTileProvider implements TileProvider {
    MapTileDbWrapper mapTileDbWrapper;
    private static final int TILE_WIDTH = 256;
    private static final int TILE_HEIGHT = 256;
    public MapLayerTileProvider(Context context,File mapLayerPath) {
        mapTileDbWrapper = new MapTileDbWrapper(mapLayerPath);
    }

    @Override
    public Tile getTile(int x, int y, int z) {
        // The key is y, x and z written back to back as decimal digits, so x=3, y=12, z=5 gives
        // "1235".
        String pointAsString = String.format("%s%s%s",y,x,z);
        try {
            byte[] tile = mapTileDbWrapper.getTileAsBytes(pointAsString);
            if(tile !=null){
                return  new Tile(TILE_WIDTH,TILE_HEIGHT,tile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
