// Stand-in for NRTC's EngineContext: the application context of the media engine.
package com.netease.nrtc.engine.impl;

import android.content.Context;

public final class EngineContext {
    public static Context context;
}
