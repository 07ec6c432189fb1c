// Stand-in for com.haibin.calendarview.CalendarView (CalendarView, not served): a month grid of day cells, marked days coloured, tap to select, scroll by month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month, weeks starting on Sunday. A tap on a day answers onCalendarSelect(day, true);
 * moving to another month answers onCalendarSelect(its first day, false).
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * This stub never calls this, because it has no date range; the library's view calls it
         * when a day outside its set range is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear;
    private final int curMonth;
    private int shownYear;
    private int shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private String selectedKey;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        shownYear = curYear;
        shownMonth = curMonth;
        render();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes != null ? schemes : new HashMap<>();
        render();
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    /**
     * The month switches at once and every cell is rebuilt, with none of the paging animation that
     * the library's scrolling view shows.
     */
    private void moveMonth(int by) {
        int index = shownYear * 12 + (shownMonth - 1) + by;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        render();
        if (listener != null) {
            listener.onCalendarSelect(day(shownYear, shownMonth, 1), false);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    /** Rebuilds the grid: a row of weekday names, then six weeks of cells. */
    private void render() {
        removeAllViews();
        LinearLayout header = row();
        for (String w : WEEK) {
            TextView t = cell(w);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            header.addView(t);
        }
        addView(header);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int week = 0; week < 6; week++) {
            LinearLayout r = row();
            for (int col = 0; col < 7; col++) {
                int d = week * 7 + col - offset + 1;
                if (d < 1 || d > days) {
                    r.addView(cell(""));
                    continue;
                }
                Calendar c = day(shownYear, shownMonth, d);
                TextView t = cell(String.valueOf(d));
                Calendar scheme = schemes.get(c.toString());
                if (scheme != null) {
                    c.setSchemeColor(scheme.getSchemeColor());
                    t.setTextColor(Color.WHITE);
                    t.setBackgroundColor(scheme.getSchemeColor());
                }
                if (c.toString().equals(selectedKey)) {
                    t.setTypeface(Typeface.DEFAULT_BOLD);
                }
                t.setOnClickListener(v -> {
                    selectedKey = c.toString();
                    render();
                    if (listener != null) {
                        listener.onCalendarSelect(c, true);
                    }
                });
                r.addView(t);
            }
            addView(r);
        }
    }

    private LinearLayout row() {
        LinearLayout r = new LinearLayout(getContext());
        r.setOrientation(HORIZONTAL);
        return r;
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(0, pad, 0, pad);
        t.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return t;
    }
}
