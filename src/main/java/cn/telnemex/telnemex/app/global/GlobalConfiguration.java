/*
 * Supplies the app's global MVPArms settings: the server base URL from the saved setting, Gson
 * that writes null fields, and OkHttp connect and read timeouts. The configurator singletons are
 * handed to the builder. The static hooks are the settings applied to the Gson, Retrofit and
 * RxCache builders. The base URL is read from ChatPrefs at each call, so both places see the
 * current setting.
 */
package cn.telnemex.telnemex.app.global;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.telnemex.telnemex.mvp.ui.activity.imchat.util.ChatPrefs;

import com.google.gson.GsonBuilder;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's MVPArms configuration, named in the manifest. The server is the one the base-URL setting
 * (ChatPrefs.baseUrl, chosen in SwitchOnLineActivity) names, else the online server.
 */
public final class GlobalConfiguration implements ConfigModule {
    /**
     * Fallback when no base-URL setting is stored; the port is written out explicitly.
     */
    static final String ONLINE_URL = "https://online.service.example:443";

    /**
     * Reads the preference on every call and caches nothing, so a newly saved setting is seen by
     * the next caller.
     */
    static String baseUrl(Context context) {
        return ChatPrefs.getString(context, ChatPrefs.baseUrl, ONLINE_URL);
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // The base URL given here is the setting as it stands during application start-up;
        // configureRetrofit sets it again on the Retrofit builder itself.
        builder.baseurl(baseUrl(context))
                .gsonConfiguration(GsonConfigurator.getInstance())
                .retrofitConfiguration(RetrofitConfigurator.getInstance())
                .okhttpConfiguration(OkhttpConfigurator.create(this))
                .rxCacheConfiguration(RxCacheConfigurator.getInstance());
    }

    static void configureGson(Context context, GsonBuilder builder) {
        // Fields whose value is null are written as JSON null instead of being left out of the
        // request body.
        builder.serializeNulls();
    }

    /** Runs when the first service is built, so a setting saved after start-up still counts. */
    static void configureRetrofit(Context context, Retrofit.Builder builder) {
        // Replaces whatever base URL the builder already holds with the setting read now.
        builder.baseUrl(baseUrl(context));
    }

    /**
     * Left empty, so RxCache keeps its own defaults.
     */
    static void configureRxCache(Context context, RxCache.Builder builder) {
    }

    void configureOkHttp(Context context, OkHttpClient.Builder builder) {
        // The connect timeout is 10 seconds and the read timeout 20 seconds; the write timeout
        // keeps OkHttp's default.
        builder.connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS);
    }

    /**
     * Adds no application lifecycle callbacks.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    }

    /**
     * Adds no activity lifecycle callbacks.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    /**
     * Adds no fragment lifecycle callbacks.
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
