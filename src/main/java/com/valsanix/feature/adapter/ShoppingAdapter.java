/*
 * Binds a list of shop goods to rows that show an image, a name, a price icon with an amount, a
 * time-limited badge, a task-name label and a weekly redeem-limit tip. onBindViewHolder sets every
 * view through the holder's static accessors and hands the limit display to bindRedeemInfo. It
 * then attaches a debounced click handler that passes the item to the registered listener. The
 * goods list is held by reference, and setNewData only swaps that reference, so the caller has to
 * trigger the refresh itself.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.FastClickUtil;

import java.util.List;

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.ShoppingViewHolder> {

    /**
     * Read by position in onBindViewHolder and sized in getItemCount; the constructor and
     * setNewData store the caller's list itself, not a copy.
     */
    public List<GoodsListResponse.Goods> goods;

    public Context context;

    /**
     * Only affects the limit tip size: "1" gives 10, any other value (including null, since the
     * check is "1".equals(mode)) gives 11.
     */
    public final String mode;

    /**
     * Checked for null at click time rather than at bind time, so it can be set after rows are
     * already bound.
     */
    public ShoppingItemClickListener listener;

    public ShoppingAdapter(Context context, List<GoodsListResponse.Goods> goods, String mode) {
        this.context = context;
        this.goods = goods;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingAdapter.ShoppingViewHolder holder, int position) {
        // Final so the anonymous click listener below can capture this row's item.
        final GoodsListResponse.Goods item = goods.get(position);
        // The badge icon and its text always share one visibility, driven by the same flag.
        ShoppingViewHolder.getTimeLimitedLeftIcon(holder).setVisibility(item.is_time_limited() ? View.VISIBLE : View.GONE);
        ShoppingViewHolder.getTimeLimitedText(holder).setVisibility(item.is_time_limited() ? View.VISIBLE : View.GONE);
        //是否限购
        ShoppingViewHolder.getRedeemLayout(holder).setVisibility(View.GONE);
        // The line above hides the redeem layout first because holders are recycled;
        // bindRedeemInfo then shows it again only for the one hard-coded goods id, so no other row
        // can keep a stale visible layout.
        bindRedeemInfo(holder, item);

        // Target product type 1 shows the number and hides the task name, and every other type
        // does the reverse; the npc uid check below can still hide the task name.
        ShoppingViewHolder.getNum(holder).setVisibility(item.getTarget_product_type() == 1 ? View.VISIBLE : View.GONE);
        ShoppingViewHolder.getTaskName(holder).setVisibility(item.getTarget_product_type() == 1 ? View.GONE : View.VISIBLE);
        // An empty or null npc uid hides the task name whatever the type; a uid matching one of
        // the three catalog keys sets the label to that key's BGM title.
        if(TextUtils.isEmpty(item.getNpc_uid())){
            ShoppingViewHolder.getTaskName(holder).setVisibility(View.GONE);
        }else{
            if(item.getNpc_uid().equals(BgmCatalog.INSTANCE.getHaruKey())){
                ShoppingViewHolder.getTaskName(holder).setText(BgmCatalog.INSTANCE.getBgmTitle(BgmCatalog.INSTANCE.getHaruKey()));
            }else if(item.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())){
                ShoppingViewHolder.getTaskName(holder).setText(BgmCatalog.INSTANCE.getBgmTitle(BgmCatalog.INSTANCE.getRyoKey()));
            }else if(item.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())){
                ShoppingViewHolder.getTaskName(holder).setText(BgmCatalog.INSTANCE.getBgmTitle(BgmCatalog.INSTANCE.getRyutoKey()));
            }
        }
        // Type 3 goods load as a circle with 13 px padding and the ic_bg_good background; all
        // other types load normally with 10 px padding and the frame background. Padding values
        // are raw pixels.
        if (item.getTarget_product_type() == 3) {
            ImageLoader.getInstance().loadCircleImage(ShoppingViewHolder.getImage(holder), item.getImage_url());
            ShoppingViewHolder.getImage(holder).setPadding(13, 13, 13, 13);
            ShoppingViewHolder.getImage(holder).setBackgroundResource(R.mipmap.ic_bg_good);
        } else {
            ImageLoadUtil.loadImage(context, item.getImage_url(), ShoppingViewHolder.getImage(holder));
            ShoppingViewHolder.getImage(holder).setPadding(10, 10, 10, 10);
            ShoppingViewHolder.getImage(holder).setBackgroundResource(R.mipmap.bg_image_kuang);
        }
        ShoppingViewHolder.getName(holder).setText(item.getName());
        // The price icon comes from the product id of the first exchange entry, so that list must
        // hold at least one entry or get(0) throws; an id not listed here leaves the icon
        // unchanged.
        switch (item.getFrom_exchange_info().get(0).getProduct_id()) {
            case "Coin":
                ShoppingViewHolder.getBuyIcon(holder).setImageResource(R.mipmap.homepage_icon1);
                break;
            case "WindLetterStamp1":
                ShoppingViewHolder.getBuyIcon(holder).setImageResource(R.mipmap.ic_shopping_1);
                break;
            case "WindLetterStamp2":
                ShoppingViewHolder.getBuyIcon(holder).setImageResource(R.mipmap.ic_shopping_2);
                break;
            case "WindLetterStamp3":
                ShoppingViewHolder.getBuyIcon(holder).setImageResource(R.mipmap.ic_shopping_3);
                break;
            case "CardDrawCoupon":
                ShoppingViewHolder.getBuyIcon(holder).setImageResource(R.mipmap.homepage_icon2);
                break;
            case "GoldCardDrawCoupon":
                ShoppingViewHolder.getBuyIcon(holder).setImageResource(R.mipmap.homepage_iconred);
                break;
        }
        // The amount shown is the count of that same first exchange entry.
        ShoppingViewHolder.getBuyNum(holder).setText(String.valueOf(item.getFrom_exchange_info().get(0).getCount()));
        ShoppingViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a click that comes within 1000 ms of the previous one on this view.
                if (FastClickUtil.isNotFastClick(1000L, v)) {
                    // For the one special goods id, an available redeem count below 1 shows a
                    // toast and returns before the listener is called; a count of 0 blocks the
                    // click and 1 lets it through.
                    if (item.getGoods_id().equals("Mz2BAqTgXpKli12TzlzVk")&&item.getAvailable_redeem_count()<1) {
                        ChatToast.show(context,context.getString(R.string.string_goods_limited));
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            }
        });
    }

    /**
     * Builds the limit tip as "<weekly label> available/total" for every item, and toggles the
     * redeem layout's visibility only for the special goods id; all other rows keep the GONE set
     * just before this call.
     */
    public final void bindRedeemInfo(@NonNull ShoppingViewHolder holder, GoodsListResponse.Goods item){
        //是否限购
        if (item.getGoods_id().equals("Mz2BAqTgXpKli12TzlzVk")) {
            int total_redeem_count = item.getTotal_redeem_count();
            // A total of -1 hides the layout, and any other total shows it; for example, a total
            // of 3 makes it VISIBLE.
            boolean thisWeekIsLimitedSoul = total_redeem_count!=-1;
            ShoppingViewHolder.getRedeemLayout(holder).setVisibility(thisWeekIsLimitedSoul ? View.VISIBLE : View.GONE);
        }
        //剩余兑换数量
        int count = item.getAvailable_redeem_count();
        //最大兑换数量
        int total = item.getTotal_redeem_count();
        // With 2 left out of 5, the text is the localized label, a space, then "2/5"; a total of
        // -1 would print as "2/-1".
        String rehe = context.getString(R.string.xiangou_meizhou) + " " + count + "/" + total;
        ShoppingViewHolder.getLimitTip(holder).setText(rehe);
        // TextView.setTextSize(float) takes sp units, so this gives 10sp or 11sp.
        if ("1".equals(mode)) {
            ShoppingViewHolder.getLimitTip(holder).setTextSize(10);
        } else {
            ShoppingViewHolder.getLimitTip(holder).setTextSize(11);
        }
    }

    @NonNull
    @Override
    public ShoppingAdapter.ShoppingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_layout2, parent, false);
        return new ShoppingViewHolder(view);
    }

    public void setOnItemClickListener(ShoppingAdapter.ShoppingItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public void setNewData(List<GoodsListResponse.Goods> goods) {
        this.goods = goods;
    }

    public interface ShoppingItemClickListener {
        void onItemClick(GoodsListResponse.Goods item);
    }

    /**
     * Looks up its views once, at construction; the static getters just return those fields for
     * the adapter.
     */
    public class ShoppingViewHolder extends RecyclerView.ViewHolder {

        public ImageView timeLimitedLeftIcon;
        public TextView timeLimitedText;
        public ImageView image;
        public TextView name;
        public TextView num;
        public TextView taskName;
        public ImageView buyIcon;
        public TextView buyNum;
        public LinearLayout redeemLayout;
        public ConstraintLayout container;
        public TextView limitTip;

        public static ImageView getBuyIcon(ShoppingViewHolder shoppingViewHolder) {
            return shoppingViewHolder.buyIcon;
        }

        public static ImageView getImage(ShoppingViewHolder viewHolder) {
            return viewHolder.image;
        }

        public static TextView getTaskName(ShoppingViewHolder viewHolder) {
            return viewHolder.taskName;
        }


        public static TextView getName(ShoppingViewHolder viewHolder) {
            return viewHolder.name;
        }

        public static TextView getNum(ShoppingViewHolder viewHolder) {
            return viewHolder.num;
        }

        public static ImageView getTimeLimitedLeftIcon(ShoppingViewHolder shoppingViewHolder) {
            return shoppingViewHolder.timeLimitedLeftIcon;
        }

        public static TextView getTimeLimitedText(ShoppingViewHolder shoppingViewHolder) {
            return shoppingViewHolder.timeLimitedText;
        }

        public static ConstraintLayout getContainer(ShoppingAdapter.ShoppingViewHolder viewHolder) {
            return viewHolder.container;
        }

        public static LinearLayout getRedeemLayout(ShoppingAdapter.ShoppingViewHolder viewHolder) {
            return viewHolder.redeemLayout;
        }

        public static TextView getLimitTip(ShoppingViewHolder viewHolder) {
            return viewHolder.limitTip;
        }

        public static TextView getBuyNum(ShoppingViewHolder viewHolder) {
            return viewHolder.buyNum;
        }

        public ShoppingViewHolder(@NonNull View itemView) {
            super(itemView);
            timeLimitedLeftIcon = itemView.findViewById(R.id.iv_time_limited_left);
            timeLimitedText = itemView.findViewById(R.id.tv_time_limited);
            image = itemView.findViewById(R.id.iv_image);
            name = itemView.findViewById(R.id.tv_name);
            num = itemView.findViewById(R.id.tv_num);
            taskName = itemView.findViewById(R.id.tv_renwu_name);
            buyIcon = itemView.findViewById(R.id.iv_buy_icon);
            buyNum = itemView.findViewById(R.id.tv_buy_num);
            redeemLayout = itemView.findViewById(R.id.ll_xiangou);
            container = itemView.findViewById(R.id.layout);
            limitTip = itemView.findViewById(R.id.tv_limit_tip);
            // Puts the tip in the selected state, which a TextView needs before marquee
            // ellipsizing from the layout will scroll.
            limitTip.setSelected(true);
        }
    }
}
