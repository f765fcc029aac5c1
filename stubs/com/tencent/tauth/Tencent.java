// Stand-in for the QQ Connect SDK's Tencent entry point: answers as on a phone without QQ, so
// joining a QQ group opens nothing and reports false.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean joinQQGroup(Activity activity, String key) {
        return false;
    }
}
