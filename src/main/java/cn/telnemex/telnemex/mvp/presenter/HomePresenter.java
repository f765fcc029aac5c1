/*
 * Builds the home page's tab content. showSpecPages creates eight SpecListFragment instances for
 * indices 0 to 7, wraps them in a HomePagerAdapter using the view's fragment manager, and hands
 * that adapter to the view.
 */
package cn.telnemex.telnemex.mvp.presenter;

import android.app.Application;

import cn.telnemex.telnemex.mvp.adapter.pager.HomePagerAdapter;
import cn.telnemex.telnemex.mvp.contract.TabContract;
import cn.telnemex.telnemex.mvp.ui.fragment.home.psychology.SpecListFragment;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps the view in its own field and calls the no-argument base constructor. The base presenter
 * is given no model or view here, so every call goes through this view field.
 */
public class HomePresenter extends BasePresenter<TabContract.TabModel, TabContract.TabView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private TabContract.TabView view;

    @Inject
    public HomePresenter(TabContract.TabView view, RxErrorHandler errorHandler, AppManager appManager, Application application) {
        this.view = view;
        this.errorHandler = errorHandler;
        this.application = application;
    }

    /**
     * List order is the tab order: newInstance(n) ends up at adapter position n.
     */
    public void showSpecPages() {
        List<BaseFragment> pageList = new ArrayList<>();
        pageList.add(SpecListFragment.newInstance(0));
        pageList.add(SpecListFragment.newInstance(1));
        pageList.add(SpecListFragment.newInstance(2));
        pageList.add(SpecListFragment.newInstance(3));
        pageList.add(SpecListFragment.newInstance(4));
        pageList.add(SpecListFragment.newInstance(5));
        pageList.add(SpecListFragment.newInstance(6));
        pageList.add(SpecListFragment.newInstance(7));

        // The view supplies the fragment manager, so this must run while the view can provide one.
        HomePagerAdapter adapter = new HomePagerAdapter(pageList, view.getPagerFragmentManager());
        view.switchTab(adapter);
    }
}
