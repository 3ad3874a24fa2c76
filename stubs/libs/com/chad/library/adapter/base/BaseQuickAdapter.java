// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter, written from the project's callers:
// a RecyclerView adapter over a data list that inflates one item layout (or a layout per item type in
// BaseMultiItemQuickAdapter), binds each item through convert(), shows header and footer views around
// the items or an empty view in their place, reports item and child clicks with the item's data
// position, and asks its up-fetch listener for older items when the first item is bound.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    // View types of the non-item rows, far above any item type the callers register.
    private static final int HEADER_VIEW = 0x10000000;
    private static final int FOOTER_VIEW = 0x20000000;
    private static final int EMPTY_VIEW = 0x30000000;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    /**
     * Each header and footer is its own row, so positions shift by the number of views. BRVAH 2.x
     * instead puts all headers in one LinearLayout row, and all footers in another, and shifts
     * positions by at most one.
     */
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View emptyView;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private UpFetchListener upFetchListener;
    private boolean upFetchEnable;
    private boolean upFetching;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface UpFetchListener {
        void onUpFetch();
    }

    // ---- data ----

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the list. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows this list itself (null for an empty one). */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Copies the items into the adapter's own list; passing that list itself only refreshes. */
    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Replaces the item at a data position. */
    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + headers.size());
    }

    // ---- header, footer and empty views ----

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        headers.clear();
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        footers.clear();
        notifyDataSetChanged();
    }

    /** Shown alone, in place of headers, items and footers, while the data list is empty. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return emptyView != null && mData.isEmpty();
    }

    // ---- listeners ----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition() - headers.size();
        if (onItemChildClickListener != null && position >= 0) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- up-fetch (older items above the first one) ----

    public void setUpFetchEnable(boolean enable) {
        this.upFetchEnable = enable;
    }

    public boolean isUpFetchEnable() {
        return upFetchEnable;
    }

    /** Set by the listener while it fetches; no further onUpFetch is asked for meanwhile. */
    public void setUpFetching(boolean fetching) {
        this.upFetching = fetching;
    }

    public boolean isUpFetching() {
        return upFetching;
    }

    public void setUpFetchListener(@Nullable UpFetchListener listener) {
        this.upFetchListener = listener;
    }

    /**
     * The callers page through their refresh layout, not through an adapter load-more row, so no
     * load-more state is ever started here and there is nothing to end.
     */
    public void loadMoreComplete() {
    }

    /** The RecyclerView this adapter was last attached to. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showsEmptyView()) return 1;
        return headers.size() + mData.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) return EMPTY_VIEW;
        if (position < headers.size()) return HEADER_VIEW + position;
        int index = position - headers.size();
        if (index < mData.size()) return getDefItemViewType(index);
        return FOOTER_VIEW + index - mData.size();
    }

    /** The view type of the item at a data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The item layout for a view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // No span-size lookup is set. In BRVAH 2.x, header, footer and empty rows span the full
        // width of a GridLayoutManager, but here they take one cell like items.
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        BaseViewHolder holder;
        // Header, footer and empty rows get a plain holder: a caller's holder type looks up its
        // item layout's views when it is made.
        if (viewType == EMPTY_VIEW) {
            holder = new BaseViewHolder(detach(emptyView));
        } else if (viewType >= FOOTER_VIEW) {
            holder = new BaseViewHolder(detach(footers.get(viewType - FOOTER_VIEW)));
        } else if (viewType >= HEADER_VIEW) {
            holder = new BaseViewHolder(detach(headers.get(viewType - HEADER_VIEW)));
        } else {
            holder = createItemHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
        }
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() >= HEADER_VIEW) return;
        int index = position - headers.size();
        if (index == 0 && upFetchEnable && !upFetching && upFetchListener != null) {
            upFetchListener.onUpFetch();
        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int clicked = holder.getLayoutPosition() - headers.size();
                if (onItemClickListener != null && clicked >= 0) {
                    onItemClickListener.onItemClick(this, v, clicked);
                }
            });
        }
        convert(holder, getItem(index));
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** A holder of the subclass's declared holder type, made through its (View) constructor. */
    private BaseViewHolder createItemHolder(View view) {
        Class<?> holderType = declaredHolderType();
        if (holderType == null || holderType == BaseViewHolder.class) return new BaseViewHolder(view);
        try {
            // Only a (View) constructor is tried, so a non-static inner holder class fails here.
            // BRVAH 2.x also tries the constructor that takes the enclosing adapter first, and
            // falls back to a plain BaseViewHolder.
            Constructor<?> constructor = holderType.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (BaseViewHolder) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderType.getName() + "(View)", e);
        }
    }

    private Class<?> declaredHolderType() {
        for (Class<?> type = getClass(); type != null && type != BaseQuickAdapter.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<?>) argument;
                }
            }
        }
        return null;
    }
}
