/*
 * Declares the inject method through which a SpecialistCommentFragment receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistCommentFragment;

public interface SpecialistCommentFragmentInjector {
    void inject(SpecialistCommentFragment target);
}
