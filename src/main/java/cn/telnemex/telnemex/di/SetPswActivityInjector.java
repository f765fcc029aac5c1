/*
 * Declares the inject method through which a SetPswActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.login.SetPswActivity;

public interface SetPswActivityInjector {
    void inject(SetPswActivity activity);
}
