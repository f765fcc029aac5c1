/*
 * Serializable record for one entry in a list of posts, carrying its type, status, counts, video
 * data, author and photo list; all fields are public and set directly.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提供我的 tab2列表的bean
 */
public class ActionBean implements Serializable{

    /**
     * 1:图文 2:视频 3:不需要付费的
     */
    public int actionType;
    public String actionTitle;
    public long createTime;
    public int audit_action_result;
    /**
     * 1:审核通过
     */
    public int actionStatus;
    public int allPraiseCount;
    public int allCommentAndReplyCount;
    public String launchNickName;
    /**
     * 收费状态 1:未支付 2:已支付
     */
    public int feeStat;
    public String aliyunVideoId;
    public String videoUrl;
    public String videoIcon;
    public int videoWide;
    public int videoHigh;
    public String customerId;
    public String photo;
    /**
     * 被点赞的动态是否赞过，大于1赞过，0未赞过
     */
    public int isPraise;

    public String giftCnt;
    public String commentCnt;
    public String praiseCnt;
    public long actionId;
    public String actionPhoto;
    public String auditActionResult;
    public String videoIconAudit;
    public int allGiftCount;
    public int relationType;

    /**
     * The fully qualified name points this list at the package's top-level ProPhotoListBean, so
     * the nested class below is not its element type.
     */
    public List<cn.telnemex.telnemex.mvp.model.bean.ProPhotoListBean> proPhotoList;
    public long videoId;

    /**
     * Nothing in this class refers to it; it pairs a photo string with an integer flag.
     */
    public static class ProPhotoListBean {

        public String actionPhoto;
        public int flag;
    }
}
