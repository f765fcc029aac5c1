/*
 * Declares the inject method through which a RecodPeopleRankFragment receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.RecodPeopleRankFragment;

public interface RecodPeopleRankFragmentInjector {
    void inject(RecodPeopleRankFragment fragment);
}
