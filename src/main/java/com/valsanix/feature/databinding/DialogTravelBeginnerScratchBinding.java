/*
 * Binds the dialog_travel_beginner_scratch layout. bind finds two image views, fingers and
 * iv_hand, by id and uses the root itself as the layout field. inflate builds the tree from the
 * resource and passes its root to bind.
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

public final class DialogTravelBeginnerScratchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fingers;

  @NonNull
  public final ImageView ivHand;

  /**
   * Refers to the same ConstraintLayout as rootView; it is the root, not a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  public DialogTravelBeginnerScratchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingers, @NonNull ImageView ivHand, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.fingers = fingers;
    this.ivHand = ivHand;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravelBeginnerScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelBeginnerScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_travel_beginner_scratch, parent, false);
    // The root is attached before bind runs, so a missing child throws after the root is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelBeginnerScratchBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its name.
    int id;
    // Only two lookups can fail here. The root needs no lookup because it is the view passed in.
    missingId: {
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

      // Casts the root itself, so layout and rootView are one object. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new DialogTravelBeginnerScratchBinding((ConstraintLayout) rootView, fingers, ivHand,
          layout);
    }
    // id holds R.id.fingers or R.id.iv_hand, whichever was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
