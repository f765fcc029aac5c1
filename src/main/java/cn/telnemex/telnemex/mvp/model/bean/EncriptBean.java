/*
 * Carries an encript string and a long datetime.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class EncriptBean {

    public String encript;
    public long datetime;
}
