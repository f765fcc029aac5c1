package cn.telnemex.telnemex.mvp.model.api.service;

import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.CommentBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicCommentBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicDetailBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicPraiseOrGiftBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicReplyBean;
import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.model.bean.VideoInfo;
import cn.telnemex.telnemex.mvp.model.bean.VideoUploadAuthBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DynamicApi {
    /**
     * flag, versionFlag and opCustomerId are passed through as given; their meaning is fixed by
     * the server, and opCustomerId may differ from customerId when viewing another user's posts.
     */
    @POST("/api/action/findActionByCustomerId")
    Observable<BaseJson<List<ActionBean>>> findActionByCustomerId(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex,
                                                                  @Query("pageItemCount") int pageItemCount, @Query("flag") int flag, @Query("versionFlag") int versionFlag, @Query("opCustomerId") String opCustomerId);

    /**
     * customerId is sent alongside actionId so the server can tailor the detail to the viewer.
     */
    @POST("/api/action/findActionByActionId")
    Observable<BaseJson<DynamicDetailBean>> findActionByActionId(@Query("actionId") String actionId, @Query("customerId") String customerId);

    /**
     * 动态举报
     * @param actionId
     * @param reportCustomerId
     * @param reportReason     1.色情低俗,2.广告骚扰,3.不实信息,4.人身攻击,5.侵犯人权,6.违法违规,7.传谣',
     * */
    @POST("api/report/addActionReport")
    Observable<BaseJson<Object>> addActionReport(@Query("actionId") String actionId, @Query("reportCustomerId") String reportCustomerId, @Query("reportReason") int reportReason);

    /**
     * 获取視頻上传凭证和地址
     * @param fileSize
     * @param fileName
     * @param title
     * */
    @POST("/api/video/getUploadAuthAndAddress")
    Observable<BaseJson<VideoUploadAuthBean>> getUploadAuthAndAddress(@Query("fileSize") String fileSize, @Query("fileName") String fileName, @Query("title") String title);

    /**
     * 發送禮物
     * @param customerId
     * @param actionId
     * @param giftType 禮物ID
     * @param commentType 1, 赞,2,礼物',
     * @param sign
     * */
    @POST("/api/comment/dynamicGift")
    Observable<BaseJson<Object>> dynamicGift(@Query("customerId") String customerId, @Query("actionId") String actionId,
                                             @Query("giftType") String giftType, @Query("commentType") int commentType, @Query("sign") String sign);

    /**
     * 查找点赞或礼物(type  0 全部,1 礼物,2 点赞',)
     * @param actionId
     * @param type
     * @param pageIndex
     * @param pageItemCount
     * */
    @POST("/api/comment/getGiftOrPraisePersonList")
    Observable<BaseJson<List<DynamicPraiseOrGiftBean>>> getGiftOrPraisePersonList(@Query("actionId") String actionId, @Query("type") String type, @Query("pageIndex") String pageIndex, @Query("pageItemCount") String pageItemCount);
    /**
     *  动态回复评论
     * */
    @POST("/api/comment/dynamicReply")
    Observable<BaseJson<DynamicReplyBean>> dynamicReply(@Query("customerId") String customerId, @Query("opCommentId") String opCommentId, @Query("actionId") String actionId,
                                                        @Query("commentType") String commentType, @Query("opCustomerId") String opCustomerId, @Query("versionFlag") int versionFlag,
                                                        @Query("replyContent") String replyContent, @Query("opReplyId") String opReplyId);

    /**
     * 查找首页的分页数据
     * @param customerId
     * @param pageIndex
     * @param pageItemCount
     * @param versionFlag "0 最新,1 关注,2 我的,3 推荐首页,4 热门话题,5 热点视频',
     * @param actionType  "'类型：0 全部(一级),1 图文,2 视频,3 话题,4 广告,(二级,3全推的基础上新增话题),5 竞价排名',"
     * @param industry
     * */
    @POST("/api/action/findAttentionActionList")
    Observable<BaseJson<List<HomePostBean>>> findAttentionActionList(@Query("customerId") String customerId, @Query("pageIndex") String pageIndex,
                                                                     @Query("pageItemCount") String pageItemCount, @Query("versionFlag") String versionFlag
            , @Query("actionType") String actionType, @Query("industry") String industry);

    /**
     * 查找专家等发布信息
     * @param typeSecond   "二级分类：
     *                     1普通，2大学，3高中，4初中,5小学，6.雇佣，7.资治，8.情易,...9,情易发布资治,10.专家分类,11.付款专家,12.免费专家,13,上传基本功信息,15赏金圈子,
     * @param pageIndex
     * @param pageItemCount
     * @param myCustomerId
     * @param cityName  省份
     * @param industry 行业
     * @param antistopDt
     * */
    @GET("/api/postingManage/findPostingSearch")
    Observable<BaseJson<List<SpecialistListBean>>> findPostingSearch(@Query("typeSecond") String typeSecond, @Query("pageIndex") String pageIndex, @Query("pageItemCount") String pageItemCount, @Query("myCustomerId") String myCustomerId, @Query("cityName") String cityName, @Query("industry") String industry, @Query("antistopDt") String antistopDt);


    /**
     * 发布视频
     * @param antistop
     * @param icon
     * @param iconAudit
     * @param customerId
     * @param url
     * @param videoWide
     * @param videoHigh
     * @param title
     * @param aliyunVideoId
     * @param positionName
     * */
    @POST("/api/video/uploadVideo")
    Observable<BaseJson<VideoUploadAuthBean>> uploadVideo(@Query("antistop") String antistop, @Query("icon") String icon, @Query("iconAudit") String iconAudit,
                                                          @Query("customerId") String customerId, @Query("url") String url, @Query("videoWide") String videoWide,
                                                          @Query("videoHigh") String videoHigh, @Query("title") String title, @Query("aliyunVideoId") String aliyunVideoId,
                                                          @Query("positionName") String positionName);

    /**
     * 点赞
     * @param customerId
     * @param actionId
     * */
    @POST("/api/comment/makeLike")
    Observable<BaseJson<Object>> makeLike(@Query("customerId") String customerId, @Query("actionId") String actionId);

    /**
     * 请求ID 获取 视频信息
     * @param appVersion
     * @param customerId
     * @param videoId
     * */
    @POST("/api/video/findVideoById")
    Observable<BaseJson<VideoInfo>> findVideoById(@Query("appVersion") String appVersion, @Query("customerId") String customerId, @Query("videoId") String videoId);

    /**
     * 加载回复数据
     * @param actionId
     * @param opCommentId 评论的ID
     * @param pageIndex
     * @param pageItemCount
     * */
    @POST("/api/comment/getCommentReplyList")
    Observable<BaseJson<List<DynamicReplyBean>>> getCommentReplyList(@Query("actionId") String actionId, @Query("opCommentId") String opCommentId, @Query("pageIndex") String pageIndex, @Query("pageItemCount") String pageItemCount);

    /**
     * 发布动态
     * */
    @POST("/api/action/createAction")
    Observable<BaseJson<String>> createAction(@Query("customerId") String customerId,  @Query("actionTitle") String actionTitle,
                                        @Query("actionPhoto") String actionPhoto, @Query("antistop") String antistop, @Query("actionType") String actionType, @Query("videoWide") String videoWide
    , @Query("videoHigh") String videoHigh);

    /**
     * 删除动态
     * @param customerId
     * @param actionId   传动态ID，删除动态
     * */
    @POST("/api/action/deleteActionByCustomerId")
    Observable<BaseJson<Object>> deleteActionByCustomerId(@Query("customerId") String customerId, @Query("actionId") String actionId);

    /**
     * 获取动态评论列表
     * @param actionId
     * @param pageIndex 页数
     * @param pageItemCount 每页数量
     * */
    @POST("/api/comment/getActionCommentList")
    Observable<BaseJson<List<DynamicCommentBean>>> getActionCommentList(@Query("actionId") String actionId, @Query("pageIndex") String pageIndex, @Query("pageItemCount") String pageItemCount);

    /**
     * 动态点击评论
     *
     * @param customerId
     * @param commentContent
     * @param opCustomerId   获取actionBean里面的customerId
     * @param actionId
     */
    @POST("/api/comment/dynamicEvaluate")
    Observable<BaseJson<CommentBean>> dynamicEvaluate(@Query("customerId") String customerId, @Query("commentContent") String commentContent, @Query("opCustomerId") String opCustomerId, @Query("actionId") String actionId);

}
