/*
 * Both interfaces are empty, so the screen's presenter and model rely on nothing beyond IView and
 * IModel.
 */
package cn.telnemex.telnemex.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 编辑专家资料的单项内容: the text goes back to the caller as the result, no request is made.
 */
public interface EditSpecialistDataContract {
    interface EditSpecialistDataView extends IView {
    }

    interface EditSpecialistDataModel extends IModel {
    }
}
