/*
 * Binds the star layout: a ConstraintLayout root with a single ImageView child found by the id
 * iv_xing_1. The inflate overloads inflate the layout and defer to bind, which either returns both
 * references or throws, naming the id it could not find.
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

public final class LayoutStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView star;

  public LayoutStarBinding(@NonNull final ConstraintLayout root, @NonNull final ImageView star) {
    this.root = root;
    this.star = star;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets it provide the root's layout params without adding it. The
    // one-argument overload passes a null parent, so no parent-derived params apply.
    final View root = inflater.inflate(R.layout.layout_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.iv_xing_1;
      final ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutStarBinding((ConstraintLayout) rootView, star);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
