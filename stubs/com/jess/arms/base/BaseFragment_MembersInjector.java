// Stand-in for MVPArms' generated BaseFragment_MembersInjector: sets the fragment's presenter.
package com.jess.arms.base;

import com.jess.arms.mvp.BasePresenter;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {}

    public static <P extends BasePresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
