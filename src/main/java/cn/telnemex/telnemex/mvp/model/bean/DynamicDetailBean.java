/*
 * Detail record for one post: type, status, position, author, size, video, counts and photos.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.util.List;

/**
 * 动态详情页bean
 */

public class DynamicDetailBean {

    public long actionId;
    public String actionTitle;
    public int actionType;
    public int actionStatus;
    public String positionName;
    public String positionLatitude;
    public String positionLongitude;
    public long createTime;
    public int age;
    public int sex;
    public int high;
    public int wide;
    public String videoUrl;
    public String launchNickName;
    public String photo;
    public int relationType;
    public String customerId;
    public int feeStat;
    public int audit_action_result;

    public int isPraise;
    public int allPraiseCount;
    public int allCommentAndReplyCount;
    public int allGiftCount;
    /**
     * videoId is a String here, while ActionBean stores it as a long.
     */
    public String videoId;
    public String aliyunVideoId;


    public String actionPhoto;

    /**
     * The element type resolves to this package's ProPhotoListBean, the same type ActionBean's
     * list uses, not ActionBean's nested class.
     */
    public List<ProPhotoListBean> proPhotoList;

}
