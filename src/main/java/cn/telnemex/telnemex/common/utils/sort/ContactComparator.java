/*
 * Orders ContactBean objects by sortLetters: "@" entries come first, "#" entries come last, and
 * other entries follow String.compareTo.
 */
package cn.telnemex.telnemex.common.utils.sort;

import cn.telnemex.telnemex.mvp.model.bean.ContactBean;

import java.util.Comparator;

/**
 * Description: 联系人排序<br>
 *  
 */

public class ContactComparator implements Comparator<Object> {
    @Override
    public int compare(Object lhs, Object rhs) {
        // An argument that is not a ContactBean throws ClassCastException at this cast.
        return compareContacts((ContactBean) lhs, (ContactBean) rhs);
    }

    public int compareContacts(ContactBean entity1, ContactBean entity2) {

        // 判断是否为null
        if (entity1 == null || entity2 == null) {
            return 0;
        }

        // 判断是否是特殊字符的对象(即非中文汉字、英文字母 、字符)
        if (entity1.sortLetters != null && entity1.sortLetters.equals(entity2.sortLetters)) {
            return 0;
        } else if ("@".equals(entity1.sortLetters) || "#".equals(entity2.sortLetters)) {
            return -1;
        } else if ("#".equals(entity1.sortLetters) || "@".equals(entity2.sortLetters)) {
            return 1;
        } else {
            // 都是中文、英文、特殊字符，进行正常比较（字符串a，b按字典序比较（区分大小写）：
            // 若结果大于0，说明字符串a>字符串b；若结果为0，两个字符串相等；若结果小于0，说明字符串a<字符串b）
            return entity1.sortLetters.compareTo(entity2.sortLetters);
        }

    }

}
