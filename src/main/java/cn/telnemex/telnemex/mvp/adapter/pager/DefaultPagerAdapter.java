/*
 * Pages a given fragment list with no titles: PlainPagerAdapter gets an empty title array, so
 * every page title is null.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Specialist home screen pages (statistics, home page), switched by a segment view.
 */
public class DefaultPagerAdapter extends PlainPagerAdapter {
    public DefaultPagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fragments, fm);
    }
}
