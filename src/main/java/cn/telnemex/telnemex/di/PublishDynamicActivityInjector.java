/*
 * Declares the inject method through which a PublishDynamicActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.home.PublishDynamicActivity;

public interface PublishDynamicActivityInjector {
    void inject(PublishDynamicActivity activity);
}
