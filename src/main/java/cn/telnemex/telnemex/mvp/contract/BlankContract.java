/*
 * Declares a view and model pair that add no members to IView and IModel.
 */
package cn.telnemex.telnemex.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BlankContract {
    interface BlankView extends IView {


    }

    interface BlankModel extends IModel {

    }
}
