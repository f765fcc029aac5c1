/*
 * Opens the activity's operation menu from the title bar's right button by calling
 * openOperationMenu on the SpecHomePageActivity given to create; the callback carries no view.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;


final class SpecHomePageTitleListener implements TitleView.OnRightBtnClickListener {
    private final SpecHomePageActivity activity;

    private SpecHomePageTitleListener(SpecHomePageActivity activity) {
        this.activity = activity;
    }

    public static TitleView.OnRightBtnClickListener create(SpecHomePageActivity activity) {
        return new SpecHomePageTitleListener(activity);
    }

    @Override
    public void onRightBtnClick() {
        this.activity.openOperationMenu();
    }
}
