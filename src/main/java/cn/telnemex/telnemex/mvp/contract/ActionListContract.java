/*
 * Declares the view and model for a list of related actions. The model pages ActionBean records
 * for a user and adds or removes an action by userId and actionId. Add and remove return
 * BaseJson<Object>, so their payload has no declared type. The view exposes its host Activity and
 * takes a SpecialistDynamicAdapter.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.SpecialistDynamicAdapter;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * -- 相关行动列表
 */
public interface ActionListContract {
    interface ActionListView extends IView {
        Activity getHostActivity();

        void setAdapter(SpecialistDynamicAdapter adapter);
    }

    interface ActionListModel extends IModel {
        Observable<BaseJson<List<ActionBean>>> queryActions(String userId, int pageNum, int pageSize, int param, int newest, String isRobot);

        Observable<BaseJson<Object>> addAction(String userId, String actionId);

        Observable<BaseJson<Object>> removeAction(String userId, String actionId);
    }
}
