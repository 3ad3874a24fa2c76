/*
 * Shows ListItem entries as a zigzag list. Each unlocked item is a numbered, named card whose left
 * margin alternates between 75dp and 135dp by position, and the item whose id equals selectedId
 * plays a Lottie background. Margins are cached per position and applied at once only after the
 * adapter is ready. Before that they are deferred with a post, and the first posted pass sets
 * ready. setNewData restarts a one-second timer on a main-thread handler that resets ready and
 * rebinds everything. Changing the selection clears the margin cache and posts a rebind, and
 * detaching drops every pending handler task.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valsanix.core.model.network.primary.ListItem;
import com.valsanix.feature.R;

import java.util.ArrayList;
import java.util.List;

public class PrimaryAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Maps an adapter position to a left margin in pixels; -1 is the "not cached" sentinel read in
     * getLeftMargin.
     */
    public final SparseIntArray leftMarginCache = new SparseIntArray();
    public final Context context;
    public int selectedId;
    /**
     * While false, margins are deferred through a post. It is reset by onDelayedRefresh and by
     * attaching to a RecyclerView.
     */
    public boolean ready = false;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the last scheduled refresh so the next setNewData call can cancel it.
     */
    public Runnable pendingRefresh;

    public PrimaryAdapter(Context context, int layoutResId, @Nullable List<ListItem> data) {
        // The incoming list is copied so later edits to the caller's list do not change the
        // adapter's data, and a null list becomes empty.
        super(layoutResId, data != null ? new ArrayList<>(data) : new ArrayList<ListItem>());
        this.context = context;
        // 在适配器初始化时设置
        setHasStableIds(true);
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem item) {
        if (item == null) return;

        final ConstraintLayout layout = helper.getView(R.id.container);
        // A locked item is hidden with GONE, and its content and margin are not bound.
        layout.setVisibility(item.is_lock() ? View.GONE : View.VISIBLE);

        // 只在未锁定时绑定内容并处理边距
        if (!item.is_lock()) {
            bindItem(helper, item);
            updateMargin(helper, item);
        }
    }

    public final void bindItem(BaseViewHolder helper, ListItem item) {
        final LottieAnimationView lottiView = helper.getView(R.id.lav_view);
        int itemId = item.getId();
        final boolean isSelected = itemId == selectedId;

        lottiView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // The animation starts only when it is not already running, so rebinding the selected row
        // does not restart it.
        if (isSelected && !lottiView.isAnimating()) {
            lottiView.setImageAssetsFolder("images/");
            lottiView.setAnimation("primary_bg.json");
            lottiView.playAnimation();
        }

        // Ids below 10 get a leading zero: 7 gives "07", 12 gives "12".
        helper.setText(R.id.tv_count, item.getId() > 9 ? String.valueOf(item.getId()) : "0" + item.getId());
        helper.setText(R.id.tv_name, item.getName());

        final ImageView iv_explore = helper.getView(R.id.iv_explore);

        final boolean isContainAiChat = item.getContain_ai_chat();
        // INVISIBLE keeps the icon's space, so names line up whether or not the item has AI chat.
        iv_explore.setVisibility(isContainAiChat ? View.VISIBLE : View.INVISIBLE);
        final TextView tvView = helper.getView(R.id.tv_name);
        // 根据是否含AI聊天切换背景和文字样式
        if (isContainAiChat) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_primary_itembg2);
            tvView.setTextColor(context.getColor(R.color.white));
            tvView.setShadowLayer(2, 2, 2, context.getColor(com.valsanix.lib_common_ui.R.color.shadow_text_color_80514745));
        } else {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_primary_itembg1);
            tvView.setTextColor(context.getColor(R.color.text_color_c454752));
            tvView.setShadowLayer(1, 1, 1, context.getColor(com.valsanix.lib_common_ui.R.color.shadow_text_color_33454751));
        }
    }

    /**
     * applyMargin returns without change while the holder has no adapter position or no layout
     * params, so deferring the first pass gives it a later chance to succeed.
     */
    public final void updateMargin(BaseViewHolder helper, ListItem item) {
        if(ready) {
            //立即应用边距
            applyMargin(helper, item);
        }else {
            //延迟应用边距
            helper.itemView.post(() -> applyMarginAndMarkReady(helper, item));
        }
    }

    @Override
    public long getItemId(int position) {
        ListItem item = getItem(position);
        // Stable ids come from the item id, so ids must be unique within the list. A null item
        // falls back to its position.
        return item != null ? item.getId() : position;
    }

    public final void applyMarginAndMarkReady(BaseViewHolder helper, ListItem item) {
        applyMargin(helper, item);
        // ready is set even when applyMargin returned early.
        ready = true;
    }

    public final void onDelayedRefresh() {
        // Clearing ready makes the following bind pass defer its margins again.
        ready = false;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // 清理Lottie资源
        LottieAnimationView lottieView = holder.getView(R.id.lav_view);
        if (lottieView != null) {
            lottieView.cancelAnimation();
            // Clearing the drawable keeps a recycled holder from holding the last frame; bindItem
            // reloads the animation when that row is selected.
            lottieView.setImageDrawable(null); // 切断引用
        }
    }

    @Override
    public void setNewData(@Nullable List<ListItem> data) {
        // 防止传入 null 数据
        super.setNewData(data != null ? new ArrayList<>(data) : new ArrayList<>());

        // 取消未执行的刷新任务
        if (pendingRefresh != null) {
            handler.removeCallbacks(pendingRefresh);
        }

        // 创建新的延迟刷新任务
        pendingRefresh = this::onDelayedRefresh;
        // Each call restarts the one-second wait. Two calls 300 ms apart produce one refresh, 1300
        // ms after the first call.
        handler.postDelayed(pendingRefresh, 1000);
    }

    /**
     * 获取左边距（带缓存）
     */
    public final int getLeftMargin(int position) {
        int margin = leftMarginCache.get(position, -1);
        if (margin == -1) {
            // Even positions get 75dp and odd positions 135dp. At density 2.0, position 4 gives
            // 150px and position 5 gives 270px.
            margin = dpToPx(position % 2 == 0 ? 75 : 135);
            leftMarginCache.put(position, margin);
        }
        return margin;
    }

    /**
     * dp转px
     */
    public final int dpToPx(int dp) {
        // Uses the system density rather than the context's, and the cast truncates: 75dp at
        // density 1.5 gives 112.5, which becomes 112.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public final void applyMargin(BaseViewHolder helper, ListItem item) {
        // The margin follows the row order rather than the item, so rows alternate however the
        // data is arranged.
        int position = helper.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        // RecyclerView's item LayoutParams extend MarginLayoutParams, so this cast holds for views
        // the list has laid out.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        if (lp == null) return;

        lp.leftMargin = getLeftMargin(position);
        helper.itemView.setLayoutParams(lp);
    }

    public void setSelectedId(int selectedId) {
        // An unchanged id does nothing. Otherwise the cache is cleared now and again in the posted
        // clearMarginCache, which also rebinds all rows.
        if (this.selectedId != selectedId) {
            this.selectedId = selectedId;
            leftMarginCache.clear();
            clearCacheLater();
        }
    }

    public final void clearCacheLater() {
        // 延迟清除缓存
        handler.post(this::clearMarginCache);
    }

    public final void clearMarginCache() {
        leftMarginCache.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 重置状态
        ready = false;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // 清理Handler回调
        handler.removeCallbacksAndMessages(null);
    }
}
