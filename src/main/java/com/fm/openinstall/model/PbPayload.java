/*
 * Carries a text, an HTML string and a bit-flag type, and converts them to and from JSON under the
 * keys pbText, pbHtml and pbType; fromJson reads the same keys that toJson writes.
 */
package com.fm.openinstall.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PbPayload {
    private int type;
    private String text;
    private String html;

    public static String toJson(PbPayload load) {
        JSONObject temp = new JSONObject();
        try {
            // A null payload serializes to {"pbType":0}, which fromJson reads back as a payload
            // with type 0 and null text and html, not as null.
            if (load == null) {
                temp.put("pbType",0);
            } else {
                // JSONObject.put removes the key when the value is null, so a null text or html is
                // absent from the output.
                temp.put("pbText",load.text);
                temp.put("pbHtml",load.html);
                temp.put("pbType",load.type);
            }
        } catch (JSONException ignored) {
        }
        return temp.toString();
    }

    /**
     * Returns null for empty input or for malformed JSON, including a pbType that is not an
     * integer; load is set only after every read succeeds.
     */
    public static PbPayload fromJson(String json) {
        PbPayload load = null;
        if (!TextUtils.isEmpty(json)) {
            PbPayload parsed = new PbPayload();
            try {
                JSONObject temp = new JSONObject(json);
                if (temp.has("pbText")) {
                    parsed.text = temp.getString("pbText");
                }
                if (temp.has("pbHtml")) {
                    parsed.html = temp.getString("pbHtml");
                }
                if (temp.has("pbType")) {
                    parsed.type = temp.getInt("pbType");
                }
                load = parsed;
            } catch (JSONException ignored) {
            }
        }

        return load;
    }

    /**
     * 设置类型，可使用多个类型混合
     */
    public void addFlag(int flag){
        // Flags combine with OR, so addFlag(1) then addFlag(2) gives type 3, and hasFlag(2) is
        // then true.
        this.type = this.type|flag;
    }

    /**判断是否包含该类型
     */
    public boolean hasFlag(int flag){
        return (this.type&flag)!=0;
    }

    /**
     * 类型标志（可能是多个类型的组合）
     */
    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
