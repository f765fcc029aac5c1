/*
 * Turns a message timestamp into a chat label, using the time of day and how far the date is from
 * now. formatRelativeTime compares the message's yyyy-MM-dd string with today's and yesterday's,
 * then compares calendar years, and picks one of four label forms. Except for the same-year form,
 * each label adds a period-of-day string chosen from the hour. The locale comes from a stored
 * language preference, and all dates use the device's default time zone.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.util;

import android.content.Context;

import cn.telnemex.telnemex.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息时间格式化
 */
public class MessageTimeFormatter {
    private Context context;
    private long timestamp;

    public MessageTimeFormatter(Context context, long time) {
        this.context = context;
        timestamp = time;
        // The formatted string is not stored, so the constructor's only effect is keeping the
        // context and timestamp.
        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
    }

    public String formatRelativeTime() {

        Date nowDate = new Date();
        Date messageDate = new Date(timestamp);

        Locale myLocale2;
        String chatLanguage = ChatPrefs.getString(context, "key_switch_language", "");
        // Only an empty stored value gives the China locale; any non-empty language setting gives
        // the US locale.
        if (chatLanguage.equals("")) {
            myLocale2 = Locale.CHINA;
        } else {
            myLocale2 = Locale.US;
        }

        String format = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(format, myLocale2);
        // format is reused from here on to hold the message's "HH:mm" text, which ends every
        // label.
        format = sdf.format(timestamp);
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", myLocale2);
        String stringA = dayFormat.format(timestamp);
        // Today and yesterday are told by the whole date, not the day of the month alone.
        Calendar yesterday = Calendar.getInstance();
        // yesterday is today's date minus one day, taken when this call runs rather than when the
        // object was built.
        yesterday.add(Calendar.DATE, -1);


        // The first two characters of "HH:mm" give the 24-hour hour, so "07:30" yields 7.
        int hour = Integer.parseInt(format.substring(0, 2));

        if (stringA.equals(dayFormat.format(nowDate))) {
            // The hour bands are 0–5 dawn, 6–11 morning, 12–17 noon and 18–23 night, so 14:05
            // today gives the noon string followed by "14:05".
            if (hour < 6) {
                return context.getString(R.string.dawn_day) + format;
            } else if (hour < 12) {
                return context.getString(R.string.morning_day) + format;
            } else if (hour < 18) {
                return context.getString(R.string.noon_day) + format;
            } else
                return context.getString(R.string.night_day) + format;

        } else if (stringA.equals(dayFormat.format(yesterday.getTime()))) {
            if (hour < 6) {
                return context.getString(R.string.txt_yesterday) + " " + context.getString(R.string.dawn_day) + format;
            } else if (hour < 12) {
                return context.getString(R.string.txt_yesterday) + " " + context.getString(R.string.morning_day) + format;
            } else if (hour < 18) {
                return context.getString(R.string.txt_yesterday) + " " + context.getString(R.string.noon_day) + format;
            } else
                return context.getString(R.string.txt_yesterday) + " " + context.getString(R.string.night_day) + format;
        } else if (nowDate.getYear() == messageDate.getYear()) {
            if (hour < 6) {
                return (messageDate.getMonth() + 1) + String.format(context.getString(R.string.txt_month_day), messageDate.getDate() + "") + format;
            } else if (hour < 12) {
                return (messageDate.getMonth() + 1) + String.format(context.getString(R.string.txt_month_day), messageDate.getDate() + "") + format;

            } else if (hour < 18) {
                return (messageDate.getMonth() + 1) + String.format(context.getString(R.string.txt_month_day), messageDate.getDate() + "") + format;
            } else
                return (messageDate.getMonth() + 1) + String.format(context.getString(R.string.txt_month_day), messageDate.getDate() + "") + format;
        } else {
            // Other years show the full yyyy-MM-dd date; a space goes before the period string
            // only in the dawn and morning bands.
            if (hour < 6) {
                return stringA + " " + context.getString(R.string.dawn_day) + format;
            } else if (hour < 12) {
                return stringA + " " + context.getString(R.string.morning_day) + format;
            } else if (hour < 18) {
                return stringA + context.getString(R.string.noon_day) + format;
            } else
                return stringA + context.getString(R.string.night_day) + format;
        }
    }
}
