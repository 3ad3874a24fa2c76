/*
 * Binds the two image views of the dialog_map_beginner_task_5 layout, ivOne with id iv_1 and
 * view7, to a ConstraintLayout root. Inflate builds the tree and calls bind, which looks both up
 * and throws if either is absent.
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

public final class DialogMapBeginnerTask5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView view7;

  public DialogMapBeginnerTask5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOne, @NonNull ImageView view7) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBeginnerTask5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerTask5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the layout root; addView below attaches it
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_map_beginner_task_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBeginnerTask5Binding bind(@NonNull View rootView) {
    int id;
    // iv_1 is looked up first. If it is missing, id still holds R.id.iv_1 and view7 is never
    // searched, so only that first gap appears in the message.
    missingId: {
      id = R.id.iv_1;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.view7;
      ImageView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogMapBeginnerTask5Binding((ConstraintLayout) rootView, ivOne, view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
