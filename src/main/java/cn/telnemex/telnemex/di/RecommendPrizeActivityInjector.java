/*
 * Declares the inject method through which a RecommendPrizeActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.RecommendPrizeActivity;

public interface RecommendPrizeActivityInjector {
    void inject(RecommendPrizeActivity activity);
}
