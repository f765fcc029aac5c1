/*
 * Defines a pair where the model fetches a token's MsgNoticeBean wrapped in BaseJson and the view
 * receives the unwrapped bean to display.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 */
public interface MsgNoticeContract {
    interface MsgNoticeView extends IView {
        void showMsgNotice(MsgNoticeBean msgNoticeBean);
    }

    interface MsgNoticeModel extends IModel {
        Observable<BaseJson<MsgNoticeBean>> fetchMsgNoticeDetail(String token);
    }
}
