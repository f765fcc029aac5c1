/*
 * Declares a single operation between userId and fuserId with an int type, returning
 * BaseJson<Object>. The view only adds a toast method.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OperationContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface OperationView extends IView {
        void showToast(String message);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface OperationModel extends IModel {

        Observable<BaseJson<Object>> submitOperation(String userId, String fuserId, int type);
    }
}
