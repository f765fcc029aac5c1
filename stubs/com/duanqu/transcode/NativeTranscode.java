// Stand-in for the QuPai native transcoder (audio cut of the recorder). There is no codec on this
// host: start() fails with -1 and no callback comes.
package com.duanqu.transcode;

public class NativeTranscode {
    public interface TranscodeCallback {
        void onProgress(int progress);

        void onError(int err);

        void onExit(long result);

        void onPartComplete(int index);

        void onRender();
    }

    public void init(int a, int b, int c, int d, String dest, String cachePath) {
    }

    public void setElementParam(String source, long start, long end, int a, int b, int c, int d, int e, int f) {
    }

    public void setExtraParam(int key, int value) {
    }

    public int start() {
        return -1;
    }

    public void release() {
    }

    public void dispose() {
    }

    public void setCallback(TranscodeCallback callback) {
    }
}
