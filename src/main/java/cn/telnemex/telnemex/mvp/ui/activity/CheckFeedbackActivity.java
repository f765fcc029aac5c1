/*
 * Shows the user's submitted feedback as a paged list. Dagger wires a CheckFeedbackPresenter bound
 * to this view. initData asks the presenter for the feedback count and the first page. The
 * presenter hands back the list adapter through setPresenter and toggles the spinner through
 * showLoading and hideLoading. The SwipeRefreshLayout serves only as a loading indicator: it stays
 * disabled so the user cannot pull it, and is enabled only while a load is shown.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerCheckFeedbackComponent;
import cn.telnemex.telnemex.di.module.CheckFeedbackModule;
import cn.telnemex.telnemex.mvp.adapter.CheckFeedAdapter;
import cn.telnemex.telnemex.mvp.contract.CheckFeedContract;
import cn.telnemex.telnemex.mvp.presenter.CheckFeedbackPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class CheckFeedbackActivity extends BaseActivity<CheckFeedbackPresenter>
        implements CheckFeedContract.CheckFeedView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_check_srl)
    SwipeRefreshLayout mActCheckSrl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Must complete before initData, which calls the injected presenter; the module receives
        // this activity as its view.
        DaggerCheckFeedbackComponent
                .builder()
                .initialize(appComponent)
                .checkFeedbackModule(new CheckFeedbackModule(this))
                .build()
                .inject(this);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, CheckFeedbackActivity.class);
        context.startActivity(intent);

    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_check_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        getActivity();
        presenter.loadFeedbackCount();
        //加载分页数据
        presenter.loadPage(1, true);
    }
    private void getActivity() {

        // Disabling the layout blocks pull-to-refresh gestures; showLoading re-enables it only to
        // draw the spinner, and hideLoading disables it again.
        mActCheckSrl.setEnabled(false);
    }
    @Override
    public void showLoading() {
        // The null check covers calls that arrive after unbind has cleared the bound views.
        if (mActCheckSrl != null) {
            mActCheckSrl.setEnabled(true);
            mActCheckSrl.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mActCheckSrl != null) {
            mActCheckSrl.setEnabled(false);
            mActCheckSrl.setRefreshing(false);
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
        finish();

    }

    @Override
    public void setPresenter(CheckFeedAdapter checkFeedAdapter) {
        //实例化布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器（线性）
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置适配器
        mRecyclerView.setAdapter(checkFeedAdapter);
    }
}
