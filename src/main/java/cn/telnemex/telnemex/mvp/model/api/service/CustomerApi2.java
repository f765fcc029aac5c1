/*
 * Declares customer and specialist endpoints as a Retrofit service interface, each method
 * returning an RxJava Observable of a BaseJson reply. getOrderSet reads the booking settings that
 * saveOrderSet writes, with the same flag and price fields. The interface also writes a remark
 * name and note about another customer, saves the full specialist profile, and reads paged
 * assessments, missed calls and gift totals. It holds no state, and each subscription sends a new
 * request.
 */
package cn.telnemex.telnemex.mvp.model.api.service;

import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.GiftSumListBean;
import cn.telnemex.telnemex.mvp.model.bean.MissCallBean;
import cn.telnemex.telnemex.mvp.model.bean.OrderSetBean;
import cn.telnemex.telnemex.mvp.model.bean.ServeCommentBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All arguments are URL query parameters, even on POST, so the large profile save puts every
 * field, photo paths and album strings included, into the URL. saveCustomerHandle takes 22 Strings
 * matched by position: antistopDt sits between job and examples and has no javadoc entry, so a
 * reordered call compiles but sends values under the wrong names. Prices and durations are Strings
 * sent exactly as given, so "0.50" goes out as 0.50 with no float rounding. A null String leaves
 * its parameter out, while the int flags are always sent. getAssessment sends pageSize as
 * pageItemCount.
 */
public interface CustomerApi2 {

    /**
     * 保存我的预约设置
     *
     * @param customerId     客户id
     * @param receptionFlag  接单类型
     * @param audioFlag      语音类型
     * @param vedioFlag      视频类型
     * @param txtPrice       文字单价
     * @param audioStartTime 默认通话时长(语音)
     * @param audioStartPrice 语音初始价
     * @param vedioStartTime 默认通话时长(视频)
     * @param vedioStartPrice 视频初始价
     * @param audioPrice     语音单价
     * @param vedioPrice     视频单价
     *
     * @return 无
     */
    @POST("/api/customer/orderSet")
    Observable<BaseJson<Object>> saveOrderSet(@Query("customerId") String customerId,
                                              @Query("receptionFlag") int receptionFlag,
                                              @Query("audioFlag") int audioFlag,
                                              @Query("vedioFlag") int vedioFlag,
                                              @Query("txtPrice") String txtPrice,
                                              @Query("audioStartTime") String audioStartTime,
                                              @Query("audioStartPrice") String audioStartPrice,
                                              @Query("vedioStartTime") String vedioStartTime,
                                              @Query("vedioStartPrice") String vedioStartPrice,
                                              @Query("audioPrice") String audioPrice,
                                              @Query("vedioPrice") String vedioPrice);

    /**
     * 保存客户特殊备注
     *
     * @param customerId       客户id
     * @param targetCustomerId 目标客户id
     * @param remarkName       备注名
     * @param remarkRecord     备注说明
     * @param specialistFlag   是否专家
     *
     * @return 无
     */
    @POST("/api/customerRelation/updateRemarkName")
    Observable<BaseJson<Object>> updateRemarkName(@Query("customerId") String customerId,
                                                  @Query("targetCustomerId") String targetCustomerId,
                                                  @Query("remarkName") String remarkName,
                                                  @Query("remarkRecord") String remarkRecord,
                                                  @Query("specialistFlag") int specialistFlag);

    /**
     * 获取客户评价数据
     *
     * @param customerId 客户编号
     * @param pageIndex  页码
     * @param pageSize   页大小
     *
     * @return 评论列表
     */
    @GET("/api/customer/getAssessment")
    Observable<BaseJson<List<ServeCommentBean>>> getAssessment(@Query("customerId") String customerId,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("pageItemCount") int pageSize);

    /**
     * 保存客户信息
     *
     * @param speName            昵称
     * @param identityNum        身份证号
     * @param realName           真实姓名
     * @param identityPhoto      身份证照
     * @param spePhoto           个人照
     * @param homepagePhoto      专家首页背景图
     * @param usualCity          常驻城市
     * @param industry           行业
     * @param industryExperience 行业经验
     * @param company            公司名称
     * @param job                职业
     * @param examples           案例列表
     * @param experience         从业经历
     * @param awardInfo          个人荣誉
     * @param selfIntroduction   个人简介
     * @param weibo              微博
     * @param report             专家报告
     * @param qualificationAlbum 资质图片
     * @param testifyAlbum       证明图片
     * @param otherAlbum         其他证图片
     * @param customerId         客户编号
     *
     * @return 无
     */
    @POST("/api/customer/customerHandleSave")
    Observable<BaseJson<Object>> saveCustomerHandle(@Query("speName") String speName,
                                                    @Query("identityNum") String identityNum,
                                                    @Query("realName") String realName,
                                                    @Query("identityPhoto") String identityPhoto,
                                                    @Query("spePhoto") String spePhoto,
                                                    @Query("homepagePhoto") String homepagePhoto,
                                                    @Query("usualCity") String usualCity,
                                                    @Query("industry") String industry,
                                                    @Query("industryExperience") String industryExperience,
                                                    @Query("company") String company,
                                                    @Query("job") String job,
                                                    @Query("antistopDt") String antistopDt,
                                                    @Query("examples") String examples,
                                                    @Query("experience") String experience,
                                                    @Query("awardInfo") String awardInfo,
                                                    @Query("selfIntroduction") String selfIntroduction,
                                                    @Query("weibo") String weibo,
                                                    @Query("report") String report,
                                                    @Query("qualificationAlbum") String qualificationAlbum,
                                                    @Query("testifyAlbum") String testifyAlbum,
                                                    @Query("otherAlbum") String otherAlbum,
                                                    @Query("customerId") String customerId);

    /**
     * 获取未接来电列表
     *
     * @param customerId 用户id
     *
     * @return 未接来电列表
     */
    @GET("/api/missedCall/getMissedCall")
    Observable<BaseJson<List<MissCallBean>>> getMissedCalls(@Query("customerId") String customerId);

    /**
     * 获取用户预约设置
     *
     * @param customerId 用户id
     *
     * @return 用户预约设置
     */
    @GET("/api/customer/getOrderSet")
    Observable<BaseJson<OrderSetBean>> getOrderSet(@Query("customerId") String customerId);

    /**
     * 获取礼物列表
     *
     * @param customerId 用户id
     * @return 礼物列表
     */
    @GET("/api/customer/findCustomerSpecialistGift")
    Observable<BaseJson<List<GiftSumListBean>>> getSpecialistGifts(@Query("customerId") String customerId);
}
