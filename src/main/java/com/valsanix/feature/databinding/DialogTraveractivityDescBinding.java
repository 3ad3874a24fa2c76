/*
 * Binds the dialog_traveractivity_desc layout, which exposes only its ConstraintLayout root; no
 * child views are looked up. inflate builds the layout, optionally attaches it, and passes the
 * root to bind, which checks the root for null and casts it to ConstraintLayout.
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

public final class DialogTraveractivityDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogTraveractivityDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraveractivityDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraveractivityDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the call returns the layout root; attaching to a non-null
    // parent is done below.
    View root = inflater.inflate(R.layout.dialog_traveractivity_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraveractivityDescBinding bind(@NonNull View rootView) {
    // The only check this binding makes, since it has no child views to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTraveractivityDescBinding((ConstraintLayout) rootView);
  }
}
