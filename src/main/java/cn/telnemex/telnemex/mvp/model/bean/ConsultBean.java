/*
 * Contact record with names, photo, nowSt as a float, the abnormal call time as a string and serve
 * seconds per medium.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class ConsultBean {

    public String nickName;
    public String remarkName;
    public String customerId;
    public float nowSt;
    public String photo;

    /**
     * AbnormalCall : 1532597235
     * RelationType : 1
     * RemarkRecord :
     * audioServeSecond : 30
     * vedioServeSecond : 80
     */

    //异常时间
    public String AbnormalCall;
    public int relationType;
    public String remarkRecord;
    public int audioServeSecond;
    public int vedioServeSecond;
}
