/*
 * Declares the inject method through which a GetVerifyCodeActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.login.GetVerifyCodeActivity;

public interface GetVerifyCodeActivityInjector {
    void inject(GetVerifyCodeActivity activity);
}
