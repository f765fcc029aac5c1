/*
 * Keeps the install id in a file named after the app key, inside an Installation folder on
 * external storage, plus a static in-memory copy. Every method is synchronized on the class. Each
 * one widens the thread's StrictMode policy to allow disk reads and writes while it works, then
 * puts the original policy back. saveFile updates the cache before writing, loadInstallId goes to
 * disk only while the cache is empty, and preloadFile reads the file without keeping the result.
 */
package com.fm.openinstall.task;

import android.os.Environment;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class InstallIdStore {
    /**
     * One value is shared by all app keys: once it is set, loadInstallId returns it for any key
     * without reading the disk.
     */
    private static String cachedId = null;

    public static synchronized void saveFile(String appKey, String installId) {
        cachedId = installId;
        // The current policy is captured so it can be restored at the end; only the disk
        // permissions are added on top of it.
        StrictMode.ThreadPolicy originPolicy = StrictMode.getThreadPolicy();
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder(originPolicy)
                .permitDiskWrites()
                .permitDiskReads()
                .build();
        StrictMode.setThreadPolicy(threadPolicy);
        // When external storage is not mounted nothing is written, although the cache already
        // holds the new id.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File externalStorage = Environment.getExternalStorageDirectory();
            try {
                File configFile = new File(externalStorage.getAbsolutePath() + "/Installation", appKey);
                File parent = configFile.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(configFile);
                    // getBytes uses the platform default charset, and readFile decodes with that
                    // same default, so the round trip matches on one device.
                    fos.write(installId.getBytes());
                } catch (IOException ie) {
                    new StringBuilder("write fail : ").append(ie.getMessage());
                } finally {
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException ie) {
                        new StringBuilder("write fail : ").append(ie.getMessage());
                    }
                }
            } catch (Exception e) {
                new StringBuilder("save fail : ").append(e.getMessage());
            }
        }
        StrictMode.setThreadPolicy(originPolicy);
    }

    public static synchronized String loadInstallId(String appKey) {
        if (cachedId == null) {
            StrictMode.ThreadPolicy originPolicy = StrictMode.getThreadPolicy();
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder(originPolicy)
                    .permitDiskWrites()
                    .permitDiskReads()
                    .build();
            StrictMode.setThreadPolicy(threadPolicy);
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File externalStorage = Environment.getExternalStorageDirectory();
                File configFile = new File(externalStorage.getAbsolutePath() + "/Installation", appKey);
                try {
                    // A missing or unreadable file yields an empty String, not null. That empty
                    // String is cached, so later calls no longer read the disk.
                    cachedId = readFile(configFile);
                } catch (Exception e) {
                    new StringBuilder("get fail : ").append(e.getMessage());
                    return null;
                }
            }
            StrictMode.setThreadPolicy(originPolicy);
        }
        return cachedId;
    }

    public static synchronized void preloadFile(String appKey) {

        StrictMode.ThreadPolicy originPolicy = StrictMode.getThreadPolicy();
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder(originPolicy)
                .permitDiskWrites()
                .permitDiskReads()
                .build();
        StrictMode.setThreadPolicy(threadPolicy);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File externalStorage = Environment.getExternalStorageDirectory();
            File configFile = new File(externalStorage.getAbsolutePath() + "/Installation", appKey);
            // The content is discarded and the cache is left unchanged.
            readFile(configFile);
        }
        StrictMode.setThreadPolicy(originPolicy);
    }

    private static String readFile(File configFile) {
        RandomAccessFile randomAccessFile = null;
        byte[] bytes = new byte[0];
        try {
            randomAccessFile = new RandomAccessFile(configFile, "r");
            // The buffer is sized to the whole file so the id is read in one call.
            bytes = new byte[(int) randomAccessFile.length()];
            randomAccessFile.readFully(bytes);
            randomAccessFile.close();
        } catch (IOException e) {
            new StringBuilder("read fail : ").append(e.getMessage());
        } finally {
            try {
                if (randomAccessFile != null)
                    randomAccessFile.close();
            } catch (IOException e) {
                new StringBuilder("read fail : ").append(e.getMessage());
            }
        }
        // After any IOException bytes stays zero-length, so the result is an empty String rather
        // than null.
        return new String(bytes);
    }
}
