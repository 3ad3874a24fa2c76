/*
 * Groups a list of slots under one clock time, given as hour and minute, with a label.
 */
package app.client;

import java.util.List;

public class TimeGroup {
        public int hour;
        public int minute;
        public String label;
        public List<Slot> items;

        public TimeGroup(){}

        public TimeGroup(int hour, int minute, String label, List<Slot> items) {
            this.hour = hour;
            this.minute = minute;
            this.label = label;
            this.items = items;
        }

        /**
         * Joins the hour unpadded and the minute padded to two digits with no separator: hour 9,
         * minute 5 gives "905"; hour 14, minute 30 gives "1430".
         */
        public String toTimeString() {
            return String.format("%d%02d", hour, minute);
        }

        public List<Slot> getItems() {
            return items;
        }

        public int getMinute() {
            return minute;
        }

        public int getHour() {
            return hour;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setItems(List<Slot> items) {
            this.items = items;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }
    }
