/*
 * Wraps the dialog_map_beginner_zhuxian_5 layout, giving typed access to two image views, two
 * serif text views and a RelativeLayout under the root ConstraintLayout. Both inflate methods
 * finish by calling bind. bind resolves the five children one after another. It returns a binding
 * whose fields are all non-null, or throws at the first child it cannot find.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogMapBeginnerZhuxian5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final SourceHanSerifTextView tvMap;

  @NonNull
  public final SourceHanSerifTextView tvMapEn;

  /**
   * Typed as a RelativeLayout in this binding, so the view7 id in this layout must be a
   * RelativeLayout (or subclass) for the assignment in bind to hold.
   */
  @NonNull
  public final RelativeLayout view7;

  public DialogMapBeginnerZhuxian5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView ivMap, @NonNull SourceHanSerifTextView tvMap,
      @NonNull SourceHanSerifTextView tvMapEn, @NonNull RelativeLayout view7) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivMap = ivMap;
    this.tvMap = tvMap;
    this.tvMapEn = tvMapEn;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBeginnerZhuxian5Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBeginnerZhuxian5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container. Attaching is done
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_map_beginner_zhuxian_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBeginnerZhuxian5Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The order is iv_1, iv_map, tv_map, tv_map_en, view7; the first null result jumps to the
    // error path with id unchanged. For example, if only tv_map_en is absent, the message names
    // tv_map_en and view7 is not searched.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.tv_map;
      SourceHanSerifTextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tv_map_en;
      SourceHanSerifTextView tvMapEn = ViewBindings.findChildViewById(rootView, id);
      if (tvMapEn == null) {
        break missingId;
      }

      id = R.id.view7;
      // The found view is assigned to a RelativeLayout variable, so a different view type under
      // this id fails with ClassCastException rather than returning null.
      RelativeLayout view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new DialogMapBeginnerZhuxian5Binding((ConstraintLayout) rootView, iv1, ivMap, tvMap,
          tvMapEn, view7);
    }
    // The full resource name of the id that failed becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
