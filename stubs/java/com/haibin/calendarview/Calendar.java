// Replacement for haibin CalendarView's Calendar: one day (year, month 1-12, day).
package com.haibin.calendarview;

/**
 * Holds only year, month and day; the library's Calendar also carries lunar and scheme data.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    int toKey() {
        return year * 10000 + month * 100 + day;
    }
}
