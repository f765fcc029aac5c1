/*
 * Turns Chinese text into full pinyin or into initials for sorting and index letters, using ICU's
 * Han-Latin transliteration.
 */
package cn.telnemex.telnemex.common.utils.sort;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（排序、索引用）
 */
public class PinyinHelper {
    /**
     * Created lazily on first use and then reused; android.icu needs API level 24 or higher.
     */
    private static Transliterator transliterator;

    private static String[] words(String text) {
        // Null or blank text yields no words, so getPinyin returns "".
        if (text == null || text.trim().isEmpty()) return new String[0];
        // Han-Latin gives toned pinyin and Latin-ASCII then strips the tone marks.
        if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        // Syllables come out separated by spaces, so splitting on whitespace yields one word per
        // syllable.
        return transliterator.transliterate(text.trim()).split("\\s+");
    }

    //全拼，如“王律师”→“wanglushi”
    public String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (String w : words(text)) sb.append(w);
        return sb.toString();
    }

    //首字母，如“王律师”→“wls”；非汉字原样保留，如“shanghai”→“shanghai”
    public String getInitials(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; text != null && i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            // Each Han character gives the first letter of its pinyin; any other character is
            // kept, except that whitespace is dropped, so "王 A" gives "wA".
            sb.append(c.matches("\\p{IsHan}") ? getPinyin(c).substring(0, 1) : c.trim());
        }
        return sb.toString();
    }
}
