/*
 * Shows the gifts sent to one dynamic entry as a vertical list. newInstance stores the ActionBean
 * in the argument bundle under "actionBean", and initData reads it back and asks the presenter for
 * a load with (true, 1). The adapter arrives through setAdapter, a method of the view contract,
 * which attaches it with a linear layout manager. An "on_sendgift_done" event repeats the same
 * load with the stored bean. setupFragmentComponent must inject mPresenter before initData runs,
 * because initData dereferences it.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerDynamicDetailGiftFragmentComponent;
import cn.telnemex.telnemex.di.module.DynamicDetailGiftModule;
import cn.telnemex.telnemex.mvp.adapter.DynamicGiftAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailGiftContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.presenter.DynamicDetailGiftPresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DynamicDetailGiftFragment extends BaseFragment<DynamicDetailGiftPresenter> implements DynamicDetailGiftContract.DynamicDetailGiftView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Kept so the event handler can reload the same entry; it is null until initData has run.
     */
    private ActionBean actionBean;

    /**
     * The bean goes into the argument bundle rather than a field, so Android can restore it when
     * it recreates the fragment; the key must match the one read in initData.
     */
    public static DynamicDetailGiftFragment newInstance(ActionBean actionBean) {
        DynamicDetailGiftFragment fragment = new DynamicDetailGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionBean", actionBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // DynamicDetailGiftModule receives this fragment as the view, and inject fills mPresenter.
        DaggerDynamicDetailGiftFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dynamicDetailGiftModule(new DynamicDetailGiftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_detail_gift, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments is only populated when the fragment was built through newInstance, and the
        // stored value must be an ActionBean for the cast to succeed.
        actionBean = (ActionBean) getArguments().getSerializable("actionBean");
        // The same arguments (true, 1) are used by onSendGiftDone, so the first load and every
        // event-driven reload ask for the same thing.
        mPresenter.loadGifts(true, 1, actionBean);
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
        // A null message throws here, before any snackbar is attempted.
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
    public void setAdapter(DynamicGiftAdapter adapter) {
        // A new LinearLayoutManager is created on every call, replacing any earlier one along with
        // the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The boolean payload is ignored: every event with this tag triggers a reload on the main
     * thread, whatever its value.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_sendgift_done")
    public void onSendGiftDone(boolean done) {
        mPresenter.loadGifts(true, 1, actionBean);
    }
}
