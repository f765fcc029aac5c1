// Stand-in for NIM UIKit's DataCacheManager: user infos are fetched on demand, so building the cache
// loads nothing; clearing it empties the user info cache.
package com.netease.nim.uikit.cache;

public class DataCacheManager {
    public static void buildDataCacheAsync() {
    }

    public static void clearDataCache() {
        NimUserInfoCache.getInstance().clear();
    }
}
