// Stand-in for com.jzxiang.pickerview.data.Type (TimePickerDialog, not served): which fields the picker offers.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
