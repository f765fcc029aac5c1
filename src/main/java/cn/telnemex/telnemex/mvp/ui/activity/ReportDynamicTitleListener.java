/*
 * Makes the title bar's right button submit a report by calling submitReport on the
 * ReportDynamicActivity passed to create; the callback takes no arguments, so nothing else is
 * forwarded.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;


final class ReportDynamicTitleListener implements TitleView.OnRightBtnClickListener {
    private final ReportDynamicActivity activity;

    private ReportDynamicTitleListener(ReportDynamicActivity activity) {
        this.activity = activity;
    }

    public static TitleView.OnRightBtnClickListener create(ReportDynamicActivity activity) {
        return new ReportDynamicTitleListener(activity);
    }

    @Override
    public void onRightBtnClick() {
        this.activity.submitReport();
    }
}
