/*
 * Four titles by index; the fragment list must be in the same order, and any extra page has a null
 * title.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Specialist home page tabs: basic info, credentials, comments, dynamics.
 */
public class SpecialistInfoPagerAdapter extends PlainPagerAdapter {
    public SpecialistInfoPagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fragments, fm, "基本信息", "资质", "评价", "动态");
    }
}
