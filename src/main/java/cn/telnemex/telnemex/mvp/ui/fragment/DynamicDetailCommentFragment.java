/*
 * Hosts a plain list whose adapter is built by the presenter and handed back through setPresenter,
 * which also sets its layout manager. The ActionBean arrives as a Serializable argument. It is
 * read once in initData and kept in a field so the bus handler reloads the same action. The
 * loading, data and close callbacks do nothing here; messages go to a snackbar and launches go
 * through ArmsUtils.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerDynamicDetailCommentFragmentComponent;
import cn.telnemex.telnemex.di.module.DynamicDetailCommentModule;
import cn.telnemex.telnemex.mvp.adapter.DynamicCommentAdapter;
import cn.telnemex.telnemex.mvp.contract.DynamicCommentContract;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.SimpleEvent;
import cn.telnemex.telnemex.mvp.presenter.DynamicDetailCommentPresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The comments of one action, paged; reloaded from page 1 when a comment or reply is sent. Tapping a
 * comment asks the detail screen to reply to it.
 */
public class DynamicDetailCommentFragment extends BaseFragment<DynamicDetailCommentPresenter> implements DynamicCommentContract.DynamicCommentView {
    private RecyclerView mRecyclerView;
    /**
     * Null until initData runs; onCommentDone passes it to the presenter, so an event before then
     * would load with null.
     */
    private ActionBean actionBean;

    public static DynamicDetailCommentFragment newInstance(ActionBean actionBean) {
        DynamicDetailCommentFragment fragment = new DynamicDetailCommentFragment();
        Bundle bundle = new Bundle();
        // Serializable, so the bean is restored with the arguments. The key "actionBean" must
        // match the one initData reads.
        bundle.putSerializable("actionBean", actionBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDynamicDetailCommentFragmentComponent
                .builder()
                .appComponent(appComponent)
                .dynamicDetailCommentModule(new DynamicDetailCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_detail_comment, container, false);
        // Assigned here because setPresenter, which the presenter calls back later, writes into
        // it.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        actionBean = (ActionBean) getArguments().getSerializable("actionBean");
        // First load, page 1. This is exactly the call the bus handler repeats, so a new comment
        // rebuilds the list from its start.
        mPresenter.loadComments(true, actionBean, 1);
    }

    @Override
    public void setPresenter(DynamicCommentAdapter adapter) {
        // The layout manager is set only when an adapter arrives, so the list lays out nothing
        // before the presenter's first callback.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Any post with this tag reloads page 1 on the main thread; the event's contents are not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_comment_done")
    public void onCommentDone(SimpleEvent event) {
        mPresenter.loadComments(true, actionBean, 1);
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
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
