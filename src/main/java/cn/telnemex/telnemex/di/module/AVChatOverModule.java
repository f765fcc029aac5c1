/*
 * Binds the end-of-call screen for the dependency graph: the view handed to the constructor, and
 * the concrete model exposed under the contract's model type.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.AVChatOverContract;
import cn.telnemex.telnemex.mvp.model.AVChatOverModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/** The end-of-call screen: its view and AVChatOverModel as the AVChatOverContract bindings. */
@Module
public class AVChatOverModule {
    /**
     * Set once in the constructor without a null check; provideView returns it unchanged.
     */
    private AVChatOverContract.AVChatOverView view;

    public AVChatOverModule(AVChatOverContract.AVChatOverView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AVChatOverContract.AVChatOverView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public AVChatOverContract.AVChatOverModel2 provideModel(AVChatOverModel model) {
        return model;
    }
}
