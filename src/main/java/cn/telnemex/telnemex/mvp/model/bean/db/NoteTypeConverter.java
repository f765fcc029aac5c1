/*
 * Lets greenDAO store a NoteType as the string name of its constant and turn that string back into
 * the constant.
 */
package cn.telnemex.telnemex.mvp.model.bean.db;

import org.greenrobot.greendao.converter.PropertyConverter;

public class NoteTypeConverter implements PropertyConverter<NoteType, String> {
    @Override
    public NoteType convertToEntityProperty(String databaseValue) {
        // valueOf throws IllegalArgumentException for a stored string that matches no constant,
        // and NullPointerException for null.
        return NoteType.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(NoteType entityProperty) {
        return entityProperty.name();
    }
}
