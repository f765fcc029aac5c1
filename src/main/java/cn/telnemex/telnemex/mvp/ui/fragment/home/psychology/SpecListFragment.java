/*
 * Shows a swipe-to-refresh list of specialists filtered by class, city, industry and domain; the
 * tab index in the arguments picks the industry. initData wires refresh first, then derives the
 * filters from the arguments and stored preferences, then asks the injected presenter to load.
 * showSpecialistFilter receives the list's adapter. A filter event on the event bus updates class
 * and city on every instance and reports the previous domains to analytics. Only the instance
 * whose industry matches the event then reloads.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.home.psychology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerSpecListComponent;
import cn.telnemex.telnemex.di.module.SpecListModule;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.mvp.adapter.SpecialistListAdapter;
import cn.telnemex.telnemex.mvp.contract.SpecialistListContract;
import cn.telnemex.telnemex.mvp.model.bean.HomeFilterBean;
import cn.telnemex.telnemex.mvp.presenter.SpecListPresenter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SpecListFragment extends BaseFragment<SpecListPresenter> implements SwipeRefreshLayout.OnRefreshListener, SpecialistListContract.SpecialistListView {
    @BindView(R.id.fragment_dynamic_nearby_recyclerview)
    RecyclerView mFragmentDynamicNearbyRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.view_loading)
    LinearLayout mViewLoading;

    private String city;
    private String domain;
    private String industry;
    private String expertoClass;
    private int currentTab;
    /**
     * Starts at 1 and nothing in this class changes it, so each load asks for page 1.
     */
    private int page = 1;

    public static SpecListFragment newInstance(int currentTab) {
        SpecListFragment fragment = new SpecListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currenttab", currentTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSpecListComponent.builder()
                .appComponent(appComponent)
                .specListModule(new SpecListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specialist_ask, container, false);
    }

    @Override
    protected void onFragmentVisible() {
        LogUtils2.error("SpecListFragment-----onFragmentVisible");
    }

    @Override
    protected void onFragmentNotVisible() {
        LogUtils2.error("SpecListFragment-----onFragmentNotVisible");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupRefresh();
        readArguments();
        // Must follow readArguments, because the request uses the filters it sets.
        loadList();
    }

    private void loadList() {
        // Skips the request when no presenter was injected.
        if (mPresenter != null) {
            mPresenter.loadSpecialists(true, expertoClass, page, city, industry, domain);
        }
    }

    private void readArguments() {
        currentTab = getArguments().getInt("currenttab");
        expertoClass = "0";
        String cachedCity = PreferenceUtils.getString("CITY");
        // A blank stored city falls back to "全国".
        city = DateTextUtils.isBlank(cachedCity) ? "全国" : cachedCity;
        // Set before the switch, so any index outside 0 to 7 keeps "心理"; for example,
        // newInstance(1) gives "互联网" and newInstance(9) keeps "心理".
        industry = "心理";
        switch (currentTab) {
            case 0:
                industry = "心理";
                break;
            case 1:
                industry = "互联网";
                break;
            case 2:
                industry = "形象";
                break;
            case 3:
                industry = "职场";
                break;
            case 4:
                industry = "教育";
                break;
            case 5:
                industry = "理财";
                break;
            case 6:
                industry = "法律";
                break;
            case 7:
                industry = "医疗";
                break;
        }
        // The stored domain filter is keyed by the industry string, so each industry keeps its own
        // selection; a blank value becomes an empty string.
        String cachedDomain = PreferenceUtils.getString(industry);
        domain = DateTextUtils.isBlank(cachedDomain) ? "" : cachedDomain;
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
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
    public void onRefresh() {
        loadList();
    }

    @Override
    public void showSpecialistFilter(SpecialistListAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Each call replaces the layout manager and adapter, unlike SpecDynamicFragment, which
        // keeps the first one.
        mFragmentDynamicNearbyRecyclerview.setLayoutManager(linearLayoutManager);
        mFragmentDynamicNearbyRecyclerview.setAdapter(adapter);
    }

    @Override
    public Activity getHostActivity() {
        // Assumes the context is an Activity; otherwise the cast throws ClassCastException.
        return (Activity) mContext;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_refresh_speclist")
    public void onRefreshSpecList(HomeFilterBean filterBean) {
        // Class and city are taken from every event, even when the industry does not match, so a
        // non-matching tab uses them on its next refresh.
        expertoClass = filterBean.expertoClass + "";
        city = filterBean.city;
        // Reports the domain selection that was active before this event, since domain is replaced
        // only afterwards.
        reportDomains(domain);
        // Only the tab whose industry equals the event's reloads; a null event industry matches
        // none.
        if (industry.equals(filterBean.industry)) {
            domain = filterBean.domain;
            loadList();
        }
    }

    /**
     * 将逗号分隔的每个领域作为一次点击事件上报。
     */
    private void reportDomains(String domains) {
        // Blank input reports nothing. split drops trailing empty entries but keeps inner ones, so
        // "a,,b" reports "a", "" and "b".
        if (!DateTextUtils.isBlank(domains)) {
            String[] arr = domains.split(",");
            for (int i = 0; i < arr.length; i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("domain", arr[i]);
                // Each entry gets its own map and its own event, so "a,b" sends two events.
                MobclickAgent.onEvent(mContext, "click_industry_domain", map);
            }
        }
    }
}
