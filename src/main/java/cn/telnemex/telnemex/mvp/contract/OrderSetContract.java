/*
 * Defines the order settings pair: the model fetches the current OrderSetBean and saves new
 * settings, and the view shows the fetched settings and toast text.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 */
public interface OrderSetContract {
    interface OrderSetView extends IView {
        void showOrderSet(OrderSetBean orderSet);

        void showToast(String message);
    }

    interface OrderSetModel extends IModel {
        Observable<BaseJson<OrderSetBean>> fetchOrderSetDetail(String token);

        /**
         * Passes the number and both minimum prices as ints and every other setting as a string.
         */
        Observable<BaseJson<Object>> saveOrderSet(String token, int number, int minPrice30Draft, int minPrice30Final, String priceRatio, String type, String topicTag, String tags, String description, String showVideo, String notes);
    }
}
