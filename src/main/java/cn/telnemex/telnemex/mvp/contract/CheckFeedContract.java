/*
 * Declares a feedback-check list. The model pages CheckFeedBean records for a user and submits a
 * check for one feedbackId, returning BaseJson<Object>. The view takes a CheckFeedAdapter through
 * setPresenter and adds nothing else beyond IView.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.adapter.CheckFeedAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CheckFeedBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CheckFeedContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface CheckFeedView extends IView {
        void setPresenter(CheckFeedAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface CheckFeedModel extends IModel {
        Observable<BaseJson<Object>> submitFeedbackCheck(String feedbackId);

        Observable<BaseJson<List<CheckFeedBean>>> queryCheckFeed(String userId, int pageNum, int pageSize);
    }
}
