/*
 * Defines the home screen pair. The model declares the home screen's remote calls, each returning
 * an RxJava Observable of a BaseJson wrapper: gift list, login check, app version, expert home
 * page, letters, missed calls, message notices, share link and order settings, plus a status
 * update. The view exposes its FragmentManager and Activity, takes a PlainPagerAdapter for its
 * tabs, selects a tab by index, toggles a red dot, refreshes, and shows letter and missed-call
 * lists.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import cn.telnemex.telnemex.mvp.adapter.pager.PlainPagerAdapter;
import cn.telnemex.telnemex.mvp.model.bean.AppVersionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CheckLoginBean;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;
import cn.telnemex.telnemex.mvp.model.bean.MissCallBean;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;
import cn.telnemex.telnemex.mvp.model.bean.ShareLinkBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 */
public interface HomeContract {
    interface HomeView extends IView {
        FragmentManager obtainFragmentManager();

        void onHomeRefresh();

        void showTab(PlainPagerAdapter adapter);

        void setTabIndex(int index);

        void setRedDotVisible(boolean visible);

        void showLetters(List<LetterBean> list);

        void showMissCalls(List<MissCallBean> list);

        Activity getActivity();

    }

    interface HomeModel extends IModel {
        Observable<BaseJson<List<GiftBean>>> fetchGiftList();

        Observable<BaseJson<CheckLoginBean>> checkLogin(String account);

        /**
         * Takes the client version string plus two int codes, from and enterpriseCode, chosen by
         * the caller.
         */
        Observable<BaseJson<AppVersionBean>> fetchAppVersion(String version, int from, int enterpriseCode);

        Observable<BaseJson<SpecHomePageBean>> fetchSpecHomePage(String locale, String expId);

        Observable<BaseJson<List<LetterBean>>> fetchLetters(String token, String queryStr, String orderBy);

        /**
         * Carries an untyped Object payload.
         */
        Observable<BaseJson<Object>> updateStatus(String token);

        Observable<BaseJson<List<MissCallBean>>> fetchMissCalls(String token);

        Observable<BaseJson<MsgNoticeBean>> fetchMsgNotice(String token);

        Observable<BaseJson<ShareLinkBean>> fetchShareLink(String token);

        Observable<BaseJson<OrderSetBean>> fetchOrderSet(String token);
    }
}
