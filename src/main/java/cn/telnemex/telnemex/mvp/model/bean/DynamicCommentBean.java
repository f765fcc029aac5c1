/*
 * Serializable unread comment message carrying the post, the comment and the comment it answers,
 * plus read state.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

/**
 * 未读的评论消息
 */

public class DynamicCommentBean implements Serializable {

    public long actionId;
    public String actionPhoto;
    public String actionTitle;
    public String commentContent;
    public String commentCustomerId;
    public long commentId;
    //评价人昵称
    public String commentNickName;
    public String commentPhoto;
    public long commentTime;
    public int commentType;
    public String customerId;
    /**
     * flag and isRead are ints whose meaning this class does not fix.
     */
    public int flag;
    //被评论人昵称
    public String remarkName;
    public String opCommentContent;
    public long opCommentId;
    public String opCommentNickName;
    public String opCommentPhoto;
    /**
     * The answered comment's time is a string, while commentTime above is a long.
     */
    public String opCommentTime;
    public int commentReplyCount;
    public int isRead;
    public long msgId;
    public String commentSpePhoto;
    public String commentSpeName;
}
