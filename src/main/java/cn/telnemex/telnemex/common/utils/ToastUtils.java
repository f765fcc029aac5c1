package cn.telnemex.telnemex.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示toast工具类
 * 
 */
public class ToastUtils {

    /**
     * 显示toast（context != null）
     * 
     * @param context 显示toast的上下文
     * @param msg toast显示的内容
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
