/*
 * Declares the reply flow for a dynamic. The model submits a reply and emits the resulting
 * DynamicReplyBean, and it pages existing replies with String pageNum and pageSize. The view shows
 * a reply, hears of success through onReplySuccess, shows toasts and takes a CommentDetailAdapter.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.adapter.CommentDetailAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * ++ 动态 - 回复
 */
public interface DynamicReplyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface DynamicReplyView extends IView {
        void showDynamicReply(DynamicReplyBean bean);

        void onReplySuccess();

        void showToast(String message);

        void setPresenter(CommentDetailAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface DynamicReplyModel extends IModel {
        /**
         * Most arguments are Strings, including cash, floor and audioTime; only type is an int.
         */
        Observable<BaseJson<DynamicReplyBean>> submitDynamicReply(String accountId, String momentId, String commentId, String powerType, String cash, int type, String floor, String audioTime);

        Observable<BaseJson<List<DynamicReplyBean>>> queryDynamicReplies(String userId, String dynamicId, String pageNum, String pageSize);
    }
}
