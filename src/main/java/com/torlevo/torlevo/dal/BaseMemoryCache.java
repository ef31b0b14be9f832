/*
 * Each put and get is synchronized by the wrapped map. Nothing is evicted, a missing key gives
 * null, and inserting a key again replaces its value.
 */
package com.torlevo.torlevo.dal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Values kept in memory by key for the life of the process.
 */
public abstract class BaseMemoryCache<K, V> {
    protected final Map<K, V> cache = Collections.synchronizedMap(new HashMap<K, V>());

    public void insert(K key, V value) {
        cache.put(key, value);
    }

    public V get(K key) {
        return cache.get(key);
    }
}
