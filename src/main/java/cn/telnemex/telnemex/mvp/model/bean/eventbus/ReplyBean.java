/*
 * Event payload with a comment id, a reply name and an operating customer id, all set once in the
 * constructor.
 */
package cn.telnemex.telnemex.mvp.model.bean.eventbus;

public class ReplyBean {
    public String commentId;
    public String replyName;
    public String opCustomerId;

    public ReplyBean(String commentId, String replyName, String opCustomerId) {
        this.commentId = commentId;
        this.replyName = replyName;
        this.opCustomerId = opCustomerId;
    }
}
