/*
 * Hosts two SpecDynamicFragment pages, created with 0 and 1, in a ViewPager driven by a sliding
 * tab layout, plus a publish button. initData builds the pager. Selecting page 1 posts the global
 * login flag under "on_check_login". The publish button's visibility is computed from
 * TelnemexApp.userBean and TelnemexApp.loggedIn: first when the fragment first becomes visible,
 * then again on each "login" or "logout" event. setupFragmentComponent injects nothing, so this
 * fragment has no presenter.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.ClickUtils;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.mvp.adapter.pager.DynamicPagerAdapter;
import cn.telnemex.telnemex.mvp.ui.activity.home.PublishDynamicActivity;
import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecDynamicFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DynamicFragment extends BaseFragment {
    @BindView(R.id.fragment_ranklist_viewpager)
    ViewPager mFragmentRanklistViewpager;
    @BindView(R.id.tab_dynamic)
    SlidingTabLayout mTabDynamic;
    @BindView(R.id.fragment_specialist_dynamic_publish)
    TextView mFragmentSpecialistDynamicPublish;

    public DynamicFragment() {
    }

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupViewPager();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Visibility is set here rather than in initData; later changes arrive only through the
        // login and logout events.
        updatePublishButton();
    }

    private void setupViewPager() {
        LogUtils2.errorWithTag("lifecycle", "心理----initData");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(SpecDynamicFragment.newInstance(0));
        fragments.add(SpecDynamicFragment.newInstance(1));
        // The child fragment manager is used because the pages are nested inside this fragment.
        DynamicPagerAdapter adapter = new DynamicPagerAdapter(fragments, getChildFragmentManager());
        mFragmentRanklistViewpager.setAdapter(adapter);
        // The tab layout builds its tabs from the pager, so the adapter is set before the pager is
        // attached.
        mTabDynamic.setViewPager(mFragmentRanklistViewpager);
        mTabDynamic.setCurrentTab(0);
        // The listener reacts only to selection changes, so the initial page 0 never posts
        // anything.
        mFragmentRanklistViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The followed page (index 1) shows its login prompt or loads its feed.
                if (position == 1) {
                    // Posts the value of loggedIn as it is at the moment of selection; subscribers
                    // to "on_check_login" receive that snapshot.
                    EventBus.getDefault().post(TelnemexApp.loggedIn, "on_check_login");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Only logged-in specialists may publish dynamics
    private void updatePublishButton() {
        // "1".equals keeps a null specialistFlag from throwing. For example, a user with
        // specialistFlag "1" but loggedIn false still gets GONE.
        if (TelnemexApp.userBean == null) {
            mFragmentSpecialistDynamicPublish.setVisibility(View.GONE);
        } else if ("1".equals(TelnemexApp.userBean.specialistFlag) && TelnemexApp.loggedIn) {
            mFragmentSpecialistDynamicPublish.setVisibility(View.VISIBLE);
        } else {
            mFragmentSpecialistDynamicPublish.setVisibility(View.GONE);
        }
    }

    /**
     * The payload is ignored. Visibility is recomputed from TelnemexApp state on both login and
     * logout.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(boolean isSuccess) {
        updatePublishButton();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLogout(boolean isSuccess) {
        updatePublishButton();
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick(R.id.fragment_specialist_dynamic_publish)
    public void onViewClicked() {
        // Opens the publish screen only when ClickUtils does not report a fast click within the
        // 800 ms window.
        if (!ClickUtils.isFastClick(800L)) {
            PublishDynamicActivity.start(mContext);
        }
    }
}
