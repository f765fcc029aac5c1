/*
 * Holds unread counters per message category and sums them on demand.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class MsgNoticeBean {

    public int commentMsgNum;
    public int ToExamine;
    public int accountMsgNum;
    public int judgementMsgNum;
    public int fansMsgNum;
    public int reportMsgNum;
    public int systemCount;

    /**
     * Adds six counters but leaves out systemCount; for example, 2 comments, 1 fan and 5 system
     * messages total 3.
     */
    public int getTotalMsg() {  //返回未读消息总数
        return commentMsgNum + ToExamine + accountMsgNum + judgementMsgNum + fansMsgNum + reportMsgNum;
    }
}
