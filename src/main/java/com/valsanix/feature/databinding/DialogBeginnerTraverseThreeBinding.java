/*
 * Wraps the root ConstraintLayout of the dialog_beginner_traverse_three layout so callers can
 * inflate or bind it through the ViewBinding interface. The layout exposes no child views, so the
 * binding holds only the root.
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

public final class DialogBeginnerTraverseThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogBeginnerTraverseThreeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeginnerTraverseThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeginnerTraverseThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The explicit
    // addView below does the attaching, which means attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_beginner_traverse_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeginnerTraverseThreeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogBeginnerTraverseThreeBinding((ConstraintLayout) rootView);
  }
}
