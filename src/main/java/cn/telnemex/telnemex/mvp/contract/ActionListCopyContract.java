/*
 * Declares a second view and model pair for related actions, with one query: ActionBean pages for
 * a user, taking sorts, status and keyWord alongside the paging arguments. The view offers
 * getActivity2 and accepts a SpecialistDynamicAdapter through setPresenter.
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
 * $ 相关行动列表
 */
public interface ActionListCopyContract {

    interface ActionListCopyView extends IView {
        Activity getActivity2();

        void setPresenter(SpecialistDynamicAdapter adapter);
    }

    interface ActionListCopyModel extends IModel {
        // 分页查询相关行动
        Observable<BaseJson<List<ActionBean>>> queryActions(String userId, int pageNum, int pageSize, int sorts, int status, String keyWord);
    }
}
