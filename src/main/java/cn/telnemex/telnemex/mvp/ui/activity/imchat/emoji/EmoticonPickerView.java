/*
 * Builds its cells in the constructor, one per key in order plus a delete cell last. Each tap's
 * key is forwarded to the listener set later.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The emoticon panel under the chat input: one cell per key in EmojiUtils.KEYS and a delete cell ("/DEL").
 */
public class EmoticonPickerView extends LinearLayout {
    private EmoticonSelectListener listener;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String key : EmojiUtils.KEYS) {
            addCell(key, key);
        }
        addCell("⌫", "/DEL");
    }

    private void addCell(String label, final String key) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 8, 8, 8);
        // Alignment 0 is ImageSpan.ALIGN_BOTTOM. A key label becomes its image, while "⌫" stays
        // plain text.
        EmojiUtils.setEmojiText(getContext(), cell, label, 0);
        cell.setOnClickListener(v -> {
            // Taps made before a listener is set are dropped.
            if (listener != null) {
                listener.onEmoticonSelected(key);
            }
        });
        // Width 0 with weight 1 gives every cell an equal share of the row.
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setListener(EmoticonSelectListener listener) {
        this.listener = listener;
    }
}
