// Stand-in for AndroidPicker's DatePicker: picks a year, a month and (in YEAR_MONTH_DAY mode) a day within a range,
// answering zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0, YEAR_MONTH = 1;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private final int mode;
    private int[] start, end;
    private OnDatePickListener listener;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        start = new int[]{year - 10, 1, 1};
        end = new int[]{year + 10, 12, 31};
        setSelectedItem(year, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * In this stub the labels only become the titles of each column's dialog, and only while no
     * title text is set; AndroidPicker instead shows each label beside its wheel.
     */
    public void setLabel(String year, String month, String day) {
        labels = new String[]{year, month, day};
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedItems = new String[]{fill(year), fill(month), fill(day)};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    private static String fill(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private int value(int column) {
        return first(column) + picks[column];
    }

    private int first(int column) {
        if (column == 0) return start[0];
        if (column == 1) return value(0) == start[0] ? start[1] : 1;
        return value(0) == start[0] && value(1) == start[1] ? start[2] : 1;
    }

    private int last(int column) {
        if (column == 0) return end[0];
        if (column == 1) return value(0) == end[0] ? end[1] : 12;
        int year = value(0), month = value(1);
        return year == end[0] && month == end[1] ? end[2]
                : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected int columns() {
        return mode == YEAR_MONTH ? 2 : 3;
    }

    @Override
    protected List<String> items(int column) {
        List<String> items = new ArrayList<>();
        for (int v = first(column); v <= last(column); v++) items.add(fill(v));
        return items;
    }

    @Override
    protected void onSubmit() {
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(fill(value(0)), fill(value(1)), fill(value(2)));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(fill(value(0)), fill(value(1)));
        }
    }
}
