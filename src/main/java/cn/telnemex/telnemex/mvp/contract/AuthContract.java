/*
 * Defines the view and model pair for the authentication form: the model sends the name, company,
 * section, job and service fields with a token, and the view exposes its Activity and shows toast
 * text.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 */
public interface AuthContract {
    interface AuthView extends IView {

        Activity getActivity();

        void showToast(String message);
    }

    interface AuthModel extends IModel {
        Observable<BaseJson<Object>> submitAuth(String token, String realName, String company, String section, String jobTitle, String serviceFeild, String servicerType);
    }
}
