/*
 * Declares an empty class; it holds no data of its own.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class RequestParamsBean {
}
