/*
 * File helpers that resolve app directories on external or internal storage, creating them when
 * missing. They also read asset text, save and load serialized objects in private app storage, and
 * measure or delete file trees. The directory getters all go through getExternalDir or
 * getInternalDir, which return an absolute path whatever mkdirs reports.
 */
package cn.telnemex.telnemex.common.utils;

import android.content.Context;
import android.os.Environment;

import cn.telnemex.telnemex.common.utils.log.LogUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtils {

    /**
     * These relative paths are built from the package name once, when the class loads.
     */
    public static final String externalDataPath = "Android/data/" + AppUtils.getPackageName();
    public static final String externalPath = "Android/" + AppUtils.getPackageName();

    public static String getExternalDir(Context context, String dirName) {
        String dir;
        // When external storage is mounted, the folder goes under the app's external cache dir;
        // otherwise it goes under the internal files dir.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            //sdcard
            File file = new File(context.getExternalCacheDir(), dirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            dir = file.getAbsolutePath();
        } else {
            //内置存储
            File file = new File(context.getFilesDir(), dirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            dir = file.getAbsolutePath();
        }
        return dir;
    }

    public static String getInternalDir(Context context, String dirName) {
        File file = new File(context.getFilesDir(), dirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static boolean hasExtension(String filename) {
        int dot = filename.lastIndexOf('.');
        // Returns true only when a dot exists and isn't the last character: "a.txt" gives true,
        // "a." gives false and ".bashrc" gives true.
        return (dot > -1) && (dot < (filename.length() - 1));
    }

    public static String getVideosDir(Context context) {
        return getExternalDir(context, "SamplecoVideos");
    }

    public static String getGiftDir(Context context) {
        // Gift images always stay on internal storage, unlike the other media folders.
        return getInternalDir(context, "chatGift");
    }

    public static String getPicturesDir(Context context) {
        return getExternalDir(context, "SamplecoPictures");
    }

    public static String getAudioDir(Context context) {
        return getExternalDir(context, "SamplecoAudio");
    }

    public static String getDownloadDir(Context context) {
        return getExternalDir(context, "SamplecoDownload");
    }

    public static String readAssetFile(Context context, String assetFileName) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(assetFileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            // Lines are joined without line breaks, and any failure returns an empty string.
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }


    /**
     * 保存对象
     */
    public static void saveObject(Object ser, String file, Context mContext) {
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE overwrites the file and keeps it private to the app. A non-Serializable
            // object raises NotSerializableException, an IOException, which is logged like any
            // other write failure.
            FileOutputStream fos = mContext.openFileOutput(file, Context.MODE_PRIVATE);
            out = new ObjectOutputStream(fos);
            out.writeObject(ser);
        } catch (IOException e) {
            LogUtils2.error("IO流异常信息为:"+e.toString());
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取对象
     */
    public static Object loadObject(String file, Context mContext) {
        ObjectInputStream in = null;
        try {
            FileInputStream fis = mContext.openFileInput(file);
            in = new ObjectInputStream(fis);
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 返回指定文件或文件夹的大小MB
     */
    public static double getFileSize(File file) {
        double size = 0;
        if (file.exists()) {
            if (file.isDirectory()) {
                File flist[] = file.listFiles();
                // Sizes are summed recursively in MB. A file of 1,048,576 bytes adds 1.0, and a
                // missing path adds 0.
                for (File f : flist)
                    size = size + getFileSize(f);
            } else
                size = (double) file.length() / 1024 / 1024;
        } else
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
        return size;//单位MB
    }

    /**
     * 递归删除文件和文件夹
     */
    public static boolean deleteRecursively(File file) {
        boolean success = false;
        if (file.isDirectory())
            for (String child : file.list())
                if (!(success = deleteRecursively(new File(file, child))))
                    return success;
        success = file.delete();
        return success;
    }

    public static void discard(String path) {
    }
}
