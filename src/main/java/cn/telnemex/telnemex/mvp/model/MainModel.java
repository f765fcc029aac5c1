/*
 * Gathers the home screen's requests into one model, each a thin pass-through. Every method asks
 * the repository manager for AccountApi, CustomerApi, CustomerApi2 or MessageApi and returns that
 * endpoint's Observable unchanged. No state is shared between calls, so the model imposes no order
 * on them; the Gson and Application fields are only cleared in onDestroy.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.HomeContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi2;
import cn.telnemex.telnemex.mvp.model.bean.AppVersionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CheckLoginBean;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;
import cn.telnemex.telnemex.mvp.model.bean.MissCallBean;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;
import cn.telnemex.telnemex.mvp.model.bean.ShareLinkBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements HomeContract.HomeModel {
    private Gson gson;
    private Application application;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<CheckLoginBean>> checkLogin(String token) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .checkLogin(token);
    }

    /**
     * This is the only call here without a token, and the list comes back as GiftBean from the db
     * bean package.
     */
    @Override
    public Observable<BaseJson<List<GiftBean>>> fetchGiftList() {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .getGiftAll();
    }

    /**
     * The contract name and the endpoint differ: updateStatus calls createNetUser with the token,
     * so anyone tracing server traffic should look for that endpoint.
     */
    @Override
    public Observable<BaseJson<Object>> updateStatus(String token) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .createNetUser(token);
    }

    /**
     * Missed calls come from CustomerApi2, not CustomerApi. Both interfaces are in use in this
     * model, so check which one declares an endpoint before moving it.
     */
    @Override
    public Observable<BaseJson<List<MissCallBean>>> fetchMissCalls(String token) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class)
                .getMissedCalls(token);
    }

    /**
     * The three ids go out in the order customerId, targetId, userId. Because all three are
     * Strings, swapping them still compiles.
     */
    @Override
    public Observable<BaseJson<List<LetterBean>>> fetchLetters(String customerId, String targetId, String userId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getLetterIsRead(customerId, targetId, userId);
    }

    @Override
    public Observable<BaseJson<SpecHomePageBean>> fetchSpecHomePage(String customerId, String token) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .getSpecialistInfo(customerId, token);
    }

    /**
     * Reads the same loadMessage endpoint as MessageModel and NoticeListModel, so a change to its
     * response type touches all three.
     */
    @Override
    public Observable<BaseJson<MsgNoticeBean>> fetchMsgNotice(String token) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .loadMessage(token);
    }

    @Override
    public Observable<BaseJson<ShareLinkBean>> fetchShareLink(String token) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .getSharingLinks(token);
    }

    @Override
    public Observable<BaseJson<OrderSetBean>> fetchOrderSet(String token) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class)
                .getOrderSet(token);
    }

    /**
     * The type and packageType values are forwarded untouched after the token, with no range check
     * here.
     */
    @Override
    public Observable<BaseJson<AppVersionBean>> fetchAppVersion(String token, int type, int packageType) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .getVersions(token, type, packageType);
    }

}
