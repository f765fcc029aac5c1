/*
 * One chatted-with contact, with nickname, customer id, photo, flag and chat time.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class ChatedBean {

    public String nickName;
    public String OpCustomerId;
    public String photo;
    public int SpecialistFlag;
    public String chatTime;
}
