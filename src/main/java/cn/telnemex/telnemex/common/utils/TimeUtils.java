/*
 * Formats epoch milliseconds as date-time text, and turns "HH:mm:ss" or "mm:ss" text in a TextView
 * into a count of seconds. Each ThreadLocal gives every thread its own SimpleDateFormat, built on
 * first use.
 */
package cn.telnemex.telnemex.common.utils;

import android.widget.TextView;

import java.text.SimpleDateFormat;

public class TimeUtils {

    private static final ThreadLocal<SimpleDateFormat> dateFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return createFormat();
                }

                protected SimpleDateFormat createFormat() {
                    return new SimpleDateFormat("yyyy-MM-dd");
                }
            };

    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return createFormat();
                }

                protected SimpleDateFormat createFormat() {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                }
            };

    private static final ThreadLocal<SimpleDateFormat> minuteFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return createFormat();
                }

                protected SimpleDateFormat createFormat() {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm");
                }
            };

    public static String formatDateTime(long time) {
        // The long is boxed, and DateFormat.format(Object) accepts a Number as epoch milliseconds.
        return dateTimeFormat.get().format(time);
    }

    public static String timeTextToSeconds(TextView textview) {
        String seconds = "";
        String time = textview.getText().toString();
        // Text length alone picks the shape. Length 8 is read as hours:minutes:seconds, so
        // "01:02:03" gives 3723; length 5 as minutes:seconds, so "12:34" gives 754. Fields are not
        // range-checked, and non-digit parts throw NumberFormatException.
        if (time.length() == 8) {
            String[] str = time.split(":");
            int hour = Integer.parseInt(str[0]);
            int minute = Integer.parseInt(str[1]);
            int second = Integer.parseInt(str[2]);
            int unitSecond = hour * 3600 + minute * 60 + second;
            seconds = String.valueOf(unitSecond);
        } else if(time.length()==5){
            String[] str = time.split(":");
            int minute = Integer.parseInt(str[0]);
            int second = Integer.parseInt(str[1]);
            int unitSecond = minute * 60 + second;
            seconds = String.valueOf(unitSecond);
        }else{
            // 00 is the int zero, so any other length gives "0".
            seconds = String.valueOf(00);
        }
        return seconds;
    }
}
