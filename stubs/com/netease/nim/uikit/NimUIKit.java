// Stand-in for NIM UIKit's NimUIKit: the application context (the one NIMClient.init was given).
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nimlib.sdk.ImServer;

public class NimUIKit {
    public static Context getContext() {
        return ImServer.context;
    }
}
