/*
 * Names the three kinds of note content: text, list and picture.
 */
package cn.telnemex.telnemex.mvp.model.bean.db;

public enum NoteType {
    TEXT, LIST, PICTURE;// 文本、列表、图片
}
