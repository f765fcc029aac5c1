/*
 * Shows a specialist's received gifts and service comments in one scrolling list. The page data
 * arrives by event bus under tag "spec_info" on the main thread: onGetSpecInfo stores it, fills
 * the gift section and asks the presenter to load comments for the specialist's customer id.
 * setPresenter receives the comment adapter and mounts the gift section and a comment-count header
 * above the comments, with a spacer footer below. showGiftList and the count text in setPresenter
 * both dereference specHomePage, so they need the event to have been delivered first.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerSpecialistCommentComponent;
import cn.telnemex.telnemex.di.module.SpecialistCommentModule;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.mvp.adapter.GiftSumAdapter;
import cn.telnemex.telnemex.mvp.adapter.ServeCommentAdapter;
import cn.telnemex.telnemex.mvp.contract.ServeCommentContract;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.presenter.SpecialistCommentPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.GiftListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SpecialistCommentFragment extends BaseFragment<SpecialistCommentPresenter>
    implements ServeCommentContract.ServeCommentView {
    @BindView(R.id.frag_spec_comment_recyclerview)
    RecyclerView mFragSpecCommentRecyclerview;
    /**
     * Customer id from the most recent event; it is passed to loadComments.
     */
    private String customerId;
    private SpecHomePageBean specHomePage;
    /**
     * Gift section view, inflated at most once and shared by onGetSpecInfo and setPresenter, so
     * the header attached to the adapter is the same view that later events refill.
     */
    private View mGiftDividerView;

    //region # 系统方法
    public static SpecialistCommentFragment newInstance() {
        SpecialistCommentFragment fragment = new SpecialistCommentFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injector with this fragment as the contract view, which provides mPresenter.
        DaggerSpecialistCommentComponent //如找不到该类,请编译一下项目
            .builder()
            .initialize(appComponent)
            .specialistCommentModule(new SpecialistCommentModule(this))
            .build()
            .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false flag keeps the inflater from attaching the view to container; the returned
        // view becomes the fragment's root.
        return inflater.inflate(R.layout.fragment_specialist_comment, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
    //endregion

    @Subscriber(tag = "spec_info",mode = ThreadMode.MAIN)
    public void onGetSpecInfo(SpecHomePageBean specHomePage) {
        this.specHomePage = specHomePage;
        // A null customerspecialist throws NullPointerException here, before anything is shown.
        customerId = specHomePage.customerspecialist.customerId;
        // The view is created only if setPresenter has not already created it, but it is refilled
        // on every event.
        if (mGiftDividerView == null)
            mGiftDividerView = View.inflate(AppUtils.getContext(), R.layout.layout_spec_info_gift, null);
        showGiftList(mGiftDividerView);
        // Comments are requested only once the customer id is known.
        mPresenter.loadComments(true, 0, customerId);
    }

    /**
     * Fills the given gift-section view from specHomePage: the count text, a five-column grid of
     * gifts, and a look-all link.
     */
    private void showGiftList(View container) {

        List giftSumList = specHomePage.GiftSumList;
        TextView tvGiftNum = container.findViewById(R.id.layout_spec_info_gift_num);
        RecyclerView rvGiftList = container.findViewById(R.id.layout_spec_info_gift_recyclerview);
        TextView tvLookAll = container.findViewById(R.id.layout_spec_info_gift_lookall);
        // A null or empty list turns the look-all link into a hint in the minor text color; the
        // link stays clickable.
        if (giftSumList == null || giftSumList.size() <= 0) {
            tvLookAll.setText("专家还未收到过礼物，快去送他第一个礼物吧~");
            tvLookAll.setTextColor(AppUtils.getColor(R.color.minor_text));
        }
        tvLookAll.setOnClickListener(v -> onGiftLookAllClick(v));
        // Example: a giftCount of 3 is shown as "(3)".
        tvGiftNum.setText("(" + specHomePage.giftCount + ")");
        GiftSumAdapter adapter = new GiftSumAdapter(R.layout.item_spec_gift, giftSumList);
        // Tapping any gift opens the full gift list rather than a detail for that item.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGiftList();
            }
        });

        // Five columns: for example, 7 gifts fill two rows, the second holding 2.
        rvGiftList.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvGiftList.addItemDecoration(new SpaceItemDecoration(10));
        rvGiftList.setAdapter(adapter);
    }

    final void onGiftLookAllClick(View mGiftLookAllView) {
        openGiftList();
    }

    private void openGiftList() {
        // Before any event has arrived this passes a null list and an empty id instead of
        // throwing.
        GiftListActivity.startWithGiftList(mContext, 100, specHomePage == null ? null:specHomePage.GiftSumList,
            specHomePage == null ? "":specHomePage.customerspecialist.customerId);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Receives the comment adapter, despite the parameter name, and sets up the list around it.
     */
    @Override
    public void setPresenter(ServeCommentAdapter presenter) {
        mFragSpecCommentRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mFragSpecCommentRecyclerview.setAdapter(presenter);

        // The gift section is filled here only if no event has filled it yet; otherwise the
        // existing view is reused as it is.
        if (mGiftDividerView == null) {
            mGiftDividerView = View.inflate(AppUtils.getContext(), R.layout.layout_spec_info_gift, null);
            showGiftList(mGiftDividerView);
        }
        View mHeaderServeComment = View.inflate(AppUtils.getContext(), R.layout.header_spec_serve_comment, null);

        // gift section first, then the comment header
        presenter.addHeaderView(mGiftDividerView);
        presenter.addHeaderView(mHeaderServeComment);

        presenter.addFooterView(View.inflate(mContext, R.layout.footer_space_view, null));
        // Keeps the headers visible when the adapter shows its empty view, so the gift section
        // remains visible when there are no comments.
        presenter.setHeaderAndEmpty(true);

        TextView mFragSpecCommentTvNum = mHeaderServeComment.findViewById(R.id.frag_spec_comment_tv_num);
        // Example: a count of 12 shows "(12)"; this requires specHomePage to be set.
        mFragSpecCommentTvNum.setText("(" + specHomePage.count + ")");

    }
}
