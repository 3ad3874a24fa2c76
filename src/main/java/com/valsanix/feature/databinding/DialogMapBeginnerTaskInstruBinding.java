/*
 * Binds the dialog_map_beginner_task_instru layout's four child views and its ConstraintLayout
 * root into final fields. Inflate hands the new tree to bind, which finds each child by id in
 * order and throws on the first one it cannot find.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;

public final class DialogMapBeginnerTaskInstruBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvTarget;

  /**
   * Holds the ImageView with id view1; ivOne likewise holds the view with id iv_1.
   */
  @NonNull
  public final ImageView imageView1;

  public DialogMapBeginnerTaskInstruBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOne, @NonNull ConstraintLayout relativeLayout2,
      @NonNull SourceHanSerifBoldTextView600 tvTarget, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.relativeLayout2 = relativeLayout2;
    this.tvTarget = tvTarget;
    this.imageView1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBeginnerTaskInstruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerTaskInstruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflated root, not parent, reaches bind; a null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_map_beginner_task_instru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBeginnerTaskInstruBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup so that a break leaves it naming the missing view. For
    // example, a layout without tv_target passes two lookups and reports tv_target, and view1 is
    // never searched.
    missingId: {
      id = R.id.iv_1;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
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

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogMapBeginnerTaskInstruBinding((ConstraintLayout) rootView, ivOne,
          relativeLayout2, tvTarget, view1);
    }
    // Only reached after a break; the resource name makes the message readable where the integer
    // id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
