/*
 * Defines the login pair: the model logs in with a phone and code or registers an account, both
 * returning a UserBean in BaseJson, while the view exposes its Activity and shows toast text.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 */
public interface LoginContract {
    interface LoginView extends IView {

        Activity getActivity();

        void showToast(String message);
    }

    interface LoginModel2 extends IModel {
        Observable<BaseJson<UserBean>> loginWithCode(String locale, String phone, String code);

        Observable<BaseJson<UserBean>> registerAccount(String locale, String token, String phone, String nickName, String password, String invitationCode, String code, int gender);
    }
}
