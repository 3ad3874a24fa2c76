/*
 * Empty implementation of the OnMultiListener callbacks, so a subclass overrides only the header,
 * footer, refresh, load-more or state events it needs and inherits no-ops for the rest.
 */
package refresh.scroll;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnMultiListener;

public class SimpleRefreshListener implements OnMultiListener {
    /**
     * Footer release and finish, like the other footer callbacks below, do nothing unless a
     * subclass overrides them.
     */
    @Override
    public void onFooterReleased(RefreshFooter refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter refreshLayout, boolean success) {

    }

    /**
     * Called for a refresh request; the base does no work here, so any loading or completion is
     * left to the subclass.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter refreshLayout, int footerHeight, int extendHeight) {

    }

    /**
     * Receives the drag flag, percent, offset and heights while the header moves; ignored here.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterMoving(RefreshFooter refreshLayout, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    /**
     * Load-more counterpart of onRefresh, also left empty for subclasses.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    /**
     * Receives both the previous and the new RefreshState, so an override can react to specific
     * transitions; this base ignores them.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
