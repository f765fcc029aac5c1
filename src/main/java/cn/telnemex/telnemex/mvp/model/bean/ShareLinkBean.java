/*
 * Holds a single sharing link string in one public field.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class ShareLinkBean {

    public String sharingLink;
}
