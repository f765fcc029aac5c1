/*
 * Serves a FragmentPagerAdapter from a list of fragments built beforehand. The titles arrive as
 * varargs in page order, and the subclasses only fix which titles are passed.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments; subclasses give the tab titles, one per page.
 */
public class PlainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its size sets the page count, and the fragment at index i is page i.
     */
    private final List<? extends Fragment> fragments;
    /**
     * May be shorter than the fragment list or empty, so pages past its end have no title.
     */
    private final String[] titles;

    public PlainPagerAdapter(List<? extends Fragment> fragments, FragmentManager fm, String... titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with titles {"专家", "动态"} and three fragments, position 2 returns null rather
        // than throwing.
        return position < titles.length ? titles[position] : null;
    }
}
