/*
 * Shows the likes on one dynamic entry as a vertical list. newInstance stores the ActionBean in
 * the argument bundle under "actionBean", and initData reads it back and asks the presenter for a
 * load with (true, 1). The adapter arrives through setAdapter, which attaches it with a linear
 * layout manager. An "on_makelike_done" event repeats the same load with the stored bean.
 * mPresenter must be injected by setupFragmentComponent before initData runs.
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
import cn.telnemex.telnemex.di.DaggerDynamicDetailLikeFragmentComponent;
import cn.telnemex.telnemex.di.module.DynamicDetailLikeModule;
import cn.telnemex.telnemex.mvp.adapter.DynamicLikeAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicDetailLikeContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.presenter.DynamicDetailLikePresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DynamicDetailLikeFragment extends BaseFragment<DynamicDetailLikePresenter> implements DynamicDetailLikeContract.DynamicDetailLikeView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Kept so the event handler can reload the same entry; it is null until initData has run.
     */
    private ActionBean actionBean;

    /**
     * The bean goes into the argument bundle so Android can restore it when it recreates the
     * fragment; the key must match the one read in initData.
     */
    public static DynamicDetailLikeFragment newInstance(ActionBean actionBean) {
        DynamicDetailLikeFragment fragment = new DynamicDetailLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("actionBean", actionBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // DynamicDetailLikeModule receives this fragment as the view, and inject fills mPresenter.
        DaggerDynamicDetailLikeFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dynamicDetailLikeModule(new DynamicDetailLikeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_detail_like, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments is only populated when the fragment was built through newInstance, and the
        // stored value must be an ActionBean.
        actionBean = (ActionBean) getArguments().getSerializable("actionBean");
        // The same arguments (true, 1) are used by the event handler below, so the initial load
        // and each reload ask for the same thing.
        mPresenter.loadLikes(true, 1, actionBean);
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
    public void setAdapter(DynamicLikeAdapter adapter) {
        // A new LinearLayoutManager is created on every call, replacing any earlier one along with
        // the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Listens for the "on_makelike_done" tag on the main thread; the boolean payload is ignored
     * and each event reloads the likes with the stored bean.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_makelike_done")
    public void onSendGiftDone(boolean done) {
        mPresenter.loadLikes(true, 1, actionBean);
    }
}
