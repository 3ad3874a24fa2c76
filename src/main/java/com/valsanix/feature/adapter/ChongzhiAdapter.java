/*
 * Renders purchasable coin products in a BaseQuickAdapter list. convert sets a picture by
 * position, shows a gift count only when there is one, fills the regular amount, and fills the
 * price from either the numeric price or the priceGoo string. For priceGoo text, setPriceAndUnit
 * splits what follows a leading letter prefix into a one-character unit and the remaining amount.
 */
package com.valsanix.feature.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.feature.R;

import java.util.List;

public class ChongzhiAdapter extends BaseQuickAdapter<ProductListResponse.ProductDetail, BaseViewHolder> {
    public ChongzhiAdapter(int i, @Nullable List<ProductListResponse.ProductDetail> list) {
        super(i, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProductListResponse.ProductDetail productDetail) {
        // Only positions 0 to 3 have their own picture; from position 4 on, the image view keeps
        // whatever it already shows.
        switch (baseViewHolder.getPosition()) {
            case 0:
                ((ImageView) baseViewHolder.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_coin_buy_1);
                break;
            case 1:
                ((ImageView) baseViewHolder.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_coin_buy_2);
                break;
            case 2:
                ((ImageView) baseViewHolder.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_coin_buy_3);
                break;
            case 3:
                ((ImageView) baseViewHolder.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_coin_buy_4);
                break;
        }
        // A gift amount of zero or less hides the whole gift row.
        if (productDetail.getGift_amount() > 0) {
            baseViewHolder.getView(R.id.ll_gift).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_jz_num, productDetail.getGift_amount() + "");
        } else {
            baseViewHolder.getView(R.id.ll_gift).setVisibility(View.GONE);
        }
        // With no priceGoo text the numeric price is shown; otherwise tv_money is written twice,
        // the second time by setPriceAndUnit with the prefix and unit removed.
        if (productDetail.getPriceGoo().equals("")) {
            baseViewHolder.setText(R.id.tv_money, productDetail.getPrice() + "");
            baseViewHolder.getView(R.id.tv_money_type).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.setText(R.id.tv_money, productDetail.getPriceGoo() + "");
            baseViewHolder.getView(R.id.tv_money_type).setVisibility(View.VISIBLE);
            setPriceAndUnit(productDetail.getPriceGoo(), (TextView) baseViewHolder.getView(R.id.tv_money), (TextView) baseViewHolder.getView(R.id.tv_money_type));
        }
        baseViewHolder.setText(R.id.tv_num, productDetail.getRegular_amount() + "");
    }

    /**
     * Removes only letters at the very start: "USD9.99" becomes "9.99", while "$9.99" is returned
     * unchanged.
     */
    public String stripCurrencyPrefix(String str) {
        return str.replaceAll("^[A-Za-z]+", "");
    }

    // Puts the first character after the letter prefix into the unit view and the rest into the amount view
    public final void setPriceAndUnit(String str, TextView textView, TextView textView2) {
        // For example "US$4.99" strips to "$4.99", so the unit view gets "$" and the amount view
        // "4.99"; empty input leaves both views as convert set them.
        if (!TextUtils.isEmpty(str)) {
            String stripCurrencyPrefix = stripCurrencyPrefix(str);
            String substring = stripCurrencyPrefix.substring(0, 1);
            String substring2 = stripCurrencyPrefix.substring(1);
            textView2.setText(substring);
            textView.setText(substring2);
        }
    }
}
