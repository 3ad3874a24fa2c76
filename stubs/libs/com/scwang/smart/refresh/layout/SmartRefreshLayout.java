// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel; every served build is on the old
// support library), written from the project's callers: a layout around one scrolling content view.
// Pulling the content down past its top shows the header and, released past the header's height,
// refreshes; pulling it up past its end shows the footer and loads more. finishRefresh/finishLoadMore
// (safe from any thread) let the header or footer show its finish, then slide the content back.
// A direction without a listener does not pull.
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final int defaultHeight;
    private final RefreshKernel kernel = new RefreshKernel() { };
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableAutoLoadMore = true;
    private RefreshState state = RefreshState.None;
    private int offset;                 // > 0: pulled down, header shown; < 0: pulled up, footer shown
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    // ---- setup ----

    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        addComponent(newHeader);
        return this;
    }

    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter newFooter) {
        if (footer != null) removeView(footer.getView());
        footer = newFooter;
        addComponent(newFooter);
        return this;
    }

    private void addComponent(RefreshComponent component) {
        addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        component.onInitialized(kernel, defaultHeight, defaultHeight * 2);
    }

    /** On (the default): reaching the content's end by scrolling loads more without a pull. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout finishRefresh() {
        post(() -> finish(RefreshState.Refreshing, RefreshState.RefreshFinish, header));
        return this;
    }

    public RefreshLayout finishLoadMore() {
        post(() -> finish(RefreshState.Loading, RefreshState.LoadFinish, footer));
        return this;
    }

    private void finish(RefreshState running, RefreshState finished, RefreshComponent component) {
        if (state != running) return;
        int delay = component.onFinish(this, true);
        setState(finished);
        postDelayed(() -> {
            setState(RefreshState.None);
            animateTo(0);
        }, Math.max(delay, 0));
    }

    // ---- content ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) return child;
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (enableAutoLoadMore && state == RefreshState.None && !dragging && canPullUp()) startLoadMore();
            });
        }
    }

    private boolean canPullDown() {
        View content = content();
        return onRefreshListener != null && header != null && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        return onLoadMoreListener != null && footer != null && content != null && !content.canScrollVertically(1);
    }

    private int triggerHeight(RefreshComponent component) {
        int height = component.getView().getHeight();
        return height > 0 ? height : defaultHeight;
    }

    // ---- measuring and layout: header above the content, footer below it, all moved by offset ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == content) {
                child.layout(left, top, left + w, top + h);
            } else if (header != null && child == header.getView()) {
                child.layout(left, top - h, left + w, top);
            } else {
                child.layout(left, bottom, left + w, bottom + h);
            }
            child.setTranslationY(offset);
        }
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only raw touches are intercepted. The library's layout also takes nested scrolling from
        // its content, which this stub does not.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDragIfPulled(event.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfPulled(event.getY());
                if (dragging) drag(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startDragIfPulled(float y) {
        float dy = y - downY;
        if (state != RefreshState.None || Math.abs(dy) <= touchSlop) return;
        if (dy > 0 && canPullDown()) {
            pullingDown = true;
        } else if (dy < 0 && canPullUp()) {
            pullingDown = false;
        } else {
            return;
        }
        dragging = true;
        downY += pullingDown ? touchSlop : -touchSlop;
        if (animator != null) animator.cancel();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void drag(float y) {
        // The pull is linear and unbounded: the offset is half the finger's travel, for example
        // 300 px of travel gives 150. The library damps the pull instead, so the offset tends
        // toward the component's maximum drag height.
        int pulled = (int) ((y - downY) * DRAG_RATE);
        if (pullingDown) {
            moveTo(Math.max(pulled, 0));
            setState(offset >= triggerHeight(header) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            moveTo(Math.min(pulled, 0));
            setState(-offset >= triggerHeight(footer) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateTo(0);
        }
    }

    private void startRefresh() {
        int height = triggerHeight(header);
        setState(RefreshState.Refreshing);
        animateTo(height);
        header.onReleased(this, height, height * 2);
        header.onStartAnimator(this, height, height * 2);
        onRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        int height = triggerHeight(footer);
        setState(RefreshState.Loading);
        animateTo(-height);
        footer.onReleased(this, height, height * 2);
        footer.onStartAnimator(this, height, height * 2);
        onLoadMoreListener.onLoadMore(this);
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, oldState, newState);
        if (footer != null) footer.onStateChanged(this, oldState, newState);
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((int) a.getAnimatedValue()));
        animator.start();
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
        RefreshComponent shown = offset > 0 ? header : offset < 0 ? footer : null;
        if (shown != null) {
            int height = triggerHeight(shown);
            shown.onMoving(dragging, Math.abs(offset) / (float) height, Math.abs(offset), height, height * 2);
        }
    }
}
