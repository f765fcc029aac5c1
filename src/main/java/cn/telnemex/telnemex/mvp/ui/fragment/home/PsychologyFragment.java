/*
 * Shows a home tab as a two-page pager holding the specialist list and the post feed for tab index
 * 0, and reports how long the user stays on it. Dagger injects dependencies in
 * setupFragmentComponent, initView inflates the layout, and initData then builds the pages, so the
 * bound views exist before setupTabs uses them. Each time the fragment becomes visible, the shared
 * CountdownTimer is reset. Each time it stops being visible, the elapsed time is sent as the
 * "staytime_home" event before the timer is stopped. A gesture detector fed by the tab strip
 * answers single and double taps with toasts.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerPsychologyComponent;
import cn.telnemex.telnemex.di.module.DynamicModule;
import cn.telnemex.telnemex.common.utils.CountdownTimer;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.common.widget.MyPagerSlidingTabStrip;
import cn.telnemex.telnemex.mvp.adapter.pager.PsychologyPagerAdapter;
import cn.telnemex.telnemex.mvp.contract.BlankContract;
import cn.telnemex.telnemex.mvp.presenter.PsychologyPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecDynamicFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecListFragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsychologyFragment extends BaseFragment<PsychologyPresenter> implements BlankContract.BlankView {
    @BindView(R.id.fragment_ranklist_tabs)
    MyPagerSlidingTabStrip mFragmentRanklistTabs;
    @BindView(R.id.fragment_ranklist_viewpager)
    ViewPager mFragmentRanklistViewpager;
    /**
     * Receives the tab strip's touch events through the listener set in setupTabs, and reacts to
     * confirmed single taps and to double taps. Each callback still returns the superclass result.
     */
    GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Toast.makeText(mContext, "这是单击事件", Toast.LENGTH_SHORT).show();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Toast.makeText(mContext, "这是双击事件", Toast.LENGTH_SHORT).show();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }
    });

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the view to DynamicModule, then injects this fragment's
        // dependencies from the built component.
        DaggerPsychologyComponent
                .builder()
                .appComponent(appComponent)
                .dynamicModule(new DynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        LogUtils2.errorWithTag("lifecycle", "心理----onFragmentFirstVisible");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils2.errorWithTag("lifecycle", "心理----onHiddenChanged" + hidden);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_psychology, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupTabs();
    }

    @Override
    protected void onFragmentVisible() {
        // CountdownTimer is a singleton, so any other user of it shares the state that this reset
        // clears.
        CountdownTimer.getInstance().reset();
        super.onFragmentVisible();
    }

    @Override
    protected void onFragmentNotVisible() {
        // Elapsed time is read before stop() is called, so the report covers the visit that just
        // ended; for example, a 12,500 ms visit is sent as value 12500.
        reportStayTime(CountdownTimer.getInstance().getElapsedMillis());
        CountdownTimer.getInstance().stop();
        super.onFragmentNotVisible();
    }

    private void reportStayTime(long duration) {
        Map<String, String> map = new HashMap<>();
        map.put("industry", "心理");
        // The duration is narrowed to int, so a value above Integer.MAX_VALUE ms would wrap. The
        // industry attribute tags the event with this tab.
        MobclickAgent.onEventValue(mContext, "staytime_home", map, (int) duration);
    }

    private void setupTabs() {
        LogUtils2.errorWithTag("lifecycle", "心理----initData");

        List<BaseFragment> fragments = new ArrayList<>();
        // Index 0 makes SpecListFragment query the "心理" industry, and makes SpecDynamicFragment
        // use type "3" with no login gate.
        fragments.add(SpecListFragment.newInstance(0));
        fragments.add(SpecDynamicFragment.newInstance(0));
        PsychologyPagerAdapter adapter = new PsychologyPagerAdapter(fragments, getChildFragmentManager());
        mFragmentRanklistViewpager.setAdapter(adapter);
        mFragmentRanklistTabs.setViewPager(mFragmentRanklistViewpager);
        mFragmentRanklistTabs.setShouldExpand(true);
        mFragmentRanklistTabs.setUnderlineHeight(1);
        mFragmentRanklistTabs.setZoomMax(0.1f);
        // With a limit of 2 and only two pages, neither page is destroyed when the user switches
        // tabs.
        mFragmentRanklistViewpager.setOffscreenPageLimit(2);
        mFragmentRanklistTabs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result means any event it reports as handled is
                // consumed here and does not reach the tab strip's own onTouchEvent.
                return gestureDetector.onTouchEvent(event);
            }
        });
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
        // A null message throws before reaching the snackbar.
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
}
