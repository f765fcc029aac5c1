/*
 * Shows a single list loaded through loadRecommend. initData issues the request right after
 * injection. The presenter answers through showRecommendFilter with an adapter, which is installed
 * once along with a spacer footer and a vertical linear layout.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerMyRecommendComponent;
import cn.telnemex.telnemex.di.module.MyRecommendModule;
import cn.telnemex.telnemex.mvp.adapter.PrizeRankAdapter;
import cn.telnemex.telnemex.mvp.contract.RecommendContract;
import cn.telnemex.telnemex.mvp.presenter.MyRecommendPresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 邀请的人
 */
public class MyRecommendFragment extends BaseFragment<MyRecommendPresenter> implements RecommendContract.RecommendView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private int pageIndex;

    /**
     * The framework needs the public no-argument constructor when it recreates the fragment.
     */
    public MyRecommendFragment() {
    }

    public static MyRecommendFragment newInstance() {
        return new MyRecommendFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyRecommendComponent
                .builder()
                .appComponent(appComponent)
                .myRecommendModule(new MyRecommendModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_recommend, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestData();
    }

    /**
     * Called only from initData, so the list is requested once each time the view's data is set
     * up.
     */
    private void requestData() {
        mPresenter.loadRecommend(true, 1, pageIndex, 2);
    }


    @Override
    public void setData(@Nullable Object data) {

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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Only the first call installs the adapter. Later calls keep the existing one, so the footer
     * is never added twice. The footer is inflated with no parent because the adapter, not a view
     * group, attaches it.
     */
    @Override
    public void showRecommendFilter(PrizeRankAdapter adapter) {
        if(mRecyclerView.getAdapter() == null) {
            View footer = View.inflate(mContext, R.layout.footer_space_view, null);
            adapter.addFooterView(footer);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
        }
    }

}
