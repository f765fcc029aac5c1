/*
 * Builds a MessageTimeFormatter for a moment shifted from now by one Calendar field and checks the
 * label formatRelativeTime gives for a month back, one day back and the present moment.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The times the chat shows over its messages: today and yesterday are told by the whole date. */
@RunWith(RobolectricTestRunner.class)
public class MessageTimeFormatterTest {
    private static String shown(int field, int amount) {
        Calendar when = Calendar.getInstance();
        when.add(field, amount);
        return new MessageTimeFormatter(RuntimeEnvironment.getApplication(), when.getTimeInMillis()).formatRelativeTime();
    }

    @Test
    public void onlyTodaysAndYesterdaysMessagesAreShownAsSuch() {
        String monthAgo = shown(Calendar.MONTH, -1);
        assertFalse(monthAgo, monthAgo.matches("(凌晨|上午|下午|晚上).*"));
        assertTrue(shown(Calendar.DATE, -1).startsWith("昨天"));
        // Each side of the colon must be exactly two digits, so an hour such as 9 has to be
        // zero-padded.
        assertTrue(shown(Calendar.MINUTE, 0).matches("(凌晨|上午|下午|晚上)\\d\\d:\\d\\d"));
    }
}
