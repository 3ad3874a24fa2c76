/*
 * Wraps an inflated finger-start layout and exposes its two required child views. inflate builds
 * the layout and hands its root to bind. bind finds each child by id, stops at the first one that
 * is missing and throws. Otherwise it passes the found views to the constructor, which publishes
 * each view under three field names.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

/**
 * Binding for R.layout.dialog_base_finger_start_top: a tap target placed by margins in the root
 * ConstraintLayout and the finger image that bobs over it. The three finger-start dialogs name the
 * same two views differently: targetView, startButton and rlItem are the target; fingerView,
 * fingerIcon and ivHand are the finger.
 */
public final class DialogBaseFingerStartTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout targetView;

  @NonNull
  public final RelativeLayout startButton;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ImageView fingerView;

  @NonNull
  public final ImageView fingerIcon;

  @NonNull
  public final ImageView ivHand;

  /**
   * Each group of three fields is filled from one argument: targetView, startButton and rlItem are
   * the same object, and so are fingerView, fingerIcon and ivHand. Changing the view through one
   * name changes it for all three.
   */
  public DialogBaseFingerStartTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull ImageView ivHand) {
    this.rootView = rootView;
    this.targetView = rlItem;
    this.startButton = rlItem;
    this.rlItem = rlItem;
    this.fingerView = ivHand;
    this.fingerIcon = ivHand;
    this.ivHand = ivHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseFingerStartTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseFingerStartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, so the returned root
    // is the layout's own root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_base_finger_start_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseFingerStartTopBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. The lookup searches only below rootView.
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      return new DialogBaseFingerStartTopBinding((ConstraintLayout) rootView, rlItem, ivHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
