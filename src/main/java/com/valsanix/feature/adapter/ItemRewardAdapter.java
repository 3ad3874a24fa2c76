/*
 * Shows redemption rewards as tiles. The count is always written, and the reward type string picks
 * a background, an icon and a localized title. Titles are resolved from the adapter's stored
 * context, and the list is kept by reference.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.feature.R;

import java.util.List;

public class ItemRewardAdapter extends RecyclerView.Adapter<ItemRewardAdapter.ViewHolder> {
    public Context context;
    public List<Redemption> rewards;

    public ItemRewardAdapter(Context context, List<Redemption> rewards){
        this.context = context;
        this.rewards = rewards;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, so resources and
        // theme come from the context passed in.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Redemption winitem = rewards.get(position);
        // Converting the count to a String first keeps setText on its text overload, whatever
        // numeric type getCount returns.
        holder.countText.setText(String.valueOf(winitem.getCount()));
        // The match on the type string is exact and case-sensitive. A null type throws
        // NullPointerException. An unlisted type sets only the count and leaves the background,
        // icon and title as the holder last had them.
        switch (winitem.getType()) {
            // The two draw coupons, RenameCard and AvatarCard use the bg_item_mbwszy background;
            // Coin, WindLetterStamp3 and ThoughtItem use bg_item_xinghuan.
            case "GoldCardDrawCoupon":
                holder.bgImage.setImageResource(R.mipmap.bg_item_mbwszy);
                holder.itemImage.setImageResource(R.mipmap.ic_sing_xdred);
                holder.titleText.setText(ContextCompat.getString(context, R.string.string_glod_ticket));
                break;
            case "CardDrawCoupon": //抽卡券
                holder.bgImage.setImageResource(R.mipmap.bg_item_mbwszy);
                holder.itemImage.setImageResource(R.mipmap.quan);
                holder.titleText.setText(ContextCompat.getString(context, R.string.string_product_ticket));
                break;
            case "Coin":
                holder.bgImage.setImageResource(R.mipmap.bg_item_xinghuan);
                holder.itemImage.setImageResource(R.mipmap.reward_circle_icon);
                holder.titleText.setText(ContextCompat.getString(context, R.string.string_product_circle));
                break;
            case "WindLetterStamp3": //印记
                holder.bgImage.setImageResource(R.mipmap.bg_item_xinghuan);
                // This is the only icon taken from drawable resources rather than mipmap.
                holder.itemImage.setImageResource(R.drawable.icon_wind_letter_stamp);
                holder.titleText.setText(ContextCompat.getString(context, R.string.string_stamp));
                break;
            case "ThoughtItem":
                holder.bgImage.setImageResource(R.mipmap.bg_item_xinghuan);
                holder.itemImage.setImageResource(R.mipmap.xinxi);
                holder.titleText.setText(ContextCompat.getString(context, R.string.though_item));
                break;
            case "RenameCard": //改名币
                holder.bgImage.setImageResource(R.mipmap.bg_item_mbwszy);
                holder.itemImage.setImageResource(R.mipmap.ic_change_nickname_card);
                holder.titleText.setText(ContextCompat.getString(context, R.string.changenickname_card));
                break;
            case "AvatarCard": //形象币
                holder.bgImage.setImageResource(R.mipmap.bg_item_mbwszy);
                holder.itemImage.setImageResource(R.mipmap.ic_change_avatar_card);
                holder.titleText.setText(ContextCompat.getString(context, R.string.xingxiang_card));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The list size is read on each call, so an empty list shows no tiles.
        return rewards.size();
    }

    /**
     * Caches the background, icon, count and title views of one item_reward_show tile.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView bgImage;
        public ImageView itemImage;
        public TextView countText;
        public TextView titleText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
            itemImage = itemView.findViewById(R.id.iv_image);
            countText = itemView.findViewById(R.id.tv_num);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
