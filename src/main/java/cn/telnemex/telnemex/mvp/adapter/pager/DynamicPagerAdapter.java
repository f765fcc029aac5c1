/*
 * Passes two titles by index. When the list holds only one fragment, the page count is 1 and the
 * second title is never shown.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Dynamic tab: tab 0 the recommended feed, tab 1 (login only) the feed of those followed.
 */
public class DynamicPagerAdapter extends PlainPagerAdapter {
    public DynamicPagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fragments, fm, "推荐", "关注");
    }
}
