/*
 * Holds one service review: its id, text, reply, creation time, anonymity and default flags, and
 * the reviewer's names, photo and flag.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class ServeCommentBean {

    public int anonymityType;
    public String assessmentContent;
    public long assessmentId;
    public long createTime;
    public String customerId;
    public int defaultFlag;
    public String nickName;
    public String photo;
    public String remarkName;
    public String replyContent;
    public int specialistFlag;
}
