/*
 * Shows a list of new followers. Dagger injection wires this activity in as the view of
 * NewFansPresenter. initData asks the presenter for the notice status and a page of fans, and the
 * presenter hands back a ready adapter through showFansEvent, which attaches it to the
 * RecyclerView. Loading is shown by turning the swipe-refresh widget on and off, and the widget
 * stays disabled between loads so the user cannot pull it. Messages and navigation requests from
 * the presenter go through ArmsUtils.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.NewFansComponent;
import cn.telnemex.telnemex.di.module.NewFansModule;
import cn.telnemex.telnemex.mvp.adapter.FansNoticeAdapter;
import cn.telnemex.telnemex.mvp.contract.NoticeFansContract;
import cn.telnemex.telnemex.mvp.presenter.NewFansPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class NewFansActivity extends BaseActivity<NewFansPresenter> implements NoticeFansContract.NoticeFansView {


    /**
     * Set by NewFansActivity_ViewBinding and nulled again by its unbind, which is why the loading
     * methods check mSrl before use.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as the view, so injection must finish before initData
        // touches presenter.
        NewFansComponent.builder()
                .appComponent(appComponent)
                .newFansModule(new NewFansModule(this))
                .build()
                .inject(this);
    }

    /**
     * Starts this screen with no extras, so everything it shows comes from the presenter.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NewFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_fans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.requestNoticeStatus();
        // load the first page
        presenter.loadFans(1);
    }

    @Override
    public void showLoading() {
        // The null check skips the call when the widget is not bound.
        if (mSrl != null) {
            mSrl.setEnabled(true);
            mSrl.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mSrl != null) {
            // Disabling after stopping keeps pull-to-refresh unavailable until the next
            // showLoading turns it back on.
            mSrl.setEnabled(false);
            mSrl.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showFansEvent(FansNoticeAdapter adapter) {
        // A new LinearLayoutManager is made on each call, so a later call replaces both the
        // manager and the adapter instead of adding rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity2() {
        // Gives callers of the view contract this activity as a plain Activity.
        return this;
    }
}
