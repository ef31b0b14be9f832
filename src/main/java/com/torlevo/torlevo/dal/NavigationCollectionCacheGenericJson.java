/*
 * Singleton disk cache of NavigationCollection objects built on GenericJsonBaseDiskCache, which
 * calls these hooks for Reservoir setup, the stored type, a key prefix and a one-day lifetime.
 */
package com.torlevo.torlevo.dal;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.appspot.brilliant_will_93906.offroadApi.model.NavigationCollection;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class NavigationCollectionCacheGenericJson extends GenericJsonBaseDiskCache<NavigationCollection> {
	private static NavigationCollectionCacheGenericJson cache;
	
	protected NavigationCollectionCacheGenericJson(Context appContext){
		super(appContext);
	}

	@Override
	protected void initMemCache(Context appContext) throws IOException {
		try {
			// Any failure of Reservoir.init is printed and swallowed, so this override never
			// throws the declared IOException.
			Reservoir.init(appContext, MAX_SIZE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Class<NavigationCollection> getGenericType() {
		return NavigationCollection.class;
	}

	@Override
	protected String keyInterceptor(String key) {
		// "abc" becomes "NavigationCollection_abc", keeping these entries apart from other keys in
		// the Reservoir store.
		return String.format("%s_%s", "NavigationCollection", key);
	}

	@Override
	public long ttl() {
		// One day is 86,400,000 ms.
		return 	TimeUnit.DAYS.toMillis(1L);
	}
	
    /**
     * The instance is created on the first call without synchronization. That call's context is
     * kept, and later contexts are ignored.
     */
    public static NavigationCollectionCacheGenericJson instance(Context appContext) {
		if (cache == null) {
			cache = new NavigationCollectionCacheGenericJson(appContext);
		}
		return cache;
	}
}
