/*
 * Declares an empty class with no fields or methods of its own.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class InsertLetterBean {
}
