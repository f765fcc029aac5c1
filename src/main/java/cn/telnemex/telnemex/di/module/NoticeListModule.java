/*
 * Provides MsgNoticeContract bindings for the graph: the view captured at construction and a
 * NoticeListModel typed as the contract model, both activity-scoped.
 */
package cn.telnemex.telnemex.di.module;

import cn.telnemex.telnemex.mvp.contract.MsgNoticeContract;
import cn.telnemex.telnemex.mvp.model.NoticeListModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 通知列表
 */
@Module
public class NoticeListModule {
    private MsgNoticeContract.MsgNoticeView view;

    public NoticeListModule(MsgNoticeContract.MsgNoticeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MsgNoticeContract.MsgNoticeView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public MsgNoticeContract.MsgNoticeModel provideModel(NoticeListModel model) {
        return model;
    }
}
