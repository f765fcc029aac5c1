/*
 * Shows the suggestion-and-report screen, whose content here is a three-column grid driven by
 * PhotoAdapter. initData builds the adapter and the grid. onActivityResult forwards every result
 * to that adapter, so screens the adapter starts report back through it. Dependency injection
 * builds the presenter, but no code in this class calls it.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.di.component.DaggerSuggestPrizeComponent;
import cn.telnemex.telnemex.di.module.SuggestPrizeModule;
import cn.telnemex.telnemex.mvp.adapter.PhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.SuggestPrizeContract;
import cn.telnemex.telnemex.mvp.presenter.SuggestPrizePresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 意见征集和有奖举报
 */
public class SuggestPrizeActivity extends BaseActivity<SuggestPrizePresenter> implements SuggestPrizeContract.View {


    @BindView(R.id.act_suggest_prize_recyclerview)
    RecyclerView mActSuggestPrizeRecyclerview;
    @BindView(R.id.act_root)
    LinearLayout mActRoot;


    /**
     * 图片适配器
     */
    private PhotoAdapter adapter;
    /**
     * Builds this screen's injection graph. The module receives this activity as its view, and
     * inject fills presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSuggestPrizeComponent
                .newBuilder()
                .initialize(appComponent)
                .suggestPrizeModule(new SuggestPrizeModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_suggest_prize;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        onSubmitStart();


    }

    private void onSubmitStart() {
        // The adapter is given this activity as its context, and it is created in initData, after
        // the views are bound.
        adapter = new PhotoAdapter(5,this);
        // The grid shows three cells per row, filled left to right from the adapter's items.
        mActSuggestPrizeRecyclerview.setLayoutManager(new GridLayoutManager(this,3));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(5);
        // Item decorations accumulate, so running this method twice would add the spacing twice.
        mActSuggestPrizeRecyclerview.addItemDecoration(spaceItemDecoration);
        mActSuggestPrizeRecyclerview.setAdapter(adapter);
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
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check stops a result that arrives before initData has built the adapter from
        // throwing.
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
        // Results go to the adapter first and then to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
