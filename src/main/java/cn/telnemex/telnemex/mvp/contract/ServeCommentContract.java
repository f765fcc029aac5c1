/*
 * Declares the service review list. The model pages ServeCommentBean records for a user with int
 * pageNum and pageSize. The view's only added method takes a ServeCommentAdapter through
 * setPresenter.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.adapter.ServeCommentAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ServeCommentBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * -- 服务点评
 */
public interface ServeCommentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface ServeCommentView extends IView {

        void setPresenter(ServeCommentAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface ServeCommentModel extends IModel {
        Observable<BaseJson<List<ServeCommentBean>>> queryServeComments(String userId, int pageNum, int pageSize);
    }
}
