/*
 * Declares the inject method through which a PrizeRankFragment receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.PrizeRankFragment;

public interface PrizeRankFragmentInjector {
    void inject(PrizeRankFragment fragment);
}
