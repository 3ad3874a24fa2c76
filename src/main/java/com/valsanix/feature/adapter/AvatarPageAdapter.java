/*
 * Pages through a list of characters. Each page holds a two-column grid of that character's image
 * task details, and at most one detail is selected across all pages. Each page's inner
 * AvatarRecyclerViewAdapter is created on its first bind and cached in adapterMap by page index,
 * so recycled page holders reuse the same adapter and click listener. A tap in any grid first runs
 * updateSelection to clear every other selected detail, then marks the tapped one, repaints the
 * changed rows with the select-status payload, and reports the page and position to the
 * OnItemSelectListener.
 */
package com.valsanix.feature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.personal.ImageTaskGroupResponse;
import com.valsanix.feature.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvatarPageAdapter extends RecyclerView.Adapter<AvatarPageAdapter.PageViewHolder> {
    
    /**
     * Keyed by page index. Entries are never removed, so a page's adapter outlives the holder that
     * showed it.
     */
    public Map<Integer,AvatarRecyclerViewAdapter> adapterMap = new HashMap<>();
    /**
     * Fully qualified because the bare name Character would resolve to java.lang.Character.
     */
    public List<com.valsanix.core.model.network.personal.Character> characters;
    public OnItemSelectListener listener;

    // 定义接口用于通知选中事件
    public interface OnItemSelectListener {
        void onItemSelected(int pageIndex, int position);
    }

    // 构造函数
    public AvatarPageAdapter(List<com.valsanix.core.model.network.personal.Character> characters) {
        this.characters = characters;
    }

    // 释放所有内部适配器的图片资源
    public void releaseAdapterCaches() {
        for (AvatarRecyclerViewAdapter adapter : adapterMap.values()) {
            if (adapter != null) {
                adapter.releaseImageResources();
                // A null token removes every pending callback, including the delayed image retries
                // that loadImage posts with the ImageView as token.
                adapter.handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        holder.bind(characters.get(position).getTask_detail_list(), listener, position);
    }

    @Override
    public int getItemCount() {
        return characters.size(); // 返回页面数量
    }

    // 设置监听器的方法
    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    // 更新选中状态
    public final void updateSelection(int pageIndex, int position) {
        for (int i = 0; i < characters.size(); i++) {
            List<ImageTaskGroupResponse.ImageGroupDetil> currentList = characters.get(i).getTask_detail_list();
            for (int j = 0; j < currentList.size(); j++) {
                ImageTaskGroupResponse.ImageGroupDetil item = currentList.get(j);
                // Clears every selected item except the one at (pageIndex, position). For example,
                // if page 0 row 3 is selected and page 1 row 0 is tapped, page 0 row 3 is cleared
                // and repainted. On pages with no cached adapter only the data changes.
                if (!(i == pageIndex && j == position) && item.isSelect()) {
                    item.setSelect(false);
                    AvatarRecyclerViewAdapter adapter = adapterMap.get(i);
                    if (adapter != null) {
                        adapter.notifyItemChanged(j, AvatarRecyclerViewAdapter.SELECT_STATUS_PAYLOAD);
                    }
                }
            }
        }
    }


    // 内部ViewHolder类，用于每个页面中的RecyclerView
    public class PageViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public AvatarRecyclerViewAdapter innerAdapter;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        // 绑定数据和适配器
        public void bind(List<ImageTaskGroupResponse.ImageGroupDetil> list, OnItemSelectListener listener, int index) {
            innerAdapter = adapterMap.get(index);

            if(innerAdapter == null){
                // 初始化内部适配器
                innerAdapter = new AvatarRecyclerViewAdapter(list,itemView.getContext());
                adapterMap.put(index,innerAdapter);

                // 设置RecyclerView的布局管理器，每行显示两个项目
                recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
                // Without an item animator, the payload-driven selection updates repaint in place
                // with no change animation.
                recyclerView.setItemAnimator(null);
                recyclerView.setAdapter(innerAdapter);

                // Attached only on the page's first bind, so it keeps the list and index from that
                // bind; later binds reuse it.
                innerAdapter.setListener(new AvatarRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Order matters. Other items are cleared first and this one is set after,
                        // so the tapped item ends up selected even if it was already selected.
                        selectItem(AvatarPageAdapter.this,index,position);
                        list.get(position).setSelect(true);
                        adapterMap.get(index).notifyItemChanged(position,AvatarRecyclerViewAdapter.SELECT_STATUS_PAYLOAD);
                        if (listener != null) {
                            listener.onItemSelected(index,position); // 通知选中事件
                        }
                    }
                });
            } else {
                // A reused holder may have shown another page. The grid layout manager is added
                // only if missing, and then this page's cached adapter is attached.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
                }
                recyclerView.setAdapter(innerAdapter);
            }
        }
    }

    public static void selectItem(AvatarPageAdapter avatarPageAdapter,int index,int position) {
        avatarPageAdapter.updateSelection(index,position);
    }

    public static Map getAdapterMap(AvatarPageAdapter avatarPageAdapter) {
        return avatarPageAdapter.adapterMap;
    }

    public static AvatarRecyclerViewAdapter getInnerAdapter(PageViewHolder pageViewHolder){
        return pageViewHolder.innerAdapter;
    }
}
