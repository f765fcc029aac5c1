/*
 * Calls ReportActivity.submitReport whenever the title bar's right button is clicked; the activity
 * given to create is its only state and never changes.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class ReportTitleListener implements TitleView.OnRightBtnClickListener {
    private final ReportActivity activity;

    private ReportTitleListener(ReportActivity activity) {
        this.activity = activity;
    }

    public static TitleView.OnRightBtnClickListener create(ReportActivity activity) {
        return new ReportTitleListener(activity);
    }

    @Override
    public void onRightBtnClick() {
        this.activity.submitReport();
    }
}
