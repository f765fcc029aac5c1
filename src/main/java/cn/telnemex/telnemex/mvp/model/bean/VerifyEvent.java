/*
 * Pairs a message string with a code string, and has no methods.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class VerifyEvent
{
    public String msg;
    public String code;
}
