/*
 * Represents one review: author, text, reply, type and anonymity flags, and a remark name; being
 * Serializable, it can be passed whole.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class JudgeBean implements Serializable {

    public int anonymityType;   //1实名，0匿名
    public String assessmentContent;
    public String assessmentCustomerId;
    public long assessmentId;
    public int assessmentType;  //1好评，0中评，-1差评
    public long createTime;
    public String customerId;
    public int defaultFlag;
    public String nickName;
    public String photo;
    public int specialistFlag;
    public String remarkName;  //对方对本人的备注名
    public String replyContent;

    /**
     * Starts false on every new instance, as the Java boolean default, until code sets it.
     */
    public boolean isReaded;//是否已读
    public int opSpecialistFlag;
}
