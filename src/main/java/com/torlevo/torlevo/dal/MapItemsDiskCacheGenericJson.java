/*
 * Process-wide disk cache of MapItemCollection results built on the Reservoir library, filling in
 * the hooks of GenericJsonBaseDiskCache with the stored type, class-prefixed keys and a three-hour
 * lifetime. instance() builds the single shared object lazily on first use.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.appspot.brilliant_will_93906.offroadApi.model.MapItemCollection;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MapItemsDiskCacheGenericJson extends GenericJsonBaseDiskCache<MapItemCollection>{
    private static MapItemsDiskCacheGenericJson cache = null;

    private MapItemsDiskCacheGenericJson(Context context) throws IOException {
        super(context);
    }

    @Override
    protected void initMemCache(Context context) throws IOException {
        try {
            // Setup errors are printed and not rethrown.
            Reservoir.init(context, MAX_SIZE); //in bytes
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class<MapItemCollection> getGenericType() {
        return MapItemCollection.class;
    }

    @Override
    protected String keyInterceptor(String key) {
        // Prefixing with the class name keeps these keys apart from other caches that share the
        // same Reservoir store, for example
        // "com.torlevo.torlevo.dal.MapItemsDiskCacheGenericJson_abc" for the key "abc".
        return String.format("%s_%s", this.getClass().getName(), key);
    }

    @Override
    public long ttl() {
        // 3 hours
        return TimeUnit.HOURS.toMillis(3);
    }

    /**
     * Returns null if the constructor threw IOException, and tries construction again on the next
     * call, since the field stays null.
     */
    public static MapItemsDiskCacheGenericJson instance(final Context context) {
        if (cache == null) {
            try {
                cache = new MapItemsDiskCacheGenericJson(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cache;
    }
}
