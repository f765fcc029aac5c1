/*
 * Lists users in a RecyclerView with pull-to-refresh and paging. initData wires the list and asks
 * the presenter for a fresh load, a swipe asks again, and reaching the bottom of the list asks for
 * the next page. Dagger injects the presenter through UserComponent. The presenter reports back
 * through showLoading and hideLoading for the swipe spinner, and through onUsersLoaded and
 * onUsersEmpty, which flip loadingMore.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerUserComponent;
import cn.telnemex.telnemex.di.module.UserListModule;
import cn.telnemex.telnemex.mvp.contract.UserListContract;
import cn.telnemex.telnemex.mvp.presenter.UserPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The users list of the MVPArms template: pull to refresh, the next page when the list is scrolled to its end.
 */
public class UserActivity extends BaseActivity<UserPresenter> implements UserListContract.UserListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Returned by getRxPermissions for the presenter's permission requests.
     */
    RxPermissions rxPermissions;
    /**
     * The layout manager and adapter are set on the RecyclerView in initData with whatever values
     * these fields hold at that moment.
     */
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    /**
     * True while a next-page load runs. While it is set, the scroll listener asks for no further
     * page.
     */
    private boolean loadingMore;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder().appComponent(appComponent).userListModule(new UserListModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // onScrolled fires on every scroll step. canScrollVertically(1) is false only at
                // the bottom edge, so a page is requested once the end is reached, and never while
                // a refresh or an earlier page load is running.
                if (!loadingMore && !mSwipeRefreshLayout.isRefreshing() && !view.canScrollVertically(1)) presenter.loadUsers(false);
            }
        });
        // The argument is true for a fresh load, which onRefresh also passes; the scroll listener
        // passes false.
        presenter.loadUsers(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadUsers(true);
    }

    @Override
    public void showLoading() {
        // The swipe spinner also serves as the loading indicator, and while it spins the scroll
        // listener requests no page.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /** Load-more started. */
    @Override
    public void onUsersLoaded() {
        loadingMore = true;
    }

    /** Load-more ended. */
    @Override
    public void onUsersEmpty() {
        loadingMore = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }
}
