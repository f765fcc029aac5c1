/*
 * Shows a ranking list topped by a header that holds a filter label and the user's own rank.
 * initData requests the list with the current sortType. The presenter replies with
 * showRecommendFilter, which builds the header and footer and installs the adapter once, and with
 * showRecommendList, which writes the rank into that header. Tapping the filter opens a
 * four-option picker. The picked index becomes the new sortType and triggers another request.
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
import cn.telnemex.telnemex.di.PrizeRankComponentImpl;
import cn.telnemex.telnemex.di.module.PrizeRankModule;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.mvp.adapter.PrizeRankAdapter;
import cn.telnemex.telnemex.mvp.contract.RecommendListContract;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;
import cn.telnemex.telnemex.mvp.presenter.PrizeRankPresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 奖金排行榜
 * Use the {@link PrizeRankFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PrizeRankFragment extends BaseFragment<PrizeRankPresenter> implements RecommendListContract.RecommendListView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TextView filterView;
    private View headerView;
    /**
     * Index of the picked filter option, from 0 to 3. It starts at 0, the first option, and is
     * sent with every request.
     */
    private int sortType;

    public static PrizeRankFragment newInstance() {
        return new PrizeRankFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PrizeRankComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(new PrizeRankModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prize_rank, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        requestData();
    }

    /**
     * sortType is read when this runs, so callers must set it first.
     */
    private void requestData() {
        mPresenter.loadRankList(true, 1, sortType, 1);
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
     * The adapter check makes this a one-time setup, so later replies, such as after a filter
     * change, do not add the header or footer again. headerView is assigned only here, and
     * showRecommendList depends on it.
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
    public void showRecommendList(RecommendBean recommendBean) {
        // If the rank reply arrives before the header exists, the value is dropped instead of
        // throwing.
        if (headerView != null) {
            TextView myRankView = headerView.findViewById(R.id.header_recommend_prize_me_rank);
            // Concatenating with a string yields text. If myNumber is an int, passing it bare
            // would select the resource-id overload of setText.
            myRankView.setText(recommendBean.myNumber + "");
        }
    }

    private void initFilter(View headerView) {
        filterView = headerView.findViewById(R.id.header_recommend_prize_rank_filter);
        filterView.setOnClickListener(this::onFilterClick);
    }

    final void onFilterClick(View view) {
        showFilterPicker();
    }

    private void showFilterPicker() {
        // The array order fixes the sortType mapping. For example, picking the third option gives
        // index 2, so the next request uses sort type 2.
        String [] arr = {"总排行","本月排行","本周排行","当天排行"};
        // The cast requires mContext to be an Activity; any other Context throws
        // ClassCastException.
        cn.qqtheme.framework.picker.OptionPicker picker = new cn.qqtheme.framework.picker.OptionPicker((Activity)mContext, arr);
        AppUtils.configurePicker(picker);
        picker.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // sortType is updated before requestData so the new request uses the picked sort.
                // The label changes right away, without waiting for the reply.
                sortType = index;
                requestData();
                filterView.setText(item);
            }
        });
        picker.show();
    }
}
