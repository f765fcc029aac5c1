/*
 * Describes one post in a home feed: author, title, media, video size, engagement counters and a
 * list of attached photos, as public fields that are mostly ints and longs; being Serializable, a
 * whole post can be passed between components.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomePostBean implements Serializable {

    public int allCommentAndReplyCount;//所有评论和回复的集合
    public long actionId;
    public String actionPhoto;
    public int actionStatus;
    public String actionTitle;
    public String aliyunVideoId;
    public int audit_action_result;
    public long createTime;
    public String customerId;
    public int feeStat;//卖单状态,1可接单、2专家顾问不在线、3专家顾问在忙、-1 没开始卖单
    public String photo;
    public int sex;
    public int videoHigh;
    public long videoId;
    public String videoUrl;
    /**
     * Width paired with videoHigh; comparing the two, such as 720 wide and 1280 high, tells a tall
     * frame from a wide one.
     */
    public int videoWide;
    public String launchNickName;
    public int actionType;  //动态类型，0普通动态，1音频动态，2视频动态
    public int allPraiseCount;  //总点赞数
    public int relationType;    //关系类型，0没有关系，1相互关注、2仅自己关注对方
    public int allGiftCount;    //礼物总金额
    public int isPraise;    //1已赞，2未赞
    /**
     * Each ProPhotoListBean carries its own flag, so privacy is decided per photo rather than per
     * post.
     */
    public List<ProPhotoListBean> proPhotoList; //动态图片列表
}
