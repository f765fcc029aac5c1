/*
 * Activity-scoped interface with one method that injects an AllDynamicActivity.
 */
package cn.telnemex.telnemex.di;

import cn.telnemex.telnemex.mvp.ui.activity.AllDynamicActivity;

import com.jess.arms.di.scope.ActivityScope;

@ActivityScope
public interface AllDynamicComponent {
    void inject(AllDynamicActivity activity);
}
