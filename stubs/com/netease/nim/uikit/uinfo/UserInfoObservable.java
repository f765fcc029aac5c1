// Stand-in for NIM UIKit's UserInfoObservable: tells its observers which accounts' user info changed.
package com.netease.nim.uikit.uinfo;

import android.content.Context;

import com.netease.nimlib.sdk.ImServer;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {
    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    private static final List<UserInfoObserver> OBSERVERS = new ArrayList<>();

    public UserInfoObservable(Context context) {
    }

    public void registerObserver(UserInfoObserver observer) {
        if (!OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public void unregisterObserver(UserInfoObserver observer) {
        OBSERVERS.remove(observer);
    }

    public static void notifyUserInfoChanged(final List<String> accounts) {
        ImServer.MAIN.post(() -> {
            for (UserInfoObserver observer : new ArrayList<>(OBSERVERS)) {
                observer.onUserInfoChanged(accounts);
            }
        });
    }
}
