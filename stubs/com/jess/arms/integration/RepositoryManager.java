// Stand-in for MVPArms' RepositoryManager: creates each Retrofit service and RxCache provider once and keeps it;
// Retrofit and RxCache themselves are built on first use.
package com.jess.arms.integration;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

import javax.inject.Provider;

import java.util.HashMap;
import java.util.Map;

public class RepositoryManager implements IRepositoryManager {
    private final Provider<Retrofit> mRetrofit;
    private final Provider<RxCache> mRxCache;
    /**
     * Plain maps that keep every service for the manager's life; MVPArms keeps them in caches
     * built by its Cache.Factory.
     */
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServiceCache = new HashMap<>();

    public RepositoryManager(Provider<Retrofit> retrofit, Provider<RxCache> rxCache) {
        mRetrofit = retrofit;
        mRxCache = rxCache;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = mRetrofitServiceCache.get(service);
        if (s == null) mRetrofitServiceCache.put(service, s = mRetrofit.get().create(service));
        return service.cast(s);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object s = mCacheServiceCache.get(cache);
        if (s == null) mCacheServiceCache.put(cache, s = mRxCache.get().using(cache));
        return cache.cast(s);
    }
}
