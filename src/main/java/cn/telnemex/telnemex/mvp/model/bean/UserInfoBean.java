/*
 * A Serializable profile holder whose field names use underscores. The _st and _cnt fields are
 * Strings while birthday and register_date are long, so any arithmetic on the counts needs parsing
 * first.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable
{

    public    String nick_name;
    public    String company;
    public    String industry;
    public    String job;
    public    String city;
    public    long birthday;
    public    String sex;
    public    long register_date;
    public    String one_st;
    public    String two_st;
    public    String three_st;
    public    String four_st;
    public    String five_st;
    public    String now_st;
    public    String fans_cnt;
    public    String consult_cnt;
    public    String be_judge_cnt;
    public    String judge_cnt;
    public    String photo;
    public    String attention_cnt;
}
