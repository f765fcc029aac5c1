/*
 * Holds the timestamps of one connection attempt and reports the signalling and connect durations
 * derived from them. A caller must set pending to true before report writes anything, and each
 * report then clears it.
 */
package com.netease.nrtc.stats;

public final class ConnectTiming implements Reportable {
    public long startTime;
    public long signallingEnd;
    public long connectedEnd;
    public boolean pending = false;

    public final int signallingTime() {
        // The span is cast to int and then clamped, so negative spans give 0. For example,
        // startTime 1000 and signallingEnd 1250 give 250, and connectedEnd 1900 then gives
        // connectTime 650.
        return Math.max((int) (this.signallingEnd - this.startTime), 0);
    }

    public final int connectTime() {
        return Math.max((int) (this.connectedEnd - this.signallingEnd), 0);
    }

    @Override
    public final void report(org.json.JSONObject json) {
        try {
            // Timings are reported only once per measurement.
            if (pending) {
                pending = false;
                json.put("signalling_time", signallingTime());
                json.put("connect_time", connectTime());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows the given throwable without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
