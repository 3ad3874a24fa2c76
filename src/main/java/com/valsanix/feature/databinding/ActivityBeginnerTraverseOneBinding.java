/*
 * Holds typed references to the three child views of the activity_beginner_traverse_one layout and
 * to its ConstraintLayout root. The inflate methods inflate the layout and hand its root to bind.
 * bind resolves each child by id in a fixed order and throws NullPointerException naming the first
 * one missing, so only a complete set reaches the constructor.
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

public final class ActivityBeginnerTraverseOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLcb;

  /**
   * Filled from R.id.iv_1, so renaming this field leaves the layout id unchanged, and the reverse
   * also holds.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvTarget;

  public ActivityBeginnerTraverseOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLcb, @NonNull ImageView ivIcon,
      @NonNull SourceHanSerifBoldTextView600 tvTarget) {
    this.rootView = rootView;
    this.btnLcb = btnLcb;
    this.ivIcon = ivIcon;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeginnerTraverseOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeginnerTraverseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root that bind needs. When
    // attachToParent is true the root is added by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_beginner_traverse_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeginnerTraverseOneBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block and is reported by its resource name.
    int id;
    // If tvTarget is the only child missing, id is R.id.tv_target at the break, and the message
    // ends with that id's resource name.
    missingId: {
      id = R.id.btn_lcb;
      ImageView btnLcb = ViewBindings.findChildViewById(rootView, id);
      if (btnLcb == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView600 tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, which is
      // checked only after all three children are found.
      return new ActivityBeginnerTraverseOneBinding((ConstraintLayout) rootView, btnLcb, ivIcon,
          tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
