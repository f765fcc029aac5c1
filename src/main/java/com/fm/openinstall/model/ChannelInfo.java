/*
 * Holds a channel code and a channel parameter read from a JSON string; parse fills each field
 * from its key and leaves it as an empty string when the key is absent.
 */
package com.fm.openinstall.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public final class ChannelInfo implements Serializable {
    private String channelCode;//渠道编号
    private String bind;//渠道参数

    public ChannelInfo() {
        channelCode = "";
        bind = "";
    }

    /**
     * Null or empty input returns an instance with both fields set to "", while malformed JSON
     * throws JSONException to the caller.
     */
    public static ChannelInfo parse(String data) throws JSONException {
        ChannelInfo info = new ChannelInfo();
        if (!TextUtils.isEmpty(data)) {
            JSONObject jb = new JSONObject(data);
            if (jb.has("market")) {
                jb.getString("market");
            }
            if (jb.has("channelCode")) {
                info.channelCode = jb.getString("channelCode");
            }
            if (jb.has("bind")) {
                info.bind = jb.getString("bind");
            }
        }
        return info;
    }

    /**渠道标识
     */
    public String getChannelCode() {
        return channelCode;
    }

    /**渠道参数
     */
    public String getBind() {
        return bind;
    }
}
