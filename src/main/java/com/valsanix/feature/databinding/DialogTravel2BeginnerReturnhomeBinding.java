/*
 * Binds the dialog_travel2_beginner_returnhome layout to a ConstraintLayout root, an image view
 * with id back and a serif bold text view with id tv_target. The inflate overloads create the tree
 * and pass its root to bind, which resolves both children and builds the object only when neither
 * is missing.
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

public final class DialogTravel2BeginnerReturnhomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SourceHanSerifBoldTextView tvTarget;

  public DialogTravel2BeginnerReturnhomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull SourceHanSerifBoldTextView tvTarget) {
    this.rootView = rootView;
    this.back = back;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2BeginnerReturnhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2BeginnerReturnhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_travel2_beginner_returnhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2BeginnerReturnhomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The block's two breaks share one exit: id still holds the failed identifier, back if the
    // first lookup failed, tv_target if only the second did.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogTravel2BeginnerReturnhomeBinding((ConstraintLayout) rootView, back, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
