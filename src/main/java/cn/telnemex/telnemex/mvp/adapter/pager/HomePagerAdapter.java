/*
 * Eight titles matched to fragments only by index, so the fragment list must be built in this same
 * order. A page past the eighth gets a null title.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Home industry tabs, in SpecListFragment's tab-index order.
 */
public class HomePagerAdapter extends PlainPagerAdapter {
    public HomePagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fragments, fm, "心理", "互联网", "形象", "职场", "教育", "理财", "法律", "医疗");
    }
}
