/*
 * Declares a user list. The model emits List<User> for a page directly, not wrapped in BaseJson.
 * The view exposes its Activity, an RxPermissions instance, and callbacks for loaded and empty
 * results.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.model.bean.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

public interface UserListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface UserListView extends IView {
        Activity getActivity();

        RxPermissions getRxPermissions();

        void onUsersLoaded();
        void onUsersEmpty();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface UserListModel extends IModel {
        Observable<List<User>> queryUsers(int page, boolean forceUpdate);
    }
}
