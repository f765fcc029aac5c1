// Stand-in for the QuPai native audio player (background music of the recorder): plays nothing.
package com.duanqu.qupai.audio;

public class NativeAudioPlayer {
    public interface AudioCallback {
    }

    private int sources;

    public void init() {
    }

    /** Index of the added source. */
    public int addSource(String path, long seek, long start, long duration, boolean loop) {
        return sources++;
    }

    public void setTempo(int index, float tempo) {
    }

    public void play() {
    }

    public void pause() {
    }

    public void release() {
    }

    public void Dispose() {
    }

    public void setCallback(AudioCallback callback) {
    }
}
