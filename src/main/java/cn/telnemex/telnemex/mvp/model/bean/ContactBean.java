/*
 * One contact of a relation list, held as public fields. It is Serializable, so the whole object
 * can travel through Java serialization, for example as an Intent extra.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

/**
 * 联系人（关注、好友、粉丝、黑名单）
 */
public class ContactBean implements Serializable {
    public String targetCustomerId;
    public String targetName;
    public String name;
    /** Phone number, for contacts read from the device. */
    public String number;
    public String photo;
    public String remarkName;
    public int tagertspecialistFlag;
    //1关注 2相互关注 3拉黑 4粉丝
    public int relationType;
    //首字母
    public String sortLetters;
}
