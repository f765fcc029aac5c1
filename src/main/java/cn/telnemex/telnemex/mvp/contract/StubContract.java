/*
 * Declares a view and model pair that add nothing to IView and IModel.
 */
package cn.telnemex.telnemex.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface StubContract {
    interface StubView extends IView {


    }

    interface StubModel extends IModel {

    }
}
