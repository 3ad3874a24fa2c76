/*
 * Lists decorations as rows that show a circular image, loaded through ImageLoader, and the
 * product name. The tapped DecorationInfoBean is handed to an OnDecorationClickListener. The list
 * is held by reference and the listener is read at click time, so the listener can be set after
 * binding.
 */
package com.valsanix.feature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.decoration.DecorationInfoBean;
import com.valsanix.feature.R;

import java.util.HashSet;
import java.util.List;

import app.image.ImageLoader;

public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.DecorViewHolder> {
    public List<DecorationInfoBean> decorations;
    public HashSet<Integer> selectedPositions = new HashSet<>();

    /**
     * Receives the whole decoration bean for the tapped icon, not its position.
     */
    public interface OnDecorationClickListener{
        void onDecorationSelected(DecorationInfoBean info);
    }

    public OnDecorationClickListener onItemClickListener;

    public HeadAdapter(List<DecorationInfoBean> decorations){
        this.decorations = decorations;
    }

    @NonNull
    @Override
    public DecorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head, parent, false);
        return new DecorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DecorViewHolder holder, int position) {
        DecorationInfoBean decoration = decorations.get(position);
        // Null entries still count in getItemCount but are skipped here: no image, text or click
        // listener is set for them.
        if (decoration != null){
            ImageLoader.getInstance().loadCircleImage(holder.decorIcon, decoration.getImage_url());
            holder.nameText.setText(decoration.getProduct_name());
            // Only the icon is clickable, not the whole row; with no listener set, the tap is
            // ignored.
            holder.decorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        decoration.getOwned();
                        onItemClickListener.onDecorationSelected(decoration);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return decorations.size();
    }

    /**
     * Caches the three row views, looked up once per inflated item_head row.
     */
    public class DecorViewHolder extends RecyclerView.ViewHolder{
        public ImageView decorIcon;
        public ImageView checkIcon;
        public TextView nameText;

        public DecorViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_check);
            decorIcon = itemView.findViewById(R.id.iv_decor);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns clicks off.
     */
    public void setOnDecorationClickListener(OnDecorationClickListener listener){
        onItemClickListener = listener;
    }
}
