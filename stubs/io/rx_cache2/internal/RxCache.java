// Stand-in for RxCache: using(Class) proxies a providers interface; each call returns the reply cached in memory
// for its method and DynamicKey while its @LifeCache lifetime lasts, else subscribes to the loader and caches it.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RxCache {
    /** key (method$dynamicKey) → {data, expiry millis} */
    private final Map<String, Object[]> mEntries = new ConcurrentHashMap<>();

    private RxCache() {}

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            Observable<Object> loader = null;
            Object dynamicKey = "";
            boolean evict = false;
            for (Object arg : args) {
                if (arg instanceof Observable) loader = (Observable<Object>) arg;
                else if (arg instanceof DynamicKey) dynamicKey = ((DynamicKey) arg).getDynamicKey();
                else if (arg instanceof EvictProvider) evict = ((EvictProvider) arg).evict();
            }
            String prefix = method.getName() + "$";
            if (evict) mEntries.keySet().removeIf(k -> k.startsWith(prefix));
            String key = prefix + dynamicKey;
            LifeCache life = method.getAnnotation(LifeCache.class);
            long lifetime = life == null ? Long.MAX_VALUE / 2 : life.timeUnit().toMillis(life.duration());
            Object[] hit = mEntries.get(key);
            Observable<Object> data = hit != null && System.currentTimeMillis() < (Long) hit[1]
                    ? Observable.just(hit[0])
                    : loader.doOnNext(d -> mEntries.put(key, new Object[]{d, System.currentTimeMillis() + lifetime}));
            return data.map(Reply::new);
        });
    }

    public static final class Builder {
        /** Replies are kept in memory; the directory is not written. */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache();
        }
    }
}
