/*
 * Tests DateTextUtils' relative-time text and masking. Relative times depend on the local calendar
 * day. The relative helper therefore pins the default time zone so that the local clock reads a
 * chosen time of day. It formats a past moment in that zone and asks DateTextUtils for the
 * relative text on a new thread, so the per-thread formatters are built under the pinned zone.
 */
package cn.telnemex.telnemex.common.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Relative times of posts and comments, and the masked names and phone numbers (job 124). */
@RunWith(RobolectricTestRunner.class)
public class DateTextUtilsTest {
    private static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    /**
     * The relative time of (now - ago) in a zone whose clock now reads localTimeOfDay. Asked on a new
     * thread: the formatters are per thread and keep the zone they were made in.
     */
    private static String relative(long localTimeOfDay, long ago) throws InterruptedException {
        TimeZone saved = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Offset that makes local time equal localTimeOfDay now, reduced into [0, DAY). Example:
        // if now is 08:00 UTC and 12:00 is wanted, the offset is 4 hours.
        long offset = Math.floorMod(localTimeOfDay - now, DAY);
        // Offsets over 12 hours are turned negative to stay within a plausible zone range: a
        // 20-hour offset becomes -4 hours, and the local clock still reads the same time.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * HOUR ? offset - DAY : offset), "test"));
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now - ago));
        String[] out = new String[1];
        Thread t = new Thread(() -> out[0] = DateTextUtils.getRelativeTime(text));
        t.start();
        // join makes the result visible here and finishes the call before the default zone is put
        // back.
        t.join();
        TimeZone.setDefault(saved);
        return out[0];
    }

    @Test
    public void sameDayShowsMinutesAtLeastOneThenHours() throws Exception {
        // 20 seconds ago still reads as one minute: the minute count never shows zero.
        assertEquals("1分钟前", relative(12 * HOUR, 20_000));
        assertEquals("5分钟前", relative(12 * HOUR, 5 * MIN));
        assertEquals("3小时前", relative(12 * HOUR, 3 * HOUR + MIN));
        // Empty input gives empty text, and text not in the expected date format gives "Unknown"
        // rather than an exception.
        assertEquals("", DateTextUtils.getRelativeTime(""));
        assertEquals("Unknown", DateTextUtils.getRelativeTime("昨天下午"));
    }

    @Test
    public void earlierDaysCountLocalCalendarDaysThenMonths() throws Exception {
        // At 00:00:30 local time, one minute ago is 23:59:30 of the previous calendar day, so it
        // counts as the day before even though only a minute passed.
        assertEquals("昨天", relative(30_000, MIN));
        assertEquals("昨天", relative(12 * HOUR, DAY));
        // At 23:00, 2 days 22 hours ago is 01:00 two calendar days back; this checks calendar
        // dates, not elapsed 24-hour periods.
        assertEquals("前天", relative(23 * HOUR, 2 * DAY + 22 * HOUR));
        assertEquals("10 天前", relative(12 * HOUR, 10 * DAY));
        assertEquals("1 个月前", relative(12 * HOUR, 40 * DAY));
        assertEquals("3 个月前", relative(12 * HOUR, 100 * DAY));
    }

    @Test
    public void namesKeepFirstAndLastCharacterAndPhonesHideDigitsFiveToEight() {
        assertEquals("张***丰", DateTextUtils.maskName("张三丰"));
        // A one-character name uses that character as both first and last.
        assertEquals("李***李", DateTextUtils.maskName("李"));
        // The literal text "null" is treated as no name and fully masked.
        assertEquals("******", DateTextUtils.maskName("null"));
        assertEquals("1380****001", DateTextUtils.maskPhone("13800000001"));
        // A number too short to mask (7 digits here) gives empty text.
        assertEquals("", DateTextUtils.maskPhone("1380000"));
    }
}
