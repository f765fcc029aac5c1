// Stand-in for MVPArms' ClientModule: builds OkHttp (with RetrofitUrlManager), Retrofit (Gson + RxJava2), RxCache
// and RxErrorHandler from the GlobalConfigModule, letting the app's configurations adjust each builder.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import io.rx_cache2.internal.RxCache;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;

public final class ClientModule {
    private ClientModule() {}

    public static Retrofit provideRetrofit(Application application, GlobalConfigModule config, Gson gson) {
        // No timeouts or network interceptor are set before the app's OkhttpConfiguration runs,
        // unlike MVPArms, which adds both.
        OkHttpClient.Builder client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
        if (config.okhttpConfiguration != null) config.okhttpConfiguration.configOkhttp(application, client);
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.baseurl != null) builder.baseUrl(config.baseurl);
        if (config.retrofitConfiguration != null) config.retrofitConfiguration.configRetrofit(application, builder);
        return builder.build();
    }

    public static RxCache provideRxCache(Application application, GlobalConfigModule config) {
        RxCache.Builder builder = new RxCache.Builder();
        if (config.rxCacheConfiguration != null) config.rxCacheConfiguration.configRxCache(application, builder);
        return builder.persistence(new File(application.getCacheDir(), "RxCache"));
    }

    public static RxErrorHandler proRxErrorHandler(Application application, GlobalConfigModule config) {
        return RxErrorHandler.builder().with(application).responseErrorListener(config.responseErrorListener).build();
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        void configRxCache(Context context, RxCache.Builder builder);
    }
}
