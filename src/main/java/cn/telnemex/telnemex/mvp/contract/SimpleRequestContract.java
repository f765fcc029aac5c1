/*
 * Defines a generic pair whose model sends a query string to a caller-given API URL with an
 * untyped result, and whose view shows toast text.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 */
public interface SimpleRequestContract {
    interface SimpleView extends IView {
        void showToast(String message);
    }

    interface SimpleModel extends IModel {
        Observable<BaseJson<Object>> submitRequest(String apiUrl, String queryStr);
    }
}
