// Replacement for Android-PickerView's PickerOptions: the settings a time picker is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hours, minutes, seconds are picked. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    /**
     * Colours, text size and line spacing start at 0 here, unlike the library's options, which
     * give them defaults.
     */
    public int textColorConfirm;
    public int textColorCancel;
    public int textColorTitle;
    public int textSizeContent;
    public int textColorOut;
    public int textColorCenter;
    public int dividerColor;
    public float lineSpacingMultiplier;
    public boolean cyclic;
    public boolean isCenterLabel;
    public String label_year;
    public String label_month;
    public String label_day;
    public String label_hours;
    public String label_minutes;
    public String label_seconds;
    public int x_offset_hours;
    public int x_offset_seconds;
}
