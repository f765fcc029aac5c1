/*
 * Plain holder of seven public fields, six strings and an integer type, with no behaviour.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.bean;

public class MsgDynamicBean {
    public String actionId;

    public String actionTitle;

    public int type;

    public String chatTheme;

    public String actionPhoto;

    public String createTime;

    public String flag;
}
