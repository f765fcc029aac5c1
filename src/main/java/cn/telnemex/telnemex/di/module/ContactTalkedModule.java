/*
 * Exposes the view passed to the constructor and a ContactTalkedModel to the graph as the
 * CustomerListAltContract view and model, both activity-scoped.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.CustomerListAltContract;
import cn.telnemex.telnemex.mvp.model.ContactTalkedModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 聊过
 */
@Module
public class ContactTalkedModule {
    private CustomerListAltContract.CustomerListAltView view;

    public ContactTalkedModule(CustomerListAltContract.CustomerListAltView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CustomerListAltContract.CustomerListAltView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CustomerListAltContract.CustomerListAltModel provideModel(ContactTalkedModel model) {
        return model;
    }
}
