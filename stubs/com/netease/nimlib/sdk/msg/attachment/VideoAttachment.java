// Stand-in for the NIM SDK's VideoAttachment (the app sends no video messages).
package com.netease.nimlib.sdk.msg.attachment;

public class VideoAttachment extends FileAttachment {
    /**
     * Nothing here sets these, so both getters give 0.
     */
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
