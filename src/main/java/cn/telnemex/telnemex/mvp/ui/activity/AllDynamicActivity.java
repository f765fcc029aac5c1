/*
 * Shows a pull-to-refresh list of dynamics for one customer, whose id arrives in the launching
 * intent under "customerId". Dagger injects the presenter. initData and every pull-to-refresh ask
 * it to load the first page with the same arguments. The presenter drives the refresh spinner
 * through showLoading and hideLoading, and it hands back a ready adapter through setPresenter,
 * which attaches that adapter to the list.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerAllDynamicComponent;
import cn.telnemex.telnemex.di.module.AllDynamicModule;
import cn.telnemex.telnemex.mvp.adapter.SpecialistDynamicAdapter;
import cn.telnemex.telnemex.mvp.contract.ActionListCopyContract;
import cn.telnemex.telnemex.mvp.presenter.AllDynamicPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AllDynamicActivity extends BaseActivity<AllDynamicPresenter> implements SwipeRefreshLayout.OnRefreshListener, ActionListCopyContract.ActionListCopyView {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Read once in initData and reused by onRefresh; null if the activity was started without the
   * "customerId" extra.
   */
  private String customerId;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // This fills the presenter field that initData and onRefresh call into.
    DaggerAllDynamicComponent
            .builder()
            .appComponent(appComponent)
            .allDynamicModule(new AllDynamicModule(this))
            .build()
            .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    // Returns the layout id, not an inflated view; the base class does the inflating.
    return R.layout.activity_all_dynamic;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The listener is attached before the first load, so a pull made while that load runs already
    // reaches onRefresh.
    initSwipeRefresh();

    customerId = getIntent().getStringExtra("customerId");
    // The first load and each refresh both pass true and page 1, so pulling down repeats the
    // opening load rather than fetching a further page.
    presenter.loadDynamics(true, 1, customerId);
  }

  /**
   * Builds the intent with the extra name that initData reads, so callers don't have to know the
   * key.
   */
  public static void start(Context context, String customerId) {
    Intent intent = new Intent(context, AllDynamicActivity.class);
    intent.putExtra("customerId", customerId);
    context.startActivity(intent);
  }

  private void initSwipeRefresh() {
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  @Override
  public void onRefresh() {
    presenter.loadDynamics(true, 1, customerId);
  }

  @Override
  public void showLoading() {
    // The view field can be null once the bindings are cleared, and presenter callbacks may still
    // arrive then.
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void hideLoading() {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
    // A null message throws here rather than inside the snackbar call.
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
  public void setPresenter(SpecialistDynamicAdapter adapter) {
    // A new layout manager is set on each call, so the presenter can hand over an adapter more
    // than once without the list keeping stale state.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public Activity getActivity2() {
    return this;
  }
}
