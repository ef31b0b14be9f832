/*
 * Serves map tiles from a tile database that is opened through MapTileDbWrapper with the entity's
 * x, y, zoom and image column names. A TileInterceptor transforms the requested coordinates and
 * can send a request to the next zoom layer, which is returned as a double-size tile. Above
 * maxZoom, the StretchableTileProvider helpers map the request to a lower-zoom tile and scale it
 * up. When one stored image holds a grid of 256-pixel tiles, the requested cell is cropped out.
 * Any exception in getTile yields null, meaning no tile.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.google.android.gms.maps.model.Tile;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.FileLogger;
import com.torlevo.torlevo.common.TileInterceptor;
import com.torlevo.torlevo.dal.MapTileDbWrapper;
import com.torlevo.torlevo.dal.TileInterceptorFactory;

import java.io.File;

public class DbTileProvider extends StretchableTileProvider {

    private static final int TILE_WIDTH = 256;
    private static final int TILE_HEIGHT = 256;
    /**
     * Number of 256-pixel tiles along one side of a stored image, found by integer division. For
     * example, an interceptor tile size of 512 gives 2, so each stored image is a 2x2 grid.
     */
    int numberOfTilesInImage = 1;
    private MapTileDbWrapper mapTileDbWrapper;
    private TileInterceptor tileInterceptor;
    private float maxZoom;
    private Context context;
    private MapEntity mapEntity;

    public DbTileProvider(MapEntity entity, Context context) {
        this.mapEntity = entity;
        this.context = context;
        maxZoom = mapEntity.getMaxZoom();
        // A missing file is only logged. If creating the wrapper then throws, mapTileDbWrapper
        // stays null and each getTile call ends in its catch and returns null.
        File mapDbFile = AppUtills.getFileForMapIfExists(entity, context);
        if (mapDbFile == null) {
            FileLogger.appendLog(FileLogger.LogSeverity.Critical, "map db file is null, problem with loading the map");
        }
        this.tileInterceptor = TileInterceptorFactory.createTileInterceptor(entity, context);
        // An entity max zoom of 0 falls back to the interceptor's max zoom.
        if (maxZoom == 0)
            maxZoom = tileInterceptor.getMaxZoom();
        numberOfTilesInImage = tileInterceptor.getTileSize() / TILE_WIDTH;
        try {
            mapTileDbWrapper = new MapTileDbWrapper(mapDbFile, entity.getxDbColumn(), entity.getyDbColumn(), entity.getzDbColumn(), entity.getImageDbColumn());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getTileWidth() {
        return TILE_WIDTH;
    }

    @Override
    public Tile getTile(int xX, int yY, int zZoom) {
        try {

            // The next layer is used only when the interceptor asks for it and zoom+1 does not
            // exceed the entity's own max zoom, not the fallback maxZoom field.
            if (tileInterceptor.userNextLayer(zZoom) && zZoom + 1 <= mapEntity.getMaxZoom()) {
                return useNextLayer(xX, yY, zZoom);
            }
            return useCorrentLayer(xX, yY, zZoom);
        } catch (Exception e) {
            return null;
        }
    }

    protected Tile useNextLayer(int xX, int yY, int zZoom) {
        int x = tileInterceptor.getTransformedX(xX, zZoom, true);
        int y = tileInterceptor.getTransformedY(yY, zZoom, true);
        byte[] image = mapTileDbWrapper.getTileAsBytes(getIntAsString(x), getIntAsString(y), getIntAsString(zZoom + 1));

        if (image != null) {
            // The tile covers the same area at twice the pixel size, which gives double
            // resolution.
            return new Tile(TILE_WIDTH * 2, TILE_HEIGHT * 2, image);
        }
        return null;
    }

    protected Tile useCorrentLayer(int xX, int yY, int zZoom) {

        StretchData stretchData = null;
        int newZoom = zZoom;
        int newX = xX;
        int newY = yY;
        // Beyond maxZoom, getStretchData picks a covering tile at a lower zoom. If it returns
        // null, the lookup goes ahead with the original coordinates.
        if (newZoom > maxZoom) {
            stretchData = getStretchData(newX, newY, newZoom);
            if (stretchData != null) {
                newX = stretchData.newX;
                newY = stretchData.newY;
                newZoom = stretchData.newZoom;
            }
        }
        int x = tileInterceptor.getTransformedX(newX, newZoom, false);
        int y = tileInterceptor.getTransformedY(newY, newZoom, false);

        // Negative transformed coordinates lie outside the stored map, so no tile is returned.
        if (x < 0 || y < 0)
            return null;
        byte[] image = mapTileDbWrapper.getTileAsBytes(getIntAsString(x), getIntAsString(y), getIntAsString(newZoom));
        if (image != null) {
            if (numberOfTilesInImage > 1) {
                // the stored image holds several tiles; crop out the requested one
                int newSubX = tileInterceptor.getSubXIndex(newX, newZoom);
                int newSubY = tileInterceptor.getSubYIndex(newY, newZoom);
                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                // With 2 tiles per side, a sub index of x=1, y=0 crops pixels 256–511 horizontally
                // and 0–255 vertically. Stretching is applied after the crop.
                Bitmap cropped = Bitmap.createBitmap(bitmap, newSubX * TILE_WIDTH, newSubY * TILE_HEIGHT, TILE_WIDTH, TILE_HEIGHT, new Matrix(), false);
                if (stretchData != null) {
                    cropped = stretchTile(cropped, stretchData);
                }
                image = getBytesFromBitmap(cropped);
            } else if (stretchData != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                image = getBytesFromBitmap(stretchTile(bitmap, stretchData));
            }
            return new Tile(TILE_WIDTH, TILE_HEIGHT, image);
        } else {
            return null;
        }
    }

    private String getIntAsString(int number) {
        // The wrapper takes coordinates as strings; for example, 12 becomes "12".
        return String.format("%s", number);
    }

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }


    /**
     * Falls back to 7 when tileInterceptor is null.
     */
    public float getMinZoom() {
        if (tileInterceptor != null)
            return tileInterceptor.getMinZoom();
        return 7;
    }
}
