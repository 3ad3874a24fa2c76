/*
 * Shows head icons in item_head rows and keeps a single selection by position in
 * selectedPositions. A tap on an icon first passes the bean to the icon listener. For an unlocked
 * icon it then toggles or moves the selection, reports the set to the selection listener and
 * rebinds every row, so the backgrounds follow the set.
 */
package com.valsanix.feature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.decoration.HeadIconBean;
import com.valsanix.feature.R;

import java.util.HashSet;
import java.util.List;

import app.image.ImageLoader;

public class HeadIconAdapterNew extends RecyclerView.Adapter<HeadIconAdapterNew.IconViewHolder> {
    public List<HeadIconBean> items;
    /**
     * Holds at most one position after any tap, because a new choice clears the set first; an
     * empty set means nothing is selected.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();

    public interface OnIconClickListener {
        void onIconSelected(HeadIconBean icon);
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(HashSet<Integer> selectedPositions);
    }

    public OnIconClickListener itemClickListener;
    public OnSelectionChangeListener selectionChangeListener;

    public HeadIconAdapterNew(List<HeadIconBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head, parent, false);
        return new IconViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        HeadIconBean icon = items.get(position);
        if (icon != null) {

            // A status of "1" shows the in-use text and a lock of "true" shows the lock icon; any
            // other value, null included, hides them.
            holder.statusText.setVisibility("1".equals(icon.getStatus()) ? View.VISIBLE : View.GONE);
            holder.lockIcon.setVisibility("true".equals(icon.getLock()) ? View.VISIBLE : View.GONE);

            ImageLoader.getInstance().loadCircleImage(holder.decorIcon, icon.getImage_url());

            holder.decorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Update selection state
                    if (itemClickListener != null){
                        itemClickListener.onIconSelected(icon);
                        // Locked icons still reach the icon listener above but leave the selection
                        // unchanged. With no icon listener set, a tap does nothing at all.
                        if ("true".equals(icon.getLock())){
                            return;
                        }else{
                            // Toggle example: with {2}, tapping 5 gives {5}, and tapping 5 again
                            // gives {}. HashSet has no index-based remove, so the int is boxed and
                            // that value is removed.
                            if (selectedPositions.contains(position)) {
                                selectedPositions.remove(position);
                            } else {
                                selectedPositions.clear();
                                selectedPositions.add(position);
                            }
                            // The live set is passed, not a copy. The listener is called without a
                            // null check, so it must be set whenever an icon listener is.
                            selectionChangeListener.onSelectionChanged(selectedPositions);
                            // A full refresh is used because both the previously selected row and
                            // the newly selected row must redraw their backgrounds.
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            // The background is set on every bind, so a recycled holder always matches the current
            // selection.
            if (selectedPositions.contains(position)){
                holder.background.setBackgroundResource(R.mipmap.gift_gold_bg);
            }else {
                holder.background.setBackgroundResource(R.mipmap.travel_guide_reward_bg);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView decorIcon;
        public ImageView lockIcon;
        public TextView statusText;
        public RelativeLayout background;

        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
            decorIcon = itemView.findViewById(R.id.iv_decor);
            statusText = itemView.findViewById(R.id.tv_useing);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            background = itemView.findViewById(R.id.relativeLayout);
        }
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionChangeListener = listener;
    }
}
