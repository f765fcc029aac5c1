/*
 * Declares a view and model pair with no members beyond IView and IModel.
 */
package cn.telnemex.telnemex.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PlaceholderContract {
    interface PlaceholderView extends IView {


    }

    interface PlaceholderModel extends IModel {

    }
}
