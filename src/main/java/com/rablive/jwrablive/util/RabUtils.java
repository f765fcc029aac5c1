/*
 * Derives a password from a global account id. TelnemexApp.customerId is read at each call, so the
 * result follows whatever account is set at that moment.
 */
package com.rablive.jwrablive.util;

import android.text.TextUtils;

import cn.telnemex.telnemex.app.global.TelnemexApp;

public class RabUtils {
    /**
     * The NIM password of the signed-in account (TelnemexApp.customerId, the NIM account IMUtils
     * logs in with): md5 of the customer id in lower-case hex. Empty with no account.
     */
    public static String getNimPwd() {
        String account = TelnemexApp.customerId;
        return TextUtils.isEmpty(account) ? "" : Utils.md5(account);
    }
}
