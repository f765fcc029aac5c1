/*
 * Describes one post in a nearby feed: author, text, media, engagement counts and position. Unlike
 * HomePostBean, nearly every scalar here is a String, so counts, ids and flags must be parsed
 * before any arithmetic or numeric comparison; wide and high are the only ints.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class NearbyBean implements Serializable {
    public String actionId;
    public String actionPhoto;
    public String actionStatus;
    public String actionTitle;
    public String aliyunVideoId;
    public String audit_action_result;
    public String createTime;
    public String customerId;
    public String launchNickName;
    public String photo;
    public String sex;
    public String allCommentAndReplyCount;//所有评论和回复的集合
    public String actionType;  //动态类型，0普通动态，1音频动态，2视频动态
    public String allPraiseCount;  //总点赞数
    public String relationType;    //关系类型，0没有关系，1相互关注、2仅自己关注对方
    public String allGiftCount;    //礼物总金额
    public String isPraise;    //1已赞，2未赞
    /**
     * Latitude and longitude arrive as Strings; a value such as "31.23" must be parsed to a double
     * before any distance calculation.
     */
    public String positionLatitude;//纬度
    public String positionLongitude;//经度
    public String positionName;//当前地址名称
    public int wide;
    public int high;
    public String feeStat;//卖单状态,1可接单、2专家顾问不在线、3专家顾问在忙、-1 没开始卖单
    public List<ProPhotoListBean> proPhotoList; //动态图片列表

    public String age;  //年龄;
}
