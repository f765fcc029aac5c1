/*
 * Three titles by index; the fragment list must be built in the same order as the titles.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Referral reward tabs: prize rank, referrer rank, people I invited.
 */
public class RecommendPrizePagerAdapter extends PlainPagerAdapter {
    public RecommendPrizePagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fragments, fm, "奖金排行", "推荐人排行", "邀请的人");
    }
}
