/*
 * Singleton that plugs into the AppModule Gson setup and passes each GsonBuilder and its Context
 * to GlobalConfiguration.configureGson, so all Gson customization happens there; the private
 * constructor keeps INSTANCE the only object.
 */
package cn.telnemex.telnemex.app.global;

import android.content.Context;

import com.jess.arms.di.module.AppModule;

final class GsonConfigurator implements AppModule.GsonConfiguration{

    private static final GsonConfigurator INSTANCE = new GsonConfigurator();

    private GsonConfigurator(){};

    public static AppModule.GsonConfiguration getInstance(){
        return INSTANCE;
    }

    @Override
    public void configGson(Context context, com.google.gson.GsonBuilder gsonBuilder) {
        GlobalConfiguration.configureGson(context, gsonBuilder);
    }
}
