/*
 * Releases the given engine, then clears its engine handler and thread references while holding
 * the engine's lock.
 */
package com.netease.nrtc.engine.a;

final class ReleaseRunnable implements Runnable {

    final RtcEngine engine;

    ReleaseRunnable(RtcEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        engine.releaseEngine();
        synchronized (this.engine.lock) {
            engine.engineHandler = null;
            engine.engineThread = null;
        }
    }
}
