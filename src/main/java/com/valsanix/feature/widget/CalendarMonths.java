/*
 * Builds per-month lists of day slots for calendar views and shifts year-month strings.
 * buildMonthDays is the core: it gives one month's grid as leading disabled blank slots for the
 * weekday offset, then one disabled slot per day, with today's date marked selected.
 * buildRecentDays, buildNextMonths and buildPrevMonths call it over a range of months. They put
 * the year in a TimeGroup's hour and the month in its minute, or wrap each month in a TravelItem.
 * Months passed in are 1-based (1 to 12).
 */
package com.valsanix.feature.widget;

import android.util.Log;

import app.client.Slot;
import app.client.TimeGroup;
import app.client.TravelItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarMonths {
    public static Map<String, TimeGroup> monthCache = new HashMap<>();


    /**
     * Adds three months with one year wrap, e.g. (2024, 11): 14 > 12, so the result is "2025-2".
     * The month is not zero-padded, and the input month must be 1 to 12.
     */
    public static String shiftForward(int year,int month) {
        if ((month+3)>12){
            year++;
            month=(month+3)-12;
        }else {
            month=month+3;
        }
        return year+"-"+month;
    }
    /**
     * Goes back one month, wrapping January to December: (2024, 1) gives 0 <= 0, so the result is
     * "2023-12". Adding 11 assumes the input month is 1 to 12.
     */
    public static String shiftBackward(int year,int month) {
        if ((month-1)<=0){
            year--;
            month=(month+11);
        }else {
            month=month-1;
        }
        return year+"-"+month;
    }
    /**
     * Builds 30 months going backward from the given month, newest first. Each month is a type-2
     * item carrying its day slots, and a type-1 header item is placed before the first month and
     * before each January.
     */
    public static List<TravelItem> buildRecentDays(int simpleYear,int simpleMonth) {
        List<TravelItem> single = new ArrayList<>();

        for (int i = 0; i < 30; i++) {
            int year=simpleYear;
            // The while loop below subtracts whole years until the month is positive. For (2024,
            // 3) with i = 3, month 0 becomes 2023-12. With i = 2, month 1 is January, so it gets a
            // header.
            int month = simpleMonth-i;
            // 跨越多年时逐年回退
            while (month<=0){
                year--;
                month=month+12;
            }
            if (month==1||i==0){
                TravelItem head = new TravelItem(1, year, month);
                single.add(head);
            }
            TravelItem slot = new TravelItem(2, year, month);
            slot.setItems(buildMonthDays(year, month));
            single.add(slot);
        }
        return single;
    }


    /**
     * Returns the three months after the given one, in order. (2024, 11) gives 2024-12, 2025-1,
     * 2025-2. Only one year wrap is handled, which is enough for an input month of 1 to 12.
     */
    public static List<TimeGroup> buildNextMonths(int simpleYear,int simpleMonth) {
        Log.d("===xyz===" + "after" + "===" + "传入", simpleYear + "===" + simpleMonth + "===");
        List<TimeGroup> list = new ArrayList<>();
        for (int i = 1; i < 4; i++) {
            TimeGroup group = new TimeGroup();
            int month = simpleMonth+i;
            if (month>=13){
                group.setHour(simpleYear+1);
                month=month-12;
                group.setMinute(month);
            }else {
                group.setHour(simpleYear);
                group.setMinute(month);
            }
            Log.d("===xyz===" + "after" + "===", group.getHour() + "===" + group.getMinute() + "===" + group.toTimeString());
            group.setItems(buildMonthDays(group.getHour(), group.getMinute()));
            list.add(group);
        }
        return list;
    }
    /**
     * Returns the given month and the two before it. Each group is inserted at index 0, so the
     * list ends up oldest first: (2024, 2) gives [2023-12, 2024-1, 2024-2].
     */
    public static List<TimeGroup> buildPrevMonths(int simpleYear,int simpleMonth) {
        List<TimeGroup> list = new ArrayList<>();
        for (int i = 0; i <3; i++) {
            TimeGroup group = new TimeGroup();
            int month = simpleMonth-i;
            if (month<=0){
                group.setHour(simpleYear-1);
                month=month+12;
                group.setMinute(month);
            }else {
                group.setHour(simpleYear);
                group.setMinute(month);
            }
            Log.d("===xyz===" , group.getHour() + "===" + group.getMinute() + "===" + group.toTimeString());
            group.setItems(buildMonthDays(group.getHour(), group.getMinute()));
            list.add(0,group);
        }
        return list;
    }
    public static List<Slot> buildMonthDays(int year, int month) {
        int currentYear = DateUtils.getCurrentYear();
        // DateUtils months are used as zero-based here: the current month gets +1 and getDayOfWeek
        // receives month - 1, so comparisons are against the 1-based month parameter.
        int currentMonth = DateUtils.getCurrentMonth() + 1;
        int currentDay = DateUtils.getCurrentDay();
        List<Slot> items = new ArrayList<>();

        int daysInMonth = DateUtils.getDaysInMonth(year, month);
        int firstDayOfWeek = DateUtils.getDayOfWeek(year, month - 1, 1);

        // Adds firstDayOfWeek - 1 blank disabled slots before day 1. A value of 4 gives three
        // blanks, and a value of 1 gives none.
        for (int j = firstDayOfWeek - 1; j > 0; j--) {
            Slot slot = new Slot();
            slot.setEnabled(false);
            items.add(slot);
        }

        // The row field holds the day number, 1 to daysInMonth. Every day slot is disabled, and
        // only the slot matching today's year, month and day is selected.
        for (int i = 0; i < daysInMonth; i++) {
            Slot slot = new Slot();
            slot.setRow(i+1);
            slot.setEnabled(false);
            slot.setSelected(year==currentYear && month==currentMonth && slot.getRow()==currentDay);
            items.add(slot);
        }

        TimeGroup timeGroup = new TimeGroup();
        timeGroup.setHour(year);
        timeGroup.setMinute(month);
        timeGroup.setItems(items);
        return items;
    }



}
