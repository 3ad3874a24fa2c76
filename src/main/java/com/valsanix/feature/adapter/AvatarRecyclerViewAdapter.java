/*
 * Binds a list of image task details to avatar tiles. Each tile shows a circular image and a
 * spinning loading icon, plus a border and check mark when the item is selected. A full bind loads
 * the image through Glide and repaints the selection. A partial bind that carries the
 * select-status payload repaints only the selection, which is how AvatarPageAdapter moves the
 * selection without reloading images. A failed load is retried every two seconds through the
 * shared Handler, using the ImageView as the message token, so a new load on that view cancels the
 * queued retry. Taps report the bound position to the OnItemClickListener.
 */
package com.valsanix.feature.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.valsanix.core.model.network.personal.ImageTaskGroupResponse;
import com.valsanix.feature.R;

import java.util.List;
import java.util.Objects;

public class AvatarRecyclerViewAdapter extends RecyclerView.Adapter<AvatarRecyclerViewAdapter.AvatarViewHolder> {

    public List<ImageTaskGroupResponse.ImageGroupDetil> items;
    public Context context;
    public Boolean selected = false;
    public int selectedPosition = -1;
    /**
     * Payload marker that handlePayloads compares with equals; callers pass this same string to
     * notifyItemChanged to ask for a selection-only repaint.
     */
    public static String SELECT_STATUS_PAYLOAD = "select_status";

    public OnItemClickListener listener;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the adapter, and every delayed retry runs there.
     */
    public Handler handler = new Handler();
    /**
     * These views and lastImageUrl hold the most recently bound row and are shared by all rows;
     * only retryRunnable reads them.
     */
    public ImageView image;
    public ImageView loadingView;
    public ImageView borderView;
    public String lastImageUrl = "";

    // 构造函数
    public AvatarRecyclerViewAdapter(List<ImageTaskGroupResponse.ImageGroupDetil> imageGroupDetils, Context context) {
        this.context = context;
        this.items = imageGroupDetils;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar_show, parent, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView passes an empty list for a full rebind; any payload goes to handlePayloads
        // instead.
        if (!payloads.isEmpty()) {
            handlePayloads(holder, position, payloads);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public final void handlePayloads(AvatarViewHolder holder, int position, List<Object> payloads) {
        for (Object payload : payloads) {
            if (Objects.equals(SELECT_STATUS_PAYLOAD, (String) payload)) {
                // Only an in-range position takes the selection-only path. Any other position, and
                // any payload other than the marker, goes through the full bind.
                if (position > -1 && position < items.size()) {
                    updateSelectionState(holder, items.get(position));
                } else {
                    onBindViewHolder(holder, position);
                }
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space for the border and check mark, so the tile does
     * not shift when the selection changes.
     */
    public final void updateSelectionState(@NonNull AvatarViewHolder holder, ImageTaskGroupResponse.ImageGroupDetil item) {
        if (item.isSelect()) {
            holder.borderView.setVisibility(View.VISIBLE);
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.borderView.setVisibility(View.INVISIBLE);
            holder.selectView.setVisibility(View.INVISIBLE);
        }
    }

    // 绑定数据到ViewHolder
    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        ImageTaskGroupResponse.ImageGroupDetil item = items.get(position);

        // 记录最近绑定的视图与图片地址，供失败重试使用
        image = holder.image;
        loadingView = holder.loadingView;
        borderView = holder.borderView;
        // A null or empty URL leaves lastImageUrl at the previous row's value instead of clearing
        // it.
        if (!TextUtils.isEmpty(item.getImage())) {
            lastImageUrl = item.getImage();
        }

        // The error image id serves as both the placeholder and the error drawable.
        loadImage(holder.image, item.getImage(),
                R.mipmap.ic_error_image, holder.loadingView, holder.borderView);

        updateSelectionState(holder, item);

        // The listener is read at click time, so setListener may be called after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position); // 使用匿名内部类实现点击事件
                }
            }
        });
    }

    // 获取数据项数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    // ViewHolder类
    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView borderView;
        public ImageView selectView;
        public ImageView loadingView;
        public ConstraintLayout container;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            borderView = itemView.findViewById(R.id.iv_bg_kuang);
            selectView = itemView.findViewById(R.id.iv_select);
            container = itemView.findViewById(R.id.cl_layout);
            loadingView = itemView.findViewById(R.id.iv_loading);
        }
    }

    // 定义接口用于处理点击事件
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // 设置点击监听器
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 释放图片资源
    public void releaseImageResources() {
        // 清除Glide缓存
        Glide.get(context).clearMemory();
        // Removes only retryRunnable. Retries posted by loadImage are anonymous runnables and are
        // removed by their ImageView token instead.
        handler.removeCallbacks(retryRunnable);
    }

    // 图片加载方法
    public void loadImage(ImageView imageView, String url, int placeholderResId, ImageView loadingView, ImageView borderView) {
        // Runs before every load, so each load starts with the memory cache cleared.
        releaseImageResources(); // 释放当前图片资源
        // Drops any retry still queued for this view.
        handler.removeCallbacksAndMessages(imageView);

        // 创建并启动旋转动画
        Object previousAnimator = loadingView.getTag(R.id.iv_loading);
        // The animator from an earlier load on the same loading view is stored as a tag under
        // R.id.iv_loading and cancelled here, so at most one spinner runs per view.
        if (previousAnimator instanceof AnimatorSet) {
            ((AnimatorSet) previousAnimator).cancel();
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        // One full turn per second, repeating. It is stopped in onResourceReady or when the next
        // load starts on the same view.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f);
        rotateAnimator.setDuration(1000L);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.play(rotateAnimator);
        loadingView.setTag(R.id.iv_loading, animatorSet);
        animatorSet.start(); // 开始动画

        // 使用Glide加载图片
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Retries the same view and URL 2000 ms after the failure; for example, a
                        // failure at uptime 10000 ms retries at 12000 ms. A retry that fails again
                        // schedules the next one, so retries repeat until a load succeeds or the
                        // token's messages are removed.
                        handler.postAtTime(new Runnable() {
                            @Override
                            public void run() {
                                loadImage(imageView, url, placeholderResId, loadingView, borderView);
                            }
                        }, imageView, SystemClock.uptimeMillis() + 2000L);
                        // Returning false lets Glide go on and show the error drawable in the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        animatorSet.end(); // 结束动画
                        animatorSet.cancel(); // 取消动画
                        loadingView.setVisibility(View.GONE);
                        releaseImageResources(); // 确保在加载完成后释放资源
                        // Returning false lets Glide deliver the bitmap to setResource in the
                        // target below.
                        return false;
                    }
                })
                .placeholder(placeholderResId) // 设置占位图片
                .error(placeholderResId) // 设置加载失败图片
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // 创建并设置圆形效果
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Builds options with gray placeholder and error backgrounds, automatic disk caching, memory
     * caching left on and normal priority.
     */
    public final RequestOptions buildRequestOptions() {
        return new RequestOptions()
                .placeholder(com.valsanix.lib_common_ui.R.drawable.bg_round_ecedef_6dp) // 占位图
                .error(com.valsanix.lib_common_ui.R.drawable.image_loader_default_bg_gray)       // 错误图
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 缓存策略
                .skipMemoryCache(false)
                .priority(Priority.NORMAL);
    }
    // 定义重试逻辑
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // 重试加载图片
            if (image != null) {
                loadImage(image, lastImageUrl, R.mipmap.ic_error_image, loadingView,borderView);
            }
        }
    };
}
