/*
 * Answers the messaging SDK's user-info queries from the local user and team caches. getUserInfo
 * returns the cached user and starts a remote fetch on a miss; getAvatarForMessageNotifier
 * triggers the same fetch and then returns no bitmap. Notifier names come from the user alias in
 * P2P sessions and from the team display name in team sessions, and getTeamIcon returns null.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.telnemex.telnemex.R;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class ChatUserInfoProvider implements UserInfoProvider {
    private Context context;

    public ChatUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public UserInfo getUserInfo(String account) {
        // A cache miss only starts a remote fetch; nothing waits for it, and this method returns
        // the cached record, or null on a miss.
        UserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
        if (user == null) {
            // 本地缓存没有时从服务器获取
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
        }
        return user;
    }

    @Override
    public int getDefaultIconResId() {
        return R.mipmap.app_logo;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        String nick = null;
        // Other session types leave nick null, and an empty name is also returned as null.
        if (sessionType == SessionTypeEnum.P2P) {
            nick = NimUserInfoCache.getInstance().getAlias(account);
        } else if (sessionType == SessionTypeEnum.Team) {
            nick = TeamDataCache.getInstance().getDisplayNameWithoutMe(sessionId, account);
        }

        return TextUtils.isEmpty(nick) ? null : nick;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(String account) {
        getUserInfo(account);
        return null;
    }


    @Override
    public Bitmap getTeamIcon(String teamId) {
        return null;
    }

}
