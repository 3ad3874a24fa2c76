/*
 * Shows CG group images, each in an ImageView built in code and loaded by Glide. A ResultCallback
 * is told whenever any image is tapped.
 */
package com.valsanix.feature.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsanix.core.model.network.accompany.UserCgsGroupResponse;

import java.util.List;

import callback.ResultCallback;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public List<UserCgsGroupResponse.UserCgGroupModel> images;

    public ImageAdapter(List<UserCgsGroupResponse.UserCgGroupModel> images) {
        this.images = images;
    }

    /**
     * Static holder whose item view is the ImageView itself, so no layout is inflated.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.image = imageView;
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Matching the parent in both directions with center crop makes each image fill its parent
        // and crop any overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String imageUrl = images.get(position).getCg_image();

        Glide.with(holder.itemView.getContext())
                .load(imageUrl)
                .into(holder.image);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // Every tap sends the same string "itemClick"; no position is passed, so the
                    // callback cannot tell which image was hit.
                    listener.onResult("itemClick");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Null by default, so taps are ignored until setListener is called.
     */
    public ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
