/*
 * Serializable comment or reply entry in which every field, ids and times included, is a String.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {

    public String actionId;
    public String commentContent;
    public String commentId;
    public String commentTime;
    //评论人类型：1：分享v     2：同道V   3:动态
    public String commentType;
    public String customerIdComment;
    /**
     * A string flag, unlike the int isPraise in ActionBean.
     */
    public String isPraise;
    public String replyContent;
    //评论人或回复人昵称
    public String replyNickName;
    public String replyTime;
    public String updateTime;

}
