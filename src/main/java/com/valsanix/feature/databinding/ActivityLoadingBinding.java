/*
 * Holds the root ConstraintLayout of R.layout.activity_loading together with eight views found
 * inside it, among them two progress bars, two text views and two plain View references. inflate
 * builds the layout and passes its root to bind, and bind can also be called alone on an existing
 * tree. bind either returns an instance whose fields are all non-null or throws, naming the first
 * id it could not find.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout proLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView progressText;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The two ProgressBar, two TextView and two View parameters sit side by side, so swapped
   * arguments of the same type still compile but bind the wrong views. Keep the order matching
   * bind's call.
   */
  public ActivityLoadingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout proLayout, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull RelativeLayout progressContainer,
      @NonNull TextView descText, @NonNull TextView progressText, @NonNull View divider1,
      @NonNull View divider2) {
    this.rootLayout = rootLayout;
    this.proLayout = proLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressContainer = progressContainer;
    this.descText = descText;
    this.progressText = progressText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind needs, while
    // parent still supplies layout parameters. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lin_pro, pb1, pb2, rl_pro, tv_desc, tv_progress, v1, v2. The first
    // null breaks out with id set to that view's id.
    missingId: {
      id = R.id.lin_pro;
      LinearLayout proLayout = ViewBindings.findChildViewById(rootView, id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.pb1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rl_pro;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.v1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, proLayout, progressBar1,
          progressBar2, progressContainer, descText, progressText, divider1, divider2);
    }
    // For example, a tree lacking only pb2 leaves id equal to R.id.pb2, so the message names pb2's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
