/*
 * Describes one comment notification: the post it belongs to, the commenter's id, name, photo and
 * text, and the earlier comment it answers.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class MsgCommentBean{
    public String actionPhoto;//动态封面
    public long actionId;
    public String actionTitle;
    public String customerId;
    /**
     * Typed as Object, so its runtime type must be checked before it is treated as a number or as
     * text.
     */
    public Object commentSex;//评论方性别
    public int commentType;//未知，恒为0
    public int flag;//未知，恒为0
    public int isRead;//是否已读，全量消息恒为1
    public int msgId;
    public String commentContent;//评论内容
    public String commentCustomerId; //评论方id
    public String commentNickName;   //评论方昵称
    public String commentPhoto;      //评论方头像
    public long commentId;
    public long commentTime;
    public String opCommentContent;   //原评论内容
    public String opCommentNickName;  //原评论方昵称
    /**
     * Object like commentSex, so its runtime type must be checked before use; opCommentTime below
     * is handled the same way.
     */
    public Object opCommentPhoto;     //原评论方头像
    public long opCommentId;
    public Object opCommentTime;
}
