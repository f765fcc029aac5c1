/*
 * Screen that inflates the feedback-result layout and binds its time, content and list views.
 * initData fills none of them, so they show whatever the layout holds. Dagger injects its
 * presenter, and its view methods only show messages, start activities or finish.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerFeedBackResultComponent;
import cn.telnemex.telnemex.di.module.FeedBackResultModule;
import cn.telnemex.telnemex.mvp.contract.PlaceholderContract;
import cn.telnemex.telnemex.mvp.presenter.FeedBackResultPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class FeedBackResultActivity extends BaseActivity<FeedBackResultPresenter> implements PlaceholderContract.PlaceholderView {

    @BindView(R.id.act_feed_back_time)
    TextView mActFeedBackTime;
    @BindView(R.id.act_report_time)
    TextView mActReportTime;
    @BindView(R.id.act_report_content)
    TextView mActReportContent;
    @BindView(R.id.act_report_recyclerview)
    RecyclerView mActReportRecyclerview;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter.
        DaggerFeedBackResultComponent
                .builder()
                .appComponent(appComponent)
                .feedBackResultModule(new FeedBackResultModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back_result;
    }

    /**
     * Left empty: no extras are read, and none of the bound views is filled or given an adapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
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
}
