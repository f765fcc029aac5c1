/*
 * Gathers what a chat screen needs from three Retrofit services: profile data and a signed wallet
 * request from the account service, a token, letter insertion and chat-state updates from the
 * message service, and order settings from CustomerApi2. Every method is a one-line pass-through,
 * so any order between calls is left to the caller. Each result is a BaseJson-wrapped Observable,
 * and nothing runs until subscription.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.ChatContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi2;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.EncriptBean;
import cn.telnemex.telnemex.mvp.model.bean.InsertLetterBean;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ConversationModel extends BaseModel implements ChatContract.ChatModel {
    private Application application;
    private Gson gson;

    @Inject
    public ConversationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<ConsultBean>> fetchChatConsult(String customerId, String specId) {
        // Although named for a consult, this calls getPersonalInfo with the customer and
        // specialist ids.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getPersonalInfo(customerId, specId);
    }

    @Override
    public Observable<BaseJson<SpecHomePageBean>> fetchSpecHome(String customerId, String specId) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getSpecialistInfo(customerId, specId);

    }

    @Override
    public Observable<BaseJson<TokenBean>> fetchToken(String customerId, String specId, int consultId) {
        // consultId is an int here and in fetchEncrypt, while the customer and specialist ids are
        // strings.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getToken(customerId, specId, consultId);
    }


    @Override
    public Observable<BaseJson<EncriptBean>> fetchEncrypt(String customerId, long time, String signature, int consultId) {
        // time and signature are built by the caller; this method neither computes nor checks the
        // signature, it only forwards them with the customer and consult ids to getWallet.
        return mRepositoryManager.obtainRetrofitService(AccountApi.class).getWallet(customerId, time, signature, consultId);

    }

    @Override
    public Observable<BaseJson<InsertLetterBean>> insertLetter(String customerId, String specId, String title, String content, String relyType) {
        // relyType is a String here, unlike the int reply types used on the dynamic endpoints.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).insertLetter(customerId, specId, title, content, relyType);
    }

    @Override
    public Observable<BaseJson<Object>> sendChatOperation(String customerId, String specId, int operationType) {
        // operationType goes to letterIsRead as given; its codes are fixed by the endpoint.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).letterIsRead(customerId, specId, operationType);

    }

    @Override
    public Observable<BaseJson<Object>> updateChatState(String customerId, String specId, int source) {
        // source is forwarded to createCustomerChated untouched.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).createCustomerChated(customerId, specId, source);
    }

    @Override
    public Observable<BaseJson<OrderSetBean>> fetchOrderSet(String customerId) {
        // Needs only the customer id and is the only call in this class on CustomerApi2.
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class).getOrderSet(customerId);
    }
}
