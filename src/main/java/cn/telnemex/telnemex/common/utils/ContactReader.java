/*
 * Reads every phone number from the contacts provider in one query, sorted by display name. Each
 * number becomes its own ContactBean with spaces and hyphens stripped, and a denied permission
 * yields an empty list.
 */
package cn.telnemex.telnemex.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import cn.telnemex.telnemex.mvp.model.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (display name and number) through the ContentResolver.
 */
public final class ContactReader {
    /**
     * Only static methods; no instances.
     */
    private ContactReader() {
    }

    /** One entry per phone number, sorted by name; empty when the contacts cannot be read. */
    public static List<ContactBean> readContacts(Context context) {
        // Returned even when the query fails, so callers never get null.
        List<ContactBean> list = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor on every path and tolerates a null cursor, which
        // the provider may return.
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            while (c != null && c.moveToNext()) {
                ContactBean bean = new ContactBean();
                // Indices 0 and 1 follow the order of the columns array.
                bean.name = c.getString(0);
                // For example "138 0013-8000" becomes "13800138000"; a null number becomes "".
                bean.number = c.getString(1) == null ? "" : c.getString(1).replace(" ", "").replace("-", "");
                list.add(bean);
            }
        } catch (SecurityException e) {
            // READ_CONTACTS not granted: nothing to list.
        }
        return list;
    }
}
