/*
 * Shows a screen where the user types text and attaches photos, then hands both to the injected
 * ReportPresenter. start puts a target customer id and a channel in the Intent, and initData reads
 * them back under the same keys, wires the title's right button through ReportTitleListener and
 * builds the photo grid. submitReport takes the trimmed text and the adapter's photos and passes
 * them with the two extras to the presenter, which answers through the AuthView methods such as
 * showMessage and killMyself.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.ReportComponentImpl;
import cn.telnemex.telnemex.di.module.ReportModule;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.mvp.adapter.PhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.AuthContract;
import cn.telnemex.telnemex.mvp.presenter.ReportPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ReportActivity extends BaseActivity<ReportPresenter> implements AuthContract.AuthView {

    @BindView(R.id.act_report_titleview)
    TitleView mActReportTitleview;

    @BindView(R.id.act_report_recyclerview)
    RecyclerView mActReportRecyclerview;

    @BindView(R.id.act_report_edittext)
    EditText mActReportEdittext;

    @BindView(R.id.act_report_root)
    LinearLayout mActReportRoot;

    /**
     * Created in setupRecyclerView; submitReport and onActivityResult both read it, so they depend
     * on initData having run.
     */
    private PhotoAdapter adapter;
    /**
     * Both values come straight from the Intent, are null when the launcher left them out, and are
     * passed on unchecked.
     */
    private String targetCustomerId;
    private String channel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph from the app component and a ReportModule bound to this
        // view, then injects this activity, which fills the presenter used by submitReport.
        ReportComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new ReportModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        targetCustomerId = getIntent().getStringExtra("targetCustomerId");
        channel = getIntent().getStringExtra("channel");

        setupTitleListener();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new PhotoAdapter(5, this);
        adapter.setMultiSelect(false);
        // Three cells per row; the decoration adds spacing between the cells.
        mActReportRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        mActReportRecyclerview.addItemDecoration(new SpaceItemDecoration(5));
        mActReportRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != adapter) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setupTitleListener() {
        mActReportTitleview.setRightBtnClickListener(ReportTitleListener.create(this));
    }

    /**
     * Package-private and final, so only classes in this package can trigger it. Empty text
     * reaches the presenter as an empty string, because getReportContent trims but does not reject
     * it.
     */
    final void submitReport() {
        presenter.submitReport(getReportContent(), adapter.getPhotos(), targetCustomerId, channel);
    }

    private String getReportContent() {
        return mActReportEdittext.getText().toString().trim();
    }

    /**
     * No loading indicator is shown on this screen; both loading callbacks are left empty.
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

    /**
     * The extra keys must match the ones initData reads, or the screen sees null values.
     */
    public static void start(Context context, String targetCustomerId, String channel) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("targetCustomerId", targetCustomerId);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
