/*
 * Implements PayContract.PayModel for the call screen by mapping each method onto a Retrofit
 * service from the repository manager. Only the three payment methods do what their names say:
 * submitPayment follows a user, submitBooking records the end of a call, submitLetter logs a gift,
 * submitComment files a report, and cancelOrder marks the user online. Each method only builds an
 * Observable, so no request is made until the presenter subscribes.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.PayContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;
import cn.telnemex.telnemex.mvp.model.bean.AliPayBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CashInBean;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.InsertLetterBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.WxPayBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The call screen's requests: the call record, the peer's card, follow, gifts, reports and recharge.
 * The parameter names are those of PayContract.PayModel; the comments say what AVChatPresenter passes.
 */
@ActivityScope
public class AVChatModel extends BaseModel implements PayContract.PayModel {
    private Gson gson;
    private Application application;

    @Inject
    public AVChatModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<AliPayBean>> requestAliPay(String orderId) {
        // Passes the order id straight through to WalletApi.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).requestAliPay(orderId);
    }

    @Override
    public Observable<BaseJson<WxPayBean>> requestWxPay(String orderId, String ip) {
        // The ip string goes unchanged to WalletApi's WeChat call.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).requestWeChatPay(orderId, ip);
    }

    /** (customerId, money, payType) */
    @Override
    public Observable<BaseJson<CashInBean>> requestCashIn(String customerId, String money, int payType) {
        // Money goes as a string and payType as an int, both passed through as given.
        return mRepositoryManager.obtainRetrofitService(WalletApi.class).recharge(customerId, money, payType);
    }

    /** Follow: (customerId, peer, relation 1 follow / 0 unfollow, type). */
    @Override
    public Observable<BaseJson<Object>> submitPayment(String customerId, String peer, int relation, int type) {
        // The relation and type codes go unchanged to CustomerApi.isAttention.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).isAttention(customerId, peer, relation, type);
    }

    /**
     * The end of a call: (customerId, peer, video 1 / audio 2, caller 1 / callee 2, end action, callId,
     * callee side 1 / 0, over a minute 1 / 0).
     */
    @Override
    public Observable<BaseJson<Object>> submitBooking(String customerId, String peer, int video, int caller, int action,
                                                      long callId, int callee, int overTime) {
        // Recodes two flags before sending. A caller value of 1 stays 1 and anything else becomes
        // 3; a video value of 1 becomes 2 and anything else 1. For example, a video call ended by
        // the caller sends (1, 2), and an audio call (video 2) on the callee side sends (3, 1).
        // The fifth value sent is a constant 0.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).postingPush(customerId, peer, caller == 1 ? 1 : 3,
                video == 1 ? 2 : 1, 0, callId, callee, overTime);
    }

    /** A gift in a call: (customerId, gift name, gift id, type, peer). */
    @Override
    public Observable<BaseJson<Object>> submitLetter(String customerId, String giftName, String giftId, int type, String peer) {
        // The arguments reach giftLog in the same order they arrive.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).giftLog(customerId, giftName, giftId, type, peer);
    }

    /** The "[语音通话]"/"[视频通话]" line in the letters: (customerId, peer, content, specialistFlag). */
    @Override
    public Observable<BaseJson<InsertLetterBean>> insertLetter(String customerId, String peer, String content, String specialistFlag) {
        // The last argument is fixed to "0" for every letter sent from here.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).insertLetter(customerId, peer, content, specialistFlag, "0");
    }

    /** A report of the peer: (customerId, peer, text, channel, callId, has picture, picture url). */
    @Override
    public Observable<BaseJson<Object>> submitComment(String customerId, String peer, String description, String channel,
                                                      String callId, String isPicture, String picturePath) {
        // Report fields go to addReport in the order received. The callId, picture flag and path
        // are strings here.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).addReport(customerId, peer, description, channel,
                callId, isPicture, picturePath);
    }

    /** The peer joined: this side is online. */
    @Override
    public Observable<BaseJson<Object>> cancelOrder(String customerId) {
        // Only the customer id is sent.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).updateCustomerOnline(customerId);
    }

    /** The caller's card for the specialist: (caller, me). */
    @Override
    public Observable<BaseJson<ConsultBean>> fetchConsult(String peer, String customerId) {
        // The peer comes first and the current user second, the same order as in fetchHomePage.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getPersonalInfo(peer, customerId);
    }

    /** The specialist's card for the caller: (specialist, me). */
    @Override
    public Observable<BaseJson<SpecHomePageBean>> fetchHomePage(String peer, String customerId) {
        // Takes the same order as fetchConsult but asks AccountApi for the specialist's page
        // instead of the personal info.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getSpecialistInfo(peer, customerId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Gson and Application references once the activity-scoped model is destroyed.
        this.gson = null;
        this.application = null;
    }
}
