/*
 * Gives typed access to the eight views of the dialog_map_beginner_task_4 layout under a
 * ConstraintLayout root. Inflating passes the new root to bind, which finds each child by id,
 * stops at the first one that is absent, and otherwise builds the binding through the constructor.
 * The fields are final, so a binding always refers to the tree it was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogMapBeginnerTask4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifTextView appointment;

  @NonNull
  public final ConstraintLayout appointmentLayout;

  @NonNull
  public final ImageView ivOne;

  /**
   * Holds the view with id iv_icon_operation, and ivOne holds the view with id iv_1; these field
   * names do not match their ids.
   */
  @NonNull
  public final ImageView iconOperation;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvTarget;

  @NonNull
  public final ImageView yuehui;

  @NonNull
  public final LottieAnimationView yuehuiAnimation;

  /**
   * Assigns the views without any check, so the consistency of the binding rests on bind having
   * found them in one tree.
   */
  public DialogMapBeginnerTask4Binding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifTextView appointment,
      @NonNull ConstraintLayout appointmentLayout, @NonNull ImageView ivOne,
      @NonNull ImageView ivIconOperation, @NonNull ConstraintLayout relativeLayout2,
      @NonNull SourceHanSerifBoldTextView600 tvTarget, @NonNull ImageView yuehui,
      @NonNull LottieAnimationView yuehuiAnimation) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.appointmentLayout = appointmentLayout;
    this.ivOne = ivOne;
    this.iconOperation = ivIconOperation;
    this.relativeLayout2 = relativeLayout2;
    this.tvTarget = tvTarget;
    this.yuehui = yuehui;
    this.yuehuiAnimation = yuehuiAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static DialogMapBeginnerTask4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerTask4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_map_beginner_task_4, parent, false);
    // A true flag needs a non-null parent; with null this addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBeginnerTask4Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id is assigned before each one. After a break, id
    // therefore names the first missing view; for example, a layout lacking yuehuiAnimation passes
    // seven lookups and then reports that id.
    missingId: {
      id = R.id.appointment;
      SourceHanSerifTextView appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.appointmentLayout;
      ConstraintLayout appointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_icon_operation;
      ImageView ivIconOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOperation == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView600 tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.yuehui;
      ImageView yuehui = ViewBindings.findChildViewById(rootView, id);
      if (yuehui == null) {
        break missingId;
      }

      id = R.id.yuehuiAnimation;
      LottieAnimationView yuehuiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (yuehuiAnimation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new DialogMapBeginnerTask4Binding((ConstraintLayout) rootView, appointment,
          appointmentLayout, ivOne, ivIconOperation, relativeLayout2, tvTarget, yuehui,
          yuehuiAnimation);
    }
    // Only runs after a break; the exception message carries the resource name instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
