/*
 * Wraps the dialog_map_beginner_zhuxian_3 layout and exposes its root ConstraintLayout together
 * with two image views and one text view. Both inflate methods end in bind. bind resolves the
 * three children in a fixed order and either returns a fully filled binding or throws, so no field
 * is ever null.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogMapBeginnerZhuxian3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivHxicon;

  @NonNull
  public final SourceHanSerifBoldTextView textWakeOnce;

  public DialogMapBeginnerZhuxian3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView ivHxicon,
      @NonNull SourceHanSerifBoldTextView textWakeOnce) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivHxicon = ivHxicon;
    this.textWakeOnce = textWakeOnce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBeginnerZhuxian3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerZhuxian3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when the flag
    // is set, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_map_beginner_zhuxian_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBeginnerZhuxian3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_1, iv_hxicon, textWakeOnce, and the first one that returns null
    // breaks out. For example, a missing iv_hxicon leaves id at R.id.iv_hxicon, and textWakeOnce
    // is never searched.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_hxicon;
      ImageView ivHxicon = ViewBindings.findChildViewById(rootView, id);
      if (ivHxicon == null) {
        break missingId;
      }

      id = R.id.textWakeOnce;
      SourceHanSerifBoldTextView textWakeOnce = ViewBindings.findChildViewById(rootView, id);
      if (textWakeOnce == null) {
        break missingId;
      }

      // This point is reached only after all three views are found. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogMapBeginnerZhuxian3Binding((ConstraintLayout) rootView, iv1, ivHxicon,
          textWakeOnce);
    }
    // The resource name of the missing id makes the exception message readable rather than
    // numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
