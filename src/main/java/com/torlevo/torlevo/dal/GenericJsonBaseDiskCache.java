/*
 * Stores GenericJson objects, or lists of them, as JSON strings in Reservoir, each wrapped with
 * the time it was written. Reads return null when the key is absent, when the entry is older than
 * ttl(), or on any error. Subclasses supply the storage setup, the ttl, the key mapping and the
 * element class.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;
import java.util.Date;
import java.util.List;

public abstract class GenericJsonBaseDiskCache<T extends GenericJson> {
    private static final JsonFactory JSON_FACTORY = new AndroidJsonFactory();
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    protected int MAX_SIZE = 5 * 1024 * 1024; // 5Mg
    protected Class<T> genericType;

    protected GenericJsonBaseDiskCache(Context context) {
        try {
            initMemCache(context);
            // This runs inside the base constructor, before subclass fields are initialised, so
            // getGenericType must not depend on them.
            genericType = getGenericType();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected abstract void initMemCache(Context context) throws IOException;

    public abstract long  ttl();

    /**
     * Writes synchronously under the mapped key, so each call resets the entry's age. An
     * IOException is logged and not rethrown.
     */
    public synchronized void put(T t, String key) throws Exception {
        try{
            String itemToString = JSON_FACTORY.toString(t);
            CachedItem cache = new CachedItem(itemToString);
            Reservoir.put(keyInterceptor(key), cache);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void putAsync(T t, String key) throws Exception {
        String itemToString = JSON_FACTORY.toString(t);
        CachedItem cache = new CachedItem(itemToString);
        // Both callbacks are empty, so the caller never learns whether the write succeeded.
        Reservoir.putAsync(keyInterceptor(key), cache, new ReservoirPutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * The whole list is stored as one JSON array under a single key, so it must be read back with
     * getAll, not get.
     */
    public synchronized void putAll(List<T> ts, String key) throws Exception {
        try {
            String itemToString = JSON_FACTORY.toString(ts);
            CachedItem cache = new CachedItem(itemToString);
            Reservoir.put(keyInterceptor(key), cache);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public synchronized List<T> getAll(String key) throws ClassNotFoundException {
        List<T> tList = null;

        if (key == null)
            return null;

        // There is no contains check here, so any exception from the lookup or the parsing is
        // logged and the method returns null.
        try {
            String realKey = keyInterceptor(key);
            CachedItem cachedItem = Reservoir.get(realKey, CachedItem.class);

            if (!isItemValid(cachedItem))
                return null;

            // The list is parsed as a List whose elements are decoded into T.
            tList = (List<T>) JSON_FACTORY.createJsonParser(cachedItem.item)
                    .parseArrayAndClose(List.class, genericType);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tList;
    }

    protected abstract String keyInterceptor(String key);

    public synchronized T get(String key) throws ClassNotFoundException {
        T t = null;

        if (key == null)
            return null;

        try {
            String realKey = keyInterceptor(key);
            // Checking first lets a missing key return null without going through an exception.
            boolean result = Reservoir.contains(realKey);

            if(!result)
                return null;

            CachedItem cachedItem = Reservoir.get(realKey, CachedItem.class);

            if (!isItemValid(cachedItem))
                return null;

            t = JSON_FACTORY.fromString(cachedItem.item, genericType);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    protected abstract Class<T> getGenericType();

    private boolean isItemValid(CachedItem item) {
        boolean valid = true;

        if (item == null)
            return false;

        // The entry counts as expired once its age reaches ttl. For example, with a ttl of
        // 10,800,000 ms, an item read exactly 10,800,000 ms after it was written is already
        // invalid.
        if (new Date().getTime() - item.timestamp >= ttl())
            valid = false;

        return valid;
    }

    private class CachedItem {
        private long timestamp;
        private String item;

        CachedItem(String item) {
            // The timestamp is the write time, and isItemValid measures expiry from it.
            this.timestamp = new Date().getTime();
            this.item = item;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }
    }
}
