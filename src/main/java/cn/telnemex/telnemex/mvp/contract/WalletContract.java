/*
 * Defines the wallet pair: the model fetches a MyWalletBean and requests Alipay, WeChat Pay and
 * cash-in orders, and the view shows the wallet, is told to refresh, exposes its Activity through
 * getActivity2 and shows toast text.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.model.bean.AliPayBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CashInBean;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.model.bean.WxPayBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 * 钱包
 */
public interface WalletContract {
    interface WalletView extends IView {
        void showWallet(MyWalletBean myWalletBean);

        void onWalletRefresh();

        Activity getActivity2();

        void showToast(String message);
    }

    interface WalletModel extends IModel {
        /**
         * Like PayModel.requestAliPay, takes only a pay type and no token.
         */
        Observable<BaseJson<AliPayBean>> aliPay(String payType);

        Observable<BaseJson<WxPayBean>> wxPay(String token, String payType);

        Observable<BaseJson<CashInBean>> cashIn(String token, String contact, int amount);

        Observable<BaseJson<MyWalletBean>> fetchWallet(String token);
    }
}
