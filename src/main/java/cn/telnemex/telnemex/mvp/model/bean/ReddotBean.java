/*
 * Holds notice and IM unread counts together with an int position.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class ReddotBean {
    public int noticeUnreadCount;
    public int imUnreadCount;
    public int position;//位置
}
