/*
 * Declares the inject method through which a SpecialistCredentialsFragment receives its
 * dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistCredentialsFragment;

public interface SpecialistCredentialsFragmentInjector {
    void inject(SpecialistCredentialsFragment target);
}
