/*
 * Public fields holding the result of a QQ sign-in, with no logic.
 */
package cn.telnemex.telnemex.mvp.model.bean;

/**
 * QQ授权信息
 */
public class QqLoginBean {
    public String openid;
    public String access_token;
    public String screen_name;
    public String profile_image_url;
}
