/*
 * Declares the end-of-call screen's view and model. The model returns BaseJson-wrapped
 * Observables: a summary from one of two requests chosen by how the call ended, and a rating post.
 * The view receives the summary, or null, and any message to show.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ServiceEndData;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The end-of-call screen: the call's summary (which also settles the bill) and the rating of the peer.
 */
public interface AVChatOverContract {
    interface AVChatOverView extends IView {
        /** null when the summary could not be had. */
        void showServiceEndData(ServiceEndData data);

        /**
         * Carries whatever text the presenter chooses to show.
         */
        void showToast(String message);
    }

    interface AVChatOverModel2 extends IModel {
        /** A call that ended normally: the DesUtils-encrypted order; type 1 voice, 2 video. */
        Observable<BaseJson<ServiceEndData>> fetchChatSummary(String encode, int type);

        /** A call that broke off (heartbeat lost): the DesUtils-encrypted AVChatErrorBean. */
        Observable<BaseJson<ServiceEndData>> fetchServiceEnd(String encode);

        /**
         * Every field goes as a string, stars and flags included. The arguments are positional, so
         * two swapped strings would still compile.
         */
        Observable<BaseJson<Object>> postComment(String customerId, String assessedId, String content, String assessmentType,
                                                 String tradeId, String stars, String anonymityType, String defaultFlag,
                                                 String isAnonymous, String specialistFlag);
    }
}
