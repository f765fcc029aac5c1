package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.SmartSegamentView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * The selected segment index is passed unchanged to the activity through access$5100; no range
 * check is done here.
 */
final class SpecHomePageSegmentListener implements SmartSegamentView.SegmentSelectListener {
    private final SpecHomePageActivity activity;

    private SpecHomePageSegmentListener(SpecHomePageActivity activity) {
        this.activity = activity;
    }

    public static SmartSegamentView.SegmentSelectListener create(SpecHomePageActivity activity) {
        return new SpecHomePageSegmentListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onSegmentSelected(int index) {
        SpecHomePageActivity.access$5100(this.activity, index);
    }
}
