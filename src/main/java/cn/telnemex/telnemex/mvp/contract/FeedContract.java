/*
 * Defines the feedback list pair: the model fetches feedback entries for a notice and deletes one
 * by id, each as an RxJava Observable of a BaseJson wrapper, and the view receives a ready
 * ReportFeedbackAdapter to display.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.adapter.ReportFeedbackAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.NoticeReportFeedBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 * 告示反馈列表
 */
public interface FeedContract {
    interface FeedView extends IView {
        void showFeedEvent(ReportFeedbackAdapter adapter);
    }

    interface FeedModel extends IModel {
        Observable<BaseJson<Object>> deleteFeed(String feedbackId);

        Observable<BaseJson<List<NoticeReportFeedBean>>> fetchFeeds(String token, int reportNoticeId, int isListType);
    }
}
