/*
 * Defines the notice fans pair: the model fetches a fan count, pages through a notice's fans by
 * pageIndex and pageSize, and sends a notice to fans with a free-use flag and a cost; the view
 * takes a FansNoticeAdapter and exposes its Activity through getActivity2.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.FansNoticeAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.NoticeFansBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 * 告示粉丝列表
 */
public interface NoticeFansContract {
    interface NoticeFansView extends IView {

        void showFansEvent(FansNoticeAdapter adapter);

        Activity getActivity2();

    }

    interface NoticeFansModel extends IModel {
        Observable<BaseJson<Object>> fetchFansCount(String token);

        Observable<BaseJson<List<NoticeFansBean>>> fetchNoticeFansList(String noticeId, int pageIndex, int pageSize);

        Observable<BaseJson<Object>> sendNoticeFans(String token, String noticeId, int isUseFree, int cost);
    }
}
