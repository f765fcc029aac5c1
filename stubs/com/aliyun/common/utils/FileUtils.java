// Stand-in for the Aliyun short-video recorder SDK's file helpers.
package com.aliyun.common.utils;

public class FileUtils {
    public static String getTempDirectoryPath() {
        return System.getProperty("java.io.tmpdir");
    }
}
