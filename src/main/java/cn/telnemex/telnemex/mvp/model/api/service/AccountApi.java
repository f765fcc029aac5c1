package cn.telnemex.telnemex.mvp.model.api.service;

import cn.telnemex.telnemex.mvp.model.bean.AccountBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CheckLoginBean;
import cn.telnemex.telnemex.mvp.model.bean.ConsultBean;
import cn.telnemex.telnemex.mvp.model.bean.EncriptBean;
import cn.telnemex.telnemex.mvp.model.bean.FindMyInfoBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.model.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * 登录接口
     *
     * @param mobile        手机号
     * @param password      密码
     * @param deviceToken   设备id
     * @param phoneType     手机类型
     * @param phoneImei     唯一器件号
     * @param phoneVersion  系统版本
     * @param code          动态码
     * @param type          登录类型
     */
    @FormUrlEncoded
    @POST("/api/customer/login")
    Observable<BaseJson<UserBean>> login(@Query("mobile") String mobile,
                                         @Field("password") String password,
                                         @Query("deviceToken") String deviceToken,
                                         @Query("phoneType") String phoneType,
                                         @Query("phoneImei") String phoneImei,
                                         @Query("phoneVersion") String phoneVersion,
                                         @Query("phoneModel") String phoneModel,
                                         @Query("code") String code,
                                         @Query("type") String type);

    /**
     * 注册
     *
     * @param countryId      国家id(区号)
     * @param mobile         手机号
     * @param password       密码
     * @param deviceToken    设备id
     * @param phoneType      手机类型
     * @param phoneImei      唯一器件号
     * @param phoneVersion   系统版本
     * @param downloadSource 下载来源
     * @param specifier      推荐人
     * @param code           动态码
     * @param shareId        第三方用户id
     * @param sex            性别
     * @param age            年龄
     * @param sign           个性签名
     */
    @FormUrlEncoded
    @POST("/api/customer/register")
    Observable<BaseJson<UserBean>> register(@Query("countryId") String countryId,
                                            @Query("mobile") String mobile,
                                            @Field("password") String password,
                                            @Query("deviceToken") String deviceToken,
                                            @Query("phoneType") String phoneType,
                                            @Query("phoneImei") String phoneImei,
                                            @Query("phoneVersion") String phoneVersion,
                                            @Query("downloadSource") String downloadSource,
                                            @Query("specifier") String specifier,
                                            @Query("code") String code,
                                            @Query("shareId") String shareId,
                                            @Query("sex") String sex,
                                            @Query("age") String age,
                                            @Query("sign") String sign,
                                            @Query("phoneModel") String phoneModel);

    /**
     * 修改密码
     *
     * @param oldpwd  原始密码
     * @param newpwd  新密码
     */
    @FormUrlEncoded
    @POST("/api/customer/retrieve")
    Observable<BaseJson<Object>> changePassword(@Query("account") String account,
                                                @Field("oldpwd") String oldpwd,
                                                @Field("newpwd") String newpwd);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("/api/customer/retrievePwd")
    Observable<BaseJson<UserBean>> retrievePassword(@Query("account") String account,
                                                    @Field("password") String password,
                                                    @Query("code") String code,
                                                    @Query("specifier") String specifier);

    /**
     * 保存用户信息
     *
     * @param customerId 用户id
     * @param nickName   昵称
     * @param photo      用户头像路径
     * @param company    公司
     * @param job        职业
     * @param birthday   生日
     * @param sex        性别
     * @param city       城市
     * @param industry   行业
     */
    @POST("/api/customer/customerHandleUserSave")
    Observable<BaseJson<Object>> saveUserInfo(@Query("customerId") String customerId,
                                              @Query("nickName") String nickName,
                                              @Query("photo") String photo,
                                              @Query("company") String company,
                                              @Query("job") String job,
                                              @Query("birthday") String birthday,
                                              @Query("sex") int sex,
                                              @Query("city") String city,
                                              @Query("industry") String industry);

    /**
     * 注销
     */
    @GET("api/customer/logout")
    Observable<BaseJson<Object>> logout(@Query("customerId") String customerId);

    /**
     * 第三方登录
     *
     * @param accessToken    访问令牌
     * @param shareId        第三方用户id
     * @param unionid        第三方unionid
     * @param downloadSource 下载来源
     * @param specifier      推荐人
     * @param nickName       昵称
     * @param sign           签名
     * @param photo          头像
     * @param weixin         微信标识
     * @param qq             qq标识
     * @param weibo          微博标识
     */
    @POST("/api/customer/registerOther")
    Observable<BaseJson<UserBean>> registerThirdParty(@Query("accessToken") String accessToken,
                                                      @Query("shareId") String shareId,
                                                      @Query("unionid") String unionid,
                                                      @Query("downloadSource") String downloadSource,
                                                      @Query("phoneImei") String phoneImei,
                                                      @Query("phoneType") String phoneType,
                                                      @Query("phoneVersion") String phoneVersion,
                                                      @Query("phoneModel") String phoneModel,
                                                      @Query("deviceToken") String deviceToken,
                                                      @Query("specifier") String specifier,
                                                      @Query("nickName") String nickName,
                                                      @Query("sign") String sign,
                                                      @Query("photo") String photo,
                                                      @Query("weixin") String weixin,
                                                      @Query("qq") String qq,
                                                      @Query("weibo") String weibo);


    /**
     * 创建即时聊天账号
     *
     * @param customerId 客户id
     */
    @POST("/api/net/createNetUser")
    Observable<BaseJson<Object>> createNetUser(@Query("customerId") String customerId);

    /**
     * 获取专家信息
     */
    @GET("/api/customer/findCustomerSpecialistInfo")
    Observable<BaseJson<SpecHomePageBean>> getSpecialistInfo(@Query("customerId") String customerId,
                                                             @Query("myCustomerId") String myCustomerId);

    /**
     * 绑定提现账号
     *
     * @param customerId 客户id
     * @param flag       账号类型
     * @param number     账号
     */
    @POST("/api/cashOut/boundOtherNumber")
    Observable<BaseJson<Object>> boundOtherNumber(@Query("customerId") String customerId,
                                                  @Query("flag") int flag,
                                                  @Query("number") String number,
                                                  @Query("type") String type);

    /**
     * 绑定手机号
     *
     * @param customerId 客户id
     * @param mobileNo   绑定手机号
     */
    @POST("/api/cashOut/boundMobileNo")
    Observable<BaseJson<Object>> boundMobileNo(@Query("customerId") String customerId,
                                               @Query("mobileNo") String mobileNo,
                                               @Query("openid") String openid,
                                               @Query("flag") String flag);

    /**
     * 绑定/解绑第三方账号
     *
     * @param type 1微信 2QQ 3新浪微博
     * @param flag 1绑定 2解绑
     */
    @POST("/api/customer/bindThirdParty")
    Observable<BaseJson<Object>> bindThirdParty(@Query("customerId") String customerId,
                                                @Query("type") int type,
                                                @Query("openid") String openid,
                                                @Query("flag") String flag);

    /**
     * 检查登录状态
     *
     * @param customerId 登录人id
     */
    @POST("/api/customer/checkLogin")
    Observable<BaseJson<CheckLoginBean>> checkLogin(@Query("customerId") String customerId);

    /**
     * 访客统计
     */
    @POST("/api/access/customerAccess")
    Observable<BaseJson<Object>> accessCustomer(@Query("customerId") String customerId,
                                                @Query("opCustomerId") String opCustomerId);


    /**
     * 设置新密码
     *
     * @param password   密码
     */
    @FormUrlEncoded
    @POST("/api/customer/setNewPwd")
    Observable<BaseJson<Object>> setNewPassword(@Query("customerId") String customerId,
                                                @Field("password") String password);

    /**
     * 获取客户首页
     *
     * @param customerId 客户id
     *
     * @return 客户基本信息
     */
    @POST("/api/me/findMyInfo")
    Observable<BaseJson<FindMyInfoBean>> findMyInfo(@Query("customerId") String customerId);

    /**
     * 安全中心-账户安全-邮箱设置
     *
     * @param customerId 客户id
     * @param specifier  类型
     * @param code       动态码
     * @param mail       邮箱
     *
     * @return 无
     */
    @POST("/api/customer/addSafeMail")
    Observable<BaseJson<Object>> addSafeMail(@Query("customerId") String customerId,
                                             @Query("specifier") int specifier,
                                             @Query("code") String code,
                                             @Query("mail") String mail);

    /**
     * 保存用户资金保护状态
     *
     * @param customerId 客户id
     * @param isOnOff    开关状态
     *
     * @return 无
     */
    @POST("/api/configCustomer/acctProtectFlag")
    Observable<BaseJson<Object>> setAcctProtectFlag(@Query("customerId") String customerId,
                                                    @Query("isOnOff") int isOnOff);

    /**
     * 获取钱包信息
     *
     * @param customerId 客户id
     *
     * @return 加密的钱包信息
     */
    @GET("/api/account/getMyWallet")
    Observable<BaseJson<EncriptBean>> getWallet(@Query("customerId") String customerId,
                                                @Query("datetime") long datetime,
                                                @Query("targetCustomerId") String targetCustomerId,
                                                @Query("specialistFlag") int specialistFlag);

    /**
     * 获取账单列表
     *
     * @param customerId 客户id
     * @param billTime   账单时间
     * @param billType   账单类型
     * @param pageIndex  页码
     * @param pageSize   每页条数
     *
     * @return 账单列表
     */
    @POST("/api/bills/findBillLists")
    Observable<BaseJson<List<AccountBean>>> getBillLists(@Query("customerId") String customerId,
                                                         @Query("billTime") String billTime,
                                                         @Query("billType") String billType,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageItemCount") int pageSize);

    /**
     * 获取用户信息
     */
    @GET("api/me/findUserInformation")
    Observable<BaseJson<UserInfoBean>> getUserInformation(@Query("customerId") String customerId);


    /**
     * 获取个人信息
     */
    @POST("/api/customer/getPersonalInfo")
    Observable<BaseJson<ConsultBean>> getPersonalInfo(@Query("customerId") String customerId,
                                                @Query("myCustomerId") String myCustomerId);
}
