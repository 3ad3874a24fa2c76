/*
 * Shows a grid of decorations to choose from. The first and last positions are fixed placeholder
 * tiles. Every other position shows the decoration's image and name, a selection marker, and
 * either its price or how it can be obtained. The adapter shares its data list with the base
 * class, so updates go through refreshDecorations. That method snapshots the current items, runs
 * DiffUtil against the new list, swaps the contents of the same list in place, and then sends the
 * computed change notifications.
 */
package com.valsanix.feature.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.model.DecorationSelectUiData;
import app.prefs.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.decoration.DecorationCBean;
import com.valsanix.core.model.network.decoration.DecorationInfoBean;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyDecorationAdapter extends BaseQuickAdapter<DecorationSelectUiData, BaseViewHolder> {

    /**
     * The same list object as getData(). Replacing items must keep that link, which is why
     * refreshDecorations clears and refills it instead of reassigning it.
     */
    public List<DecorationSelectUiData> decorations;


    /**
     * decorations shares the base list: the list passed in, or an empty one when it is null, so
     * getItemCount reports 0.
     */
    public MyDecorationAdapter(int layoutResId, @Nullable List<DecorationSelectUiData> data) {
        super(layoutResId, data);
        this.decorations = getData();
    }

    @Override
    public int getItemCount() {
        return decorations == null ? 0 : decorations.size();
    }

    @Override
    public void convert(BaseViewHolder helper, DecorationSelectUiData item) {

        LinearLayout pay = helper.getView(R.id.pay);
        TextView tv_unit = helper.getView(R.id.payCount);
        ImageView pay_unit = helper.getView(R.id.payUnit);
        ImageView iv_decor = helper.getView(R.id.iv_decor);
        RelativeLayout ll_obtained = helper.getView(R.id.ll_obtained);
        TextView tv_content = helper.getView(R.id.tv_content);
        // Language setting from preferences, defaulting to "2". Only the value "1" is checked
        // below, and it picks smaller text sizes for the obtain-source label.
        String type = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        // Routes taps on the price area to the adapter's item-child click listener, not the
        // whole-row click.
        helper.addOnClickListener(R.id.pay);

        // Position 0 is a placeholder tile with a fixed background and no image, price, name,
        // check mark or obtain label. Its item data is not read.
        if (helper.getPosition() == 0) {
            /*选中状态设置为false表示未选中*/
            helper.setVisible(R.id.iv_check, false);
            /*设置背景和图片*/
            iv_decor.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_attire_itemone));
            // Resource id 0 clears any decoration image left from an earlier bind on this holder.
            iv_decor.setImageResource(0);
            /*隐藏花费提示*/
            pay.setVisibility(View.GONE);
            /*设置标题*/
            helper.setText(R.id.tv_name, "");

            ll_obtained.setVisibility(View.GONE);

        } else if (helper.getPosition() == decorations.size() - 1) {
            /*设置背景和图片*/
            iv_decor.setBackground(mContext.getResources().getDrawable(R.mipmap.ic_attire_itemtwo));
            iv_decor.setImageResource(0);
            /*隐藏花费提示*/
            pay.setVisibility(View.GONE);
            /*设置标题*/
            helper.setText(R.id.tv_name, "");

            helper.setVisible(R.id.iv_check, false);

            ll_obtained.setVisibility(View.GONE);


        } else {
            // Only middle positions read the decoration info. Its fields and the obtain source are
            // used directly below.
            DecorationInfoBean decorationInfoValue = item.getDecorationInfoValue();
            ImageLoadUtil.loadImage(mContext, decorationInfoValue.getImage_url(), iv_decor);

            // Owned decorations show neither a price nor an obtain label.
            if (decorationInfoValue.getOwned()) {
                pay.setVisibility(View.GONE);
                ll_obtained.setVisibility(View.GONE);
            } else if (decorationInfoValue.getObtain_source().equals("")) {
                List<DecorationCBean> exchange_info_list = decorationInfoValue.getExchange_info_list();
                // Only the first exchange entry is shown. An empty or null list clears the count
                // text and unit icon.
                if (exchange_info_list != null && exchange_info_list.size() > 0) {
                    pay.setVisibility(View.VISIBLE);
                    ll_obtained.setVisibility(View.GONE);

                    tv_unit.setText("" + exchange_info_list.get(0).getCount());
                    // Each known currency id picks its unit icon. An unknown id keeps the icon
                    // from the holder's last bind.
                    if ("Coin".equals(exchange_info_list.get(0).getProduct_id())) {
                        pay_unit.setImageResource(R.mipmap.homepage_icon1);
                    } else if ("WindLetterStamp1".equals(exchange_info_list.get(0).getProduct_id())) {
                        pay_unit.setImageResource(R.mipmap.homepage_icon_1);
                    } else if ("WindLetterStamp2".equals(exchange_info_list.get(0).getProduct_id())) {
                        pay_unit.setImageResource(R.mipmap.homepage_icon4);
                    } else if ("WindLetterStamp3".equals(exchange_info_list.get(0).getProduct_id())) {
                        pay_unit.setImageResource(R.mipmap.homepage_icon3);
                    }
                } else {
                    tv_unit.setText("");
                    pay_unit.setImageDrawable(null);
                }
            } else if (decorationInfoValue.getObtain_source().equals("travel")) {
                ll_obtained.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                if (Objects.equals(type, "1")) {
                    tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
                } else {
                    tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                }
                tv_content.setText(mContext.getResources().getString(R.string.string_cross_dress));
            } else if (decorationInfoValue.getObtain_source().equals("drawing_card")) {
                ll_obtained.setVisibility(View.VISIBLE);
                pay.setVisibility(View.GONE);
                tv_content.setText(mContext.getResources().getString(R.string.string_only_birth));
                if (Objects.equals(type, "1")) {
                    tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                } else {
                    tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
            }
            /*设置标题*/
            helper.setText(R.id.tv_name, decorationInfoValue.getProduct_name());
            // The selected tile gets the check mark and a gold background. Others get the plain
            // background, which covers the background set by a placeholder bind on the same
            // holder.
            if (item.isSelectedValue()) {
                helper.setVisible(R.id.iv_check, true);
                helper.setBackgroundRes(R.id.iv_decor, R.mipmap.gift_gold_zhaungshi_bg);

            } else {
                helper.setVisible(R.id.iv_check, false);
                helper.setBackgroundRes(R.id.iv_decor, R.mipmap.gift_bg);

            }

        }

    }

    /**
     * Builds a new DecorationInfoBean with the same field values. A null input gives null, and a
     * null exchange list becomes a new empty list. A non-null exchange list is passed on as the
     * same list object.
     */
    public final DecorationInfoBean copyDecorationInfo(DecorationInfoBean value) {
        if (value == null) {
            return null;
        }
        List<DecorationCBean> exchangeInfoList = value.getExchange_info_list();
        if (exchangeInfoList == null) {
            exchangeInfoList = new ArrayList<>();
        }

        return new DecorationInfoBean(
                value.getProduct_id(),
                value.getGoods_id(),
                value.getProduct_name(),
                value.getImage_url(),
                value.getOwned(),
                value.is_common(),
                value.getEnd_show_time(),
                value.getPart(),
                value.getDepend_part(),
                value.getLink_part(),
                value.getObtain_source(),
                value.getSort(),
                value.is_time_limited(),
                value.getUr_model_visible(),
                exchangeInfoList
        );
    }

    /**
     * Takes a snapshot of the current items before anything changes. Each item is rebuilt with a
     * copied info bean and the same selected and prop flags, and null items stay null. DiffUtil
     * then compares this snapshot with newDecorations.
     */
    public void refreshDecorations(List<DecorationSelectUiData> newDecorations) {
        List<DecorationSelectUiData> copies = new java.util.ArrayList<>();
        for (DecorationSelectUiData e : decorations) {
            if (e == null) {
                copies.add(null);
                continue;
            }

            DecorationSelectUiData copy = new DecorationSelectUiData(
                    e.getTypeValue(),
                    copyDecorationInfo(e.getDecorationInfoValue()),
                    e.isSelectedValue(),
                    e.isPropValue()
            );
            copies.add(copy);
        }

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return copies.size();
            }

            @Override
            public int getNewListSize() {
                return newDecorations.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                DecorationSelectUiData oldItem = copies.get(oldItemPosition);
                DecorationSelectUiData newItem = newDecorations.get(newItemPosition);

                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }

                if (oldItem.getDecorationInfoValue() == null || newItem.getDecorationInfoValue() == null) {
                    return oldItem == newItem;
                }

                if (oldItem.getDecorationInfoValue().getProduct_id() == null || newItem.getDecorationInfoValue().getProduct_id() == null) {
                    return oldItem == newItem;
                }

                return oldItem.getDecorationInfoValue().getProduct_id().equals(
                        newItem.getDecorationInfoValue().getProduct_id()
                );
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                DecorationSelectUiData oldItem = copies.get(oldItemPosition);
                DecorationSelectUiData newItem = newDecorations.get(newItemPosition);

                if (oldItem == null || newItem == null) {
                    return oldItem == newItem;
                }

                // 比较选择状态
                if (oldItem.isSelectedValue() != newItem.isSelectedValue()) {
                    return false;
                }

                DecorationInfoBean oldDeco = oldItem.getDecorationInfoValue();
                DecorationInfoBean newDeco = newItem.getDecorationInfoValue();
                if (oldDeco == null || newDeco == null) {
                    return oldDeco == newDeco;
                }

                // 比较关键字段
                return oldDeco.getOwned() == newDeco.getOwned();
            }
        });
        // 更新原始数据
        decorations.clear();
        decorations.addAll(newDecorations);

        // 应用差异更新
        diffResult.dispatchUpdatesTo(this);
    }

}
