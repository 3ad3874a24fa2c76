/*
 * Binds each bonus item of an emails response into a quick-adapter row, loading its image with
 * Glide and setting its count and name as text. The single received flag given at construction
 * dims every row and toggles one marker for the whole list.
 */
package com.valsanix.feature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.emails.ListEmailsResponse;
import com.valsanix.feature.R;

import java.util.List;

public class EmaiReceivelAdapter extends BaseQuickAdapter<ListEmailsResponse.BonusItem.Bonus, BaseViewHolder> {
    public boolean received;

    public EmaiReceivelAdapter(int layoutResId, @Nullable List<ListEmailsResponse.BonusItem.Bonus> data, boolean received) {
        super(layoutResId, data);
        this.received = received;
    }

    @Override
    public void convert(BaseViewHolder helper, ListEmailsResponse.BonusItem.Bonus item) {
        // The tv_ylq marker is shown only while received is false, and the same flag sets the row
        // alpha below. Changing received takes effect only after the rows are rebound.
        helper.setVisible(R.id.tv_ylq, !received);
        RelativeLayout ll_one = helper.getView(R.id.ll_one);
        if (!received) {
            ll_one.setAlpha(0.5f);
        } else {
            ll_one.setAlpha(1.0f);
        }
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_image));
        // Concatenating with an empty string turns the count into text, so the string overload of
        // setText is used.
        helper.setText(R.id.tv_count, "" + item.getCount());
        helper.setText(R.id.tv_name, item.getName());

    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }
}
