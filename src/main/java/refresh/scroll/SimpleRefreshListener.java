package refresh.scroll;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import refresh.api.FooterComponent;
import refresh.api.HeaderComponent;
import refresh.api.RefreshContainer;

import refresh.listener.MultiRefreshListener;

public class SimpleRefreshListener implements MultiRefreshListener {
    @Override
    public void onFooterReleased(FooterComponent refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(FooterComponent refreshLayout, boolean success) {

    }

    @Override
    public void onRefresh(@NonNull RefreshContainer refreshLayout) {

    }

    @Override
    public void onFooterStartAnimator(FooterComponent refreshLayout, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderMoving(HeaderComponent header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterMoving(FooterComponent refreshLayout, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(HeaderComponent header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(HeaderComponent header, boolean success) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshContainer refreshLayout) {

    }

    @Override
    public void onHeaderStartAnimator(HeaderComponent header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshContainer refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
