package cn.telnemex.telnemex.common.utils.im.attachment;

import org.a.c_2;

/**
 * Fallback for unknown types. It keeps the whole data object as a string and rebuilds it on send.
 */
public class TextAttachment extends BaseAttachment {

    private String text;

    public TextAttachment() {
        super(0);
    }

    @Override
    protected void parseFields(c_2 data) {
        text = data.toString();
    }

    /**
     * Returns null if text cannot be rebuilt (for example, still unset). buildJson then omits
     * "data".
     */
    @Override
    protected c_2 buildFields() {
        c_2 data = null;
        try {
            data = new c_2(text);
        } catch (Exception e) {
        }
        return data;
    }
}
