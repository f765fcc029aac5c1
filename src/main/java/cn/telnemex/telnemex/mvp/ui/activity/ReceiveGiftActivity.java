/*
 * Shows every locally stored gift in a four-column grid. The component built in
 * setupActivityComponent injects this activity's dependencies, and initView supplies the layout.
 * initData then reads all GiftBean rows from the database and builds the adapter from them.
 * Loading indicators are no-ops, and messages appear as a snackbar.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DaoProvider;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.di.ReceiveGiftComponentImpl;
import cn.telnemex.telnemex.di.module.ReceiveGiftModule;
import cn.telnemex.telnemex.mvp.adapter.GiftAdapter;
import cn.telnemex.telnemex.mvp.contract.EmptyContentContract;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.presenter.ReceiveGiftPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * <p> 描述：收取礼物界面</p>
 */
public class ReceiveGiftActivity extends BaseActivity<ReceiveGiftPresenter> implements EmptyContentContract.EmptyContentView,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Set by ReceiveGiftActivity_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private GiftAdapter adapter;
    /**
     * Holds the rows from the database query and is handed straight to the adapter.
     */
    private List<GiftBean> giftList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component around a module that holds this activity, then injects the
        // activity's fields, including its presenter.
        ReceiveGiftComponentImpl
                .builder()
                .initialize(appComponent)
                .receiveGiftModule(new ReceiveGiftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_receive_gift;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Loading has to come first, because initRecyclerView builds the adapter from giftList,
        // which is still null before this call.
        loadGiftList();

        initRecyclerView();
    }

    private void loadGiftList() {
        // 加载数据。
        giftList = DaoProvider.getGiftBeanDao(this).queryBuilder().build().list();
    }

    private void initRecyclerView() {
        adapter = new GiftAdapter(R.layout.item_receive_gift, giftList, mRecyclerView);

        // Each grid row holds four gift items.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);

        // Registers this activity as the adapter's listener through OnItemClickListener. The handler below is
        // empty, so selecting an item does nothing yet.
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before the snackbar is shown.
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
