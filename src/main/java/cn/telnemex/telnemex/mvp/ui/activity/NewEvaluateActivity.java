/*
 * Shows a list of evaluations and replies. Dagger builds the presenter with this view in
 * setupActivityComponent. initData asks the presenter for the notice status and loads comments
 * from page 1. The presenter then hands an adapter back through showJudgeEvent, which attaches it
 * to a vertical RecyclerView. Messages go to a snackbar and launches go through ArmsUtils.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.component.DaggerNewCommentComponent;
import cn.telnemex.telnemex.di.module.NewCommentModule;
import cn.telnemex.telnemex.mvp.adapter.JudgeReplyAdapter;
import cn.telnemex.telnemex.mvp.contract.JudgeDetailContract;
import cn.telnemex.telnemex.mvp.presenter.NewCommentPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class NewEvaluateActivity extends BaseActivity<NewCommentPresenter> implements JudgeDetailContract.JudgeDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before initData, since initData dereferences the injected presenter.
        DaggerNewCommentComponent
                .builder()
                .initialize(appComponent)
                .newCommentModule(new NewCommentModule(this))
                .build()
                .inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NewEvaluateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.requestNoticeStatus();
        // Starts from page 1 with the first argument true.
        presenter.loadComments(true, 1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here rather than inside the snackbar call.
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
     * 查看评价（回复）
     *
     * @param adapter
     */
    @Override
    public void showJudgeEvent(JudgeReplyAdapter adapter) {
        // A new LinearLayoutManager is set on every call, so later adapters also get a fresh
        // vertical layout.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
