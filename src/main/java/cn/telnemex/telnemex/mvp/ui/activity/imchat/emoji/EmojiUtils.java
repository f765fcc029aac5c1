/*
 * Finds bracketed tokens with a regex, keeps only those listed in KEYS, and covers each with an
 * ImageSpan of the placeholder drawable. applyEmoji works in place on a range of editable text;
 * setEmojiText builds a new spannable for a TextView.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoticon keys such as "[微笑]" in chat text are drawn as images (placeholder art here).
 */
public class EmojiUtils {
    /** The emoticon keys the picker offers, in its order. */
    public static final String[] KEYS = {"[微笑]", "[大笑]", "[害羞]", "[再见]", "[鼓掌]", "[握手]", "[玫瑰]", "[爱心]"};
    /**
     * Matches a bracket pair holding at least one character and no bracket, so "[[微笑]" matches
     * only "[微笑]".
     */
    private static final Pattern KEY = Pattern.compile("\\[[^\\[\\]]+\\]");

    static boolean isEmoji(String key) {
        for (String k : KEYS) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static Drawable drawable(Context context, int size) {
        Drawable d = context.getResources().getDrawable(R.drawable.shape_placeholder_icon);
        // The square bounds, in pixels, decide how large the image is drawn in the line.
        d.setBounds(0, 0, size, size);
        return d;
    }

    /** Puts emoticon images over the keys in text[start, start + count) (the part just typed). */
    public static void applyEmoji(Context context, Spannable text, int start, int count) {
        // Empty or out-of-range slices are ignored. For example, start 2 and count 4 on a
        // 5-character text does nothing.
        if (count <= 0 || text.length() < start + count) {
            return;
        }
        // This is 20 dp in pixels; density 3 gives 60.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        Matcher m = KEY.matcher(text.subSequence(start, start + count));
        while (m.find()) {
            if (isEmoji(m.group())) {
                // Match offsets are relative to the slice, so start is added back. "hi[微笑]" with
                // start 2 and count 4 gets a span over 2..6.
                text.setSpan(new ImageSpan(drawable(context, size), ImageSpan.ALIGN_BOTTOM), start + m.start(), start + m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Shows text in textView with its emoticon keys as images; align is an ImageSpan alignment. */
    public static void setEmojiText(Context context, TextView textView, String text, int align) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // Null text shows as empty, and the images take the text size in pixels so they match the
        // font.
        int size = (int) textView.getTextSize();
        Matcher m = KEY.matcher(s);
        while (m.find()) {
            if (isEmoji(m.group())) {
                s.setSpan(new ImageSpan(drawable(context, size), align), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(s);
    }
}
