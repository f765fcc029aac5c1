/*
 * Shows a specialist's dynamics in a RecyclerView hosted by SpecHomePageActivity. In initData it
 * reads the customer id from the host activity and asks the presenter for the first load. The
 * presenter later hands back a ready adapter through setAdapter, which attaches it with a vertical
 * list layout. mPresenter comes from the Dagger injection in setupFragmentComponent and must be
 * set before initData calls requestDynamics.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.app.Activity;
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
import cn.telnemex.telnemex.di.DaggerSpecPersonalDynamicComponent;
import cn.telnemex.telnemex.di.module.SpecPersonalDynamicModule;
import cn.telnemex.telnemex.mvp.adapter.SpecialistDynamicAdapter;
import cn.telnemex.telnemex.mvp.contract.ActionListContract;
import cn.telnemex.telnemex.mvp.presenter.SpecPersonalDynamicPresenter;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class SpecPersonalDynamicFragment extends BaseFragment<SpecPersonalDynamicPresenter> implements ActionListContract.ActionListView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private String customerId;

    public static SpecPersonalDynamicFragment newInstance() {
        SpecPersonalDynamicFragment fragment = new SpecPersonalDynamicFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module wrapping this fragment as the view, then injects
        // mPresenter into it.
        DaggerSpecPersonalDynamicComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .specPersonalDynamicModule(new SpecPersonalDynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spec_personal_dynamic, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The host must be a SpecHomePageActivity; any other context makes this cast throw
        // ClassCastException.
        SpecHomePageActivity specHomePageActivity = (SpecHomePageActivity) mContext;
        customerId = specHomePageActivity.getCustomerId();
        requestDynamics();
    }

    private void requestDynamics() {
        // customerId is passed exactly as the activity returned it, with no null or blank check
        // here.
        mPresenter.loadDynamics(true, 1, customerId);//首次请求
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
    public Activity getHostActivity() {
        // Assumes mContext is the hosting Activity, the same assumption initData makes with its
        // narrower cast.
        return (Activity) mContext;
    }

    @Override
    public void setAdapter(SpecialistDynamicAdapter adapter) {
        // A new LinearLayoutManager is installed on every call, so each adapter the presenter
        // supplies replaces the previous one and its layout.
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.setAdapter(adapter);
    }

}
