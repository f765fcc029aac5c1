/*
 * Holds one report-feedback notice: its time, read flag, both customer ids, id and type.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class NoticeReportFeedBean {

    public long messageTime;
    public int isRead;
    public String opCustomerId;
    public String customerId;
    public int id;
    public int reportMsgType; //1:消息中心有信的消息
}
