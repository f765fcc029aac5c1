/*
 * Shows a two-page tabbed screen whose list child and dynamic child are both created with the
 * value 6. The pager and tab strip fields are set by the matching binding class. setupTabs, called
 * from the data step, wires an adapter and the strip onto them, so it must run after binding.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.log.LogUtils2;
import cn.telnemex.telnemex.common.widget.MyPagerSlidingTabStrip;
import cn.telnemex.telnemex.mvp.adapter.pager.PsychologyPagerAdapter;
import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecDynamicFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecListFragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class LawFragment extends BaseFragment {

    @BindView(R.id.fragment_ranklist_tabs)
    MyPagerSlidingTabStrip mFragmentRanklistTabs;
    @BindView(R.id.fragment_ranklist_viewpager)
    ViewPager mFragmentRanklistViewpager;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false leaves the view unattached, because the fragment framework attaches the returned
        // view to the container itself.
        return inflater.inflate(R.layout.fragment_psychology, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both bound fields are used inside setupTabs, so if binding had not happened yet they
        // would be null here.
        setupTabs();
    }

    @Override
    public void setData(Object data) {

    }

    private void setupTabs() {
        LogUtils2.errorWithTag("lifecycle", "法律----initData");
        // The order of adding sets the page order: the list page is index 0 and the dynamic page
        // is index 1.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(SpecListFragment.newInstance(6));
        fragments.add(SpecDynamicFragment.newInstance(6));
        // The child fragment manager makes the two pages nested children that follow this
        // fragment's lifecycle.
        PsychologyPagerAdapter psychologyPagerAdapter = new PsychologyPagerAdapter(fragments, getChildFragmentManager());
        // The adapter is set before setViewPager, so the strip sees a pager that already has its
        // pages.
        mFragmentRanklistViewpager.setAdapter(psychologyPagerAdapter);
        mFragmentRanklistTabs.setViewPager(mFragmentRanklistViewpager);
        mFragmentRanklistTabs.setShouldExpand(true);
        mFragmentRanklistTabs.setUnderlineHeight(1);
        mFragmentRanklistTabs.setZoomMax(0.100f);
    }

}
