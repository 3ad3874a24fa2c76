/*
 * Renders a list of SectionState entries as one text row each with a divider under it, and reports
 * a tap on a row through a ResultCallback as that row's index. Enabled entries get a dot prefix
 * and a highlight color. The context and list come in through the constructor and the listener can
 * be set at any time. The list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.feature.R;

import java.util.List;

import callback.ResultCallback;

import app.client.SectionState;

public class PopShowrAdapter extends RecyclerView.Adapter<PopShowrAdapter.ViewHolder> {

    public Context context;

    public ResultCallback listener;

    public List<SectionState> items;

    public PopShowrAdapter(Context context, List<SectionState> items) {
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SectionState sectionState = items.get(position);
        // Both branches set the text and the color, so a recycled row never keeps the style of the
        // item it showed before.
        if (sectionState.getEnabled()) {
            holder.title.setText("· " + sectionState.getLabel());
            holder.title.setTextColor(context.getColor(R.color.c63cfff));
        } else {
            holder.title.setText("" + sectionState.getLabel());
            holder.title.setTextColor(context.getColor(R.color.white));
        }
        // Only the last row hides its divider. With 4 items, position 3 is GONE and positions 0–2
        // are VISIBLE. Setting VISIBLE explicitly undoes a GONE left on a recycled holder.
        if (position == this.items.size() - 1){
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // A new click listener is installed on every bind, and the position it reports is the one
        // captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after binding still receives
                // taps, and a null listener means taps are ignored.
                if (PopShowrAdapter.getListener(PopShowrAdapter.this) != null) {
                    PopShowrAdapter.getListener(PopShowrAdapter.this).onResult(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params are still applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            divider = itemView.findViewById(R.id.rectangle);
        }
    }

    public static ResultCallback getListener(PopShowrAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
