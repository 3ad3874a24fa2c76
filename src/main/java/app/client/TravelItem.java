/*
 * A list row for an adapter that shows several row kinds: getItemType returns TYPE_HEADER or
 * TYPE_CONTENT as passed in, and a row may carry a clock time and a slot list.
 */
package app.client;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TravelItem implements MultiItemEntity {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;
    public List<Slot> items;
    public int itemType;
    public String title;
    public int minute;
    public int hour;

    /**
     * The row and column arguments are stored as hour and minute, so a row built with 8 and 15
     * formats as "815".
     */
    public TravelItem(int itemType, int row, int column) {
        this.itemType = itemType;
        this.hour = row;
        this.minute = column;
    }

    public TravelItem( int itemType) {
        this.itemType = itemType;
    }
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


    public void setItems(List<Slot> items) {
        this.items = items;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
