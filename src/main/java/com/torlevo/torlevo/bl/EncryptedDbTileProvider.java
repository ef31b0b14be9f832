/*
 * Serves 512-pixel tiles from a map database whose rows are found by an encrypted index rather
 * than by x, y and zoom columns. The key comes from the constructor, or it is loaded later from
 * secret preferences using the map's server id; while it stays empty, no tiles are returned.
 * Requests above maxZoom are mapped to a lower-zoom tile and stretched, and any lookup failure
 * returns null.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.maps.model.Tile;
import com.google.common.base.Strings;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.EncryptUtils;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.SecretSharedPrefs;
import com.torlevo.torlevo.dal.MapTileDbWrapper;

import java.io.File;

public class EncryptedDbTileProvider extends StretchableTileProvider {

    private static final int TILE_WIDTH = 512;
    private static final int TILE_HEIGHT = 512;
    MapTileDbWrapper mapTileDbWrapper;
    String key;
    private float maxZoom;
    private Context context;
    private MapEntity mapEntity;

    public EncryptedDbTileProvider(Context context, String key, MapEntity entity) {
        this.key = key;
        this.context = context;
        this.mapEntity = entity;
        maxZoom = mapEntity.getMaxZoom();
        File mapDbFile = AppUtills.getFileForMapIfExists(entity, context, true);
        if (mapDbFile == null) {
            FileLogger.appendLog(FileLogger.LogSeverity.Trace, "EncryptedDbTileProvider - map file return null");
        }
        try {
            mapTileDbWrapper = new MapTileDbWrapper(mapDbFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getTileWidth() {
        return TILE_WIDTH;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        Log.d("CAMERA_ZOOM", "TILE PROVIDER ZOOM IS:" + zoom);
        // An empty key is looked up again on every call until one is found.
        if (Strings.isNullOrEmpty(key)) {
            reloadK();
            if (Strings.isNullOrEmpty(key))
                return null;
        }

        String idx = null;
        StretchData stretchData = null;
        int workingZoom = zoom;
        int workingX = x;
        int workingY = y;
        if (workingZoom > maxZoom) {
            stretchData = getStretchData(workingX, workingY, workingZoom);
            if (stretchData != null) {
                workingX = stretchData.newX;
                workingY = stretchData.newY;
                workingZoom = stretchData.newZoom;
            }
        }

        // tiles are stored under the encrypted "yxzoom" index
        idx = String.format("%s%s%s", workingY, workingX, workingZoom);
        try {
            // The encrypted text is trimmed before lookup, so it has to match the stored index in
            // that trimmed form.
            String encoded = EncryptUtils.encrypt(idx, key).trim();
            byte[] sqlBytes = mapTileDbWrapper.getTileAsBytes(encoded);
            if (sqlBytes != null) {
                if (stretchData != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(sqlBytes, 0, sqlBytes.length);
                    Bitmap resized = stretchTile(bitmap, stretchData);
                    sqlBytes = getBytesFromBitmap(resized);
                }
                return new Tile(TILE_WIDTH, TILE_HEIGHT, sqlBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }

    @Override
    protected float getMaxZoom() {
        return maxZoom;
    }

    /**
     * Reads the entry named "k_" plus the server id, with "" as the default. Any exception is
     * swallowed and the key stays as it was.
     */
    private void reloadK() {
        try {
            key = SecretSharedPrefs.getInstance(context).getSecretPreferences().getString(String.format("k_%s", mapEntity.getServerId()), "");
        } catch (Exception e) {

        }
    }
}
