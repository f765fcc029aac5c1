/*
 * Declares the call-record list. The model pages CustomerInfoBean records for a user with a
 * followed flag, and the view exposes a Context and takes a CallRecordAdapter.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.content.Context;

import cn.telnemex.telnemex.mvp.adapter.CallRecordAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * == 电话记录
 */
public interface CustomerListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CustomerListView extends IView {
        Context getContext();

        void setPresenter(CallRecordAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface CustomerListModel extends IModel {
        /**
         * Has the same signature as CustomerInfoModel.queryCustomers, including the String
         * pageSize.
         */
        Observable<BaseJson<List<CustomerInfoBean>>> queryCustomerList(String userId, int followed, int pageNum, String pageSize);
    }
}
