/*
 * Singleton ClientModule.RetrofitConfiguration whose configRetrofit passes the Context and
 * Retrofit.Builder to GlobalConfiguration.configureRetrofit; the private constructor keeps
 * INSTANCE the only object.
 */
package cn.telnemex.telnemex.app.global;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;

import retrofit2.Retrofit;

final class RetrofitConfigurator implements ClientModule.RetrofitConfiguration {


    private static final RetrofitConfigurator INSTANCE = new RetrofitConfigurator();

    private RetrofitConfigurator() {}

    public static ClientModule.RetrofitConfiguration getInstance() {
        return INSTANCE;
    }

    @Override
    public void configRetrofit(Context context, Retrofit.Builder retrofitBuilder) {
        GlobalConfiguration.configureRetrofit(context, retrofitBuilder);
    }

}
