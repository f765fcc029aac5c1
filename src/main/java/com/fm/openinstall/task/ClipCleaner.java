/*
 * Clears the clipboard once its first item is recognised as marked data. It reads the HTML and
 * text forms the same way ClipboardWatcher does and hands them to ClipboardWatcher.parseClipData.
 * The primary clip is overwritten only when the resulting payload reports a nonzero type, so other
 * clipboard content is left as it is.
 */
package com.fm.openinstall.task;

import android.content.ClipData;
import android.os.Build;

import com.fm.openinstall.model.PbPayload;

final class ClipCleaner implements Runnable {
    private ClipboardWatcher watcher;

    ClipCleaner(ClipboardWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        ClipData clipData = watcher.clipboard.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                String pbHtml = null;
                // getHtmlText exists only from API 16, so older devices are judged by the text
                // form alone and pbHtml stays null.
                if (Build.VERSION.SDK_INT >= 16) {
                    pbHtml = item.getHtmlText();
                }
                CharSequence rawText = item.getText();
                String pbText = rawText == null ? null : rawText.toString();
                new StringBuilder("pbHtml  =  ").append(pbHtml).append(", pbText  =  ").append(pbText);

                PbPayload payload = ClipboardWatcher.parseClipData(pbHtml, pbText);
                if (payload.getType() != 0) {
                    //如果是标记数据，清空
                    if (Build.VERSION.SDK_INT >= 16) {
                        // The clip is replaced with an empty HTML clip, or an empty plain-text
                        // clip below API 16, so the marker cannot be read again later.
                        watcher.clipboard.setPrimaryClip(ClipData.newHtmlText(null, null, null));
                    } else {
                        watcher.clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
                    }
                }
            }
        }
    }
}
