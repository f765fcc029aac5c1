// Stand-in for NIM UIKit's NimUserInfoCache: user infos fetched from the IM server. IM accounts carry no
// names or avatars here and there are no friends, so a user info is the account and no alias is set.
package com.netease.nim.uikit.cache;

import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();
    private final Map<String, UserInfo> infos = new HashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo(String account) {
        return infos.get(account);
    }

    /**
     * Answers synchronously, calling back before returning; UIKit fetches from the server and
     * calls back later.
     */
    public void getUserInfoFromRemote(final String account, RequestCallback<UserInfo> callback) {
        if (!ImServer.hasAccount(account)) {
            if (callback != null) {
                callback.onFailed(404);
            }
            return;
        }
        UserInfo info = () -> account;
        infos.put(account, info);
        UserInfoObservable.notifyUserInfoChanged(Collections.singletonList(account));
        if (callback != null) {
            callback.onSuccess(info);
        }
    }

    public String getAlias(String account) {
        return null;
    }

    void clear() {
        infos.clear();
    }
}
