/*
 * Defines a registration pair: registerStepOne sends an area id, account and code, registerStepTwo
 * sends profile and service fields, and each returns a UserBean in BaseJson; the view only exposes
 * its Activity.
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
public interface RegisterContract {
    interface RegisterView extends IView {

        Activity getActivity();
    }

    interface RegisterModel2 extends IModel {
        Observable<BaseJson<UserBean>> registerStepOne(String locale, String areaId, String account, String code);

        Observable<BaseJson<UserBean>> registerStepTwo(String locale, String realName, String phoneNum, String section, String jobTitle, String serviceFeild, String descripCV, String servicerType, String serveSection);

    }
}
