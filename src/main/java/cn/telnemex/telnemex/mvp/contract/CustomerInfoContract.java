/*
 * Declares the customer info list. The model pages CustomerInfoBean records for a user with an int
 * followed flag. The view exposes a Context, takes a VisitorAdapter and has a callback for an
 * empty result.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.content.Context;

import cn.telnemex.telnemex.mvp.adapter.VisitorAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * == 客户信息
 */
public interface CustomerInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CustomerInfoView extends IView {
        Context getContext();

        void onCustomersEmpty();

        void setPresenter(VisitorAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface CustomerInfoModel extends IModel {
        /**
         * pageSize is a String here, while pageNum is an int.
         */
        Observable<BaseJson<List<CustomerInfoBean>>> queryCustomers(String userId, int followed, int pageNum, String pageSize);
    }
}
