/*
 * Declares the inject method through which a ReceiveOrderSetActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.ReceiveOrderSetActivity;

public interface ReceiveOrderSetActivityInjector {
    void inject(ReceiveOrderSetActivity activity);
}
