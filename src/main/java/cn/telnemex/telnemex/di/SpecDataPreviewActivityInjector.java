/*
 * Declares the inject method through which a SpecDataPreviewActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.SpecDataPreviewActivity;

public interface SpecDataPreviewActivityInjector {
    void inject(SpecDataPreviewActivity activity);
}
