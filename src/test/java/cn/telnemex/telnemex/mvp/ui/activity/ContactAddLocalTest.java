/*
 * Feeds the local-contacts screen from a stub contacts provider and checks the SMS invite flow.
 * Tapping a contact without SEND_SMS asks for the permission, and a denial shows the
 * permission-failed toast. After the test grants the permission, the same tap starts an SMS-to
 * intent addressed to that contact's number with an invite body.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import cn.telnemex.telnemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactAddLocalTest extends ProfilesFixture {
    /** The phone's contacts: two people. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns the same two rows for every query and ignores selection and order. The rows
         * assume the caller asks for two columns, name then number; another column count makes
         * addRow throw.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            // The numbers are stored with spaces and dashes, so the screen's cleanup of separators
            // is exercised.
            c.addRow(new Object[]{"Alice", "139 0000 0021"});
            c.addRow(new Object[]{"Bob", "139-0000-0022"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aTappedContactGetsTheInviteBySms() throws Exception {
        // Registering under ContactsContract.AUTHORITY sends the screen's contact query to the
        // stub.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        login("10001", "0");
        ContactAddLocalActivity screen = Robolectric.buildActivity(ContactAddLocalActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.contact_add_local_friends);
        // The contacts load asynchronously, so the test waits for both to be listed.
        waitFor(() -> list.getAdapter().getCount() == 2);

        // Without SEND_SMS it asks; refused, it says so.
        list.performItemClick(null, 1, 1);
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The denial goes straight to the callback with request code 64.
        screen.onRequestPermissionsResult(64, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.permission_failed), ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        list.performItemClick(null, 1, 1);
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The second contact's dashed number arrives with its dashes removed.
        assertEquals("smsto:13900000022", sms.getDataString());
        assertEquals(true, sms.getStringExtra("sms_body").startsWith("我在用咨聊"));
    }
}
