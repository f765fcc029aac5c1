/*
 * Singleton ClientModule.RxCacheConfiguration that passes the Context and RxCache.Builder on to
 * GlobalConfiguration.configureRxCache, so the rules for the global cache live in one place.
 */
package cn.telnemex.telnemex.app.global;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;

import io.rx_cache2.internal.RxCache;

/**
 * @ClassName RxCacheConfigurator.java
 * @Description {@link ClientModule.RxCacheConfiguration}的实现类,
 * 用来配置全局rxCache相关参数
 * 通过{@link #getInstance()}获得实例
 */

final class RxCacheConfigurator implements ClientModule.RxCacheConfiguration {

    private static final RxCacheConfigurator INSTANCE = new RxCacheConfigurator();

    /**
     * 私有化构造函数.
     */
    private RxCacheConfigurator() {}

    public static ClientModule.RxCacheConfiguration getInstance(){
        return INSTANCE;
    }

    @Override
    public void configRxCache(Context context, RxCache.Builder rxCacheBuilder) {
        // The static call changes the builder in place. This class keeps no state besides
        // INSTANCE, so it can be reused for any number of builders.
        GlobalConfiguration.configureRxCache(context,rxCacheBuilder);
    }

}
