// Stand-in for NIM UIKit's Handlers: the shared main-thread handler and handlers on new named threads.
package com.netease.nim.uikit.common.framework.infra;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public class Handlers {
    private static final Handlers INSTANCE = new Handlers();
    private static Handler shared;

    public static Handlers sharedInstance() {
        return INSTANCE;
    }

    public static Handler sharedHandler(Context context) {
        if (shared == null) {
            shared = new Handler(context.getMainLooper());
        }
        return shared;
    }

    public Handler newHandler(String name) {
        // A new thread each call; UIKit reuses one thread per name.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
