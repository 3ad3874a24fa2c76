/*
 * Wraps the dialog_map_beginner_zhuxian_4 layout, exposing its root ConstraintLayout, a nested
 * ConstraintLayout, a text view and two image views. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the four required children in order and returns a binding only
 * when every one exists; otherwise it throws naming the first absent id.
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

public final class DialogMapBeginnerZhuxian4Binding implements ViewBinding {
  /**
   * The same view passed to bind. getRoot returns it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvTarget;

  @NonNull
  public final ImageView view7;

  public DialogMapBeginnerZhuxian4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ConstraintLayout relativeLayout2,
      @NonNull SourceHanSerifBoldTextView600 tvTarget, @NonNull ImageView view7) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.relativeLayout2 = relativeLayout2;
    this.tvTarget = tvTarget;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBeginnerZhuxian4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerZhuxian4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Instead, the root is added explicitly
    // below, which requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_map_beginner_zhuxian_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBeginnerZhuxian4Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block before later lookups run, so id always names the
    // first missing view. For example, if iv_1 and relativeLayout2 exist but tv_target does not,
    // id is R.id.tv_target when control reaches the error path.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      id = R.id.view7;
      ImageView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Only runs when all four lookups returned views. The cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new DialogMapBeginnerZhuxian4Binding((ConstraintLayout) rootView, iv1,
          relativeLayout2, tvTarget, view7);
    }
    // Converts the id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
