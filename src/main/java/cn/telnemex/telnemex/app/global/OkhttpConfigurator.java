/*
 * Adapter that lets ClientModule customize its OkHttpClient.Builder through a GlobalConfiguration
 * instance. The Gson, Retrofit and RxCache configurators call static GlobalConfiguration methods;
 * this one instead keeps the instance passed to create and forwards each configOkhttp call to it.
 */
package cn.telnemex.telnemex.app.global;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;

import okhttp3.OkHttpClient;

/**
 * @ClassName OkhttpConfigurator.java
 * @Description {@link com.jess.arms.di.module.ClientModule.OkhttpConfiguration}的实现类,
 * 用来配置全局Okhttp相关参数
 * 通过{@link #create(GlobalConfiguration)}获得实例
 */
final class OkhttpConfigurator implements ClientModule.OkhttpConfiguration {

    private final GlobalConfiguration configuration;

    /**
     * 私有化构造函数, 通过{@link #create(GlobalConfiguration)}获得实例
     */
    private OkhttpConfigurator(GlobalConfiguration configuration) {
        this.configuration = configuration;
    }

    public static ClientModule.OkhttpConfiguration create(GlobalConfiguration configuration){
        return new OkhttpConfigurator(configuration);
    }



    @Override
    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
        // The builder is edited in place by the held configuration, and nothing is returned.
        configuration.configureOkHttp(context, builder);
    }



}
