/*
 * Binds the dialog_travel2_beginner_opendoor layout to typed fields: a ConstraintLayout root, a
 * FrameLayout and a serif bold text view. Callers either inflate a fresh tree through one of the
 * inflate overloads or hand an existing tree to bind. Both paths pass through bind, which throws
 * instead of returning a partly filled object.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogTravel2BeginnerOpendoorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SourceHanSerifBoldTextView tvTarget;

  public DialogTravel2BeginnerOpendoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SourceHanSerifBoldTextView tvTarget) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2BeginnerOpendoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2BeginnerOpendoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView rather than by the inflater; with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_travel2_beginner_opendoor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2BeginnerOpendoorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run frameLayout first, then tv_target; if both are absent only frameLayout is
    // reported, since the first break leaves the block and id is never advanced.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogTravel2BeginnerOpendoorBinding((ConstraintLayout) rootView, frameLayout,
          tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
