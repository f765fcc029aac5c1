/*
 * Shows seven message categories as SettingItemView rows, each with a count badge, and opens the
 * matching screen when a row is tapped. Dagger injects a NoticeListPresenter, which is asked for
 * counts each time the fragment becomes visible. showMsgNotice, the view callback that takes a
 * MsgNoticeBean, sets six of the badges. Tapping a row clears its badge locally without waiting
 * for a reload. Each resume also posts true on the default EventBus under the tag
 * refresh_message_reddot.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.component.DaggerNoticeListComponent;
import cn.telnemex.telnemex.di.module.NoticeListModule;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.widget.SettingItemView;
import cn.telnemex.telnemex.mvp.contract.MsgNoticeContract;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;
import cn.telnemex.telnemex.mvp.presenter.NoticeListPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.BillNoticeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.CheckFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.activity.DynamicCommentActivity;
import cn.telnemex.telnemex.mvp.ui.activity.NewEvaluateActivity;
import cn.telnemex.telnemex.mvp.ui.activity.NewFansActivity;
import cn.telnemex.telnemex.mvp.ui.activity.ReportFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SystemNoticeActivity;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class NoticeListFragment extends BaseFragment<NoticeListPresenter> implements SettingItemView.OnItemClickListener, MsgNoticeContract.MsgNoticeView {

    /**
     * Seven category rows, assigned from fragment_notice_list by NoticeListFragment_ViewBinding
     * and set back to null by its unbind, so they can be used only while the view is bound.
     */
    @BindView(R.id.item_dynamic_comment)
    SettingItemView mItemDynamicComment;
    @BindView(R.id.item_new_comment)
    SettingItemView mItemNewComment;
    @BindView(R.id.item_new_fans)
    SettingItemView mItemNewFans;
    @BindView(R.id.item_bill_notice)
    SettingItemView mItemBillNotice;
    @BindView(R.id.item_report_feedback)
    SettingItemView mItemReportFeedback;
    @BindView(R.id.item_check_feedback)
    SettingItemView mItemCheckFeedback;
    @BindView(R.id.item_system_notice)
    SettingItemView mItemSystemNotice;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module that wraps this
        // fragment as the view, then injects it; this is how mPresenter gets filled.
        DaggerNoticeListComponent.builder().initialize(appComponent)
                .noticeListModule(new NoticeListModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bindItemClickListeners();
    }

    private void requestNoticeCounts() {
        // mPresenter stays null until injection has happened; before that no request is made and
        // the badges keep their current values.
        if (mPresenter != null) {
            mPresenter.loadNotices();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, including returns from the screens opened in onItemClick, so any
        // subscriber to this tag can refresh its red dot.
        EventBus.getDefault().post(true, "refresh_message_reddot");
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Counts are requested on every visit, so badges zeroed by taps are overwritten by
        // whatever the next showMsgNotice reports.
        requestNoticeCounts();
    }

    /**
     * 绑定点击事件
     */
    private void bindItemClickListeners() {
        // The fragment is the one listener for all seven rows, and onItemClick tells them apart by
        // view id; each field must already be bound, or this throws a NullPointerException.
        mItemDynamicComment.setOnItemClickListener(this);
        mItemNewComment.setOnItemClickListener(this);
        mItemNewFans.setOnItemClickListener(this);
        mItemBillNotice.setOnItemClickListener(this);
        mItemReportFeedback.setOnItemClickListener(this);
        mItemCheckFeedback.setOnItemClickListener(this);
        mItemSystemNotice.setOnItemClickListener(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The loading and finishing callbacks of the contract are no-ops here, so this screen shows no
     * progress indicator.
     */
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

    @Override
    public void onItemClick(View v) {
        // When ClickUtils.isFastClick, called with 800L, returns true, the tap is dropped before
        // any screen is opened.
        if (ClickUtils.isFastClick(800L)) return;
        switch (v.getId()) {
            case R.id.item_dynamic_comment:
                DynamicCommentActivity.start(mContext);
                // The badge is zeroed right after the launch, without a new request; the next load
                // on visibility sets it again.
                mItemDynamicComment.setNoticeNum(0);
                break;
            case R.id.item_new_comment:
                NewEvaluateActivity.start(mContext);
                mItemNewComment.setNoticeNum(0);
                break;
            case R.id.item_new_fans:
                NewFansActivity.launch(mContext);
                mItemNewFans.setNoticeNum(0);
                break;
            case R.id.item_bill_notice:
                BillNoticeActivity.start(mContext);
                mItemBillNotice.setNoticeNum(0);
                break;
            case R.id.item_report_feedback:
                ReportFeedbackActivity.start(mContext);
                mItemReportFeedback.setNoticeNum(0);
                break;
            case R.id.item_check_feedback:
                CheckFeedbackActivity.start(mContext);
                mItemCheckFeedback.setNoticeNum(0);
                break;
            case R.id.item_system_notice:
                // showMsgNotice never sets a count on this row, so nothing is reset after opening
                // it.
                SystemNoticeActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsgNotice(MsgNoticeBean msgNoticeBean) {
        // msgNoticeBean must not be null, because its fields are read directly. Each field maps to
        // one row, and ToExamine goes to the check feedback row; for example, a bean with
        // commentMsgNum 3 shows 3 on the dynamic comment row.
        mItemDynamicComment.setNoticeNum(msgNoticeBean.commentMsgNum);
        mItemNewComment.setNoticeNum(msgNoticeBean.judgementMsgNum);
        mItemNewFans.setNoticeNum(msgNoticeBean.fansMsgNum);
        mItemBillNotice.setNoticeNum(msgNoticeBean.accountMsgNum);
        mItemReportFeedback.setNoticeNum(msgNoticeBean.reportMsgNum);
        mItemCheckFeedback.setNoticeNum(msgNoticeBean.ToExamine);
    }
}
