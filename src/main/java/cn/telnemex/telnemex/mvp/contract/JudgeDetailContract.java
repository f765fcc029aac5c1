/*
 * Defines the judge detail pair: the model fetches one evaluation's replies page by page through
 * evaluationId, pageIndex and pageSize, plus a token-only call with an untyped result, and the
 * view takes a JudgeReplyAdapter and exposes its Activity.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.JudgeReplyAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.JudgeBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 */
public interface JudgeDetailContract {
    interface JudgeDetailView extends IView {
        void showJudgeEvent(JudgeReplyAdapter judgeReplyAdapter);

        Activity getActivity();

    }

    interface JudgeDetailModel extends IModel {
        Observable<BaseJson<Object>> fetchJudge(String token);

        Observable<BaseJson<List<JudgeBean>>> fetchJudgeListPage(String evaluationId, int pageIndex, int pageSize);
    }
}
