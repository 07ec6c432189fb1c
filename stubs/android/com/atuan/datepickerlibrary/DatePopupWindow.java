// Stand-in for com.atuan.datepickerlibrary.DatePopupWindow (DatePickerLibrary, not served): a popup of month grids to pick a check-in and check-out day.
package com.atuan.datepickerlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Months are groups (0 = the month of the start date) and days their children (0 = the 1st).
 * The first tap picks the check-in day, a later day within the maximum picks check-out, answers
 * the listener and closes the popup; any other tap starts over. Days before the start date are
 * off.
 */
public class DatePopupWindow {
    /** Dates as yyyy-MM-dd; diffDay is the number of nights. */
    public interface DateOnClickListener {
        void getDate(String startDate, String endDate, int startGroupPosition, int startChildPosition,
                     int endGroupPosition, int endChildPosition, int diffDay);
    }

    private static final int MONTHS = 6;
    private static final int PICKED = Color.parseColor("#FF8B6C");

    private final Builder b;
    private final PopupWindow popup;
    private final LinearLayout months;
    private int startGroup;
    private int startChild;
    private int endGroup;
    private int endChild;

    private DatePopupWindow(Builder b) {
        this.b = b;
        startGroup = b.startGroup;
        startChild = b.startChild;
        endGroup = b.endGroup;
        endChild = b.endChild;
        if (startGroup < 0 && b.initDay) {
            startGroup = 0;
            startChild = field(b.date, Calendar.DAY_OF_MONTH) - 1;
        }
        months = new LinearLayout(b.activity);
        months.setOrientation(LinearLayout.VERTICAL);
        months.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(b.activity);
        scroll.addView(months);
        popup = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        render();
    }

    private static int field(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    /** First day of the group's month. */
    private Calendar month(int group) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(field(b.date, Calendar.YEAR), field(b.date, Calendar.MONTH), 1);
        c.add(Calendar.MONTH, group);
        return c;
    }

    private Calendar dayOf(int group, int child) {
        Calendar c = month(group);
        c.add(Calendar.DAY_OF_MONTH, child);
        return c;
    }

    private void render() {
        months.removeAllViews();
        Calendar today = Calendar.getInstance();
        today.setTime(b.date);
        int todayIndex = today.get(Calendar.DAY_OF_MONTH) - 1;
        for (int group = 0; group < MONTHS; group++) {
            Calendar first = month(group);
            TextView title = text(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(first.getTime()));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            months.addView(title);
            int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
            LinearLayout row = null;
            for (int i = 0; i < offset + days; i++) {
                if (i % 7 == 0) {
                    row = new LinearLayout(b.activity);
                    months.addView(row);
                }
                int child = i - offset;
                TextView cell = text(child < 0 ? "" : String.valueOf(child + 1));
                cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (child >= 0) {
                    if (group == 0 && child < todayIndex) {
                        cell.setTextColor(Color.LTGRAY);
                    } else {
                        int g = group;
                        cell.setOnClickListener(v -> pick(g, child));
                        if (inRange(group, child)) {
                            cell.setBackgroundColor(PICKED);
                            cell.setTextColor(Color.WHITE);
                        }
                    }
                }
                row.addView(cell);
            }
            // Pads the last week so its cells keep their width.
            while (row != null && row.getChildCount() < 7) {
                row.addView(text(""), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    private boolean inRange(int group, int child) {
        if (startGroup < 0) {
            return false;
        }
        long day = dayOf(group, child).getTimeInMillis();
        long start = dayOf(startGroup, startChild).getTimeInMillis();
        long end = endGroup < 0 ? start : dayOf(endGroup, endChild).getTimeInMillis();
        return day >= start && day <= end;
    }

    private void pick(int group, int child) {
        if (startGroup >= 0 && endGroup < 0) {
            Calendar start = dayOf(startGroup, startChild);
            Calendar end = dayOf(group, child);
            int diff = (int) Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0);
            if (diff > 0 && diff <= b.maxDay) {
                endGroup = group;
                endChild = child;
                render();
                SimpleDateFormat f = new SimpleDateFormat(CalendarUtil.PATTERN, Locale.CHINA);
                if (b.listener != null) {
                    b.listener.getDate(f.format(start.getTime()), f.format(end.getTime()),
                            startGroup, startChild, endGroup, endChild, diff);
                }
                popup.dismiss();
                return;
            }
        }
        startGroup = group;
        startChild = child;
        endGroup = -1;
        endChild = -1;
        render();
    }

    private TextView text(String s) {
        TextView t = new TextView(b.activity);
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (8 * b.activity.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public static class Builder {
        private final Activity activity;
        private final Date date;
        private final View parent;
        private int startGroup = -1;
        private int startChild = -1;
        private int endGroup = -1;
        private int endChild = -1;
        private boolean initDay;
        private int maxDay = Integer.MAX_VALUE;
        private DateOnClickListener listener;

        /** date: the first day that can be picked; parent: the view the popup is shown from. */
        public Builder(Activity activity, Date date, View parent) {
            this.activity = activity;
            this.date = date;
            this.parent = parent;
        }

        /** Positions of an earlier pick to show again; -1 for none. */
        public Builder setInitSelect(int startGroup, int startChild, int endGroup, int endChild) {
            this.startGroup = startGroup;
            this.startChild = startChild;
            this.endGroup = endGroup;
            this.endChild = endChild;
            return this;
        }

        /** Whether the start date is marked as check-in when nothing was picked before. */
        public Builder setInitDay(boolean initDay) {
            this.initDay = initDay;
            return this;
        }

        /** Most nights between check-in and check-out. */
        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setDateOnClickListener(DateOnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the popup and shows it at the bottom of the parent's window. */
        public DatePopupWindow builder() {
            DatePopupWindow window = new DatePopupWindow(this);
            window.popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            return window;
        }
    }
}
