/*
 * Declares the inject method through which a SpecPersonalDynamicFragment receives its
 * dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.SpecPersonalDynamicFragment;

public interface SpecPersonalDynamicFragmentInjector {
    void inject(SpecPersonalDynamicFragment target);
}
