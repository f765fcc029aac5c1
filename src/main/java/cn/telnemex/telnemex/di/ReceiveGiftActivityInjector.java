/*
 * Declares the inject method through which a ReceiveGiftActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.ReceiveGiftActivity;

public interface ReceiveGiftActivityInjector {
    void inject(ReceiveGiftActivity activity);
}
