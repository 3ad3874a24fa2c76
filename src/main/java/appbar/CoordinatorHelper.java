/*
 * When the given view is a CoordinatorLayout, disables the behavior returned by the sheet
 * controller and listens to offset changes of every AppBarLayout among its direct children,
 * reporting expand and collapse state to the callback. Any throwable raised while wiring this up
 * is printed and swallowed.
 */
package appbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import callback.ScrollCallback;

import com.google.android.material.appbar.AppBarLayout;

import sheet.SheetController;

public class CoordinatorHelper {

    public static void attachScrollListener(View cl, SheetController sheetController,
                                            ScrollCallback scrollCallback) {
        try {
            if (cl instanceof CoordinatorLayout) {
                sheetController.getBehavior().setEnabled(false);
                ViewGroup coordinatorLayout = (ViewGroup) cl;
                for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                    View child = coordinatorLayout.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // The offset is 0 when the bar is fully expanded and falls to
                                // minus the total scroll range when collapsed; with a range of
                                // 200, offset -200 makes isCollapsed true, while offset -50 makes
                                // both flags false.
                                boolean expand = verticalOffset >= 0;
                                boolean isCollapsed = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
                                scrollCallback.onScrollStateChanged(expand, isCollapsed);
                            }
                        });
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
