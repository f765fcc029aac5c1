/*
 * Declares the inject method through which a RechargeActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.RechargeActivity;

public interface RechargeActivityInjector {
    void inject(RechargeActivity activity);
}
