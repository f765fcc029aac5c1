/*
 * Tests TimeUtils' call-timer conversion and the date-text formatting and parsing in TimeUtils and
 * DateTextUtils. Timer text must be exactly MM:SS or HH:MM:SS, and anything else counts as zero
 * seconds. Dates format and parse in the default local zone.
 */
package cn.telnemex.telnemex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call timer's text to seconds, and the date texts the lists show (job 119). */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {
    /**
     * timeTextToSeconds reads from a view, so the text is placed in a throwaway TextView.
     */
    private static String seconds(String timerText) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(timerText);
        return TimeUtils.timeTextToSeconds(view);
    }

    @Test
    public void timerTextGivesSecondsAndAnyOtherShapeGivesZero() {
        // MM:SS: 2×60+5 = 125.
        assertEquals("125", seconds("02:05"));
        assertEquals("3599", seconds("59:59"));
        assertEquals("0", seconds("00:00"));
        // HH:MM:SS: 1×3600 + 2×60 + 3 = 3723.
        assertEquals("3723", seconds("01:02:03"));
        // A single-digit minute field does not match the expected shape, so it gives "0" rather
        // than 307.
        assertEquals("0", seconds("5:07"));
        assertEquals("0", seconds(""));
    }

    @Test
    public void datesFormatAndParseBackInTheLocalZone() {
        Calendar c = Calendar.getInstance();
        // clear zeroes the milliseconds, so parsing the formatted text returns exactly the same
        // epoch value.
        c.clear();
        c.set(2024, Calendar.JANUARY, 5, 9, 3, 7);
        assertEquals("2024-01-05 09:03:07", TimeUtils.formatDateTime(c.getTimeInMillis()));
        assertEquals("2024-01-05 09:03:07", DateTextUtils.formatDateTime(c.getTimeInMillis()));
        assertEquals(String.valueOf(c.getTimeInMillis()), DateTextUtils.dateTimeToMillis("2024-01-05 09:03:07"));
        // Text in another date shape parses to null, not to an exception.
        assertNull(DateTextUtils.dateTimeToMillis("05.01.2024"));
    }
}
