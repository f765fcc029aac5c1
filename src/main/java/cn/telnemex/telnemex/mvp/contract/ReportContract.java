/*
 * Defines a pair whose model submits a report as one string argument with an untyped result, and
 * whose view adds nothing to IView.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 */
public interface ReportContract {
    interface ReportView extends IView {

    }

    interface ReportModel2 extends IModel {
        Observable<BaseJson<Object>> submitReport(String reportFeedJsontxt);

    }
}
