/*
 * Pairs a view that supplies a FragmentManager and receives a HomePagerAdapter to switch tabs with
 * a model that declares nothing.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.support.v4.app.FragmentManager;

import cn.telnemex.telnemex.mvp.adapter.pager.HomePagerAdapter;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface TabContract {
    interface TabView extends IView {
        void switchTab(HomePagerAdapter adapter);

        FragmentManager getPagerFragmentManager();

    }

    interface TabModel extends IModel {
    }
}
