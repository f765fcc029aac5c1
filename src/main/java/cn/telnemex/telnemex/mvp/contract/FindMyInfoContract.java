/*
 * Defines a pair where the model fetches a FindMyInfoBean for a token, wrapped in BaseJson, and
 * the view receives the unwrapped bean to show.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.FindMyInfoBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 */
public interface FindMyInfoContract {
    interface FindMyInfoView extends IView {

        void showFindMyInfo(FindMyInfoBean findMyInfoBean);
    }

    interface FindMyInfoModel extends IModel {
        Observable<BaseJson<FindMyInfoBean>> fetchFindMyInfo(String token);
    }
}
