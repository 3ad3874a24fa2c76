/*
 * Binds the dialog_travel2_beginner_savefile layout to a ConstraintLayout root, a FrameLayout with
 * id frameLayout2 and a serif bold text view with id tv_target. The two inflate overloads differ
 * only in parent handling, and both hand the new root to bind. bind performs the lookups and
 * either returns a fully populated binding or throws.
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

public final class DialogTravel2BeginnerSavefileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final SourceHanSerifBoldTextView tvTarget;

  public DialogTravel2BeginnerSavefileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull SourceHanSerifBoldTextView tvTarget) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2BeginnerSavefileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2BeginnerSavefileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens once and only on request; a null parent with
    // attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.dialog_travel2_beginner_savefile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2BeginnerSavefileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Order matters for the error message: frameLayout2 is checked before tv_target, so when both
    // are missing the exception names frameLayout2.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Every child was found at this point; only the ConstraintLayout cast can still fail, with
      // ClassCastException.
      return new DialogTravel2BeginnerSavefileBinding((ConstraintLayout) rootView, frameLayout2,
          tvTarget);
    }
    // The resource name comes from the root's own Resources, giving text such as
    // package:id/tv_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
