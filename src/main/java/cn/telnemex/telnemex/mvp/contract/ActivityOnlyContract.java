/*
 * Pairs a view that only hands out its host Activity with a model that adds nothing to IModel.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 仅用于Activity结构
 */
public interface ActivityOnlyContract {
    interface ActivityOnlyView extends IView {

        Activity getActivity();
    }

    interface ActivityOnlyModel extends IModel {

    }
}
