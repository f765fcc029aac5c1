/*
 * Defines the message tabs pair: the model fetches a MsgNoticeBean, and the view supplies its
 * FragmentManager, is given a MsgPagerAdapter with its fragment list to set up tabs, and shows two
 * badge counts.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.telnemex.telnemex.mvp.adapter.pager.MsgPagerAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 * 消息列表
 */
public interface MsgTabsContract {
    interface MsgTabsView extends IView {

        void setupTabs(MsgPagerAdapter pagerAdapter, List<Fragment> fragments);

        FragmentManager getTabFragmentManager();

        void setBadgeCounts(int counts1, int counts2);
    }

    interface MsgTabsModel extends IModel {
        Observable<BaseJson<MsgNoticeBean>> fetchMsgNotice(String token);
    }
}
