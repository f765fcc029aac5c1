/*
 * Type-0 fallback that stores the data object as JSON text and parses it again when building; a
 * null text builds null, so only {"type":0} is sent.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONObject;

public class TextAttachment extends BaseAttachment {

    private String text;

    public TextAttachment() {
        super(0);
    }

    @Override
    protected void parseFields(JSONObject data) {
        text = data.toString();
    }

    @Override
    protected JSONObject buildFields() {
        JSONObject data = null;
        try {
            data = new JSONObject(text);
        } catch (Exception e) {
        }
        return data;
    }
}
