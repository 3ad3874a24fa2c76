/*
 * Holds typed references to the views of the activity_scratch_card layout. The two inflate methods
 * inflate the layout and then call bind. bind resolves six child ids in order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ActivityScratchCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as SourceHanSerifButton, so a different view type under btn_reset would fail the generic
   * cast inside bind.
   */
  @NonNull
  public final SourceHanSerifButton btnReset;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView fingers;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivNpc;

  /**
   * Typed as the ScratchView2 widget, so the layout must use that class for the scratchView id.
   */
  @NonNull
  public final ScratchView2 scratchView;

  public ActivityScratchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton btnReset, @NonNull ConstraintLayout clTop,
      @NonNull ImageView fingers, @NonNull ImageView ivHand, @NonNull ImageView ivNpc,
      @NonNull ScratchView2 scratchView) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.clTop = clTop;
    this.fingers = fingers;
    this.ivHand = ivHand;
    this.ivNpc = ivNpc;
    this.scratchView = scratchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and the call returns the
    // inflated root that bind expects. Attaching then happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scratch_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Checks run in the order written: if cl_top and iv_npc are both missing, the message names
    // cl_top.
    missingId: {
      id = R.id.btn_reset;
      SourceHanSerifButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fingers;
      ImageView fingers = ViewBindings.findChildViewById(rootView, id);
      if (fingers == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_npc;
      ImageView ivNpc = ViewBindings.findChildViewById(rootView, id);
      if (ivNpc == null) {
        break missingId;
      }

      id = R.id.scratchView;
      ScratchView2 scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityScratchCardBinding((ConstraintLayout) rootView, btnReset, clTop, fingers,
          ivHand, ivNpc, scratchView);
    }
    // The message carries the id's package:id/name text, for example "<package>:id/cl_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
