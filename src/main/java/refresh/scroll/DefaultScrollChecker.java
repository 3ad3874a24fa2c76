/*
 * Decides whether the content view may be pulled to refresh or to load more. When delegate is set
 * it answers alone; otherwise SmartUtil decides using the last touch point.
 */
package refresh.scroll;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 默认滚动检查器，用户可以自定义
 * Default Scroll Checker
 */
public class DefaultScrollChecker implements ScrollBoundaryDecider {

    public ScrollBoundaryDecider delegate;
    public PointF touchPoint;
    public boolean scrollEnabled = true;

    @Override
    public boolean canRefresh(View contentView) {
        if (delegate != null) {
            return delegate.canRefresh(contentView);
        }
        return SmartUtil.canRefresh(contentView, touchPoint);
    }

    @Override
    public boolean canLoadMore(View contentView) {
        if (delegate != null) {
            return delegate.canLoadMore(contentView);
        }
        // scrollEnabled, true by default, only affects the load-more check and is ignored whenever
        // a delegate is present.
        return SmartUtil.canLoadMore(contentView, touchPoint, scrollEnabled);
    }
}
