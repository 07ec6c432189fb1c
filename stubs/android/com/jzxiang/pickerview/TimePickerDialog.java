// Stand-in for com.jzxiang.pickerview.TimePickerDialog (TimePickerDialog, not served): a DialogFragment with Android's DatePicker; answers the day picked, at midnight.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import androidx.fragment.app.DialogFragment;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import java.util.Calendar;

/**
 * Only YEAR_MONTH_DAY exists. Wheel texts, colours, size and cycling are kept by the builder
 * but not applied: Android's date picker has no wheels to style.
 */
public class TimePickerDialog extends DialogFragment {
    private Builder config;

    private static TimePickerDialog of(Builder config) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.config = config;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (config == null) {
            // Recreated by the system without its builder: nothing to pick for.
            config = new Builder();
        }
        DatePicker picker = new DatePicker(requireContext());
        if (config.minMillseconds > 0) {
            picker.setMinDate(config.minMillseconds);
        }
        if (config.maxMillseconds > 0) {
            picker.setMaxDate(config.maxMillseconds);
        }
        Calendar current = Calendar.getInstance();
        if (config.currentMillseconds > 0) {
            current.setTimeInMillis(config.currentMillseconds);
        }
        picker.updateDate(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(requireContext())
                .setTitle(config.title)
                .setView(picker)
                .setNegativeButton(config.cancelText, null)
                .setPositiveButton(config.sureText, (d, which) -> {
                    if (config.callBack != null) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        config.callBack.onDateSet(this, picked.getTimeInMillis());
                    }
                })
                .create();
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancelText = "Cancel";
        private String sureText = "OK";
        private String title = "";
        private String yearText = "";
        private String monthText = "";
        private String dayText = "";
        private boolean cyclic;
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds;
        private int themeColor;
        private Type type = Type.YEAR_MONTH_DAY;
        private int wheelItemTextNormalColor;
        private int wheelItemTextSelectorColor;
        private int wheelItemTextSize;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            title = text;
            return this;
        }

        public Builder setYearText(String text) {
            yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dayText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /**
         * The library's other types, such as those with hours and minutes, do not exist here. The
         * value is stored but never read, so the dialog always offers year, month and day.
         */
        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return of(this);
        }
    }
}
