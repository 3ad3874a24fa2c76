/*
 * A LinearLayoutManager that lets the parent lay out children, then moves each attached child
 * directly with View.layout so the children look stacked. When orientation is 0, which is
 * LinearLayoutManager.HORIZONTAL, child i moves up by 32·i px. Otherwise it moves right by 25·i
 * px, so the third child (i = 2) shifts 64 px or 50 px. The index counts attached children, not
 * adapter positions, and the offsets are recomputed only on the next layout pass.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.lib_log.HiLog;

public class ArchieveLayoutManager1 extends LinearLayoutManager {
    public int orientation;


    public ArchieveLayoutManager1(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.orientation = orientation;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (orientation == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                int top = view.getTop();
                int bottom = view.getBottom();
                int left = view.getLeft();
                int right = view.getRight();
                // Both opposite edges move by the same amount, so the child keeps its size and
                // only its position changes.
                view.layout(left, top - i*32, right, bottom - i*32);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                int top = view.getTop();
                int bottom = view.getBottom();
                int left = view.getLeft();
                int right = view.getRight();
                view.layout(left + i*25, top , right + i*25, bottom );
                HiLog.logDebug("i====onlayoutchildern()="+i);
            }
        }
        HiLog.logDebug("=====onlayoutchildern()=");
    }

}
