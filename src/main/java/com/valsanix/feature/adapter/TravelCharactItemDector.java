/*
 * Adjusts item spacing in a RecyclerView. getItemOffsets sets a top offset chosen by how many
 * children are currently attached, not by the item's position. onDrawOver rewrites each attached
 * child's top margin from its horizontal position on every draw. onDraw is empty.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.feature.R;
import com.valsanix.lib_log.HiLog;

public class TravelCharactItemDector extends RecyclerView.ItemDecoration {

    public int topOffset = 10;

    public float startOffset;

    public float endOffset;


    public Drawable divider;

    public TravelCharactItemDector(Context context,float startOffset,float endOffset) {
        divider = context.getResources().getDrawable(R.drawable.line_divider);
        this.startOffset = startOffset;
        this.endOffset = endOffset;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        parent.getChildAdapterPosition(view);
        // With no attached children, the offsets are left at zero.
        if (parent.getChildAt(0) == null) {
            return;
        }
        int childCount = parent.getChildCount();
        // The last matching index wins, so the result depends only on childCount: 1 or 2 children
        // give 80, 3 give 40, and 4 or more give 20, for every item.
        for (int i = 0; i < childCount; i++) {
            parent.getChildAt(i);
            if (i == 0) {
                outRect.top = 80;
            }else if (i==2) {
                outRect.top = 40;
            }else if (i==3) {
                outRect.top = 20;
            }
        }
        HiLog.logDebug("test---getItemOffsets");
    }


    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Nothing to adjust when no children are attached.
        if (parent.getChildAt(0) == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft();
            int topMargin = layoutParams.topMargin;

            int totwidt = parent.getWidth();
            int totheight = parent.getHeight();

            HiLog.logDebug("--totwidt=="+totwidt+"--totheight=="+totheight+"--topmar-"+topMargin+"==leftma="+left+"==i="+i);

            // Items further to the right get a smaller top margin
            int value = (int) ((1 - (float) ((left*1.0) / totwidt)) * 80.0F) ;
            // The margin is (1 - left/width) * 80, truncated: for width 1080 and left 270 that is
            // 0.75 * 80 = 60 px, left 0 gives 80, and a left past the width gives a negative
            // margin.
            layoutParams.topMargin = value;
            child.setLayoutParams(layoutParams);
        }
        HiLog.logDebug("test---onDrawOver");
    }
}
