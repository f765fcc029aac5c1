/*
 * Type-4 attachment holding a single byte flag, written and read as the JSON int "flag".
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ByteAttachment extends BaseAttachment {

    private byte flag;

    public ByteAttachment() {
        super(4);
    }

    @Override
    protected JSONObject buildFields() {
        JSONObject data =  new JSONObject();
        try {
            data.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            // The cast keeps the low eight bits, e.g. 300 becomes 44 and 200 becomes -56; a
            // missing key leaves flag unchanged, which is 0 on a new object.
            flag = (byte) data.getInt("flag");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
