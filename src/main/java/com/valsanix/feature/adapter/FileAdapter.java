/*
 * Shows a user's CG list in a RecyclerView. Each row loads the CG image with a cross-fade and lays
 * out the NPC and CG names according to a stored language setting. Taps on the frame view are
 * reported to a ResultCallback with the row's position. The list is held by reference, so the
 * caller changes it and then notifies the adapter.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.valsanix.core.model.network.accompany.UserCgsResponse;
import com.valsanix.feature.R;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.List;

import callback.ResultCallback;

import app.prefs.AppConfig;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    public Context context;
    public List<UserCgsResponse.UserCgModel> cgList;

    public FileAdapter(Context context, List<UserCgsResponse.UserCgModel> cgList) {
        this.context = context;
        this.cgList = cgList; // 设置初始数据
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserCgsResponse.UserCgModel userFile = cgList.get(position);

        Glide.with(holder.itemView.getContext())
                .load(userFile.getCg_image())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.image);

        // Reads the value stored under the language-type key, defaulting to "2". Only "1" gives
        // two separate name lines with the divider views. Any other value, the default included,
        // puts both names in npcName joined by " · ", e.g. "A · B".
        if ("1".equals(SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"))){
            holder.cgName.setVisibility(View.VISIBLE);
            holder.leftView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
            holder.npcName.setText(userFile.getNpc_name());
            holder.cgName.setText(userFile.getUser_cg_name());
        }else{
            // Each branch sets the visibility of all three views, so a recycled holder never keeps
            // the state left by the other branch.
            holder.cgName.setVisibility(View.GONE);
            holder.leftView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
            holder.npcName.setText(userFile.getNpc_name() + " · " + userFile.getUser_cg_name());
        }

        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    // The position passed is the one captured when this row was bound, not one
                    // re-read at click time.
                    onItemClickListener.onResult(position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return cgList.size();
    }

    /**
     * Non-static, so it belongs to the adapter instance; it looks up the row views by id once per
     * inflated row and caches them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView npcName;
        public TextView cgName;
        public View leftView;
        public View rightView;
        public ImageView frame;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            npcName = itemView.findViewById(R.id.name);
            cgName = itemView.findViewById(R.id.info);
            leftView = itemView.findViewById(R.id.view1);
            rightView = itemView.findViewById(R.id.view2);
            frame = itemView.findViewById(R.id.kuang);

        }
    }

    /**
     * Optional; while it is null, taps on the frame are ignored.
     */
    public ResultCallback onItemClickListener;
    public void setOnItemClickListener(ResultCallback listener) {
        this.onItemClickListener = listener;
    }

}
