// Replacement for Android-PickerView's TimePickerView: a date dialog within the options' start and end dates that hands the picked day to the listener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Uses the platform DatePickerDialog rather than the library's wheel picker and is no
 * BasePickerView, so only a day is picked and its Date is local midnight.
 */
public class TimePickerView {
    private final PickerOptions options;
    private DatePickerDialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        dialog = new DatePickerDialog(options.context, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(picked.getTime(), picker);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) {
            dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.textContentTitle != null) {
            dialog.setTitle(options.textContentTitle);
        }
        if (options.textContentConfirm != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.textContentConfirm, dialog);
        }
        if (options.textContentCancel != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.textContentCancel, dialog);
        }
        dialog.show();
    }
}
