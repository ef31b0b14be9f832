/*
 * Chooses how map tiles are served for a MapEntity. A map not stored as database tiles, or whose
 * file cannot be found, gets a DefaultTileInterceptor. Otherwise the folder holding the map file
 * is searched for a file ending in otrk2.xml. That file selects an OruxTileInterceptor or its
 * IhmTileInterceptor subtype, which is initialised before it is returned.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.torlevo.torlevo.bl.MapEntity;
import com.torlevo.torlevo.common.AppUtills;
import com.torlevo.torlevo.common.DefaultTileInterceptor;
import com.torlevo.torlevo.common.IhmTileInterceptor;
import com.torlevo.torlevo.common.OruxTileInterceptor;
import com.torlevo.torlevo.common.TileInterceptor;

import java.io.File;

public class TileInterceptorFactory {

    public static TileInterceptor createTileInterceptor(MapEntity map, Context context) {

        if (!map.isDbTiles()) {
            return new DefaultTileInterceptor();
        }

        File mapFile = AppUtills.getFileForMapIfExists(map, context);
        if (mapFile == null) {
            return new DefaultTileInterceptor();
        }

        return createTileInterceptor(mapFile);
    }
    /**
     * Takes the first matching file in listFiles order, which is not sorted, so with several
     * candidates the choice depends on the file system. Any exception, including one from init,
     * falls back to the default interceptor.
     */
    private static TileInterceptor createTileInterceptor(File mapFile) {
        try {
            String parentDirPath = mapFile.getParent();
            File parentDir = new File(parentDirPath);
            if (parentDir.isDirectory()) {
                File[] files = parentDir.listFiles();
                for (File xmlFile : files) {
                    if (xmlFile.getName().endsWith("otrk2.xml")) {
                        //custom map file.
                        OruxTileInterceptor interceptor;
                        // File names containing either of these two substrings get the Ihm
                        // variant, and all others get the plain Orux one.
                        if (xmlFile.getName().contains("Israel Hiking") || xmlFile.getName().contains("Israel MTB")) {
                            interceptor = new IhmTileInterceptor(xmlFile);
                        } else {
                            interceptor = new OruxTileInterceptor(xmlFile);
                        }
                        interceptor.init();
                        return interceptor;
                    }
                }
            }

            return new DefaultTileInterceptor();
        } catch (Exception e) {
            return new DefaultTileInterceptor();
        }
    }
}
