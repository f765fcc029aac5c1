package cn.telnemex.telnemex.mvp.model.api.cache;

import cn.telnemex.telnemex.mvp.model.bean.User;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ================================================
 * @description: 数据持久层 配置
 * ================================================
 */
public interface UserCache {

    //Observable<List<User>> 这个就是被 RxCache 进行动态代理的 Rxjava 风格的本地数据源
    //@LifeCache 持久层延时 2 分钟
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> loadUsersCached(Observable<List<User>> users, DynamicKey refresh, EvictProvider evictProvider);


}
