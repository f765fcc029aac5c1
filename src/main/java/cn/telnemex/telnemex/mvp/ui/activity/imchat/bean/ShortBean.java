/*
 * Holds one key and content string pair, set together by its only constructor and publicly mutable
 * afterwards.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.bean;

public class ShortBean {

    public ShortBean(String shortKey, String contentValue) {
        this.shortKey = shortKey;
        this.contentValue = contentValue;
    }

    public String shortKey;        //键值名

    public String contentValue;    //键值内容
}
