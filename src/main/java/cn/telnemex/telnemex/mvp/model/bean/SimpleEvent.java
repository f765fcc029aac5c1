/*
 * Declares an empty class whose instances carry no data.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class SimpleEvent {
}
