/*
 * Connects the title bar's right button to ReceiveOrderSetActivity.submit; the callback carries no
 * view, so the listener needs only the activity reference it has held since create.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;


final class ReceiveOrderSetTitleListener implements TitleView.OnRightBtnClickListener {
    private final ReceiveOrderSetActivity activity;

    private ReceiveOrderSetTitleListener(ReceiveOrderSetActivity activity) {
        this.activity = activity;
    }

    public static TitleView.OnRightBtnClickListener create(ReceiveOrderSetActivity activity) {
        return new ReceiveOrderSetTitleListener(activity);
    }

    @Override
    public void onRightBtnClick() {
        this.activity.submit();
    }
}
