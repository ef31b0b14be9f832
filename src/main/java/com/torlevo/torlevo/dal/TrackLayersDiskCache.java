/*
 * Holds one lazily created disk cache for TrackLayers objects on top of GenericJsonBaseDiskCache,
 * whose storage is set up by initializing Reservoir with MAX_SIZE.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackLayers;

import java.io.IOException;

public class TrackLayersDiskCache extends GenericJsonBaseDiskCache<TrackLayers> {
    private static TrackLayersDiskCache instance;

    /**
     * Creates the shared instance on the first call; later calls return it and ignore the context
     * they pass.
     */
    public static TrackLayersDiskCache getInstance(Context context){
        if (instance == null) {
            instance = new TrackLayersDiskCache(context);
        }

        return instance;
    }

    protected TrackLayersDiskCache(Context context) {
        super(context);
    }

    @Override
    protected Class<TrackLayers> getGenericType() {
        return null;
    }

    @Override
    protected String keyInterceptor(String key) {
        return null;
    }

    @Override
    protected void initMemCache(Context context) throws IOException {
        // Any exception from Reservoir.init is printed and swallowed, so this method returns
        // normally even when storage setup fails.
        try {
            Reservoir.init(context, MAX_SIZE);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public long ttl() {
        return 0;
    }
}
