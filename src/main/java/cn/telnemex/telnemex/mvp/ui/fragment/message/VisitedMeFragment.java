/*
 * Shows a pull-to-refresh list that is filled through the presenter's queryVisitors. When
 * TelnemexApp.userBean has a specialistFlag of "0" or blank, a hint text is shown in place of the
 * list. refreshAuthState chooses between the two and, in the list case, requests page 1. It runs
 * from initData, whenever the fragment becomes visible, and on a login event. The list adapter
 * arrives through setPresenter.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.VisitedMeComponentImpl;
import cn.telnemex.telnemex.di.module.VisitedMeModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.adapter.VisitorAdapter;
import cn.telnemex.telnemex.mvp.contract.CustomerInfoContract;
import cn.telnemex.telnemex.mvp.presenter.VisitedMePresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 浏览过我的Fragment
 */
public class VisitedMeFragment extends BaseFragment<VisitedMePresenter> implements SwipeRefreshLayout.OnRefreshListener, CustomerInfoContract.CustomerInfoView {

    /**
     * refreshAuthState shows mSwipeRefreshLayout and mFragmentVisitedMeUnauth alternately, never
     * both.
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_visited_me_unauth)
    TextView mFragmentVisitedMeUnauth;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        VisitedMeComponentImpl.builder().initialize(appComponent)
                .visitedMeModule(new VisitedMeModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visited_me, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // authed is true when the unverified hint was shown. Only otherwise is the refresh
        // listener attached here, which also covers a null userBean, where refreshAuthState
        // changed no views.
        boolean authed = refreshAuthState();
        if (!authed) {
            prepareInitialLoad();
            setRefreshListener();
        }
    }

    /**
     * 刷新认证状态
     * @return 是否显示了未认证提示
     */
    private boolean refreshAuthState() {
        // With a null userBean nothing changes and false is returned. Example: a flag of "0" or a
        // blank one hides and disables the refresh layout, shows the hint and returns true; a flag
        // of "1" shows the list, attaches the listener, requests page 1 and returns false.
        if (TelnemexApp.userBean != null) {
            if ("0".equals(TelnemexApp.userBean.specialistFlag) || DateTextUtils.isBlank(TelnemexApp.userBean.specialistFlag)) {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mSwipeRefreshLayout.setEnabled(false);
                mFragmentVisitedMeUnauth.setVisibility(View.VISIBLE);
                return true;
            } else {
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setEnabled(true);
                setRefreshListener();
                mFragmentVisitedMeUnauth.setVisibility(View.GONE);
                loadVisitedList();
            }
        }
        return false;
    }

    @Subscriber(tag = "login", mode = ThreadMode.MAIN)
    public void onLogin(boolean v) {
        refreshAuthState();
    }


    private void prepareInitialLoad() {

    }

    private void setRefreshListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Because the check reruns on each visit, a verified user reloads page 1 every time the
        // fragment is shown.
        refreshAuthState();
    }

    private void loadVisitedList() {
        // Requests page 1 only when the presenter is injected and TelnemexApp.loggedIn is set.
        // Otherwise it does nothing.
        if (mPresenter != null && TelnemexApp.loggedIn) {
            // Always page 1, so a pull-to-refresh restarts the list from its first page.
            mPresenter.queryVisitors(true, 1);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Null-checked because unbind clears this field, and a hideLoading that arrives after
        // unbind would otherwise throw.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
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

    }

    @Override
    public void setPresenter(VisitorAdapter visitorAdapter) {
        // Attaches the given VisitorAdapter with a LinearLayoutManager, which lays items out
        // vertically by default; mRecyclerview must already be bound.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.setAdapter(visitorAdapter);
    }

    public Context getViewContext() {
        return mContext;
    }

    @Override
    public void onRefresh() {
        // A swipe reloads page 1 under the same presenter and loggedIn conditions that
        // loadVisitedList checks.
        loadVisitedList();
    }

    @Override
    public void onCustomersEmpty() {

    }
}
