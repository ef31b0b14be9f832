/*
 * Disk cache of TrackResult objects on top of GenericJsonBaseDiskCache, stored through Reservoir
 * and reached through a lazily created singleton. sync and syncAsync write each result under its
 * track id, which keyInterceptor prefixes with the class name, and entries carry a 24-hour time to
 * live.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.appspot.brilliant_will_93906.offroadApi.model.TrackResult;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TracksDiskCacheGenericJson extends GenericJsonBaseDiskCache<TrackResult> {
    private static TracksDiskCacheGenericJson cache;

    @Override
    protected void initMemCache(Context context) throws IOException {

        try {
            Reservoir.init(context, MAX_SIZE);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    protected Class<TrackResult> getGenericType() {
        return TrackResult.class;
    }

    private TracksDiskCacheGenericJson(Context context) throws IOException {
        super(context);
    }

    /**
     * Writes each result under its track id; an exception on one item is printed and skipped, so
     * the rest of the list is still written.
     */
    public void sync(List<TrackResult> trackResults) {
        if (trackResults == null) {
            return;
        }

        for (int i = 0; i < trackResults.size(); i++) {
            try {
                TrackResult trackResult = trackResults.get(i);
                put(trackResult, trackResult.getTrack().getId().toString());
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same as sync but through putAsync, so the writes are not awaited here.
     */
    public void syncAsync(List<TrackResult> trackResults) {
        if (trackResults == null) {
            return;
        }

        for (int i = 0; i < trackResults.size(); i++) {
            try {
                TrackResult trackResult = trackResults.get(i);
                putAsync(trackResult, trackResult.getTrack().getId().toString());
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the constructor throws IOException; the next call then tries again.
     */
    public static TracksDiskCacheGenericJson instance(Context context){
        if (cache == null) {
            try {
                cache = new TracksDiskCacheGenericJson(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return cache;
    }

    /**
     * Prefixes keys with the class name, so track id "42" becomes
     * "com.torlevo.torlevo.dal.TracksDiskCacheGenericJson_42".
     */
    @Override
    protected String keyInterceptor(String key) {
        return String.format("%s_%s", getClass().getName(), key);
    }

    @Override
    public long ttl() {
        // 24 hours, that is 86,400,000 milliseconds.
        return TimeUnit.HOURS.toMillis(24);
    }
}
