// Stand-in for NIM UIKit's StorageUtil: paths under the SDK storage root.
package com.netease.nim.uikit.common.util.storage;

import com.netease.nimlib.sdk.ImServer;

import java.io.File;

public class StorageUtil {
    public static String getWritePath(String name, StorageType type) {
        return new File(ImServer.dir("temp"), name).getPath();
    }
}
