/*
 * Declares the contact list contract. The model pages ContactBean records by type and status and
 * runs an operation on one contact by type and operateType. The view exposes a Context and a root
 * View and accepts a ContactAdapter2.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.content.Context;
import android.view.View;

import cn.telnemex.telnemex.mvp.adapter.ContactAdapter2;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ContactBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ContactContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface ContactView extends IView {
        Context getContext();

        View getRootView();

        void setPresenter(ContactAdapter2 presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface ContactModel extends IModel, RelationContract.Model {
        Observable<BaseJson<List<ContactBean>>> queryContacts(String userId, int pageNum, int pageSize, int type, int status);

        Observable<BaseJson<Object>> operateContact(String userId, String contactId, int type, int operateType);
    }
}
