/*
 * Pairs a view that supplies its title text and host Activity with a model that declares nothing
 * of its own.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ContentTitleContract {
    interface ContentTitleView extends IView {

        String getTitleText();

        Activity getActivity();
    }

    interface ContentTitleModel extends IModel {

    }
}
