package com.valsanix.feature.model;

import java.io.Serializable;

/**
 * A day picked on the notes calendar (CalendarAdapter), passed to MemorandumActivity as the
 * "look" extra. look is true when the day's note can be read.
 */
public class SelectModel implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean look;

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

    public boolean isLook() {
        return look;
    }

    public void setLook(boolean look) {
        this.look = look;
    }
}
