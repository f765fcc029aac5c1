/*
 * Shows a ranked list whose header carries a sort filter and the user's own position. initData
 * loads the first result with sortType 0. The presenter answers through showRecommendFilter, which
 * builds the header and footer and installs the adapter only once, and through showRecommend,
 * which fills in the user's number. Picking a filter option stores its index in sortType and
 * reloads.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.RecodPeopleRankComponentImpl;
import cn.telnemex.telnemex.di.module.RecodPeopleRankModule;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.mvp.adapter.PrizeRankAdapter;
import cn.telnemex.telnemex.mvp.contract.RecommendPageContract;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;
import cn.telnemex.telnemex.mvp.presenter.RecodPeopleRankPresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 推荐人排行
 */
public class RecodPeopleRankFragment extends BaseFragment<RecodPeopleRankPresenter> implements RecommendPageContract.RecommendPageView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TextView filterView;
    private View headerView;
    /**
     * Picker index from 0 to 3, starting at 0, the first option. It is forwarded on each load.
     */
    private int sortType;

    /**
     * The framework requires this public no-argument constructor to recreate the fragment.
     */
    public RecodPeopleRankFragment() {
    }

    public static RecodPeopleRankFragment newInstance() {
        return new RecodPeopleRankFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        RecodPeopleRankComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(new RecodPeopleRankModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recod_people_rank, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestData();
    }

    /**
     * Uses whatever sortType holds at call time, so it must be updated before this is called.
     */
    private void requestData() {
        mPresenter.loadRank(true, 1, sortType, 3);
    }

    /**
     * Must run after the header is inflated, because the filter label is looked up inside
     * headerView.
     */
    private void initFilter(View headerView) {
        filterView = headerView.findViewById(R.id.header_recommend_prize_rank_filter);
        filterView.setOnClickListener(this::onFilterClick);
    }

    final void onFilterClick(View view) {
        this.showFilterPicker();
    }

    private void showFilterPicker() {
        // Position in this array is the sort value. For example, choosing the second option gives
        // index 1, so loadRank receives sort type 1.
        String[] arr = {"总排行", "本月排行", "本周排行", "当天排行"};
        // mContext must be an Activity for this cast, or ClassCastException is thrown.
        cn.qqtheme.framework.picker.OptionPicker picker = new cn.qqtheme.framework.picker.OptionPicker((Activity) mContext, arr);
        AppUtils.configurePicker(picker);
        picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Storing sortType before requestData makes the reload use the new choice. The
                // label is set immediately rather than on reply.
                sortType = index;
                requestData();
                filterView.setText(item);
            }
        });
        picker.show();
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
     * Only the first call builds the header and footer and sets the adapter. Repeated replies, for
     * instance after a filter change, would otherwise add a second header and footer. headerView
     * is assigned only here.
     */
    @Override
    public void showRecommendFilter(PrizeRankAdapter adapter) {
        if (mRecyclerView.getAdapter() == null) {
            headerView = View.inflate(mContext, R.layout.header_recommend_prize_rank, null);
            initFilter(headerView);
            adapter.addHeaderView(headerView);
            View footer = View.inflate(mContext, R.layout.footer_space_view, null);
            adapter.addFooterView(footer);
            adapter.setHeaderFooterEmpty(true, false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showRecommend(RecommendBean recommendBean) {
        // A reply that comes before the header is built is ignored instead of throwing.
        if (headerView != null) {
            TextView myRankView = headerView.findViewById(R.id.header_recommend_prize_me_rank);
            // String concatenation turns the number into text. If myNumber is an int, passing it
            // directly would call the resource-id form of setText.
            myRankView.setText(recommendBean.myNumber + "");
        }
    }
}
