/*
 * Subclasses supply the Dagger setup, onRefresh and the adapter. This base inflates the layout,
 * gives the list a vertical layout manager, and routes both the refresh gesture and each
 * visibility change to onRefresh. The loading callbacks drive the refresh spinner, so presenters
 * show and hide it through the view contract.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telnemex.telnemex.R;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

/**
 * 消息页各列表的公共部分：下拉刷新的列表，每次可见时重新加载第一页
 */
public abstract class MessageListFragment<P extends BasePresenter> extends BaseFragment<P> implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    /**
     * Subclasses may return another layout, but it must contain message_list_srl and
     * message_list_rv, which initView looks up.
     */
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mRefreshLayout = view.findViewById(R.id.message_list_srl);
        mRecyclerView = view.findViewById(R.id.message_list_rv);
        // Set once here, so subclasses only attach adapters.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRefreshLayout.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        onRefresh();
    }

    protected void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(Object data) {
    }

    public void showLoading() {
        // Unlike hideLoading, this has no null check, so it must not run before initView has
        // assigned the layout.
        mRefreshLayout.setRefreshing(true);
    }

    public void hideLoading() {
        // Does nothing if called before initView has assigned the layout.
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
    }

    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public void killMyself() {
    }
}
