// Stand-in for the NIM SDK's AudioRecorder: there is no microphone, so the file it records is empty; its
// length is the time between start and completion, and the max-time event comes after maxSeconds.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.SystemClock;

import com.netease.nimlib.sdk.ImServer;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AudioRecorder {
    private final RecordType type;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Runnable maxTimeReached;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType type, int maxSeconds, IAudioRecordCallback callback) {
        this.type = type;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
        maxTimeReached = () -> callback.onRecordReachedMaxTime(maxSeconds);
    }

    public void startRecord() {
        callback.onRecordReady();
        file = new File(ImServer.dir("audio"), UUID.randomUUID() + ".aac");
        try {
            file.createNewFile();
        } catch (IOException e) {
            file = null;
            callback.onRecordFail();
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, type);
        ImServer.MAIN.postDelayed(maxTimeReached, maxSeconds * 1000L);
    }

    public void completeRecord(boolean cancel) {
        if (file == null) {
            return;
        }
        ImServer.MAIN.removeCallbacks(maxTimeReached);
        File recorded = file;
        file = null;
        if (cancel) {
            recorded.delete();
            callback.onRecordCancel();
        } else {
            callback.onRecordSuccess(recorded, SystemClock.elapsedRealtime() - startedAt, type);
        }
    }

    public void handleEndRecord(boolean success, int duration) {
        completeRecord(!success);
    }
}
