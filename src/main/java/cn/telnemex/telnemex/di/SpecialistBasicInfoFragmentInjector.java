/*
 * Declares the inject method through which a SpecialistBasicInfoFragment receives its
 * dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistBasicInfoFragment;

public interface SpecialistBasicInfoFragmentInjector {
    void inject(SpecialistBasicInfoFragment target);
}
