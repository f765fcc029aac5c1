/*
 * Carries one url string and nothing else.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class AliPayBean {

    public String url;
}
