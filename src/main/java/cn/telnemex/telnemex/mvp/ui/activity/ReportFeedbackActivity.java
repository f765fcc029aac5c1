/*
 * Shows a list of entries supplied by ReportFeedbackPresenter. setupActivityComponent builds a
 * Dagger component with a ReportFeedbackModule bound to this view and injects the presenter, and
 * initData then asks it to fetch the feedback configuration and to load feedbacks. The presenter
 * hands back a ready adapter through showFeedEvent, and only then does the RecyclerView get a
 * layout manager and that adapter.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerReportFeedbackComponent;
import cn.telnemex.telnemex.di.module.ReportFeedbackModule;
import cn.telnemex.telnemex.mvp.adapter.ReportFeedbackAdapter;
import cn.telnemex.telnemex.mvp.contract.FeedContract;
import cn.telnemex.telnemex.mvp.presenter.ReportFeedbackPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ReportFeedbackActivity extends BaseActivity<ReportFeedbackPresenter> implements FeedContract.FeedView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReportFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .reportFeedbackModule(new ReportFeedbackModule(this))
                .build()
                .inject(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReportFeedbackActivity.class));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on setupActivityComponent having injected presenter; without it both calls throw
        // NullPointerException.
        presenter.fetchFeedbackConfig();
        presenter.loadFeedbacks(true, 1);
    }

    /**
     * No loading indicator is shown; both loading callbacks are empty.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected here before it can reach the snackbar.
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
    public void showFeedEvent(ReportFeedbackAdapter reportFeedbackAdapter) {
        // Each call installs a fresh LinearLayoutManager and swaps in the given adapter, so a
        // later call replaces the list rather than adding to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(reportFeedbackAdapter);
    }
}
