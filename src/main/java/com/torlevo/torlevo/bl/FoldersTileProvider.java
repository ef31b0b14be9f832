/*
 * Turns each tile request into a file URL for a PNG stored under the map folder, laid out as the
 * map folder name, then the zoom, then x, with y as the file name. There is no tile when the map
 * folder does not exist.
 */
package com.torlevo.torlevo.bl;

import android.content.Context;

import com.google.android.gms.maps.model.UrlTileProvider;
import com.torlevo.torlevo.common.AppUtills;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FoldersTileProvider extends UrlTileProvider {

    MapEntity mapEntity;
    Context context;
    File mapFolder;

    public FoldersTileProvider(int width, int height, MapEntity entity, Context context) {
        super(width, height);
        this.mapEntity = entity;
        this.context = context;
        this.mapFolder = AppUtills.getFileForMapFolderIfExists(entity, context);
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        if (mapFolder == null)
            return null;
        try {

            // For zoom 10, x 3 and y 7, this gives a path that ends in /10/3/7.png below the map
            // folder and its folder name.
            String url = String.format("file://%s/%s/%s/%s/%s.png", mapFolder.getPath(), mapEntity.getMapFolderName(), zoom, x, y);
            return new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

    }
}
