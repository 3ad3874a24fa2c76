/*
 * Wraps the dialog_quit_task layout, whose root must be a ConstraintLayout, and exposes no child
 * views. inflate creates the tree, and bind only checks and casts the root.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valsanix.feature.R;

public final class DialogQuitTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogQuitTaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and a non-null parent is needed when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_quit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitTaskBinding bind(@NonNull View rootView) {
    // No child lookup runs in this binding, so this explicit check is the only place a null root
    // is reported with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new DialogQuitTaskBinding((ConstraintLayout) rootView);
  }
}
