/*
 * Reads the first item on the device clipboard and detects marker strings in its HTML or text
 * form. One process-wide instance, created lazily from a Context, holds the ClipboardManager, a
 * Handler and a reusable ClipCleaner. readClipboardData turns the item into a PbPayload through
 * parseClipData. checkClipboard looks for an expiry stamp and reports whether it is still in the
 * future. scheduleCleanup posts the cleaner to run two seconds later. The Handler is created in
 * the constructor, so the first getInstance call must come from a thread that has a Looper.
 */
package com.fm.openinstall.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.fm.openinstall.AppInfoUtil;
import com.fm.openinstall.constant.Keys;
import com.fm.openinstall.model.PbPayload;

public class ClipboardWatcher {
    /**
     * Package-visible so that ClipCleaner reads and overwrites the clip through the same manager.
     */
    ClipboardManager clipboard;

    private static ClipboardWatcher instance;
    private Handler handler;
    private Runnable cleanTask;

    private ClipboardWatcher(Context context) {
        cleanTask = new ClipCleaner(this);

        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        handler = new Handler();
    }

    public static ClipboardWatcher getInstance(Context context) {
        // Only the Context passed on the first call is used; Contexts passed on later calls are
        // ignored.
        if (instance == null)
            synchronized (ClipboardWatcher.class) {
                if (instance == null)
                    instance = new ClipboardWatcher(context);
            }
        return instance;
    }

    /**
     * 将剪切板数据封装到PbPayload中
     *
     * @param pbHtml 剪切板的html数据
     * @param pbText 剪切板的text数据
     * @return PbPayload
     */
    public static PbPayload parseClipData(String pbHtml, String pbText) {
        // Flags record which form matched, 2 for HTML and 1 for text, and both can be set. Input
        // with no marker gives an empty payload, never null.
        PbPayload payload = new PbPayload();
        //校验html字符串
        if (pbHtml != null && pbHtml.contains(Keys.CLIP_MARKER)) {
            payload.setHtml(pbHtml);
            payload.addFlag(2);
        }
        //校验text字符串
        if (pbText != null) {
            // The text is decoded before the marker test, but the raw, undecoded text is what gets
            // stored in the payload.
            String temp = AppInfoUtil.decodeClipText(pbText);

            if (temp.contains(Keys.CLIP_MARKER)) {
                payload.setText(pbText);
                payload.addFlag(1);
            }
        }
        return payload;
    }

    /**
     * 从剪切板读取数据
     *
     * @return 剪切板数据
     */
    public final PbPayload readClipboardData() {
        // Starting from an empty payload means a missing or empty clipboard still returns a
        // non-null result.
        PbPayload payload = new PbPayload();
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                String pbHtml = null;
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    pbHtml = item.getHtmlText();
                }
                CharSequence rawText = item.getText();
                String pbText = null;
                if (rawText != null) {
                    pbText = rawText.toString();
                }
                payload = parseClipData(pbHtml, pbText);
            }
        }
        return payload;
    }

    /**
     * 检查剪切板是否有未过期的标记数据，已过期的稍后清空
     *
     * @return 是否有未过期的数据标记
     */
    public final boolean checkClipboard() {
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                String pbHtml = null;
                if (Build.VERSION.SDK_INT >= 16) {
                    pbHtml = item.getHtmlText();
                }
                CharSequence rawText = item.getText();
                String pbText = rawText == null ? null : rawText.toString();

                new StringBuilder("pbHtml  =  ").append(pbHtml).append(", pbText  =  ").append(pbText);

                // HTML is checked first. An unexpired stamp there returns true at once, while an
                // expired one schedules cleanup and falls through to the text check.
                if (pbHtml != null && pbHtml.contains(Keys.EXPIRE_PREFIX)) {
                    if (isNotExpired(pbHtml)) {
                        return true;
                    } else {
                        scheduleCleanup();
                    }
                }
                if (pbText != null) {
                    String temp = AppInfoUtil.decodeClipText(pbText);
                    // Unlike the HTML branch, the decoded text is the string that gets parsed for
                    // the stamp.
                    if (temp.contains(Keys.EXPIRE_PREFIX)) {
                        if (isNotExpired(temp)) {
                            return true;
                        } else {
                            scheduleCleanup();
                        }
                    }
                }
            }
        }
        return false;
    }

    public final void scheduleCleanup() {
        // The same ClipCleaner instance is posted each time and runs on the Handler's Looper
        // thread about 2000 ms later.
        handler.postDelayed(cleanTask, 2000);
    }

    // 解析前缀与"-"之间的过期时间戳
    private static boolean isNotExpired(String string) {
        long timestamp = 0;
        try {
            // The stamp is the digits between the prefix and the next "-". For example, a prefix
            // followed by "123-x" parses to 123 ms, which is already past, so the result is false.
            // If no "-" follows, substring throws, timestamp stays 0 and the result is false.
            int start = string.indexOf(Keys.EXPIRE_PREFIX) + Keys.EXPIRE_PREFIX.length();
            int end = string.indexOf("-", start);
            timestamp = Long.parseLong(string.substring(start, end));
        } catch (Exception ignored) {
        }
        return System.currentTimeMillis() < timestamp;
    }

}
