/*
 * Binds GachaItem entries as cards with a cover image and a name. Type 1 items show a label with
 * the remaining days, counted from the current time to the item's end timestamp, and other types
 * hide it. Selected items are fully opaque and the rest are drawn at half alpha. Taps on rl_layout
 * are throttled to one per 1000 ms and report the item's current index in the data list to an
 * OnItemClickListener.
 */
package com.valsanix.feature.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.emails.GachaItem;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_utils.util.DateUtil;
import com.valsanix.lib_utils.util.FastClickUtil;

import java.util.List;

public class RouseAdapter extends BaseQuickAdapter<GachaItem, BaseViewHolder> {

    public OnItemClickListener listener;

    public RouseAdapter(int layoutResId, @Nullable List<GachaItem> data) {
        super(layoutResId, data);
    }

    public static OnItemClickListener getListener(RouseAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final GachaItem item) {

        ImageLoadUtil.loadImage(mContext, item.getCover_image(), (ImageView) helper.getView(R.id.iv_cover_image));

        TextView timeView = helper.getView(R.id.tv_time);

        helper.setText(R.id.tv_name, item.getName());

        if (item.getType() == 1){ //限定

            // end_timestamp is compared in seconds, so the current time in milliseconds is divided
            // by 1000.
            long nowSeconds = System.currentTimeMillis()/1000;

            long endSeconds = item.getEnd_timestamp();

            // Once the end time has passed, the label is hidden and its background removed. Its
            // text is still set below.
            if (endSeconds <= nowSeconds){//已完结
                helper.setVisible(R.id.tv_time, false);
                timeView.setBackground(null);
            } else {
                timeView.setBackground(mContext.getResources().getDrawable(R.mipmap.rouse_endtime));
                helper.setVisible(R.id.tv_time, true);
            }

            long time = DateUtil.calculateDaysDifference(nowSeconds, endSeconds);
            // The label is the limit prefix string, then the day count, then the day suffix
            // string.
            helper.setText(R.id.tv_time, mContext.getResources().getString(R.string.string_theme_limit) + time + mContext.getResources().getString(R.string.string_day));
        } else {//常驻
            timeView.setBackground(null);
            helper.setVisible(R.id.tv_time, false);
        }

        RelativeLayout lay = helper.getView(R.id.rl_layout);
        TextView name = helper.getView(R.id.tv_name);

        if (item.isSelect()){
            lay.setAlpha(1.0f);
            name.setAlpha(1.0f);
        } else {
            lay.setAlpha(0.5f);
            name.setAlpha(0.5f);
        }

        // indexOf relies on equals, so when two items compare equal the index of the first one is
        // stored. The tag is kept under the iv_cover_image id as its key.
        int position = getData().indexOf(item);
        helper.itemView.setTag(R.id.iv_cover_image, position);  // 存储位置信息

        // 给 rl_layout 设置点击监听
        lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (FastClickUtil.isNotFastClick(1000L, v)) {
                    if (RouseAdapter.getListener(RouseAdapter.this) != null) {
                        // The position is looked up again at tap time so inserts or removals after
                        // binding still give the right index. A result of -1, meaning the item is
                        // no longer in the data, is skipped.
                        int currentPosition = getData().indexOf(item);  // 动态获取位置
                        if (currentPosition >= 0) {  // 确保位置有效
                            RouseAdapter.getListener(RouseAdapter.this).onItemClick(currentPosition);
                        }
                    }
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
