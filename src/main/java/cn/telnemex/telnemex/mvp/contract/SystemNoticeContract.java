/*
 * Declares the system notice list. The model pages SystemNoticeBean records, and the view takes a
 * SystemNoticeAdapter and exposes its Activity.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.SystemNoticeAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.SystemNoticeBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * == 系统通知
 */
public interface SystemNoticeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface SystemNoticeView extends IView {

        void setPresenter(SystemNoticeAdapter presenter);

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface SystemNoticeModel2 extends IModel {
        /**
         * Takes no user id; only pageNum and pageSize select the page.
         */
        Observable<BaseJson<List<SystemNoticeBean>>> querySystemNotices(int pageNum, int pageSize);
    }
}
