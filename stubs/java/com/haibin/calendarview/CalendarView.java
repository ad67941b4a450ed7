// Replacement for haibin CalendarView: a month grid within a selectable date range, paged by month, picking a start and an end day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws only the shown month's days in a fixed six-row grid, with no week header and no days from
 * neighbouring months, and reads no XML attributes; the library's view shows those days and a week
 * bar by default and takes its sizes, colours and select mode from attributes.
 */
public class CalendarView extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        default void onYearChange(int year) {
        }
    }

    public interface OnCalendarRangeSelectListener {
        default void onCalendarSelectOutOfRange(Calendar calendar) {
        }

        default void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        }

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarMultiSelectListener {
        default void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        }

        default void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        }

        default void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        }
    }

    public interface OnCalendarInterceptListener {
        default boolean onCalendarIntercept(Calendar calendar) {
            return false;
        }

        default void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        }
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private int shownYear;
    private int shownMonth;
    private Calendar rangeStart;
    private Calendar rangeEnd;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 44 * density;
        textPaint.setTextSize(15 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(0xFFFFD5B8);
        java.util.Calendar today = java.util.Calendar.getInstance();
        shownYear = today.get(java.util.Calendar.YEAR);
        shownMonth = today.get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    /** Multiple selection is not offered; the listener is kept only as the callers set it. */
    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
    }

    /** Days outside min..max (inclusive) cannot be picked. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
    }

    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        boolean monthChanged = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(year);
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    /** Column (0 = Sunday) of the month's first day. */
    private int firstColumn() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rowHeight * ROWS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        int offset = firstColumn();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset + day - 1;
            float left = (cell % COLUMNS) * cellWidth;
            float top = (cell / COLUMNS) * rowHeight;
            int key = shownYear * 10000 + shownMonth * 100 + day;
            if (rangeStart != null && (key == rangeStart.toKey()
                    || (rangeEnd != null && key > rangeStart.toKey() && key <= rangeEnd.toKey()))) {
                canvas.drawRect(left, top, left + cellWidth, top + rowHeight, selectPaint);
            }
            textPaint.setColor(key < minKey || key > maxKey ? Color.LTGRAY : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), left + cellWidth / 2,
                    top + rowHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    /**
     * Only a finger lifted on a day picks it, and there is no swiping, so the month changes only
     * through scrollToNext, scrollToPre and scrollToCalendar, unlike the library, whose months
     * page by swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        int column = (int) (event.getX() / (getWidth() / (float) COLUMNS));
        int row = (int) (event.getY() / rowHeight);
        int day = row * COLUMNS + column - firstColumn() + 1;
        if (column < 0 || column >= COLUMNS || day < 1 || day > daysInMonth()) return true;
        Calendar calendar = new Calendar();
        calendar.setYear(shownYear);
        calendar.setMonth(shownMonth);
        calendar.setDay(day);
        selectDay(calendar);
        return true;
    }

    /** First pick (or a pick before the start) starts a range; the next pick on or after the start ends it. */
    private void selectDay(Calendar calendar) {
        int key = calendar.toKey();
        if (key < minKey || key > maxKey) {
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarSelectOutOfRange(calendar);
                rangeSelectListener.onSelectOutOfRange(calendar, key < minKey);
            }
            return;
        }
        boolean isEnd = rangeStart != null && rangeEnd == null && key >= rangeStart.toKey();
        if (isEnd) {
            rangeEnd = calendar;
        } else {
            rangeStart = calendar;
            rangeEnd = null;
        }
        invalidate();
        if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
    }
}
