package refresh.scroll;

import android.graphics.PointF;
import android.view.View;

import refresh.listener.ScrollBoundaryChecker;

import refresh.util.ScrollUtils;

/**
 * 默认滚动检查器，用户可以自定义
 * Default Scroll Checker
 */
public class DefaultScrollChecker implements ScrollBoundaryChecker {

    public ScrollBoundaryChecker delegate;
    public PointF touchPoint;
    public boolean scrollEnabled = true;

    @Override
    public boolean canRefresh(View contentView) {
        if (delegate != null) {
            return delegate.canRefresh(contentView);
        }
        return ScrollUtils.canRefresh(contentView, touchPoint);
    }

    @Override
    public boolean canLoadMore(View contentView) {
        if (delegate != null) {
            return delegate.canLoadMore(contentView);
        }
        return ScrollUtils.canLoadMore(contentView, touchPoint, scrollEnabled);
    }
}
