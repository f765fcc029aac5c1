/*
 * A plain notice holder with no methods, and it is not Serializable.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class SystemNoticeBean
{


    public    int id;
    public    String notice;
    public    int isRead;
    public    long noticeTime;
    public    String image;
    public    String url;

}
