/*
 * Backs the account-notice screen with three MessageApi requests: a paged message list, a
 * mark-as-read call and a clear call. Method names follow AccountManageContract rather than the
 * request sent, so deleteAccount issues updateAccountIsRead and updateAccount issues
 * deleteAccountIsRead. Each method only builds an Observable, and the presenter subscribes.
 */
package cn.telnemex.telnemex.mvp.model;

import android.app.Application;

import cn.telnemex.telnemex.mvp.contract.AccountManageContract;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.AccountBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 账户通知
 */
@ActivityScope
public class BillNoticeModel extends BaseModel implements AccountManageContract.AccountManageModel {
    private Gson gson;
    private Application application;

    @Inject
    public BillNoticeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<AccountBean>>> queryAccountPage(String token, int pageIndex, int pageSize) {
        // pageIndex and pageSize pass straight through, so the caller tracks which page comes
        // next.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).findMessageAccount(token, pageIndex, pageSize);
    }

    //进入页面时调用：标记已读
    @Override
    public Observable<BaseJson<Object>> deleteAccount(String token) {
        // Only the token is sent, so a failure here has no effect on queryAccountPage, which is a
        // separate request.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).updateAccountIsRead(token);
    }

    //清空消息
    @Override
    public Observable<BaseJson<Object>> updateAccount(String token) {
        // deleteAccountIsRead gets only the token and no message id, so it cannot target a single
        // entry.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).deleteAccountIsRead(token);
    }
}
