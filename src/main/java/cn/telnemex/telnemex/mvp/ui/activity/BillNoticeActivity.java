/*
 * Lists bill notices and lets the user clear them. On start it asks the presenter to mark all
 * notices read and then to load the first set, in that order. The right button of the title bar
 * leads through onClearClick to a confirm dialog, and only the confirm button reaches
 * onClearConfirmed and the presenter's clear call. The list adapter comes back from the presenter
 * through setPresenter.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.di.DaggerBillNoticeComponent;
import cn.telnemex.telnemex.di.module.BillNoticeModule;
import cn.telnemex.telnemex.mvp.adapter.BillListAdapter;
import cn.telnemex.telnemex.mvp.contract.AccountManageContract;
import cn.telnemex.telnemex.mvp.presenter.BillNoticePresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 账单通知
 */
public class BillNoticeActivity extends BaseActivity<BillNoticePresenter>
        implements AccountManageContract.AccountManageView {

    @BindView(R.id.act_bill_notice_title)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillNoticeComponent
                .builder()
                .appComponent(appComponent)
                .billNoticeModule(new BillNoticeModule(this))
                .build()
                .inject(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BillNoticeActivity.class));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bill_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitleListener();
        presenter.markAllRead();
        presenter.loadNotices(1,true);
    }

    private void initTitleListener() {
        // onClearClick and onClearConfirmed are final and package-private, so listener classes in
        // this package, such as the ones created here, can call them.
        mTitleView.setRightBtnClickListener(BillNoticeTitleListener.create(this));
    }

   final void onClearClick() {
    showClearDialog();
   }

    private void showClearDialog(){
        // The negative button has no listener, so it only closes the dialog and nothing is
        // cleared.
        new AlertDialog.Builder(this)
                .setMessage("确定要清空消息？")
                .setPositiveButton("确定",BillNoticeDialogListener.create(this))
                .setNegativeButton("取消",null)
                .show();
    }

    /**
     * The dialog and button id are ignored; confirming always asks the presenter to clear the
     * notices.
     */
    final void onClearConfirmed(DialogInterface dialog,int id){
        presenter.clearNotices();
    }

    /**
     * No loading indicator is shown on this screen; both loading callbacks do nothing.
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
        finish();
    }

    @Override
    public void setPresenter(BillListAdapter adapter) {
        // Shows the adapter from the presenter in a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
