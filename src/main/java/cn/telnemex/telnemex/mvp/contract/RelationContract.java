/*
 * One model call taking two int codes, for relation type and operation; this model does not extend
 * IModel.
 */
package cn.telnemex.telnemex.mvp.contract;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import io.reactivex.Observable;

/**
 * 关注/取消关注
 */
public interface RelationContract {
    interface Model {
        Observable<BaseJson<Object>> operateContact(String userId, String contactId, int type, int operateType);
    }
}
