/*
 * Caches TrackResultCollection objects on disk through GenericJsonBaseDiskCache, backed by
 * Reservoir storage. Keys get a type prefix and entries live 24 hours; one instance is shared
 * across callers.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackResultCollection;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class TrackCollectionResultDiskCacheGenericJson extends GenericJsonBaseDiskCache<TrackResultCollection> {
    private static TrackCollectionResultDiskCacheGenericJson cache;

    protected TrackCollectionResultDiskCacheGenericJson(Context context) {
        super(context);
    }

    @Override
    protected void initMemCache(Context context) throws IOException {
        try {
            Reservoir.init(context, MAX_SIZE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class<TrackResultCollection> getGenericType() {
        return TrackResultCollection.class;
    }

    @Override
    protected String keyInterceptor(String key) {
        // A key "abc" becomes "TrackResultCollection_abc", keeping these entries apart from other
        // types.
        return String.format("%s_%s", "TrackResultCollection",key);
    }

    @Override
    public long ttl() {
        // 24 hours, or 86,400,000 ms.
        return TimeUnit.HOURS.toMillis(24);
    }


    /**
     * Created lazily on the first call; that call's context is kept, and later contexts are
     * ignored.
     */
    public static TrackCollectionResultDiskCacheGenericJson instance(Context context) {
        if (cache == null) {
            cache = new TrackCollectionResultDiskCacheGenericJson(context);
        }

        return cache;
    }


}
