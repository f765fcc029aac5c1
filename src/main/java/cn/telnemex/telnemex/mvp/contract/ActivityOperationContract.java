/*
 * Declares a single-call operation flow. The model submits one operation for a user and a content
 * item, with an int contentType and String operateType and type, and returns BaseJson<Object>. The
 * view reports completion through onOperationDone and can show toasts.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ActivityOperationContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface ActivityOperationView extends IView {
        void onOperationDone();

        Activity getActivity();

        void showToast(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface ActivityOperationModel extends IModel {
        Observable<BaseJson<Object>> submitOperation(String userId, String contentId, int contentType, String operateType, String type);
    }
}
