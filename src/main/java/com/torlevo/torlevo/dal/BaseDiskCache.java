/*
 * Base for caches that store values as strings. put stores String.valueOf of the value, wrapped
 * with the current time. get turns it back through convert only while the entry is younger than
 * ttl(), in milliseconds.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;

import java.io.IOException;
import java.util.Date;

/**
 * Stores values as strings in Reservoir, each with its write time, so reads drop entries older
 * than ttl(); subclasses turn the string back into a value.
 */
public abstract class BaseDiskCache<T> {
    protected int MAX_SIZE = 5 * 1024 * 1024; // 5Mg

    protected BaseDiskCache(Context context) {
        try {
            // Runs in every constructor. A failure is only printed, so construction never fails.
            Reservoir.init(context, MAX_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract T convert(String value);

    public abstract long ttl();

    /**
     * Maps the caller's key to the stored key, so subclasses can keep their entries apart in the
     * one static Reservoir store.
     */
    protected abstract String keyInterceptor(String key);

    public synchronized void put(T t, String key) throws Exception {
        Reservoir.put(keyInterceptor(key), new CachedItem(String.valueOf(t)));
    }

    /**
     * Null when the key is missing, expired or unreadable.
     */
    public synchronized T get(String key) throws ClassNotFoundException {
        if (key == null)
            return null;

        try {
            String realKey = keyInterceptor(key);
            if (!Reservoir.contains(realKey))
                return null;

            CachedItem cachedItem = Reservoir.get(realKey, CachedItem.class);
            // The age check is in milliseconds. With ttl 60000, an entry written 60000 ms ago or
            // more reads as missing, but it is not deleted.
            if (cachedItem == null || new Date().getTime() - cachedItem.timestamp >= ttl())
                return null;

            return convert(cachedItem.item);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static class CachedItem {
        private long timestamp;
        private String item;

        /**
         * Stamped when put builds it, so rewriting a key restarts its lifetime.
         */
        CachedItem(String item) {
            this.timestamp = new Date().getTime();
            this.item = item;
        }
    }
}
