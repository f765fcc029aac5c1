/*
 * Common base for the app's JSON attachments: a subclass passes its type code, fills itself from a
 * data object through load and parseFields, and toJson wraps buildFields' output with that code.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public abstract class BaseAttachment implements MsgAttachment {

    protected int type;

    BaseAttachment(int type) {
        this.type = type;
    }

    public void load(JSONObject data) {
        if (data != null) {
            parseFields(data);
        }
    }

    protected abstract void parseFields(JSONObject data);

    protected abstract JSONObject buildFields();

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.buildJson(type, buildFields());
    }
}
