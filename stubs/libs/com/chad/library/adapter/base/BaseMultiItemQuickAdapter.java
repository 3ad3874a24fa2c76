// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseMultiItemQuickAdapter, written from the project's
// callers: a BaseQuickAdapter whose items choose their layout by MultiItemEntity.getItemType(), each
// type mapped to a layout through addItemType().
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        // An item type with no added layout throws here, where BRVAH 2.x gets a missing-layout id
        // and fails later, when the layout is inflated.
        if (layout == 0) throw new IllegalStateException("No layout added for item type " + viewType);
        return layout;
    }
}
