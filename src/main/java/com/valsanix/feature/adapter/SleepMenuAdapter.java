/*
 * Renders sleep status entries as menu rows, each with a title, a lock icon and a divider, and
 * forwards clicks on the row container to a listener. An entry whose uid is "-1" acts as an inert
 * row: its title is dimmed, its divider is hidden, and clicks on it are dropped. For other
 * entries, getShow decides whether the lock shows and whether the title is white or dimmed, and
 * the title length picks the text size.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.sleep.SleepStatusInfoBean;
import com.valsanix.feature.R;

import java.util.List;

public class SleepMenuAdapter extends RecyclerView.Adapter<SleepMenuAdapter.SleepViewHolder> {

    public List<SleepStatusInfoBean> items;

    public SleepItemClickListener listener;

    public Context context;

    public int spanCount;

    public SleepMenuAdapter(List<SleepStatusInfoBean> items, int spanCount, Context context) {
        this.spanCount = spanCount;
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull SleepViewHolder holder, int position) {
        final SleepStatusInfoBean item = items.get(position);

        // The lock is visible exactly when getShow is false.
        SleepViewHolder.getLockIcon(holder).setVisibility(item.getShow()?View.GONE:View.VISIBLE);

        SleepViewHolder.getTitle(holder).setText(item.getTitle());

        // getUid must be non-null here because equals is called on it.
        if (item.getUid().equals("-1")) {
            SleepViewHolder.getTitle(holder).setTextColor(ContextCompat.getColor(context, R.color.c4dffffff));
            SleepViewHolder.getDivider(holder).setVisibility(View.GONE);
        } else {
            // A shown entry gets a white title and a hidden one the dimmed color, the same color a
            // "-1" row uses.
            SleepViewHolder.getTitle(holder).setTextColor(item.getShow()? ContextCompat.getColor(context, R.color.white):ContextCompat.getColor(context, R.color.c4dffffff));
            SleepViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
            // Titles longer than 6 characters drop to 10sp: a 7-character title gets 10sp and a
            // 6-character one gets 14sp.
            if (item.getTitle().length() > 6) {
                SleepViewHolder.getTitle(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            } else {
                SleepViewHolder.getTitle(holder).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }

        SleepViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-1" rows swallow the click even when a listener is set; entries with the lock
                // visible are still forwarded.
                if (item.getUid().equals("-1")) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public SleepMenuAdapter.SleepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep, parent, false);
        return new SleepViewHolder(view);
    }

    /**
     * Read at click time, so it can be replaced after binding.
     */
    public void setOnItemClickListener(SleepItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SleepViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView lockIcon;
        public RelativeLayout container;
        public View divider;

        public static View getDivider(SleepViewHolder viewHolder) {
            return viewHolder.divider;
        }

        public static RelativeLayout getContainer(SleepViewHolder viewHolder) {
            return viewHolder.container;
        }

        public static ImageView getLockIcon(SleepViewHolder viewHolder) {
            return viewHolder.lockIcon;
        }

        public static TextView getTitle(SleepViewHolder viewHolder) {
            return viewHolder.title;
        }

        /**
         * Finds the row's views once; the static getters above return these fields.
         */
        public SleepViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_name);
            lockIcon = itemView.findViewById(R.id.lock);
            container = itemView.findViewById(R.id.lin);
            divider = itemView.findViewById(R.id.view);
        }
    }

    public interface SleepItemClickListener {
        void onItemClick(SleepStatusInfoBean item);
    }
}
