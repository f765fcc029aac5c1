/*
 * Public fields holding the result of a WeChat sign-in, with no logic at all.
 */
package cn.telnemex.telnemex.mvp.model.bean;

/**
 * 微信授权信息
 */
public class WxLoginBean {
    public String openid;
    public String unionid;
    public String access_token;
    public String name;
    public String profile_image_url;
}
