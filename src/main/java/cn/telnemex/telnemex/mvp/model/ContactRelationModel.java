/*
 * Lists contacts page by page and changes the follow state toward another customer, using two
 * Retrofit services: the message service for the list and the customer service for the change. The
 * model only forwards arguments, so any filtering by type or isHasAttention is applied by the
 * server.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ContactContract;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ContactBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ContactRelationModel extends BaseModel implements ContactContract.ContactModel {
    private Application application;
    private Gson gson;

    @Inject
    public ContactRelationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<Object>> operateContact(String token, String customerBId, int dbType, int isAttention) {
        // dbType and isAttention are int codes whose meanings are set by the endpoint; they are
        // forwarded in this order without checks.
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class).isAttention(token, customerBId, dbType, isAttention);
    }

    @Override
    public Observable<BaseJson<List<ContactBean>>> queryContacts(String token, int pageIndex, int pageSize, int type, int isHasAttention) {
        // pageIndex and pageSize pass through unchanged; type and isHasAttention are sent as given
        // to narrow the list.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).findFriends(token, pageIndex, pageSize, type, isHasAttention);

    }
}
