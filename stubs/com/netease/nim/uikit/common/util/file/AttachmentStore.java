// Stand-in for NIM UIKit's AttachmentStore.
package com.netease.nim.uikit.common.util.file;

import java.io.File;

public class AttachmentStore {
    public static void delete(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
