// Stand-in for the NIM SDK's AudioAttachment: a recorded audio file and its length in ms.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class AudioAttachment extends FileAttachment {
    private final long duration;

    public AudioAttachment(File file, long duration) {
        path = file.getPath();
        size = file.length();
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
