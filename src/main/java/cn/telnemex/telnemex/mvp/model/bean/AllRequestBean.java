/*
 * Empty class with no fields or methods.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class AllRequestBean {
}
