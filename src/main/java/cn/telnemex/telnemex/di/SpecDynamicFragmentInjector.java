/*
 * Declares the inject method through which a SpecDynamicFragment receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecDynamicFragment;

public interface SpecDynamicFragmentInjector {
    void inject(SpecDynamicFragment fragment);
}
