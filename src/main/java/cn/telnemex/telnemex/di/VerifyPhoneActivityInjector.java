/*
 * Declares the inject method through which a VerifyPhoneActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.login.VerifyPhoneActivity;

public interface VerifyPhoneActivityInjector {
    void inject(VerifyPhoneActivity activity);
}
