/*
 * Renders user cards in a RecyclerView. Each row loads the card image, shows the names according
 * to the stored language setting, picks a rarity icon from card_type, and picks a character icon
 * by matching npc_uid against two BgmCatalog keys. Frame taps are forwarded with the position to a
 * ResultCallback. Every holder also sets up a BlurView over its baseLayout when created, which
 * needs the adapter's context to be an Activity.
 */
package com.valsanix.feature.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.valsanix.core.model.network.accompany.UserCardModel;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_utils.util.SPUtil;

import eightbitlab.com.blurview.BlurView;

import java.util.List;

import callback.ResultCallback;

import app.prefs.AppConfig;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    public Context context;
    public List<UserCardModel> cards;

    /**
     * The list is kept by reference, not copied, so later changes to it must be followed by a
     * notify call on this adapter.
     */
    public GalleryAdapter(Context context, List<UserCardModel> cards) {
        this.context = context;
        this.cards = cards;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserCardModel card = cards.get(position);

        Glide.with(context)
                .load(card.getCard_image())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.image);

        // Only a stored "1" under the language-type key (default "2") splits the NPC and card
        // names onto two lines with the divider views. Otherwise one line such as "Name · Card" is
        // shown.
        if ("1".equals(SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"))){
            holder.infoText.setVisibility(View.VISIBLE);
            holder.leftView.setVisibility(View.VISIBLE);
            holder.rightView.setVisibility(View.VISIBLE);
            holder.nameText.setText(card.getNpc_name());
            holder.infoText.setText(card.getCard_name());
        }else{
            holder.infoText.setVisibility(View.GONE);
            holder.leftView.setVisibility(View.GONE);
            holder.rightView.setVisibility(View.GONE);
            holder.nameText.setText(card.getNpc_name() + " · " + card.getCard_name());
        }

        // "ur", "ssr" and "sr" each have their own icon. Any other value, null included, falls
        // through to the r icon, because equals is called on the literal.
        if ("ur".equals(card.getCard_type())){
            holder.cardTypeIcon.setImageResource(R.mipmap.ic_rouse_browase_ur);
        }else if ("ssr".equals(card.getCard_type())){
            holder.cardTypeIcon.setImageResource(R.mipmap.ic_rouse_browase_ssr);

        }else if("sr".equals(card.getCard_type())){
            holder.cardTypeIcon.setImageResource(R.mipmap.ic_rouse_browase_sr);
        }else{
            holder.cardTypeIcon.setImageResource(R.mipmap.ic_rouse_browase_r);
        }

        // npc_uid is compared with getRyoKey() first, then with getRyutoKey(), and any other uid
        // gets the hl icon. npc_uid must be non-null here, since equals is called on it.
        if (card.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())){
            holder.personTypeIcon.setImageResource(R.mipmap.small_ly);
        } else if (card.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            holder.personTypeIcon.setImageResource(R.mipmap.small_lyt);
        }else {
            holder.personTypeIcon.setImageResource(R.mipmap.small_hl);
        }

        // Taps are taken on the frame view and report the position bound at this time.
        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onResult(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView cardTypeIcon;
        public ImageView personTypeIcon;
        public TextView nameText;
        public TextView infoText;
        public View leftView;
        public View rightView;
        public ImageView frame;
        public BlurView blurView;
        public LinearLayout baseLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            cardTypeIcon = itemView.findViewById(R.id.cardType);
            personTypeIcon = itemView.findViewById(R.id.personType);
            nameText = itemView.findViewById(R.id.name);
            infoText = itemView.findViewById(R.id.info);
            leftView = itemView.findViewById(R.id.view1);
            rightView = itemView.findViewById(R.id.view2);
            frame = itemView.findViewById(R.id.kuang);
            blurView = itemView.findViewById(R.id.blurView);
            baseLayout = itemView.findViewById(R.id.baseLayout);

            // The blur radius is fixed at 1 for every row.
            float radius = 1f;
            // Casting the context means the adapter must be built with an Activity; any other
            // Context throws ClassCastException when the first holder is created.
            Activity activity = (Activity) context;

            View decorView = activity.getWindow().getDecorView();
            Drawable windowBackground = decorView.getBackground();

            // The blur samples baseLayout, and the window's decor background is given as the
            // drawable used to clear each frame.
            blurView.setupWith(baseLayout).setFrameClearDrawable(windowBackground);
            blurView.setBlurRadius(radius);
        }
    }

    /**
     * While left null, frame taps do nothing.
     */
    public ResultCallback onItemClickListener;
    public void setOnItemClickListener(ResultCallback listener) {
        this.onItemClickListener = listener;
    }
}
