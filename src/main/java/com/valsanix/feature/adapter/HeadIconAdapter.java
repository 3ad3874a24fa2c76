/*
 * Quick-adapter binding for head icons. A status of "1" shows the in-use label, a lock of "true"
 * shows the lock, and the image loads via ImageLoadUtil. The item's own isSelect flag chooses
 * between the gold background and the default background.
 */
package com.valsanix.feature.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.decoration.HeadIconBean;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;

import java.util.List;

public class HeadIconAdapter extends BaseQuickAdapter<HeadIconBean, BaseViewHolder> {

    public HeadIconAdapter(int layoutResId, @Nullable List<HeadIconBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, HeadIconBean item) {
        helper.setVisible(R.id.tv_useing, "1".equals(item.getStatus()));
        helper.setVisible(R.id.iv_lock, "true".equals(item.getLock()));
        ImageLoadUtil.loadImage(mContext,
                item.getImage_url(),
                (ImageView) helper.getView(R.id.iv_decor));
        // Selection lives on the bean, so callers change isSelect and rebind; this adapter keeps
        // no selection state itself.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.relativeLayout, R.mipmap.gift_gold_bg);
        } else {
            helper.setBackgroundRes(R.id.relativeLayout, R.mipmap.travel_guide_reward_bg);

        }
    }
}
