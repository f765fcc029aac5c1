/*
 * Shows the system notice list. initData asks the presenter for notices with loadNotices(true, 1).
 * The presenter hands its adapter back through setPresenter, which attaches it to the RecyclerView
 * with a vertical linear layout. getActivity exposes this activity through the contract. The
 * loading callbacks do nothing, so no progress is shown while notices load.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.component.DaggerSystemNoticeComponent;
import cn.telnemex.telnemex.di.module.SystemNoticeModule;
import cn.telnemex.telnemex.mvp.adapter.SystemNoticeAdapter;
import cn.telnemex.telnemex.mvp.contract.SystemNoticeContract;
import cn.telnemex.telnemex.mvp.presenter.SystemNoticePresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 系统消息
 */
public class SystemNoticeActivity extends BaseActivity<SystemNoticePresenter> implements SystemNoticeContract.SystemNoticeView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_notice;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemNoticeActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // presenter must already have been injected by setupActivityComponent; otherwise this call
        // fails with a null reference.
        presenter.loadNotices(true, 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's injection graph. The module receives this activity as its view, and
        // inject fills presenter.
        DaggerSystemNoticeComponent
                .newBuilder()
                .initialize(appComponent)
                .systemNoticeModule(new SystemNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here; otherwise the activity is started through ArmsUtils rather
        // than through this activity's own startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setPresenter(SystemNoticeAdapter adapter) {
        // The layout manager and adapter are set together here rather than in initData, so the
        // list has no adapter until the presenter supplies one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
