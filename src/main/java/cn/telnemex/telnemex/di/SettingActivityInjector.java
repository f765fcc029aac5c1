/*
 * Declares the inject method through which a SettingActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.SettingActivity;

public interface SettingActivityInjector {
    void inject(SettingActivity activity);
}
