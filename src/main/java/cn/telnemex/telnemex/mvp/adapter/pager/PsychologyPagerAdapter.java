/*
 * Two titles given by index. The page count follows the fragment list, not the number of titles.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * An industry's two tabs: its specialist list and its dynamics.
 */
public class PsychologyPagerAdapter extends PlainPagerAdapter {
    public PsychologyPagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fragments, fm, "专家", "动态");
    }
}
