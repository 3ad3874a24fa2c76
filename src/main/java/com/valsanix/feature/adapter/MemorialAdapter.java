/*
 * Fills one timeline row per anniversary with its date and content text, and sets the visibility
 * of the two connector views, `line` and `line1`, from the row's position, so the first and last
 * rows are drawn differently from the middle ones.
 */
package com.valsanix.feature.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.accompany.MemoryResponse;
import com.valsanix.feature.R;

import java.util.List;

public class MemorialAdapter extends BaseQuickAdapter<MemoryResponse.Anniversary, BaseViewHolder> {


    public MemorialAdapter(int layoutResId, @Nullable List<MemoryResponse.Anniversary> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, MemoryResponse.Anniversary item) {

        int position = helper.getLayoutPosition();
        View line = helper.itemView.findViewById(R.id.line);
        // INVISIBLE rather than GONE keeps the view's space on the first row, so that row's layout
        // lines up with the others.
        line.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);


        // `line1` is hidden only on the row whose position equals getItemCount() - 1. With 3
        // items, row 2 hides it and rows 0 and 1 show it.
        helper.setVisible(R.id.line1,  getItemCount()-1==position ? false : true);
        helper.setText(R.id.time, item.getDate());
        helper.setText(R.id.content, item.getContent());



    }
}
