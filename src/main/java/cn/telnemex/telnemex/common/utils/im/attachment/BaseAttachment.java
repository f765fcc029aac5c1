package cn.telnemex.telnemex.common.utils.im.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.a.c_2;

public abstract class BaseAttachment implements MsgAttachment {

    protected int type;

    /**
     * The type number must equal this class's case in CustomAttachmentParser.
     */
    BaseAttachment(int type) {
        this.type = type;
    }

    /**
     * parseFields never receives null; null data leaves the fields unchanged.
     */
    public void load(c_2 data) {
        if (data != null) {
            parseFields(data);
        }
    }

    protected abstract void parseFields(c_2 data);

    protected abstract c_2 buildFields();

    @Override
    public String toJson(boolean send) {
        return CustomAttachmentParser.buildJson(type, buildFields());
    }
}
