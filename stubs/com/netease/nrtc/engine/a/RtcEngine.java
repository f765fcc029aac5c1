// Stand-in for NRTC's RtcEngine: no media engine runs; releasing it stops its thread.
package com.netease.nrtc.engine.a;

import android.os.Handler;
import android.os.HandlerThread;

public class RtcEngine {
    final Object lock = new Object();
    Handler engineHandler;
    HandlerThread engineThread;

    void releaseEngine() {
        if (engineThread != null) {
            engineThread.quitSafely();
        }
    }
}
