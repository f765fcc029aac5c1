/*
 * Declares the inject method through which a ReportFeedbackActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.ReportFeedbackActivity;

public interface ReportFeedbackActivityInjector {
    void inject(ReportFeedbackActivity activity);
}
