/*
 * Declares the inject method through which a RealNameAuthActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.RealNameAuthActivity;

public interface RealNameAuthActivityInjector {
    void inject(RealNameAuthActivity activity);
}
