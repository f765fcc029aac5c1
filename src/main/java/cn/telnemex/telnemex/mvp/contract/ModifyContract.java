/*
 * Defines a pair for changing a password or a single profile field given as key and value; the
 * view supplies the typed input and is told whether the change succeeded or failed.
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
public interface ModifyContract {
    interface ModifyView extends IView {

        void onModifySuccess();

        void onModifyFailed();

        String getInputText();

        Activity getActivity();
    }

    interface ModifyModel extends IModel {
        Observable<BaseJson<Object>> modifyPassword(String token, String newPassword);

        Observable<BaseJson<Object>> modifyInfo(String token, String key, String value);
    }
}
