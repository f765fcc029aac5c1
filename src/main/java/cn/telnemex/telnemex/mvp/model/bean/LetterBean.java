/*
 * Describes one conversation row: the other party's id, name, photo, remark and flags, plus the
 * last content, an unread count and an update time.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class LetterBean implements Serializable{

    public String content;
    public String cutomerId;//该字段表明是我发给别人的消息还是别人发给我的消息
    public int isDeleted;//是否发布通告
    public String nickName;
    public String photo;
    public int specialistFlag;   //标记来访者或专家顾问,1是专家顾问,0是来访者
    public int unreadCnt;
    public long updateTime;
    public String opCustomerId;//对方id
    public String remarkName;  //对方对本人的备注名
    public int opSpecialistFlag;
}
