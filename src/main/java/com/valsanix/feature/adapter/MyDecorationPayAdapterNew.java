/*
 * Lists the decorations in a pay confirmation. Each row shows a circular image, the product name,
 * a price taken from the first exchange entry, and one shared title. The title is looked up from
 * the name given to the constructor.
 */
package com.valsanix.feature.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.decoration.Failed;
import com.valsanix.feature.R;
import com.valsanix.feature.widget.BgmCatalog;

import java.util.List;

public class MyDecorationPayAdapterNew extends BaseQuickAdapter<Failed, BaseViewHolder> {


    /**
     * Fixed at construction and shown on every row through BgmCatalog.getBgmTitle, whatever the
     * row's item is.
     */
    public String realName;

    public MyDecorationPayAdapterNew(int layoutResId, @Nullable List<Failed> data, String realName) {
        super(layoutResId, data);
        this.realName = realName;
    }

    @Override
    public void convert(BaseViewHolder helper, Failed item) {

        ImageView pay_unit = helper.getView(R.id.payUnit);// 花费石头
        TextView tv_unit = helper.getView(R.id.payCount);// 花费个数
        ImageView iv_decor = helper.getView(R.id.iv_decor);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tvRealname = helper.getView(R.id.tv_realname);

        // A null item stops binding after the views are looked up, so the row keeps whatever a
        // recycled holder last showed.
        if (item == null) return;


        // The image URL is loaded with circle cropping into the decoration view, replacing any
        // earlier image in that view.
        ImageLoader.getInstance().loadCircleImage(iv_decor, item.getImage_url());


        // Cost comes from the first exchange entry only. An empty list clears the count text
        // and unit icon, and an unknown product id keeps the previous unit icon.
        if (item.getExchange_info_list() != null && item.getExchange_info_list().size() > 0) {
            tv_unit.setText("" + item.getExchange_info_list().get(0).getCount());

            // Coin and the three stamp ids each map to their own unit icon resource. The same
            // mapping is used in the decoration grid adapter.
            if ("Coin".equals(item.getExchange_info_list().get(0).getProduct_id())) {
                pay_unit.setImageResource(R.mipmap.homepage_icon1);
            } else if ("WindLetterStamp1".equals(item.getExchange_info_list().get(0).getProduct_id())) {
                pay_unit.setImageResource(R.mipmap.homepage_icon_1);
            } else if ("WindLetterStamp2".equals(item.getExchange_info_list().get(0).getProduct_id())) {
                pay_unit.setImageResource(R.mipmap.homepage_icon4);
            } else if ("WindLetterStamp3".equals(item.getExchange_info_list().get(0).getProduct_id())) {
                pay_unit.setImageResource(R.mipmap.homepage_icon3);
            }


        } else {
            tv_unit.setText("");
            pay_unit.setImageDrawable(null);
        }

        tv_name.setText(item.getProduct_name());
        // Every row gets the same title, because realName does not change per item.
        tvRealname.setText(BgmCatalog.INSTANCE.getBgmTitle(realName));
    }
}
