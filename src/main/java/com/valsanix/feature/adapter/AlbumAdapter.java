/*
 * Shows a list of UserGroupPhoto items as image tiles in a RecyclerView and hands a tapped photo
 * to a ResultCallback. Each row inflates item_album_layout, loads the photo's image through
 * ImageLoadUtil, and puts a click handler on the row's FrameLayout. The handler reads the callback
 * only when a tap happens, so setListener may be called after rows are bound.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.personal.UserGroupPhoto;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;

import java.util.List;

import callback.ResultCallback;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    public List<UserGroupPhoto> songs;
    public Context context;
    /**
     * Optional; while it is null, taps on a tile are ignored.
     */
    public ResultCallback listener;

    public AlbumAdapter(Context context, List<UserGroupPhoto> songs) {
        this.context = context;
        this.songs = songs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_album_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so the click handler passes back the photo that was bound to this row.
        final UserGroupPhoto photo = songs.get(position);

        ImageLoadUtil.loadImage(context,photo.getImage(), holder.image);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) listener.onResult(photo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is used directly and must be non-null.
        return songs.size();
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public FrameLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            layout = itemView.findViewById(R.id.layout);
        }
    }

}
