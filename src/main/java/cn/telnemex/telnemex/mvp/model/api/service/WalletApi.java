/*
 * Declares payment and wallet endpoints as a Retrofit service interface, each returning an RxJava
 * Observable of a BaseJson reply. The calls request Alipay or WeChat payment data for an order id,
 * top up a balance, send a trade feedback, withdraw to an Alipay account, and read assets, bill
 * details, the bound mobile number and the wallet. No state is kept, and each subscription sends
 * one request.
 */
package cn.telnemex.telnemex.mvp.model.api.service;

import cn.telnemex.telnemex.mvp.model.bean.AliPayBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.BillDetailBean;
import cn.telnemex.telnemex.mvp.model.bean.CapitalBean;
import cn.telnemex.telnemex.mvp.model.bean.CashInBean;
import cn.telnemex.telnemex.mvp.model.bean.CashOutBean;
import cn.telnemex.telnemex.mvp.model.bean.CheckMobileBean;
import cn.telnemex.telnemex.mvp.model.bean.MyWalletBean;
import cn.telnemex.telnemex.mvp.model.bean.WxPayBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every argument goes into the URL query, POST included, and Retrofit matches arguments by
 * position, so the two String arguments of recharge or the several of addAlipayAccount must keep
 * their declared order. Amounts are Strings sent exactly as given: an amt of "10.50" goes out as
 * 10.50 with no float rounding. A null String leaves its parameter out, while int arguments such
 * as sourceType, targetType and tradeType are always sent, as 0 if unset.
 */
public interface WalletApi {

    /**
     * 支付宝支付请求
     */
    @POST("/api/pay/aliPayRequest")
    Observable<BaseJson<AliPayBean>> requestAliPay(@Query("orderId") String orderId);

    /**
     * 微信支付请求
     */
    @POST("/api/pay/weChatPayRequest")
    Observable<BaseJson<WxPayBean>> requestWeChatPay(@Query("orderId") String orderId,
                                                     @Query("ipv4") String ipv4);

    /**
     * 充值
     *
     * @param amt        充值金额
     */
    @POST("/api/cashIn/recharge")
    Observable<BaseJson<CashInBean>> recharge(@Query("customerId") String customerId,
                                              @Query("amt") String amt,
                                              @Query("sourceType") int sourceType);

    /**
     * 交易反馈
     *
     * @param customerId     客户id
     * @param tradeId        订单id
     * @param specialistFlag 是否专家
     * @param description    描述
     * @param picturePath    图片路径
     */
    @POST("/api/tradeTemp/TransactionFeedback")
    Observable<BaseJson<Object>> submitTransactionFeedback(@Query("customerId") String customerId,
                                                           @Query("tradeId") String tradeId,
                                                           @Query("specialistFlag") int specialistFlag,
                                                           @Query("description") String description,
                                                           @Query("picturePath") String picturePath);

    /**
     * 提现到支付宝
     *
     * @param customerId 客户id
     * @param targetName 提现对象名称
     * @param targetAcct 提现账号
     * @param code       验证码
     * @param amt        提现金额
     * @param targetType 提现类型
     */
    @POST("/api/cashOut/addWithZhiFuBao")
    Observable<BaseJson<CashOutBean>> addAlipayAccount(@Query("customerId") String customerId,
                                                       @Query("targetName") String targetName,
                                                       @Query("targetAcct") String targetAcct,
                                                       @Query("code") String code,
                                                       @Query("amt") String amt,
                                                       @Query("targetType") int targetType);

    /**
     * 获取我的资产
     */
    @GET("/api/cashOut/findMyCapital")
    Observable<BaseJson<CapitalBean>> getCapital(@Query("customerId") String customerId);

    /**
     * 获取账单详情
     *
     * @param customerId 客户id
     * @param billId     账单id或订单id
     */
    @GET("/api/bills/findBillDetails")
    Observable<BaseJson<BillDetailBean>> getBillDetail(@Query("customerId") String customerId,
                                                       @Query("billId") String billId,
                                                       @Query("tradeType") int tradeType);

    /**
     * 获取用户绑定手机号
     *
     * @param customerId 被绑定手机号的人
     */
    @POST("/api/cashOut/checkMobileNo")
    Observable<BaseJson<CheckMobileBean>> checkMobileNo(@Query("customerId") String customerId);

    /**
     * 获取我的钱包
     */
    @GET("/api/account/myWallet")
    Observable<BaseJson<MyWalletBean>> getMyWallet(@Query("customerId") String customerId);
}
