/*
 * Keeps one shared UserInfoObservable, created with the NimUIKit context on the first register
 * call. Observers are added to and removed from that single instance, and calling unregister
 * before any register does nothing.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.uinfo.UserInfoObservable;

public class UserInfoObservableHolder {
    private static UserInfoObservable observable;

    public static void register(UserInfoObservable.UserInfoObserver observer) {
        if (observable == null) {
            observable = new UserInfoObservable(NimUIKit.getContext());
        }

        observable.registerObserver(observer);
    }

    public static void unregister(UserInfoObservable.UserInfoObserver observer) {
        if (observable != null) {
            observable.unregisterObserver(observer);
        }
    }
}
