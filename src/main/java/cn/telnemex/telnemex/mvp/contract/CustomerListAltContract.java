/*
 * Declares an alternate customer list. The model returns one page of CustomerInfoBean records for
 * a user, given int pageNum and pageSize. The view exposes a Context and accepts a
 * VisitedMeAdapter through setPresenter. Unlike CustomerInfoContract, it has no followed flag and
 * no empty callback.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.content.Context;

import cn.telnemex.telnemex.mvp.adapter.VisitedMeAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * == 客户信息
 */
public interface CustomerListAltContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CustomerListAltView extends IView {
        Context getContext();

        void setPresenter(VisitedMeAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface CustomerListAltModel extends IModel {
        Observable<BaseJson<List<CustomerInfoBean>>> queryCustomerPage(String userId, int pageNum, int pageSize);
    }
}
