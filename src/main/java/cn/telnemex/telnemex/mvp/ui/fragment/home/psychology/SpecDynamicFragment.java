/*
 * Shows a swipe-to-refresh feed of posts for one tab, whose index arrives in the fragment
 * arguments and selects the request type. initData reads the arguments and wires the refresh
 * listener. It then asks the presenter to load, unless the tab is index 1 with no logged-in user.
 * setPresenter receives the list's adapter. Event-bus subscriptions for login, login checks,
 * logout and a successful publish switch tab 1 between a login prompt and the list, and trigger
 * reloads. The login button opens LoginActivity.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.home.psychology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerSpecialistDynamicComponent;
import cn.telnemex.telnemex.di.module.SpecialistDynamicModule;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.mvp.adapter.HomePostAdapter;
import cn.telnemex.telnemex.mvp.contract.HomePostContract;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;
import cn.telnemex.telnemex.mvp.presenter.SpecialistDynamicPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SpecDynamicFragment extends BaseFragment<SpecialistDynamicPresenter> implements SwipeRefreshLayout.OnRefreshListener, HomePostContract.HomePostView {
    @BindView(R.id.fragment_dynamic_nearby_recyclerview)
    RecyclerView mFragmentDynamicNearbyRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.frag_specialist_dynamic_root)
    View mParentView;
    @BindView(R.id.view_login)
    ViewGroup mLoginView;

    private String tabType;
    private int currentTab;

    /**
     * The index travels in the arguments bundle, which Android restores when it recreates the
     * fragment; readArguments reads it back.
     */
    public static SpecDynamicFragment newInstance(int currentTab) {
        SpecDynamicFragment fragment = new SpecDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currenttab", currentTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSpecialistDynamicComponent
                .builder()
                .appComponent(appComponent)
                .module(new SpecialistDynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialist_dynamic, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readArguments();
        setupRefresh();
        // Tab 1 only loads once the user is logged in
        if (currentTab != 1 || TelnemexApp.loggedIn) {
            loadPosts();
        }
    }

    private void readArguments() {
        currentTab = getArguments().getInt("currenttab");
        // Index 0 maps to type "3" and every other index maps to "1"; for example, newInstance(1)
        // yields "1".
        tabType = currentTab == 0 ? "3" : "1";
    }

    private void loadPosts() {
        // Skips the request when mPresenter is null. Every argument except tabType is fixed, so
        // initData, a refresh, a login and a new post all send the same request for this tab.
        if (mPresenter != null) {
            mPresenter.loadDynamics(true, 1, 10, "1", tabType, "");
        }
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(boolean logout) {
        // Only tab 1 reacts. The views are switched first, and posts then reload whatever the
        // flag's value.
        if (currentTab == 1) {
            updateLoginState(logout);
            loadPosts();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_check_login")
    public void onCheckLogin(boolean logout) {
        if (currentTab == 1) {
            updateLoginState(logout);
            loadPosts();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLogout(boolean logout) {
        // Unlike the login events, logout only toggles the views and does not reload.
        if (currentTab == 1) {
            updateLoginState(logout);
        }
    }

    /**
     * True hides the login prompt and shows and enables the refresh layout. False shows the prompt
     * and hides and disables the refresh layout, so a swipe cannot start a refresh.
     */
    private void updateLoginState(boolean logout) {
        if (logout) {
            mLoginView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mLoginView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setEnabled(logout);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // The null check covers a callback that arrives after unbind has cleared the field.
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
    public void setPresenter(HomePostAdapter adapter) {
        // The layout manager and adapter are installed only when one of them is missing, so later
        // calls keep the adapter already set.
        if (mFragmentDynamicNearbyRecyclerview.getAdapter() == null ||
                mFragmentDynamicNearbyRecyclerview.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mFragmentDynamicNearbyRecyclerview.setLayoutManager(linearLayoutManager);
            mFragmentDynamicNearbyRecyclerview.setAdapter(adapter);
        }
    }

    public Activity getHostActivity() {
        // Assumes the context is an Activity; otherwise the cast throws ClassCastException.
        return (Activity) mContext;
    }

    @Override
    public View getRootView() {
        return mParentView;
    }

    @Override
    public void onRefresh() {
        loadPosts();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "publish_dynamic_success")
    public void onPublishDynamicSuccess(StringEvent event) {
        // Reloads on every instance, including tab 1 when no user is logged in, because this path
        // skips the login check.
        loadPosts();
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // LoginActivity opens only when isFastClick(800L) returns false, on top of the
                // debouncing listener attached by the view binding.
                if (!ClickUtils.isFastClick(800L)) {
                    LoginActivity.start(mContext);
                }
                break;
        }
    }
}
