/*
 * Declares the funds screen contract. The model fetches a CapitalBean for a user and submits and
 * verifies requests with a code; verification also carries an amount. It performs a cash-out that
 * returns a CashOutBean and looks up a CheckMobileBean. The view renders the CapitalBean, exposes
 * its Activity, brackets work with beginLoading and endLoading, and shows toasts.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CapitalBean;
import cn.telnemex.telnemex.mvp.model.bean.CashOutBean;
import cn.telnemex.telnemex.mvp.model.bean.CheckMobileBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 我的资金
 */
public interface CapitalContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CapitalView extends IView {
        void showCapital(CapitalBean bean);
        /**
         * Returns void, unlike getActivity below.
         */
        void getActivity2();
        Activity getActivity();
        void beginLoading();
        void endLoading();

        void showToast(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface CapitalModel extends IModel {
        Observable<BaseJson<CapitalBean>> fetchCapital(String userId);
        Observable<BaseJson<Object>> submitCapitalRequest(String userId, String code);
        Observable<BaseJson<Object>> verifyCapital(String userId, String code, String amount);

        Observable<BaseJson<CashOutBean>> cashOut(String cashAccountId, String userId, String amount, String name, String remark, int type);
        // 提现时 获取手机号
        Observable<BaseJson<CheckMobileBean>> checkMobile(String userId);
    }
}
