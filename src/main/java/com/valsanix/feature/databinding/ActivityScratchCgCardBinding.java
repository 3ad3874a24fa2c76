/*
 * Holds typed references to the views of the scratch card layout so callers need no repeated
 * lookups. inflate builds the view tree and hands its root to bind, which finds each required
 * child by id in a fixed order. bind either returns a binding or throws, naming the first child it
 * could not find. The constructor only stores the references it is given, so all checking happens
 * in bind.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.ScratchView2;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

/**
 * Every field is final and set once in the constructor, so getRoot returns the same root for the
 * whole life of a binding.
 */
public final class ActivityScratchCgCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SourceHanSerifButton resetButton;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ImageView fingersImage;

    @NonNull
    public final ImageView handImage;

    @NonNull
    public final ImageView npcImage;

    @NonNull
    public final ScratchView2 scratchView;

    public ActivityScratchCgCardBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull SourceHanSerifButton resetButton, @NonNull ConstraintLayout topLayout,
            @NonNull ImageView fingersImage, @NonNull ImageView handImage,
            @NonNull ImageView npcImage, @NonNull ScratchView2 scratchView) {
        this.rootLayout = rootLayout;
        this.resetButton = resetButton;
        this.topLayout = topLayout;
        this.fingersImage = fingersImage;
        this.handImage = handImage;
        this.npcImage = npcImage;
        this.scratchView = scratchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityScratchCgCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScratchCgCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets a non-null parent supply layout params while the addView below
        // does the attaching, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_scratch_cg_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScratchCgCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so when a break leaves this block id still holds
        // the id of the missing view; for example, if btn_reset is found but cl_top is not, the
        // exception names cl_top and later views are never searched.
        missingId: {
            id = R.id.btn_reset;
            SourceHanSerifButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.fingers;
            ImageView fingersImage = ViewBindings.findChildViewById(rootView, id);
            if (fingersImage == null) {
                break missingId;
            }

            id = R.id.iv_hand;
            ImageView handImage = ViewBindings.findChildViewById(rootView, id);
            if (handImage == null) {
                break missingId;
            }

            id = R.id.iv_npc;
            ImageView npcImage = ViewBindings.findChildViewById(rootView, id);
            if (npcImage == null) {
                break missingId;
            }

            id = R.id.scratchView;
            ScratchView2 scratchView = ViewBindings.findChildViewById(rootView, id);
            if (scratchView == null) {
                break missingId;
            }

            // The root itself is not looked up by id but cast, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new ActivityScratchCgCardBinding((ConstraintLayout) rootView, resetButton,
                    topLayout, fingersImage, handImage, npcImage, scratchView);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
