package cn.telnemex.telnemex.common.utils.im.attachment;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import org.a.b_2;
import org.a.c_2;

/**
 * Extends FileAttachment, so the parser builds it through this constructor rather than
 * BaseAttachment.load.
 */
public class SnapAttachment extends FileAttachment {

    public SnapAttachment() {
    }

    public SnapAttachment(c_2 json) {
        load(json);
    }

    @Override
    public String toJson(boolean send) {
        c_2 json = new c_2();
        try {
            // The local path is included only when send is false. md5 is included only if
            // non-empty; url and size always are.
            if (!send) {
                if (!TextUtils.isEmpty(path)) {
                    json.b("path", path);
                }
            }
            if (!TextUtils.isEmpty(md5)) {
                json.b("md5", md5);
            }
            json.b("url", url);
            json.b("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 2 must match case 2 in CustomAttachmentParser.
        return CustomAttachmentParser.buildJson(2, json);
    }

    @Override
    protected void load(c_2 json) {
        try {
            if (json.i("path")) {
                path = json.h("path");
            }
            if (json.i("md5")) {
                md5 = json.h("md5");
            }
            if (json.i("url")) {
                url = json.h("url");
            }
            // A missing size becomes 0.
            size = json.i("size") ? json.g("size") : 0;
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
