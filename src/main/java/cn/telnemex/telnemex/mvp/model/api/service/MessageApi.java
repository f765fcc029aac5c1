package cn.telnemex.telnemex.mvp.model.api.service;

import cn.telnemex.telnemex.mvp.model.bean.AccountBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CheckFeedBean;
import cn.telnemex.telnemex.mvp.model.bean.ContactBean;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicUnreadBean;
import cn.telnemex.telnemex.mvp.model.bean.InsertLetterBean;
import cn.telnemex.telnemex.mvp.model.bean.JudgeBean;
import cn.telnemex.telnemex.mvp.model.bean.LetterBean;
import cn.telnemex.telnemex.mvp.model.bean.MsgNoticeBean;
import cn.telnemex.telnemex.mvp.model.bean.NoticeFansBean;
import cn.telnemex.telnemex.mvp.model.bean.NoticeReportFeedBean;
import cn.telnemex.telnemex.mvp.model.bean.ServiceEndData;
import cn.telnemex.telnemex.mvp.model.bean.SystemNoticeBean;
import cn.telnemex.telnemex.mvp.model.bean.TokenBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息模块
 * */
public interface MessageApi {

    /**
     * 查找系统消息
     * @param pageIndex
     * @param pageItemCount
     * */
    @GET("/api/message/findMessageSystem")
    Observable<BaseJson<List<SystemNoticeBean>>> findMessageSystem(@Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 新消息通知
     * @param customerId
     * */
    @POST("/api/message/loadMessage")
    Observable<BaseJson<MsgNoticeBean>> loadMessage(@Query("customerId") String customerId);

    /**
     * 解除异常挂断
     * */
    @POST("/api/postingManage/AbnormalHanging")
    Observable<BaseJson<ServiceEndData>> abnormalHanging(@Query("encode") String encode);

    /**
     * 查找与我的私信
     * @param customerId 自己
     * */
    @POST("/api/message/getLetter")
    Observable<BaseJson<List<LetterBean>>> getLetter(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 陪聊 1陪聊成功／2时间过长／3保存数据异常
     * */
    @POST("/api/postingManage/getServiceEndData")
    Observable<BaseJson<ServiceEndData>> getServiceEndData(@Query("encode") String encode, @Query("type") int type);

    /**
     * 查找朋友／关注／粉丝
     * @param customerId 自己的ID
     * @param versionFlag 0 好友列表,1关注列表,2粉丝列表,3黑名单列表',
     * @param relationType '0 friends way 1 attention 2 fans,3blacklist',
     * @param pageIndex 第几页
     * @param pageItemCount 每页个数
     * */
    @GET("/api/customerRelation/findFriends")
    Observable<BaseJson<List<ContactBean>>> findFriends(@Query("customerId") String customerId, @Query("versionFlag") int versionFlag,
                                                        @Query("relationType") int relationType, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);
    /**
     * 发现或附近
     * specialistFlag  1发现,2附近,
     * @param customerId      当前客户ID
     * @param pageIndex
     * @param pageItemCount
     * @param specialistFlag  发现暂时置顶
     * */
    @POST("/api/access/getCustomerAccessList")
    Observable<BaseJson<List<CustomerInfoBean>>> getCustomerAccessList(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex,
                                                                       @Query("pageItemCount") int pageItemCount, @Query("specialistFlag") String specialistFlag);

    /**
     * 删除单个通话记录
     * */
    @POST("/api/callLog/deleteCallLog")
    Observable<BaseJson<Object>> deleteCallLog(@Query("customerId") String customerId, @Query("tradeIds") String tradeIds);

    /**
     * 删除某人的私信
     * @param customerId 自己
     * @param opCustomerId 对方
     * @param specialistFlag 0 普通,1专家
     * */
    @POST("/api/message/deleteLetter")
    Observable<BaseJson<Object>> deleteLetter(@Query("customerId") String customerId, @Query("opCustomerId") String opCustomerId, @Query("specialistFlag") int specialistFlag);

    /**
     * 约见挂断(服务结束处理)
     * @param customerId 长轮询customerId
     * @param opCustomerId 对方
     * @param callWay 拨打方式 0 callaccount 1 calltheexpert 2 asker 3 answer
     * @param callType 1 audio 2 video
     * @param callScene 0在线聊天 1约见(JOB等)
     * @param callId
     * @param specialistFlag 0普通，1专家
     * @param isOverTime 否超过一分钟 0未超过 1超过
     * */
    @POST("/api/postingManage/postingPustv2")
    Observable<BaseJson<Object>> postingPush(@Query("customerId") String customerId, @Query("opCustomerId") String opCustomerId,
                                             @Query("callWay") int callWay, @Query("callType") int callType, @Query("callScene") int callScene,
                                             @Query("callId") long callId, @Query("specialistFlag") int specialistFlag, @Query("isOverTime") int isOverTime);

    /**
     * 获取未读私信
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * */
    @POST("/api/message/getLetterIsRead")
    Observable<BaseJson<List<LetterBean>>> getLetterIsRead(@Query("customerId") String customerId, @Query("pageIndex") String pageIndex, @Query("pageItemCount") String pageItemCount);

    /**
     * 插入私信
     * @param customerId   自己
     * @param opCustomerId  对方的id
     * @param content      发送的内容
     * @param specialistFlag  0普通 1专家
     * @param isCost         true 是付费 false免费
     * */
    @POST("/api/message/insertLetter")
    Observable<BaseJson<InsertLetterBean>> insertLetter(@Query("customerId") String customerId, @Query("opCustomerId") String opCustomerId,
                                                        @Query("content") String content, @Query("specialistFlag") String specialistFlag, @Query("isCost") String isCost);

    /**
     * 获取评价
     * @param customerId
     * @param judgeType     '判决类型(1评分,2关键词,3评论)',
     * @param judgeLevel    '判决等级(默认只传一级判决,一级:3-好评,2-中评,1-差评,二级:001-未接头,002-爽约,明细：0-全部,1-专家,2-志愿者,3-企业家,4-情易98',
     * @param versionFlag   '0 发现页面,1 我的评价',
     * @param pageIndex
     * @param pageItemCount
     * */
    @GET("/api/judgement/findJudgeDetails")
    Observable<BaseJson<List<JudgeBean>>> findJudgeDetails(@Query("customerId") String customerId, @Query("judgeType") String judgeType,
                                                           @Query("judgeLevel") String judgeLevel, @Query("versionFlag") String versionFlag,
                                                           @Query("pageIndex") String pageIndex, @Query("pageItemCount") String pageItemCount);

    /**
     * 添加评价
     * customerId自己,assessmentCustomerId被评价人,tradeId关键词ID,assessmentType'判决(1评分,2关键词,3评论)',
     * assessmentLevel'判决字眼等级评级,一级:3-好评,2-中评,1-差评,二级:001-未接头,002-爽约,',
     * anonymityType(0公开，1生活中人不知道,2生活中人能知道)defaultFlag默认,isAnonymous是否匿名（默认0正常，1匿名）
     * */
    @POST("/api/judgement/addJudge")
    Observable<BaseJson<Object>> addJudge(@Query("customerId") String customerId, @Query("assessmentCustomerId") String assessmentCustomerId,
                                          @Query("assessmentContent") String assessmentContent, @Query("assessmentType") String assessmentType,
                                          @Query("tradeId") String tradeId, @Query("assessmentLevel") String assessmentLevel,
                                          @Query("anonymityType") String anonymityType, @Query("defaultFlag") String defaultFlag,
                                          @Query("isAnonymous") String isAnonymous, @Query("specialistFlag") String specialistFlag);


    /**
     * 长轮询接口
     * @param customerId
     * */
    @GET("/api/postingManage/updateCustomerOnline")
    Observable<BaseJson<Object>> updateCustomerOnline(@Query("customerId") String customerId);


    /**
     * 最近联系人
     * @param customerId
     * */
    @GET("/api/customerChated/getCustomerChated")
    Observable<BaseJson<List<CustomerInfoBean>>> getCustomerChated(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex,
                                                                   @Query("pageItemCount") int pageItemCount);


    /**
     * 查找通话记录
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * @param specialistFlag 0不包含专家 1包含专家
     * */
    @POST("/api/callLog/findCallLog")
    Observable<BaseJson<List<CustomerInfoBean>>> findCallLog(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex,
                                                             @Query("pageItemCount") int pageItemCount, @Query("specialistFlag") String specialistFlag);

    /**
     * 隐身用户、存在用户列表
     * @param ids
     * */
    @POST("/api/access/updateCustomerAccess")
    Observable<BaseJson<Object>> updateCustomerAccess(@Query("customerId") String customerId, @Query("ids") String ids);


    /**
     * 陪聊专用
     * 获取IM通道
     * */
    @POST("/api/net/getToken")
    Observable<BaseJson<TokenBean>> getToken(@Query("fromId") String fromId, @Query("toId") String toId, @Query("type") int type);

    /**
     * 更新评论状态为已查看
     * */
    @POST("/api/message/updateCommentIsRead")
    Observable<BaseJson<Object>> updateCommentIsRead(@Query("customerId") String customerId);

    /**
     * 查找未读评论数据
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * */
    @POST("/api/message/findMessageCommentIsRead")
    Observable<BaseJson<DynamicUnreadBean>> findMessageCommentIsRead(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 添加评价回复
     */
    @POST("/api/judgement/addReply")
    Observable<BaseJson<Object>> addReply(@Query("judgeId") String judgeId, @Query("reply") String reply);


    /**
     * 私信变为已读
     * customerId:自己,opCustomerId:对方,
     * specialistFlag  1专家 0普通
     * */
    @POST("/api/message/letterIsRead")
    Observable<BaseJson<Object>> letterIsRead(@Query("customerId") String customerId, @Query("opCustomerId") String opCustomerId, @Query("specialistFlag") int specialistFlag);

    /**
     * 修改评价为已读
     * */
    @POST("/api/message/updateJudgementIsRead")
    Observable<BaseJson<Object>> updateJudgementIsRead(@Query("customerId") String customerId);

    /**
     * 查找评论数据
     * @param customerId
     * @param offsetIndex
     * @param pageItemCount
     * */
    @POST("/api/message/findMessageComment")
    Observable<BaseJson<List<DynamicUnreadBean.CommentMessageBean>>> findMessageComment(@Query("customerId") String customerId, @Query("offsetIndex") int offsetIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 删除最近联系人
     * */
    @POST("/api/customerChated/deleteChatedList")
    Observable<BaseJson<Object>> deleteChatedList(@Query("customerId") String customerId, @Query("chatedIds") String chatedIds);

    /**
     * 创建最近联系人
     * @param customerId
     * @param opCustomerId  对方id
     * @param specialistFlag 0 普通,1专家
     * */
    @GET("/api/customerChated/createCustomerChated")
    Observable<BaseJson<Object>> createCustomerChated(@Query("customerId") String customerId, @Query("opCustomerId") String opCustomerId, @Query("specialistFlag") int specialistFlag);

    /**
     * 更新粉丝数据
     * */
    @POST("/api/message/updateFansIsRead")
    Observable<BaseJson<Object>> updateFansIsRead(@Query("customerId") String customerId);

    /**
     * 查找评价数据
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * */
    @POST("/api/message/findMessageJudgement")
    Observable<BaseJson<List<JudgeBean>>> findMessageJudgement(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 查找粉丝数据
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * */
    @POST("/api/message/findMessageFans")
    Observable<BaseJson<List<NoticeFansBean>>> findMessageFans(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 修改举报为已读
     * */
    @POST("/api/message/updateReportIsRead")
    Observable<BaseJson<Object>> updateReportIsRead(@Query("customerId") String customerId);

    /**
     * 查找未读账户数据
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * */
    @POST("/api/message/findMessageAccount")
    Observable<BaseJson<List<AccountBean>>> findMessageAccount(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 修改为已经查看审核
     * */
    @POST("/api/message/updatePostIsRead")
    Observable<BaseJson<Object>> updatePostIsRead(@Query("customerId") String customerId);

    /**
     * 查找举报数据
     * */
    @POST("/api/message/findMessageReport")
    Observable<BaseJson<List<NoticeReportFeedBean>>> findMessageReport(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 查找审核数据
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * */
    @POST("/api/message/findMessagePost")
    Observable<BaseJson<List<CheckFeedBean>>> findMessagePost(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageItemCount") int pageItemCount);

    /**
     * 修改账户信息为已经读取
     * */
    @POST("/api/message/updateAccountIsRead")
    Observable<BaseJson<Object>> updateAccountIsRead(@Query("customerId") String customerId);

    /**
     *  删除账户信息为已读
     * */
    @POST("/api/message/deleteAccountIsRead")
    Observable<BaseJson<Object>> deleteAccountIsRead(@Query("customerId") String customerId);


}
