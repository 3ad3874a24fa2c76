/*
 * Loads each group photo into a list row with Glide. A rounded-corner transform is applied with
 * radius 50, with three of its four corner flags set, and the result goes into the row's image
 * view.
 */
package com.valsanix.feature.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.personal.UserGroupPhoto;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.imageloading.RoundedCornersTransform;

import java.util.List;

public class PersonalCenterAdapter extends BaseQuickAdapter<UserGroupPhoto, BaseViewHolder> {


    public PersonalCenterAdapter(int layoutResId, @Nullable List<UserGroupPhoto> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserGroupPhoto item) {

        // A new transform is built on every bind. setCorners turns rounding on for the first three
        // flags and off for the fourth, so one corner stays square.
        final RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 50.0F);
        transform.setCorners(true, true, true, false);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(transform);

        // Glide is bound to mContext, so the request is tied to that context's lifecycle. into()
        // replaces any load still pending on this recycled view.
        Glide.with(mContext).load(item.getImage()) .apply(requestOptions).into((ImageView)helper.getView(R.id.iv_image));

    }
}
