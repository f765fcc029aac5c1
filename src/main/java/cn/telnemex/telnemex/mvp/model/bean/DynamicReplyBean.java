/*
 * One reply under a comment, holding the comment id, the replier and replied-to details, the time
 * as a long and the reply text.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class DynamicReplyBean {

    public String commentId;

    public String opReplyCustomerId;
    public String opReplyPhoto;
    public String opReplyNickName;

    public String customerIdComment;

    public long replyTime;
    //在首页动态详情下的评论列表Adapter中remarkName为评论人所备注的别人的名字
    public String remarkName;
    public String commentType;
    public String photo;
    public String replyContent;
    public String replyNickName;

}
