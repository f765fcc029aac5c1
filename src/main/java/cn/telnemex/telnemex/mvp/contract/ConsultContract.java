/*
 * Declares the consultation service contract. The model fetches one ConsultBean by userId and
 * consultId, updates a consultation with a type and content, submits one between userId and
 * fuserId with an int status and type, and queries pages by content. Every model call except the
 * fetch returns BaseJson<Object>. The view shows the ConsultBean and toasts.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 咨询服务
 */
public interface ConsultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface ConsultView extends IView {

        void showConsult(ConsultBean bean);

        void showToast(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface ConsultModel extends IModel {

        Observable<BaseJson<ConsultBean>> fetchConsult(String userId, String consultId);

        Observable<BaseJson<Object>> updateConsult(String userId, String consultId, String type, String content);

        Observable<BaseJson<Object>> submitConsult(String userId, String fuserId, int status, int type);

        Observable<BaseJson<Object>> queryConsultPage(String userId, String content, int pageNum, int pageSize);
    }
}
