/*
 * Renders a list of TimeGroup sections, each with a year-and-month header over a seven-column grid
 * of Slot day cells, and reports a tapped day as a SelectModel. Each section's child RecyclerView
 * gets its ItemDayAdapter once; when the holder is reused, it gets new data through setNewData. On
 * a tap, the section's getHour and getMinute become the year and month and the slot's getRow
 * becomes the day. The slot's getColumn decides whether the tap counts and whether the look flag
 * is set.
 */
package com.valsanix.feature.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.feature.R;
import com.valsanix.feature.model.SelectModel;

import java.util.List;

import app.client.Slot;
import app.client.TimeGroup;
import callback.ResultCallback;

public class CalendarAdapter extends BaseQuickAdapter<TimeGroup, BaseViewHolder> {

    public ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public CalendarAdapter(int layoutResId, @Nullable List<TimeGroup> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeGroup item) {
        // Joins getHour, the year string, getMinute and the month string into one header text.
        helper.setText(R.id.yearAndMonth,item.getHour() + mContext.getString(R.string.year) + item.getMinute() + mContext.getString(R.string.string_month));

        RecyclerView recyclerView = helper.getView(R.id.recycleViewChild);
        ItemDayAdapter adapter = (ItemDayAdapter) recyclerView.getAdapter();
        if (null == adapter) {
            adapter = new ItemDayAdapter(R.layout.item_day_layout, item.getItems());
            // Seven columns place seven slots on each grid row.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(item.getItems());
        }

        // Set again on every bind, so clicks in a reused child adapter resolve against the current
        // section, not the one it was first built for.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Slot slot = item.getItems().get(position);
            int column = slot.getColumn();
            // Slots in column 0 ignore taps. Column 2 sets look to true, and any other nonzero
            // column sets it to false.
            if(0 == column) return;
            SelectModel model = new SelectModel();
            model.setYear(item.getHour());
            model.setMonth(item.getMinute());
            model.setDay(slot.getRow());
            model.setLook(2 == column);
            if (listener != null) listener.onResult(model);
        });
    }

    public class ItemDayAdapter extends BaseQuickAdapter<Slot, BaseViewHolder> {

        public ItemDayAdapter(int layoutResId, @Nullable List<Slot> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Slot item) {
            int column = item.getColumn();
            TextView dayView = helper.getView(R.id.day);
            TextView todayView = helper.getView(R.id.today);
            ImageView bgView = helper.getView(R.id.bgRili);
            FrameLayout layout = helper.getView(R.id.layout);

            dayView.setText(String.valueOf(item.getRow()));
            // A day value of 0 hides the cell with INVISIBLE, so the grid keeps its place.
            layout.setVisibility(0 == item.getRow() ? View.INVISIBLE : View.VISIBLE);
            todayView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);

            // Column 0 hides the background and uses color c80513e3d. Other columns show it:
            // enabled slots use bg_rili, and disabled slots use bg_rili1 in column 1 and
            // bg_rili_unselect in any other column.
            if(0 == column){
                bgView.setVisibility(View.INVISIBLE);
                dayView.setTextColor(ContextCompat.getColor(mContext, R.color.c80513e3d));
            } else {
                bgView.setVisibility(View.VISIBLE);
                if(item.isEnabled()){
                    bgView.setImageResource(R.mipmap.bg_rili);
                } else {
                    bgView.setImageResource(1 == column ? R.mipmap.bg_rili1 : R.mipmap.bg_rili_unselect);
                }
                dayView.setTextColor(ContextCompat.getColor(mContext, R.color.c513e3d));
            }
        }
    }
}
