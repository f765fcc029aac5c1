/*
 * Defines the judge list pair: the model fetches JudgeBean entries filtered by token, locale,
 * expert id, service tag, allocation role and status, and the view shows them through a
 * JudgeAdapter and exposes its Activity.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.JudgeAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.JudgeBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP
 * 评判列表
 */
public interface JudgeListContract {
    interface JudgeListView extends IView {
        void showJudgeFilter(JudgeAdapter judgeAdapter);

        Activity getActivity();

    }

    interface JudgeListModel extends IModel {
        Observable<BaseJson<List<JudgeBean>>> fetchJudgeList(String token, String locale, String expId, String serviceTag, int allocationRole, int status);
    }
}
