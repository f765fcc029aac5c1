/*
 * Offers the constructor-supplied view and a ContactListModel to the graph as IdleContract's view
 * and model, each scoped to the activity.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.IdleContract;
import cn.telnemex.telnemex.mvp.model.ContactListModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 联系人
 */
@Module
public class ContactListModule {
    private IdleContract.IdleView view;

    public ContactListModule(IdleContract.IdleView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public IdleContract.IdleView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public IdleContract.IdleModel provideModel(ContactListModel model) {
        return model;
    }
}
