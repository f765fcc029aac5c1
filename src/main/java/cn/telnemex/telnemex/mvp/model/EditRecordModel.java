/*
 * Clears records held about another customer, customerBId, by calling one of three message-service
 * endpoints: deleteCallLog, updateCustomerAccess or deleteChatedList. Each method is a direct
 * pass-through that returns the Retrofit Observable without touching its result.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.mvp.contract.EditRecordContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EditRecordModel extends BaseModel implements EditRecordContract.EditRecordContractModel {

    private Application application;
    private Gson gson;

    @Inject
    public EditRecordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * Uses the global TelnemexApp.customerId instead of the token parameter, so the record owner
     * comes from app state.
     */
    @Override
    public Observable<BaseJson<Object>> deleteRecordBatch(String token, String customerBId) {
        // The global is read when this method runs, not when the Observable is subscribed, so a
        // later change to it is not picked up by an already built request.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).deleteCallLog(TelnemexApp.customerId, customerBId);

    }

    @Override
    public Observable<BaseJson<Object>> deleteRecord(String token, String customerBId) {
        // Despite its delete name this calls updateCustomerAccess, with the token and the other
        // customer's id.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).updateCustomerAccess(token, customerBId);
    }

    @Override
    public Observable<BaseJson<Object>> deleteRecordItems(String token, String customerBId) {
        // Calls deleteChatedList; unlike deleteRecordBatch, this one sends the caller's token.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).deleteChatedList(token, customerBId);

    }
}
