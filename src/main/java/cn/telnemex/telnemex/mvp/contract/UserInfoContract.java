/*
 * Declares a customer info lookup. The model fetches one UserInfoBean by customerId, and the view
 * receives it through showUserInfo.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.UserInfoBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import retrofit2.http.Query;

/**
 * 客户信息
 */
public interface UserInfoContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface UserInfoView extends IView {
        void showUserInfo(UserInfoBean listEntityData);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface UserInfoModel extends IModel {
        Observable<BaseJson<UserInfoBean>> fetchUserInfo(@Query("customerId") String customerId);
    }
}
