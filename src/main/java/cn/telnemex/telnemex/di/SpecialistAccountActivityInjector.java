/*
 * Declares the inject method through which a SpecialistAccountActivity receives its dependencies.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.SpecialistAccountActivity;

public interface SpecialistAccountActivityInjector {
    void inject(SpecialistAccountActivity activity);
}
