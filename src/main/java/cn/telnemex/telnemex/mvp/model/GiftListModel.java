/*
 * Backs the gift flow by mapping each contract call onto one Retrofit endpoint: wallet data via
 * AccountApi, a single gift via DynamicApi, a batch via CustomerApi and gift totals via
 * CustomerApi2. Each method obtains its service from the repository manager on every call and
 * returns the Observable unchanged, so no state is shared between calls.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.GiftContract;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi2;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.EncriptBean;
import cn.telnemex.telnemex.mvp.model.bean.GiftSumListBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class GiftListModel extends BaseModel implements GiftContract.GiftModel {
    private Gson gson;
    private Application application;

    @Inject
    public GiftListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * Returns an EncriptBean from the getWallet endpoint. The timestamp and sign are passed
     * through exactly as the caller computed them, so building sign correctly is the caller's job.
     */
    @Override
    public Observable<BaseJson<EncriptBean>> fetchEncript(String userId, long timestamp, String sign, int type) {
        return mRepositoryManager.obtainRetrofitService(AccountApi.class)
                .getWallet(userId, timestamp, sign, type);
    }

    @Override
    public Observable<BaseJson<Object>> sendGift(String token, String customerId, String userId, int giftNo, String questionuuid) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .dynamicGift(token, customerId, userId, giftNo, questionuuid);
    }

    /**
     * Note the type split: here giftNos is a String and questionuuid an int, whereas in sendGift
     * questionuuid is a String. All values go to giftLog by position.
     */
    @Override
    public Observable<BaseJson<Object>> sendGiftBatch(String token, String userId, String giftNos, int questionuuid, String targetId) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi.class)
                .giftLog(token, userId, giftNos, questionuuid, targetId);
    }

    @Override
    public Observable<BaseJson<List<GiftSumListBean>>> fetchGiftSumList(String token) {
        return mRepositoryManager.obtainRetrofitService(CustomerApi2.class)
                .getSpecialistGifts(token);
    }
}
