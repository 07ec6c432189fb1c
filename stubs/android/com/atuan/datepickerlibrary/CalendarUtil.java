// Stand-in for com.atuan.datepickerlibrary.CalendarUtil (DatePickerLibrary, not served): reformats the yyyy-MM-dd dates DatePopupWindow answers.
package com.atuan.datepickerlibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CalendarUtil {
    static final String PATTERN = "yyyy-MM-dd";

    private CalendarUtil() {
    }

    /** "2026-12-17" → "12月17日"; text that is no date comes back as it is. */
    public static String FormatDateMD(String date) {
        return reformat(date, "MM月dd日");
    }

    /** Any yyyy-M-d → "yyyy-MM-dd". */
    public static String FormatDateSimple(String date) {
        return reformat(date, PATTERN);
    }

    private static String reformat(String date, String to) {
        try {
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
