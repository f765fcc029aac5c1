/*
 * Serializable record of a viewed profile, holding the server-set isHide plus two local boolean
 * flags.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class DeleteRecordBean implements Serializable {

    public String nickName;
    public long createTime;
    public int age;

    public String accessId;

    //被查看者id
    public String customerId;
    public int sex;
    public long date;
    public String job;
    public String remarkName;
    //远程返回字段  0显示   1隐藏
    public int isHide;
    public int attentionCnt;
    public String photo;
    public String relationType;
    /**
     * isChecked and isSelected are separate flags, and both are false on a new instance.
     */
    public boolean isChecked;
    public boolean isSelected;
}
