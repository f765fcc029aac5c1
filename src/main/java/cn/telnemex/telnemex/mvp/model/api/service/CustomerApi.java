package cn.telnemex.telnemex.mvp.model.api.service;

import cn.telnemex.telnemex.mvp.model.bean.AccountProBean;
import cn.telnemex.telnemex.mvp.model.bean.AppVersionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.HotSearchBean;
import cn.telnemex.telnemex.mvp.model.bean.QQBean;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;
import cn.telnemex.telnemex.mvp.model.bean.ShareLinkBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for customer endpoints. Most paths start with a slash and so resolve from the
 * host root, ignoring any path in the base URL; findPhoneInformation has no leading slash and
 * resolves relative to the base URL, so the two differ if the base URL carries a path.
 */
public interface CustomerApi {
    /**
     * 专家人才搜索
     * @param customerId
     * @param searchKeywords
     * @param pageIndex
     * @param pageItemCount
     * @param cityName
     */
    @GET("/api/customer/searchCustomerList")
    Flowable<BaseJson<List<SpecialistListBean>>> searchCustomerList(@Query("customerId") String customerId, @Query("searchKeywords") String searchKeywords,
                                                                    @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount, @Query("cityName") String cityName);

    /**
     * 获取热搜
     */
    @GET("/api/customer/getHotSearch")
    Observable<BaseJson<List<HotSearchBean>>> getHotSearch();

    /**
     * 查找通信设备
     * */
    @POST("api/configCustomer/findPhoneInformation")
    Observable<BaseJson<List<AccountProBean>>> findPhoneInformation(@Query("customerId") String customerId);

    /**
     * isOnOff goes as an int query value; the server alone decides which numbers mean on and off,
     * since no constants are defined here.
     */
    @POST("/api/configCustomer/sendTimeFlag")
    Observable<BaseJson<Object>> sendTimeFlag(@Query("customerId") String customerId, @Query("isOnOff") int isOnOff);

    /**
     * Uses GET with paging arguments even though the reply is a single AppVersionBean, so the page
     * values only shape what the server picks, not the result type.
     */
    @GET("/api/systemVersion/getVersions")
    Observable<BaseJson<AppVersionBean>> getVersions(@Query("phoneType") String phoneType, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);


    /**
     * 推荐
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * @param topType 1具体天数,2推荐
     * @param type    1文件，3视频
     * */
    @POST("/api/share/getShareTop")
    Observable<BaseJson<RecommendBean>> getShareTop(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex,
                                                    @Query("pageItemCount") int pageItemCount, @Query("topType") int topType, @Query("type") int type);
    /**
     * 发送验证码
     * @param account
     * @param specifier bindMobileNumber(1),bindAEmail(2),findAPassword(3),
     * */
    @POST("/api/validateCode/sendCode")
    Observable<BaseJson<Object>> sendCode(@Query("account") String account, @Query("specifier") String specifier);

    /**
     * 意见反馈 type=0系统问题,1功能问题,2接口请求慢，3其他问题
     * */
    @POST("/api/customerRelation/addRetroaction")
    Observable<BaseJson<Object>> addRetroaction(@Query("customerId") String customerId, @Query("question") String question,
                                                @Query("questionType") int questionType);

    /**
     * 黑名单 relationType黑名单2
     * specialistFlag 0 普通，1专家
     * @param customerId
     * @param targetCustomerId
     * @param relationType 0关注，1粉丝，2黑名单
     * @param specialistFlag 0普通，1专家
     * */
    @POST("/api/customerRelation/isBlackList")
    Observable<BaseJson<Object>> isBlackList(@Query("customerId") String customerId, @Query("targetCustomerId") String targetCustomerId,
                                             @Query("relationType") int relationType, @Query("specialistFlag") int specialistFlag);

    /**
     * 校验验证码
     * @param account
     * @param specifier bindMobileNumber(1),bindAEmail(2),findAPassword(3),
     * @param code
     * */
    @POST("/api/validateCode/check")
    Observable<BaseJson<Object>> checkCode(@Query("account") String account, @Query("specifier") String specifier, @Query("code") String code);
  
     /**
     * 送礼记录 type(0圈子1专家)
     * @param payCustomerId  支付方
     * @param giftName 礼物名称
     * @param giftId 礼物ID
     * @param type
     * @param gainCustomerId  收礼人
     * */
    @POST("/api/gift/giftLog")
    Observable<BaseJson<Object>> giftLog(@Query("payCustomerId") String payCustomerId, @Query("giftName") String giftName,
                                         @Query("giftId") String giftId, @Query("type") int type, @Query("gainCustomerId") String gainCustomerId);

    /**
     * 举报
     * channel  1 视频 2动态 3 文件 4 专家 5创业
     * callId   对应的int类型
     * @param customerId
     * @param opCustomerId
     * @param description
     * @param channel
     * @param callId
     * @param isPicture    是否有图片 1有 0无
     * @param picturePath
     * */
    @POST("/api/report/addReport")
    Observable<BaseJson<Object>> addReport(@Query("customerId") String customerId, @Query("opCustomerId") String opCustomerId,
                                           @Query("description") String description, @Query("channel") String channel, @Query("callId") String callId,
                                           @Query("isPicture") String isPicture, @Query("picturePath") String picturePath);

    /**
     * 获取所有礼物列表
     * */
    @GET("/api/gift/getGiftAll")
    Observable<BaseJson<List<GiftBean>>> getGiftAll();

    /**
     * 获取 分享链接
     */
    @GET("/api/share/sharingLinks")
    Observable<BaseJson<ShareLinkBean>> getSharingLinks(@Query("customerId") String customerId);

    /**
     * 开启关闭上传女神功能
     * 0关闭 1打开
     * */
    @POST("/api/configCustomer/updateSendGoddess")
    Observable<BaseJson<Object>> updateSendGoddess(@Query("customerId") String customerId, @Query("isOpen") int isOpen);


    /**
     * 修改手机号
     * @param customerId
     * @param mobile
     * */
    @POST("/api/customer/updateMobile")
    Observable<BaseJson<Object>> updateMobile(@Query("customerId") String customerId, @Query("mobile") String mobile);

    /**
     * 绑定/修改邮箱验证码 specifier
     * //bindEmail {
     *   bindMobileNumber(1),//绑定手机
     *   bindAEmail(2),//绑定邮箱
     *   findAPassword(3),//找回密码
     * }
     * @param customerId
     * @param email 邮箱号
     * @param specifier 用户身份标识
     * */
    @POST("/api/validateCode/sendBindingEmailCode")
    Observable<BaseJson<Object>> sendBindingEmailCode(@Query("customerId") String customerId, @Query("email") String email,
                                                      @Query("specifier") int specifier);


    /**
     * 关注
     * @param customerId
     * @param targetCustomerId
     * @param relationType     关注0 粉丝1黑名单2
     * @param isSpecialist     专家1 普通用户0
     * */
    @POST("/api/customerRelation/isAttention")
    Observable<BaseJson<Object>> isAttention(@Query("customerId") String customerId, @Query("targetCustomerId") String targetCustomerId,
                                                     @Query("relationType") int relationType, @Query("isSpecialist") int isSpecialist);

    /**
     * QQ群号
     * */
    @GET("/api/share/getQq")
    Observable<BaseJson<QQBean>> getQq();

}
