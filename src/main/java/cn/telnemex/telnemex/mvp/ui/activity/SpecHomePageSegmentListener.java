/*
 * Turns a segment selection in the SmartSegamentView into a page change by passing the selected
 * index unchanged to SpecHomePageActivity.setCurrentPage, so segment positions and page indexes
 * must line up.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.SmartSegamentView;


final class SpecHomePageSegmentListener implements SmartSegamentView.SegmentSelectListener {
    private final SpecHomePageActivity activity;

    private SpecHomePageSegmentListener(SpecHomePageActivity activity) {
        this.activity = activity;
    }

    public static SmartSegamentView.SegmentSelectListener create(SpecHomePageActivity activity) {
        return new SpecHomePageSegmentListener(activity);
    }

    @Override
    public void onSegamentSelected(int index) {
        this.activity.setCurrentPage(index);
    }
}
