/*
 * Groups home-list filter values: an int class plus industry, city and domain strings.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class HomeFilterBean {
    //筛选条件
    public int expertoClass;
    public String industry;//专家顾问所在行业
    public String city;

    public String domain;//专家顾问擅长领域
}
