/*
 * Declares the specialist home page contract. The model fetches a SpecHomePageBean for a user and
 * specId, runs two paged queries between userId and fuserId, and records a visit. Every model call
 * except the fetch returns BaseJson<Object>. The view shows the page through showSpecHomePage2 and
 * shows toasts.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ++ 专家主页
 */
public interface SpecHomePageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface SpecHomePageView extends IView {
        void showSpecHomePage2(SpecHomePageBean bean);

        void showToast(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface SpecHomePageModel extends IModel {
        Observable<BaseJson<SpecHomePageBean>> fetchSpecHomePage(String userId, String specId);

        Observable<BaseJson<Object>> querySpecPage(String userId, String fuserId, int pageNum, int pageSize);

        Observable<BaseJson<Object>> querySpecList(String userId, String fuserId, int pageNum, int pageSize);

        Observable<BaseJson<Object>> recordVisit(String userId, String specId);

    }
}
