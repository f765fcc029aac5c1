/*
 * Binds the screen given at construction and a ContactRelationModel to ContactContract's
 * interfaces, so the presenter receives both through the graph.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.ContactContract;
import cn.telnemex.telnemex.mvp.model.ContactRelationModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 关注、好友、粉丝
 */
@Module
public class ContactRelationModule {
    private ContactContract.ContactView view;

    public ContactRelationModule(ContactContract.ContactView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ContactContract.ContactView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public ContactContract.ContactModel provideModel(ContactRelationModel model) {
        return model;
    }
}
