// Stand-in for the NIM SDK's FileAttachment: a file kept at a local path and, once sent, on the server (url).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public abstract class FileAttachment implements MsgAttachment, Cloneable {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // No separate thumbnails are made: the thumbnail is the file itself.
    public String getThumbPath() {
        return path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("path", send ? null : path).put("md5", md5).put("url", url).put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    protected void load(JSONObject json) {
        path = json.optString("path", null);
        md5 = json.optString("md5", null);
        url = json.optString("url", null);
        size = json.optLong("size");
    }

    /** The receiver's copy: everything but the sender's local path. */
    public FileAttachment copyWithoutPath() {
        try {
            FileAttachment copy = (FileAttachment) clone();
            copy.path = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
