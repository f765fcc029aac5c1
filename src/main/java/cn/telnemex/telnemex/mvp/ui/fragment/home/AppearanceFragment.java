/*
 * Shows a two-page tabbed screen. The layout holds a tab strip and a pager. When the data step
 * runs, setupTabs fills the pager with a list child and a dynamic child, both created with the
 * value 2, and links the strip to the pager. The two view fields are filled by the matching
 * binding class, so the tab setup must run after binding.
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

public class AppearanceFragment extends BaseFragment {

    @BindView(R.id.fragment_ranklist_tabs)
    MyPagerSlidingTabStrip mFragmentRanklistTabs;
    @BindView(R.id.fragment_ranklist_viewpager)
    ViewPager mFragmentRanklistViewpager;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves the view unattached, because the fragment framework adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.fragment_psychology, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both bound fields are read inside setupTabs, so if binding had not run yet they would
        // still be null here.
        setupTabs();
    }

    @Override
    public void setData(Object data) {

    }

    private void setupTabs() {
        LogUtils2.errorWithTag("lifecycle", "形象----initData");
        // Page order follows list order: index 0 is the list child and index 1 is the dynamic
        // child.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(SpecListFragment.newInstance(2));
        fragments.add(SpecDynamicFragment.newInstance(2));
        // Using the child fragment manager makes both pages nested children of this fragment, so
        // they follow its lifecycle.
        PsychologyPagerAdapter psychologyPagerAdapter = new PsychologyPagerAdapter(fragments, getChildFragmentManager());
        // The adapter is set first, so the pager already has its pages when the strip is attached.
        mFragmentRanklistViewpager.setAdapter(psychologyPagerAdapter);
        mFragmentRanklistTabs.setViewPager(mFragmentRanklistViewpager);
        mFragmentRanklistTabs.setShouldExpand(true);
        mFragmentRanklistTabs.setUnderlineHeight(1);
        mFragmentRanklistTabs.setZoomMax(0.100f);
    }

}
