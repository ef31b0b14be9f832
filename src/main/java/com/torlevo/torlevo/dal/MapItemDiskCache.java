/*
 * Process-wide disk cache of single MapItem objects built on the Reservoir library, filling in the
 * hooks of GenericJsonBaseDiskCache with the stored type, keys used unchanged and an eight-hour
 * lifetime.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItem;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MapItemDiskCache extends GenericJsonBaseDiskCache<MapItem> {
    private static MapItemDiskCache cache = null;

    private MapItemDiskCache(Context context) throws IOException {
        super(context);
    }

    @Override
    protected void initMemCache(final Context context) throws IOException {
        try {
            // Errors from Reservoir setup are printed and swallowed, so they do not reach the
            // caller.
            Reservoir.init(context, MAX_SIZE); //in bytes
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class<MapItem> getGenericType() {
        return MapItem.class;
    }

    @Override
    protected String keyInterceptor(final String key) {
        return key;
    }

    @Override
    public long ttl() {
        return TimeUnit.HOURS.toMillis(8);
    }

    /**
     * Creates the shared instance on the first call; if the constructor throws IOException the
     * field stays null, null is returned, and the next call tries again.
     */
    public static MapItemDiskCache instance(final Context context) {
        if (cache == null) {
            try {
                cache = new MapItemDiskCache(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cache;
    }
}
