/*
 * A LinearLayoutManager that lays out and scrolls exactly as its parent does, logging the child
 * count after each layout pass. applyTranslation shifts each attached child horizontally by
 * translationStep times its index among the attached children; with a step of 20 the third
 * attached child moves 40 px. The shift happens only when that method is called, so later layout
 * passes or scrolls do not recompute it.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.lib_log.HiLog;

public class ArchieveLayoutManager extends LinearLayoutManager {
    /**
     * A copy of the constructor argument; layout follows the orientation held by the parent class.
     */
    public int orientation;
    public float translationStep;
    public RecyclerView.Recycler cachedRecycler;
    public RecyclerView.State cachedState;

    public ArchieveLayoutManager(Context context, int orientation, boolean reverseLayout, float translationStep) {
        super(context, orientation, reverseLayout);
        this.orientation = orientation;
        this.translationStep = translationStep;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        HiLog.logDebug("getChildCount()==" + getChildCount());
    }

    /**
     * Delegates unchanged and returns the distance actually scrolled; no translation is reapplied
     * here.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void applyTranslation() {
        HiLog.logDebug("getChildCount()=re="+getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationX(translationStep * i);
        }
    }
}
