/*
 * Declares the letter list. The model pages LetterBean records for a user and sends a letter, and
 * the view exposes a Context and takes a ChatListAdapter.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.content.Context;

import cn.telnemex.telnemex.mvp.adapter.ChatListAdapter;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LetterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface LetterView extends IView {
        Context getContext();

        void setPresenter(ChatListAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface LetterModel extends IModel {
        Observable<BaseJson<List<LetterBean>>> queryLetters(String userId, int pageNum, int pageSize);
        /**
         * fuserId comes before userId here, and letterId is an int while the user ids are Strings.
         */
        Observable<BaseJson<Object>> sendLetter(String fuserId, String userId, int letterId);
    }

}
