/*
 * Opens the reward rules when the title bar's right button is tapped, by calling openRewardRules
 * on the RecommendPrizeActivity captured by create; it keeps no other state.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import cn.telnemex.telnemex.common.widget.TitleView;

final class RecommendPrizeTitleListener implements TitleView.OnRightBtnClickListener {
    private final RecommendPrizeActivity activity;

    private RecommendPrizeTitleListener(RecommendPrizeActivity activity) {
        this.activity = activity;
    }

    public static TitleView.OnRightBtnClickListener create(RecommendPrizeActivity activity) {
        return new RecommendPrizeTitleListener(activity);
    }

    @Override
    public void onRightBtnClick() {
        this.activity.openRewardRules();
    }
}
