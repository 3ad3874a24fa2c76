/*
 * Wraps the dialog_map_beginner_zhuxian_2 layout and gives callers typed references to its six
 * named child views plus the root ConstraintLayout. Both inflate methods build the view tree and
 * then hand it to bind. Callers that already hold an inflated tree can call bind directly. bind
 * resolves every child once, in a fixed order. The returned object keeps only final references, so
 * no lookup happens after construction.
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

public final class DialogMapBeginnerZhuxian2Binding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvTarget;

  @NonNull
  public final View view10;

  @NonNull
  public final ImageView view7;

  public DialogMapBeginnerZhuxian2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView ivStar,
      @NonNull ConstraintLayout relativeLayout2,
      @NonNull SourceHanSerifBoldTextView600 tvTarget, @NonNull View view10,
      @NonNull ImageView view7) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivStar = ivStar;
    this.relativeLayout2 = relativeLayout2;
    this.tvTarget = tvTarget;
    this.view10 = view10;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBeginnerZhuxian2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerZhuxian2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the flag below, so a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.dialog_map_beginner_zhuxian_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBeginnerZhuxian2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps straight past the constructor to the error path, with id still
    // holding the missing view's id. For example, if iv_1 and iv_star resolve but relativeLayout2
    // does not, the message names relativeLayout2, and view10 and view7 are never looked up.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view7;
      ImageView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogMapBeginnerZhuxian2Binding((ConstraintLayout) rootView, iv1, ivStar,
          relativeLayout2, tvTarget, view10, view7);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
