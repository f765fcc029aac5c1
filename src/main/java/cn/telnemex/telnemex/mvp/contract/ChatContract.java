/*
 * Declares the chat screen contract. The model loads order settings, encryption data, a specialist
 * home page and a token, inserts a letter, fetches a consultation, and changes letter or feedback
 * state, each as an Observable of BaseJson. The view marks chat start and end, exposes its
 * Activity and a ChatView, shows the specialist page, toggles buttons, reports whether chat is
 * active and shows toasts.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.EncriptBean;
import cn.telnemex.telnemex.mvp.model.bean.InsertLetterBean;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ChatView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChatContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface ChatView2 extends IView {
        void onChatStart();

        void onChatEnd();

        Activity getActivity();

        /**
         * Returns the imchat ChatView widget, which is a different type from the nested ChatView2
         * interface.
         */
        ChatView getChatView();

        void showSpecHomePage(SpecHomePageBean bean);

        void setButtonsEnabled(boolean status, boolean isInteraction);

        boolean isChatActive();

        void showToast(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface ChatModel extends IModel {
        Observable<BaseJson<OrderSetBean>> fetchOrderSet(String userId);

        /**
         * fuserId is a long here, while insertLetter takes it as a String.
         */
        Observable<BaseJson<EncriptBean>> fetchEncrypt(String userId, long fuserId, String commentId, int type);

        Observable<BaseJson<SpecHomePageBean>> fetchSpecHome(String userId, String specId);

        Observable<BaseJson<TokenBean>> fetchToken(String userId, String domain, int type);

        Observable<BaseJson<InsertLetterBean>> insertLetter(String userId, String fuserId, String type, String status, String channelId);

        // 获取咨询详情
        Observable<BaseJson<ConsultBean>> fetchChatConsult(String userId, String consultId);

        Observable<BaseJson<Object>> sendChatOperation(String userId, String letterId, int state);

        // 更变信件状态
        Observable<BaseJson<Object>> updateChatState(String userId, String feedbackId, int status);

    }
}
