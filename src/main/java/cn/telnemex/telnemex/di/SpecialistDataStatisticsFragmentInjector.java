/*
 * Declares the inject method through which a SpecialistDataStatisticsFragment receives all its
 * dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.fragment.SpecialistDataStatisticsFragment;

public interface SpecialistDataStatisticsFragmentInjector {
    void inject(SpecialistDataStatisticsFragment target);
}
