/*
 * Shows a two-page tabbed screen whose list child and dynamic child are both created with the
 * value 7. It also writes lifecycle traces under the tag lifecycle on first visibility and on hide
 * or show. The pager and tab strip fields are filled by the matching binding class. setupTabs runs
 * from the data step and relies on that binding having finished.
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

//医疗相关
public class MedicalFragment extends BaseFragment {

    @BindView(R.id.fragment_ranklist_tabs)
    MyPagerSlidingTabStrip mFragmentRanklistTabs;
    @BindView(R.id.fragment_ranklist_viewpager)
    ViewPager mFragmentRanklistViewpager;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false keeps the view detached, because the fragment framework attaches the returned view
        // to the container itself.
        return inflater.inflate(R.layout.fragment_psychology, container, false);
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The superclass goes first, so its first-visible handling runs before the trace line.
        super.onFragmentFirstVisible();
        LogUtils2.errorWithTag("lifecycle", "医疗----onFragmentFirstVisible");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is appended without a separator, so showing the fragment logs a message ending
        // in onHiddenChangedfalse.
        LogUtils2.errorWithTag("lifecycle", "医疗----onHiddenChanged" + hidden);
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
        LogUtils2.errorWithTag("lifecycle", "医疗----initData");
        // The order of adding sets page order: index 0 is the list page and index 1 is the dynamic
        // page.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(SpecListFragment.newInstance(7));
        fragments.add(SpecDynamicFragment.newInstance(7));
        // The child fragment manager keeps both pages nested under this fragment's lifecycle.
        PsychologyPagerAdapter psychologyPagerAdapter = new PsychologyPagerAdapter(fragments, getChildFragmentManager());
        // The adapter is set before setViewPager, so the strip attaches to a pager that already
        // has its pages.
        mFragmentRanklistViewpager.setAdapter(psychologyPagerAdapter);
        mFragmentRanklistTabs.setViewPager(mFragmentRanklistViewpager);
        mFragmentRanklistTabs.setShouldExpand(true);
        mFragmentRanklistTabs.setUnderlineHeight(1);
        mFragmentRanklistTabs.setZoomMax(0.100f);
    }

}
