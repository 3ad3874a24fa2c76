/*
 * Shows chat history messages as left or right bubbles in a RecyclerView, with the side chosen per
 * message by its send source. Left bubbles use the name and avatar URL set through setUserInfo.
 * Right bubbles use the current user's avatar from AppConfig and the localized string for me. Each
 * row layout holds both sides, and binding hides the unused one.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.feature.R;

import java.util.List;

import app.prefs.AppConfig;

import app.image.ImageLoader;

public class ChatHistoryAdapter extends RecyclerView.Adapter<ChatHistoryAdapter.ViewHolder> {

    public List<ChatHistoryResponse.Messages> messages;
    public String leftAvatarUrl;
    public String leftName;

    public Context context;

    public ChatHistoryAdapter(Context context,List<ChatHistoryResponse.Messages> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chat_history_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatHistoryResponse.Messages message = messages.get(position);

        int send_source = message.getSend_source();

        // Only send source 1 goes left; 0, 2 or any other value goes right. Both sides' visibility
        // is set on each bind because a holder can be recycled between left and right messages.
        holder.leftLayout.setVisibility(send_source == 1 ? View.VISIBLE : View.GONE);
        holder.rightLayout.setVisibility(send_source == 1 ? View.GONE : View.VISIBLE);

        if (send_source == 1){
            //来自对方
            ImageLoader.getInstance().loadCircleImage(holder.avatarLeft, leftAvatarUrl);
            holder.nameLeft.setText(leftName);
            holder.contentLeft.setText(message.getContent());
        }else {
            ImageLoader.getInstance().loadCircleImage(holder.avatarRight, AppConfig.INSTANCE.getUserAvatar());
            holder.nameRight.setText(ContextCompat.getString(context,R.string.string_me));
            holder.contentRight.setText(message.getContent());
        }
    }

    /**
     * Only sets the fields. Rows already bound keep the old name and avatar until they are
     * rebound, so call this before the list shows or refresh the list afterwards.
     */
    public void setUserInfo(String name,String avatarUrl){
        leftName = name;
        leftAvatarUrl = avatarUrl;
    }

    @Override
    public int getItemCount() {
        // The message list given to the constructor is used directly and must be non-null.
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout leftLayout;
        public LinearLayout rightLayout;
        public ImageView avatarLeft;
        public ImageView avatarRight;
        public TextView nameLeft;
        public TextView nameRight;
        public TextView contentLeft;
        public TextView contentRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.leftLayout);
            rightLayout = itemView.findViewById(R.id.rightLayout);

            avatarLeft = itemView.findViewById(R.id.avatarLeft);
            avatarRight = itemView.findViewById(R.id.avatarRight);

            nameLeft = itemView.findViewById(R.id.nameLeft);
            nameRight = itemView.findViewById(R.id.nameRight);

            contentLeft = itemView.findViewById(R.id.contentLeft);
            contentRight = itemView.findViewById(R.id.contentRight);

        }
    }

}
