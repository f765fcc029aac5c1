/*
 * Hosts a two-page tab pager holding a specialist list and a post feed, both created with tab
 * index 1. It has no presenter, and its injection hook is empty. The pager is filled in initData,
 * once the layout holding the tab strip and pager has been inflated and bound to the fields.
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

public class NetPlusFragment extends BaseFragment {
    @BindView(R.id.fragment_ranklist_tabs)
    MyPagerSlidingTabStrip mFragmentRanklistTabs;
    @BindView(R.id.fragment_ranklist_viewpager)
    ViewPager mFragmentRanklistViewpager;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_psychology, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupTabs();
    }

    private void setupTabs() {
        LogUtils2.errorWithTag("lifecycle", "互联网+----initData");

        List<BaseFragment> fragments = new ArrayList<>();
        // Index 1 makes SpecListFragment query the "互联网" industry, and makes SpecDynamicFragment
        // use type "1" and wait for login before loading.
        fragments.add(SpecListFragment.newInstance(1));
        fragments.add(SpecDynamicFragment.newInstance(1));
        PsychologyPagerAdapter adapter = new PsychologyPagerAdapter(fragments, getChildFragmentManager());
        mFragmentRanklistViewpager.setAdapter(adapter);
        // The strip is attached only after setAdapter, so it finds a populated pager when it reads
        // the pages.
        mFragmentRanklistTabs.setViewPager(mFragmentRanklistViewpager);
        mFragmentRanklistTabs.setShouldExpand(true);
        mFragmentRanklistTabs.setUnderlineHeight(1);
        mFragmentRanklistTabs.setZoomMax(0.1f);
    }

    @Override
    public void setData(Object data) {

    }
}
