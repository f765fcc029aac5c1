package cn.telnemex.telnemex.mvp.model.api;

import cn.telnemex.telnemex.mvp.model.bean.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * ================================================
 * @description: 网路请求 API
 * ================================================
 */
public interface UserService {
    /**
     * @param lastIdQueried 上次已查询到的最后一个ID
     * @param perPage       每次查询多少个
     * @Headers 需要 headers
     */
    @GET("/users")
    @Headers("Accept: application/vnd.github.v3+json")
    Observable<List<User>> listUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);


}
