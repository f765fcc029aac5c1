package com.rablive.jwrablive.util;

import android.text.TextUtils;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;

public class RabUtils {
    /**
     * The NIM password of the signed-in account (TelnemexApp.customerId, the NIM account IMUtils
     * logs in with): the token that the server issued with the account's user bean. Empty with no
     * account or token.
     */
    public static String getNimPwd() {
        UserBean user = TelnemexApp.userBean;
        return user == null || TextUtils.isEmpty(user.token) ? "" : user.token;
    }
}
