/*
 * Declares the inject method through which a ReportActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.ReportActivity;

public interface ReportActivityInjector {
    void inject(ReportActivity activity);
}
