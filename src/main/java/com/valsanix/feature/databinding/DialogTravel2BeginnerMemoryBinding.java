/*
 * Inflates or wraps the dialog_travel2_beginner_memory layout and exposes its ConstraintLayout
 * root plus four required children as final fields. Both inflate overloads end in bind, the one
 * place where children are resolved and checked, so a binding object exists only after every child
 * has been found. The one-argument inflate returns a detached view tree, while the three-argument
 * form lets the parent supply layout parameters and adds the root to it only when asked.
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

public final class DialogTravel2BeginnerMemoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLcb;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final SourceHanSerifBoldTextView tvTarget;

  public DialogTravel2BeginnerMemoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLcb, @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull SourceHanSerifBoldTextView tvTarget) {
    this.rootView = rootView;
    this.btnLcb = btnLcb;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2BeginnerMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2BeginnerMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does that step explicitly; parent must
    // be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_travel2_beginner_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2BeginnerMemoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the identifier tried last, so after a break it names the view that was not
    // found: with btn_lcb present and imageView15 absent, the lookup stops there and the message
    // names imageView15, not imageView16 or tv_target.
    missingId: {
      id = R.id.btn_lcb;
      ImageView btnLcb = ViewBindings.findChildViewById(rootView, id);
      if (btnLcb == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // even when all four children were found.
      return new DialogTravel2BeginnerMemoryBinding((ConstraintLayout) rootView, btnLcb,
          imageView15, imageView16, tvTarget);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/imageView15.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
