/*
 * Loads pages of users from UserService and routes them through an RxCache provider so a page can
 * be served from cache or fetched again. Unlike the other models it takes only the repository
 * manager and holds no Gson or Application. Its onPause hook only logs.
 */
package cn.telnemex.telnemex.mvp.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import app.logging.Logger;

import cn.telnemex.telnemex.mvp.contract.UserListContract;
import cn.telnemex.telnemex.mvp.model.api.UserService;
import cn.telnemex.telnemex.mvp.model.api.cache.UserCache;
import cn.telnemex.telnemex.mvp.model.bean.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class UserModel extends BaseModel implements UserListContract.UserListModel {
    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> queryUsers(final int page, final boolean isRefresh) {
        return Observable.just(mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .listUsers(page, 10))
                .flatMap(new Function<Observable<List<User>>, ObservableSource<List<User>>>() {
                    @Override
                    public ObservableSource<List<User>> apply(@NonNull Observable<List<User>> listObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(UserCache.class)
                                .loadUsersCached(
                                        listObservable, new DynamicKey(page), new EvictProvider(isRefresh))
                                .map(new Function<Reply<List<User>>, List<User>>() {
                                    @Override
                                    public List<User> apply(Reply<List<User>> listReply) throws Exception {
                                        // Drops the RxCache Reply wrapper and its metadata, so
                                        // subscribers see only the List of users.
                                        return listReply.getData();
                                    }
                                });
                    }
                });
    }

    // Invoked by the lifecycle when the owner is paused.
    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Logger.debug("Release Resource");
    }
}
