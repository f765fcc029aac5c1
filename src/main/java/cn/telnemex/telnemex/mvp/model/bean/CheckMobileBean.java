/*
 * Single-field holder for a mobile number string.
 */
package cn.telnemex.telnemex.mvp.model.bean;

/**
 * 绑定成功后的bean
 */

public class CheckMobileBean {

    public String mobile;
}
