/*
 * Keeps the SystemNoticeView passed to the constructor and binds SystemNoticeModel to the
 * SystemNoticeModel2 contract. Both bindings are ActivityScope, so consumers depend only on the
 * interfaces.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.SystemNoticeContract;
import cn.telnemex.telnemex.mvp.model.SystemNoticeModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 系统通知
 */

@Module
public class SystemNoticeModule {
    private SystemNoticeContract.SystemNoticeView view;

    public SystemNoticeModule(SystemNoticeContract.SystemNoticeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SystemNoticeContract.SystemNoticeView getView() {
        return view;
    }

    /**
     * The return type is SystemNoticeModel2, not SystemNoticeModel, so injection sites must ask
     * for SystemNoticeModel2 to receive this object.
     */
    @ActivityScope
    @Provides
    public SystemNoticeContract.SystemNoticeModel2 provideDataSource(SystemNoticeModel model) {
        return model;
    }
}
