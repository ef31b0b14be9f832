/*
 * Serves activity-map tiles read from an encrypted tile database, keyed by the filter's activity
 * type and year. Requests above zoom 14 are remapped by the inherited stretch helpers to a stored
 * lower-zoom tile, which is decoded, stretched and re-encoded. A missing tile or any failure
 * yields null.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.torlevo.torlevo.common.ActivitiesMapFilter;
import com.torlevo.torlevo.dal.MapTileDbWrapper;

import java.io.File;

public class ActivitiesMapTileProvider extends StretchableTileProvider implements TileProvider {

    private static final int TILE_WIDTH = 256;
    private static final int TILE_HEIGHT = 256;

    private ActivitiesMapFilter filter;

    MapTileDbWrapper mapTileDbWrapper;
    private int maxAvailableZoom;

    public ActivitiesMapTileProvider(Context context, File file, ActivitiesMapFilter filter) {
        this.filter = filter;
        mapTileDbWrapper = new MapTileDbWrapper(context, file, filter.getK());
        maxAvailableZoom = 14;
    }

    @Override
    public Tile getTile(int x, int y, int z) {
        byte[] tileAsBytesFromEncrypted = null;
        StretchData stretchData = null;

        // If getStretchData returns null, the original coordinates are kept and no stretching is
        // applied.
        if (z > maxAvailableZoom)
        {
            stretchData = getStretchData(x, y, z);
            if (stretchData != null) {
                x = stretchData.newX;
                y = stretchData.newY;
                z = stretchData.newZoom;
            }
        }

        // Parts are joined without separators; for x=3, y=5, z=10 the key ends in "5310" after the
        // type and year.
        String tileName = String.format("%s%s%s%s%s", filter.getActivityType(), filter.getYear(), y, x, z);
        try {
            tileAsBytesFromEncrypted = mapTileDbWrapper.getTileAsBytesFromEncrypted(tileName);
            if (tileAsBytesFromEncrypted != null)
            {
                // Stretching happens only when coordinates were remapped, so stored tiles at zoom
                // 14 and below are returned as raw bytes.
                if (stretchData != null)
                {
                    Bitmap bitmapFromBytes = BitmapFactory.decodeByteArray(tileAsBytesFromEncrypted, 0, tileAsBytesFromEncrypted.length);
                    Bitmap strechedTile = stretchTile(bitmapFromBytes, stretchData);
                    tileAsBytesFromEncrypted = getBytesFromBitmap(strechedTile);
                }
                return new Tile(TILE_WIDTH, TILE_HEIGHT, tileAsBytesFromEncrypted);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    protected float getMaxZoom() {
        // Reports the same limit of 14 that getTile compares against.
        return maxAvailableZoom;
    }

    @Override
    protected int getTileWidth() {
        return TILE_WIDTH;
    }
}
