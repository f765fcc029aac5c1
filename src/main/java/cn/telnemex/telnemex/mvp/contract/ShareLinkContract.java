/*
 * Defines a pair where the model fetches a token's ShareLinkBean wrapped in BaseJson and the view
 * receives the unwrapped bean to show.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ShareLinkBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * MVP
 * */
public interface ShareLinkContract {
    interface ShareLinkView extends IView {
        void showShareLink(ShareLinkBean shareLinkBean);
    }

    interface ShareLinkModel extends IModel {
        Observable<BaseJson<ShareLinkBean>> fetchShareLink(String token);

    }
}
