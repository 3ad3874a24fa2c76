/*
 * Shows a conversation from a memory as a RecyclerView list. Each message becomes a partner bubble
 * on the left, a user bubble on the right, or a centred narrator line. Bubble type comes from the
 * message's type and send source. The partner's name and avatar come from setPartnerInfo, and the
 * user's avatar and label come from app-wide config and resources. All rows use one layout that
 * holds all three containers, and binding turns on only the one that applies.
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

public class MemoryMessageAdapter extends RecyclerView.Adapter<MemoryMessageAdapter.ViewHolder> {
    /**
     * Held by reference, so the caller's changes to this list show up after the next notify call.
     * getItemCount reads its size directly.
     */
    public List<MemoryMessageResponse.Messages> messages;
    public Context context;

    /**
     * Both stay null until setPartnerInfo is called, and left bubbles bound before that get no
     * partner name and a null avatar URL.
     */
    public String partnerAvatar;
    public String partnerName;

    public MemoryMessageAdapter(Context context, List<MemoryMessageResponse.Messages> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setPartnerInfo(String name, String avatar) {
        this.partnerName = name;
        this.partnerAvatar = avatar;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout leftLayout, rightLayout;
        public ImageView leftAvatar, rightAvatar;
        public TextView leftName, rightName;
        public TextView leftContent, rightContent;
        public TextView narrator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            leftLayout = itemView.findViewById(R.id.leftLayout);
            rightLayout = itemView.findViewById(R.id.rightLayout);

            leftAvatar = itemView.findViewById(R.id.avatarLeft);
            rightAvatar = itemView.findViewById(R.id.avatarRight);

            leftName = itemView.findViewById(R.id.nameLeft);
            rightName = itemView.findViewById(R.id.nameRight);

            leftContent = itemView.findViewById(R.id.contentLeft);
            rightContent = itemView.findViewById(R.id.contentRight);

            narrator = itemView.findViewById(R.id.narrator);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemoryMessageResponse.Messages msg = messages.get(position);
        int send_source = msg.getSend_source();
        int type = msg.getType(); //消息类型：1-旁白消息   2-对话框

        // Each branch sets the visibility of all three containers, because a recycled holder may
        // still show another message kind from its last bind.
        if (2 == type) {
            // A send_source of 1 is the partner's bubble on the left. Any other value, not just 2,
            // is drawn as the user's bubble on the right.
            holder.leftLayout.setVisibility(1 == send_source ? View.VISIBLE : View.GONE);
            holder.rightLayout.setVisibility(1 == send_source ? View.GONE : View.VISIBLE);

            holder.narrator.setVisibility(View.GONE);


            if (1 == send_source) {
                ImageLoader.getInstance().loadCircleImage(holder.leftAvatar, partnerAvatar);

                holder.leftName.setText(partnerName);
                holder.leftContent.setText(msg.getText());
            } else {
                ImageLoader.getInstance().loadCircleImage(holder.rightAvatar, AppConfig.INSTANCE.getUserAvatar());
                holder.rightName.setText(ContextCompat.getString(context, R.string.string_me));
                holder.rightContent.setText(msg.getText());
            }

        } else {
            // Any type other than 2 is drawn as narration, not only type 1.
            holder.narrator.setVisibility(View.VISIBLE);

            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.GONE);

            holder.narrator.setText(msg.getText());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the row XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_memroy_message_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
