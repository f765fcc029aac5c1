/*
 * Type-9 attachment that reuses the NIM SDK FileAttachment fields path, md5, url and size,
 * serialized by hand into the shared type-and-data wrapper.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareAttachment extends FileAttachment {


    public ShareAttachment() {
    }

    public ShareAttachment(JSONObject json) {
        load(json);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            // A path is written only when send is false and the path is non-empty, and md5 only
            // when it is non-empty. url and size are always put, and a null url is dropped by
            // org.json.
            if (!send) {
                if (!TextUtils.isEmpty(path)) {
                    json.put("path", path);
                }
            }
            if (!TextUtils.isEmpty(md5)) {
                json.put("md5", md5);
            }
            json.put("url", url);
            json.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return CustomAttachmentParser.buildJson(9, json);
    }

    @Override
    protected void load(JSONObject json) {
        try {
            if (json.has("path")) {
                path = json.getString("path");
            }
            if (json.has("md5")) {
                md5 = json.getString("md5");
            }
            if (json.has("url")) {
                url = json.getString("url");
            }
            // A missing size is stored as 0; other missing keys leave their fields as they were.
            size = json.has("size") ? json.getLong("size") : 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
