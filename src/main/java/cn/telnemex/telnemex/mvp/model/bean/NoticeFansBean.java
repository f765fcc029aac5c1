/*
 * Holds one new-follower notice: message id, the follower's id, names, photo, flag and relation
 * type.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class NoticeFansBean{
    public long msgId;

    public String nickName;
    public String photo;
    public String remarkName;
    public int specialistFlag;
    public String fansId;//发送方id
    public int relationType;
}
