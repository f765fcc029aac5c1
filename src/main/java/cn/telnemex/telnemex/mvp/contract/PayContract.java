/*
 * Defines the payment and consultation pair. The model requests Alipay and WeChat Pay orders and
 * cash-in, submits payments, bookings, letters and comments, cancels orders and fetches consult
 * details and an expert home page, each as an RxJava Observable of a BaseJson wrapper. The view
 * exposes its Activity, Intent and root View, reports payment success and finish, prepares call
 * views, shows toast text and learns when a message was sent. submitPayment, submitBooking,
 * submitLetter, submitComment and cancelOrder return an untyped Object; the others return typed
 * beans.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telnemex.telnemex.mvp.model.bean.AliPayBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CashInBean;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.InsertLetterBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.WxPayBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 * 支付宝、微信支付
 */
public interface PayContract {
    interface PayView extends IView {
        Activity getActivity();

        Intent getIntent();

        View getRootView();

        void onPaySuccess();

        void onPayFinished();

        /** The call screen shows its call views before the call starts. */
        void prepareCallView();

        void showToast(String message);

        /** An in-call text message went out: the input is cleared. */
        void onMessageSent();
    }

    interface PayModel extends IModel {
        Observable<BaseJson<AliPayBean>> requestAliPay(String payType);

        Observable<BaseJson<WxPayBean>> requestWxPay(String token, String payType);

        Observable<BaseJson<CashInBean>> requestCashIn(String token, String contact, int amount);

        Observable<BaseJson<Object>> submitPayment(String token, String orderId, int status, int tryAudition);

        /**
         * serviceBeginTime is a long, while every other numeric argument is an int.
         */
        Observable<BaseJson<Object>> submitBooking(String token, String expId, int period, int freeMessageCount, int realCost, long serviceBeginTime, int duration, int orderType);

        Observable<BaseJson<Object>> submitLetter(String token, String expertId, String content, int useFreeMessageCount, String questionOrder);

        /**
         * Unlike submitLetter, takes no free-message count and returns an InsertLetterBean.
         */
        Observable<BaseJson<InsertLetterBean>> insertLetter(String token, String expertId, String content, String questionOrder);

        Observable<BaseJson<Object>> submitComment(String token, String expertId, String servicerId, String description, String star, String tags, String judgeTags);

        Observable<BaseJson<Object>> cancelOrder(String token);

        Observable<BaseJson<ConsultBean>> fetchConsult(String expertId, String orderId);

        Observable<BaseJson<SpecHomePageBean>> fetchHomePage(String expertId, String token);
    }
}
