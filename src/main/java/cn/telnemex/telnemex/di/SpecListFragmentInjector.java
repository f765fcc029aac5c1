/*
 * Declares the inject method through which a SpecListFragment receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecListFragment;

public interface SpecListFragmentInjector {
    void inject(SpecListFragment target);
}
