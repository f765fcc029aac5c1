/*
 * Home screen with a ViewPager of industry tabs and analytics hooks. setupFragmentComponent
 * injects the presenter through HomeComponentImpl with a FeedbackModule built from this fragment.
 * initData then calls checkCityLocation, calls mPresenter.showSpecPages and loads the tab titles.
 * switchTab, from the tab view contract, installs a HomePagerAdapter and wires the tab strip.
 * MobclickAgent records the page on resume and pause, and each page change reports the previous
 * page's stay time. Tab clicks and stay times are labelled with titles[position], so
 * R.array.home_titles must be loaded and must line up with the pager positions before either path
 * runs.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.CountdownTimer;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.di.HomeComponentImpl;
import cn.telnemex.telnemex.di.module.FeedbackModule;
import cn.telnemex.telnemex.mvp.adapter.pager.HomePagerAdapter;
import cn.telnemex.telnemex.mvp.contract.TabContract;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;
import cn.telnemex.telnemex.mvp.presenter.HomePresenter;
import cn.telnemex.telnemex.mvp.ui.activity.ChooseDomainActivity;
import cn.telnemex.telnemex.mvp.ui.activity.HomeSearchActivity;

import com.gxz.PagerSlidingTabStrip;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements ViewPager.OnPageChangeListener, TabContract.TabView {
    @BindView(R.id.fragment_ranklist_viewpager)
    ViewPager fragmentRanklistViewpager;
    @BindView(R.id.fragment_ranklist_tabs)
    PagerSlidingTabStrip fragmentRanklistTabs;
    @BindView(R.id.fragment_home_filter)
    ImageView mHomeFilter;
    @BindView(R.id.home_top_iv_search)
    ImageView mHomeTopIvSearch;
    /**
     * Index of the page whose stay time is being measured; it starts at 0, matching
     * setCurrentItem(0) in switchTab.
     */
    private int currentPosition;
    /**
     * Indexed by pager position, so it needs at least as many entries as the adapter has pages.
     */
    private String[] titles;

    @Override
    public FragmentManager getPagerFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        HomeComponentImpl
                .builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        checkCityLocation();
        mPresenter.showSpecPages();
        loadTitles();
    }

    private void checkCityLocation() {
        String preCity = PreferenceUtils.getString("CITY");
        if (DateTextUtils.isBlank(preCity))
            return;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, so each visible stretch of "HomeScreen" is recorded
        // between resume and pause.
        MobclickAgent.onPageStart("HomeScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeScreen");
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

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void switchTab(HomePagerAdapter adapter) {

        fragmentRanklistViewpager.setAdapter(adapter);
        fragmentRanklistTabs.setViewPager(fragmentRanklistViewpager);
        // Tabs keep their natural widths instead of stretching to fill the strip.
        fragmentRanklistTabs.setShouldExpand(false);
        fragmentRanklistTabs.setZoomMax(0.4f);
        fragmentRanklistTabs.setTabPaddingLeftRight(12);
        fragmentRanklistViewpager.addOnPageChangeListener(this);
        // ViewPager keeps up to 7 pages on each side of the current one alive, so switching among
        // nearby tabs does not rebuild them.
        fragmentRanklistViewpager.setOffscreenPageLimit(7);
        fragmentRanklistViewpager.setCurrentItem(0);
        // Only onSingleClickItem forwards to onIndustryTabClicked; onDoubleClickItem does nothing.
        fragmentRanklistTabs.setOnPagerTitleItemClickListener(new PagerSlidingTabStrip.OnPagerTitleItemClickListener() {
            @Override
            public void onSingleClickItem(int position) {
                onIndustryTabClicked(position);
            }

            @Override
            public void onDoubleClickItem(int position) {
            }
        });
    }

    private void onIndustryTabClicked(int position) {
        Map<String, String> map = new HashMap<>();
        // Throws ArrayIndexOutOfBoundsException if position is at or beyond the titles length, or
        // throws earlier if titles has not been loaded yet.
        map.put("industry", titles[position]);
        MobclickAgent.onEvent(mContext, "click_industry_domain", map);
    }

    @OnClick({R.id.home_top_iv_search, R.id.fragment_home_filter})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id; each is guarded by an 800
        // ms fast-click check.
        switch (view.getId()) {
            case R.id.home_top_iv_search:
                if (!ClickUtils.isFastClick(800L)) {
                    HomeSearchActivity.start(mContext);
                }
                break;
            case R.id.fragment_home_filter:
                if (!ClickUtils.isFastClick(800L)) {
                    // Passes the current pager index, so the chooser knows which tab was active.
                    ChooseDomainActivity.start(mContext, fragmentRanklistViewpager.getCurrentItem());
                }
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "choose_city")
    public void onChooseCity(StringEvent event) {
        String city = event.string;
        if (city.endsWith("市"))
            city = city.substring(0, city.length() - 1);
    }

    private void loadTitles() {
        titles = AppUtils.getResources().getStringArray(R.array.home_titles);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Reports how long the previous page was shown, then restarts the timer for the new page
    @Override
    public void onPageSelected(int position) {
        // The elapsed time is read before stop and reset run. For example, after 5000 ms on page
        // 2, swiping to page 3 reports 5000 against titles[2], then sets currentPosition to 3.
        reportStayTime(CountdownTimer.getInstance().getElapsedMillis(), currentPosition);
        CountdownTimer.getInstance().stop();
        CountdownTimer.getInstance().reset();
        currentPosition = position;
    }

    private void reportStayTime(long elapsed, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("industry", titles[position]);
        // The cast narrows the long milliseconds to int; a value above Integer.MAX_VALUE, about
        // 24.8 days, would wrap.
        MobclickAgent.onEventValue(mContext, "staytime_home", map, (int) elapsed);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
