/*
 * Declares the comment list for one dynamic. The model queries DynamicCommentBean records by
 * userId and dynamicId, and the view exposes a Context and takes a DynamicCommentAdapter.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.content.Context;

import cn.telnemex.telnemex.mvp.adapter.DynamicCommentAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicCommentBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DynamicCommentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface DynamicCommentView extends IView {
        Context getContext();

        void setPresenter(DynamicCommentAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface DynamicCommentModel2 extends IModel {
        /**
         * Takes only pageNum, as a String; there is no pageSize argument.
         */
        Observable<BaseJson<List<DynamicCommentBean>>> queryDynamicComments(String userId, String dynamicId, String pageNum);
    }
}
