// Stand-in for NRTC's IRtcEngine: only its version, reported in stats.
package com.netease.nrtc.engine.rawapi;

public abstract class IRtcEngine {
    public static String versionName() {
        return "stand-in";
    }
}
