/*
 * Defines a profile submission pair: the model sends career, mastery, education, praise, service
 * type, strengths and home page fields, and the view exposes its Activity through getActivity2 and
 * shows toast text.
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
public interface SubmitContract {
    interface SubmitView extends IView {
        Activity getActivity2();

        void showToast(String message);

    }

    interface SubmitModel extends IModel {
        Observable<BaseJson<Object>> submitForm(String token, String careerDesc, String mastery, String educationType, String educationDesc, String praise, int servicerType, String goodAt, String officialHomePage);
    }
}
