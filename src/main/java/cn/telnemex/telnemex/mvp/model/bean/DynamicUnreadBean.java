/*
 * Serializable unread comment summary: a list of comment messages plus commentSize, a count kept
 * apart from the list.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicUnreadBean implements Serializable {

    /**
     * Starts as an empty ArrayList, so a new instance needs no null check, though an assignment
     * can still put null here.
     */
    public List<CommentMessageBean> commentMessage = new ArrayList<>();

    /**
     * Each entry describes a post, its comment and the comment answered, with ids as strings and
     * commentTime as a long.
     */
    public static class CommentMessageBean {

        public String actionId;
        public String actionPhoto;
        public String actionSpecName;
        public String actionSpecPhoto;
        public String actionTitle;
        public String actionCustomerId;
        public String commentContent;
        public String commentCustomerId;
        public String commentId;
        public String commentNickName;
        public String commentPhoto;

        public String commentSpeName;

        public String commentSpePhoto;
        public long commentTime;
        public int commentType;
        public String customerId;
        public int flag;
        public long msgId;
        public String giftName;

        public String opCommentContent;
        public String opCommentId;
        public String opCommentNickName;
        public String opCommentPhoto;
        public Object opCommentTime;
        public int isRead;
        public String remarkName;
    }

    /**
     * Set on its own; nothing ties it to commentMessage.size().
     */
    public int commentSize;

}
