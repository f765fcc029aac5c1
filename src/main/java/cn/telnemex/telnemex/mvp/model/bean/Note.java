/*
 * greenDAO entity for a note: an auto-incremented key, its text, and a NoteType saved in a String
 * column.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import cn.telnemex.telnemex.mvp.model.bean.db.NoteType;
import cn.telnemex.telnemex.mvp.model.bean.db.NoteTypeConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A note; its type is stored by name through NoteTypeConverter.
 */
@Entity
public class Note {
    /**
     * A null id on insert lets greenDAO assign the next key; the wrapper type Long is what allows
     * that null.
     */
    @Id(autoincrement = true)
    private Long id;
    private String text;
    @Convert(converter = NoteTypeConverter.class, columnType = String.class)
    private NoteType type;

    /**
     * All-field constructor that greenDAO can use when it rebuilds a row from the table.
     */
    public Note(Long id, String text, NoteType type) {
        this.id = id;
        this.text = text;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public NoteType getType() {
        return type;
    }

    public void setType(NoteType type) {
        this.type = type;
    }
}
