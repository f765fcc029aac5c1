/*
 * Sends gifts after a server-side check. checkGiftSend stores the gift, target, user, count and
 * send type in fields, then requests an encrypted wallet-and-relation record tied to a fresh
 * timestamp. checkBalance decrypts and parses that record and rejects it unless its time matches
 * the request. It closes the screen for relation values "3" or "4", then compares the two balances
 * with the gift price. When funds suffice it sends either one signed gift or a batch by count,
 * depending on the send type. loadGiftSummary loads summary lists independently.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.DesUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.mvp.contract.GiftContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.EncriptBean;
import cn.telnemex.telnemex.mvp.model.bean.GiftSumListBean;
import cn.telnemex.telnemex.mvp.model.bean.WallctAndRel;
import cn.telnemex.telnemex.mvp.model.bean.WalletBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 礼物列表
 * </pre>
 */
@ActivityScope
public class GiftListPresenter extends BasePresenter<GiftContract.GiftModel, GiftContract.GiftView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * These fields are set only by checkGiftSend and read later by checkBalance, sendGift and
     * sendGiftByCoins, so checkGiftSend must run first. A second check made before the first reply
     * arrives overwrites them.
     */
    private String targetId;
    private String userId;
    private int sendType;
    private GiftBean gift;
    private int giftCount;//礼物数量
    private long requestTime;//发送的时间戳

    @Inject
    public GiftListPresenter(GiftContract.GiftModel model, GiftContract.GiftView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void checkGiftSend(GiftBean bean, String targetId, int toggleType, String userId, int num) {
        this.gift = bean;
        this.targetId = targetId;
        this.sendType = toggleType;
        this.userId = userId;
        this.giftCount = num;
        // The same millisecond value is sent with the request and kept in requestTime, so the
        // reply can be matched to this call.
        long time = new Date().getTime();
        this.requestTime = time;
        mModel.fetchEncript(TelnemexApp.customerId, time, targetId, 1)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onCheckResult((BaseJson<EncriptBean>) o);
                    }

                    public void onCheckResult(@NonNull BaseJson<EncriptBean> result) {
                        // A failed check is dropped, and the view gets no message.
                        if (result.isSuccess()) {
                            checkBalance(result);
                        }
                    }
                });
    }

    private void checkBalance(BaseJson<EncriptBean> result) {
        try {
            // Any failure from here on is caught below and only printed, leaving the view without
            // feedback. This covers decryption, JSON parsing, a null field and an unparsable
            // number.
            String json = DesUtils.decrypt(result.data.encript);
            Gson gson = new Gson();
            Type type = new TypeToken<WallctAndRel>() {
            }.getType();
            WallctAndRel wallctAndRel = gson.fromJson(json, type);

            //解密成功后验证时间戳
            if (wallctAndRel.time - 7 != requestTime) {
                mRootView.showMessage("发送失败");
                return;
            }

            //拉黑与被拉黑无法发送礼物
            if ("3".equals(wallctAndRel.rel)) {
                mRootView.showToast(AppUtils.getString(R.string.txt_you_add_black));
                // Both relation cases close the gift screen after the toast, and nothing is sent.
                mRootView.killMyself();
                return;
            }
            if ("4".equals(wallctAndRel.rel)) {
                mRootView.showToast(AppUtils.getString(R.string.txt_you_her_black));
                mRootView.killMyself();
                return;
            }

            //检查余额
            WalletBean walletBean = new WalletBean(wallctAndRel.rBal, wallctAndRel.gBal, wallctAndRel.tSex, wallctAndRel.rel, wallctAndRel.tCF, wallctAndRel.pId, wallctAndRel.Price, wallctAndRel.voicePrice, wallctAndRel.txtPrice);
            // Spendable funds are rechargeBal plus gainsBal. With 3.5 and 1.0 against a price of
            // 5, the sum 4.5 is less, so the view's onSubmitStart is called instead of sending.
            if ((Double.parseDouble(walletBean.rechargeBal) + Double.parseDouble(walletBean.gainsBal) - 0) < Double.parseDouble(gift.getGiftPrice())) {
                //余额不足
                mRootView.onSubmitStart();
            } else {
                // 101 selects a single signed gift through sendGift. Any other value sends
                // giftCount gifts through sendGiftByCoins.
                if (sendType == 101) {
                    sendGift(gift);
                } else {
                    sendGiftByCoins();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendGiftByCoins() {
        // Every reply, success or not, goes to the view's onGiftResult. Unlike sendGift, no event
        // is posted here.
        mModel.sendGiftBatch(TelnemexApp.customerId, gift.giftName, gift.getId(), giftCount, targetId)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onGiftSent((BaseJson<Object>) o);
                    }

                    public void onGiftSent(@NonNull BaseJson<Object> result) {
                        mRootView.onGiftResult(result);
                    }
                });
    }

    /**
     * Public, but it reads targetId and userId from the fields, so it depends on an earlier
     * checkGiftSend.
     */
    public void sendGift(GiftBean item) {
        long time = System.currentTimeMillis();
        // The signature covers the customer id, the gift price, targetId and a new millisecond
        // timestamp as a decimal string. This timestamp is separate from requestTime.
        String signature = DateTextUtils.buildSignature(TelnemexApp.customerId, item.giftPrice, targetId, time + "");
        // The request sends userId, the gift id and a fixed 2 together with the signature.
        mModel.sendGift(TelnemexApp.customerId, userId, item.id, 2, signature)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onSendResult((BaseJson<Object>) o);
                    }

                    public void onSendResult(@NonNull BaseJson<Object> result) {
                        mRootView.onGiftResult(result);
                        if (result.isSuccess()) {
                            // Only a successful send posts true under the tag on_sendgift_done on
                            // the default EventBus.
                            EventBus.getDefault().post(true, "on_sendgift_done");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The screen is closed before the base handler reports the error.
                        mRootView.killMyself();
                        super.onError(t);
                    }
                });
    }

    public void loadGiftSummary(String toggleType) {
        mModel.fetchGiftSumList(toggleType)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onSummaryResult((BaseJson<List<GiftSumListBean>>) o);
                    }

                    public void onSummaryResult(@NonNull BaseJson<List<GiftSumListBean>> result) {
                        // A failed reply leaves the current list unchanged.
                        if (result.isSuccess()) {
                            mRootView.showGiftList(result.data);
                        }
                    }
                });
    }
}
