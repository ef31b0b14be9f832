/*
 * Keeps Long values in a disk cache whose entries expire three hours after they are written.
 * Stored strings are turned back into Long by convert, and a single instance is shared through
 * instance().
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class DisplayedDangerGeofenceDiskCache  extends BaseDiskCache<Long> {
    private static DisplayedDangerGeofenceDiskCache cache;

    protected DisplayedDangerGeofenceDiskCache(Context context) {
        super(context);
    }

    @Override
    protected Long convert(String value) {
        // Any parse failure gives null instead of throwing, for example a non-numeric string or a
        // null value.
        try{
            return Long.parseLong(value);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public long ttl() {
        // Three hours is 3 × 3,600,000 = 10,800,000 ms.
        return TimeUnit.HOURS.toMillis(3);
    }

    /**
     * Only the context from the first call is used; the contexts passed on later calls are
     * ignored.
     */
    public static DisplayedDangerGeofenceDiskCache instance(Context context){
        if(cache == null)
            cache = new DisplayedDangerGeofenceDiskCache(context);

        return cache;
    }

    @Override
    protected String keyInterceptor(String key) {
        // Keys are passed through unchanged.
        return key;
    }
}
