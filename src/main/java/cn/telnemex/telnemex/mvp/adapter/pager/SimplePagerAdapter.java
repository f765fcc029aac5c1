/*
 * No titles are passed, so every page title is null. Page count and order come only from the
 * fragment list.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Dynamic detail pages (comments, likes, gifts), switched by a segment view.
 */
public class SimplePagerAdapter extends PlainPagerAdapter {
    public SimplePagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fragments, fm);
    }
}
