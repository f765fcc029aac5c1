/*
 * Six titles matched to fragments only by index. The fragment list must follow this order, and any
 * page past the sixth has a null title.
 */
package cn.telnemex.telnemex.mvp.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Message tabs in MessagePresenter's order: letters, contacts, call records, visitors, evaluations, notices.
 */
public class MsgPagerAdapter extends PlainPagerAdapter {
    public MsgPagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fragments, fm, "私信", "联系人", "通话记录", "访客", "评价", "通知");
    }
}
