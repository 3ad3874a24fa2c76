/*
 * Binds memory chat messages into two-sided chat rows for a RecyclerView, each row inflated from
 * item_chat_history_layout with a left half and a right half. onBindViewHolder picks the half from
 * the message's send_source. The left half is filled from the name and avatar URL held by the
 * adapter, and the right half from the stored user avatar and the "me" string. The list given to
 * the constructor is read directly on each bind, so changes to it show only after the caller
 * notifies the adapter.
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

import app.image.ImageLoader;
import app.prefs.AppConfig;

import com.valsanix.core.model.network.accompany.MemoryMessageResponse;
import com.valsanix.feature.R;

import java.util.List;

public class ChatHistoryStoryLineAdapter extends RecyclerView.Adapter<ChatHistoryStoryLineAdapter.ViewHolder> {

    public Context context;
    /**
     * Avatar URL for send_source 1 rows; it stays null until setUserInfo is called, and whatever
     * it holds at bind time is what the row shows.
     */
    public String avatarUrl;
    public List<MemoryMessageResponse.Messages> messages;
    /**
     * Name for send_source 1 rows, set only through setUserInfo and read at bind time like
     * avatarUrl.
     */
    public String userName;

    public ChatHistoryStoryLineAdapter(Context context, List<MemoryMessageResponse.Messages> list) {
        this.context = context;
        this.messages = list;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_chat_history_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MemoryMessageResponse.Messages message = this.messages.get(position);
        int send_source = message.getSend_source();
        // send_source 1 is shown on the left with the partner's avatar and name, anything else on the right as "me"
        viewHolder.leftLayout.setVisibility(send_source == 1 ? View.VISIBLE : View.GONE);
        viewHolder.rightLayout.setVisibility(send_source == 1 ? View.GONE : View.VISIBLE);
        if (send_source == 1) {
            ImageLoader.getInstance().loadCircleImage(viewHolder.avatarLeft, this.avatarUrl);
            viewHolder.nameLeft.setText(this.userName);
            viewHolder.contentLeft.setText(message.getContent());
            // Returning here leaves the right-half views as they were, which is harmless because
            // that half was just hidden.
            return;
        }
        // The user avatar is read from AppConfig on every bind, so a changed avatar appears once
        // the row is bound again.
        ImageLoader.getInstance().loadCircleImage(viewHolder.avatarRight, AppConfig.INSTANCE.getUserAvatar());
        viewHolder.nameRight.setText(ContextCompat.getString(this.context, R.string.string_me));
        viewHolder.contentRight.setText(message.getContent());
    }

    /**
     * Does not notify the adapter, so rows already on screen keep the old name and avatar until
     * rebound; call it before the list is shown or notify afterwards.
     */
    public void setUserInfo(String userName, String avatarUrl) {
        this.userName = userName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /**
     * Holds the views of both halves, so a bind only switches visibility between them instead of
     * inflating a layout per side.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarLeft;
        public ImageView avatarRight;
        public TextView contentLeft;
        public TextView contentRight;
        public LinearLayout leftLayout;
        public TextView nameLeft;
        public TextView nameRight;
        public LinearLayout rightLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.leftLayout = view.findViewById(R.id.leftLayout);
            this.rightLayout = view.findViewById(R.id.rightLayout);
            this.avatarLeft = view.findViewById(R.id.avatarLeft);
            this.avatarRight = view.findViewById(R.id.avatarRight);
            this.nameLeft = view.findViewById(R.id.nameLeft);
            this.nameRight = view.findViewById(R.id.nameRight);
            this.contentLeft = view.findViewById(R.id.contentLeft);
            this.contentRight = view.findViewById(R.id.contentRight);
        }
    }
}
