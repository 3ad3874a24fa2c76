/*
 * Binds the dialog_travel2_one layout, which holds two image views, a nested ConstraintLayout and
 * a title text. inflate builds the tree and bind looks each of these up by id inside the root. The
 * object is fixed after construction, and getRoot returns the outer ConstraintLayout for display.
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

public final class DialogTravel2OneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivHand;

  /**
   * A ConstraintLayout found by id inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final SourceHanSerifBoldTextView tvTitle;

  public DialogTravel2OneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView ivHand,
      @NonNull ConstraintLayout relativeLayout3, @NonNull SourceHanSerifBoldTextView tvTitle) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.ivHand = ivHand;
    this.relativeLayout3 = relativeLayout3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2OneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2OneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_travel2_one, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root pointing at this layout's top view for bind. parent must be
      // non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2OneBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its name.
    int id;
    // The lookup order is imageView14, iv_hand, relativeLayout3, tv_title. Only the first missing
    // view is reported, even if later ones are missing too.
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      // findChildViewById returns a view cast to the declared type, so a view of another class
      // under this id fails with ClassCastException rather than null.
      ConstraintLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSerifBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTravel2OneBinding((ConstraintLayout) rootView, imageView14, ivHand,
          relativeLayout3, tvTitle);
    }
    // Reached only through a break, so id is the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
