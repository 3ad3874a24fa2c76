/*
 * Shows decoration products in a BaseQuickAdapter list, each cell a circular image loaded from the
 * bean's image URL next to the product name.
 */
package com.valsanix.feature.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.decoration.DecorationInfoBean;
import com.valsanix.feature.R;

import java.util.List;

public class DecorationAdapter extends BaseQuickAdapter<DecorationInfoBean, BaseViewHolder> {
    public DecorationAdapter(int layoutResId, @Nullable List<DecorationInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DecorationInfoBean decorationInfoBean) {
        // The layout resource passed to the constructor must contain iv_decor and tv_name, which
        // are filled on every bind.
        ImageLoader.getInstance().loadCircleImage((ImageView) baseViewHolder.getView(R.id.iv_decor), decorationInfoBean.getImage_url());
        baseViewHolder.setText(R.id.tv_name, decorationInfoBean.getProduct_name());
    }
}
