/*
 * Callback interface that the picker's owner implements to learn what was picked; keys arrive as
 * the picker's own strings.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.emoji;

/**
 * Told by EmoticonPickerView which emoticon (its key, or "/DEL" for delete) or sticker was picked.
 */
public interface EmoticonSelectListener {
    void onEmoticonSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
