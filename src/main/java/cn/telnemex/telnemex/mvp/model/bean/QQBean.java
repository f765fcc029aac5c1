/*
 * Holds two strings, qq and key, as public fields.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class QQBean{
    public String qq;
    public String key;
}
