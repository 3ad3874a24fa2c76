/*
 * Binds a layout rooted at a ConstraintLayout that holds a background ImageView and a
 * RelativeLayout bottom section. inflate inflates the layout and calls bind, which finds
 * iv_imagebg and ll_bott by id. The root is exposed twice, as root and as contentLayout.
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

public final class ShareRouseOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Same object as root; bind assigns it from rootView rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public ShareRouseOneBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView imageBackground, @NonNull final RelativeLayout bottomLayout,
      @NonNull final ConstraintLayout contentLayout) {
    this.root = root;
    this.imageBackground = imageBackground;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareRouseOneBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRouseOneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent goes to the inflater with false, so its layout params apply to the root without
    // attaching it. Attaching, if asked for, happens on the next lines.
    final View root = inflater.inflate(R.layout.share_rouse_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRouseOneBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.iv_imagebg;
      final ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.ll_bott;
      final RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Cast after both lookups, so a missing child is reported before a wrongly typed root would
      // throw ClassCastException.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      return new ShareRouseOneBinding((ConstraintLayout) rootView, imageBackground, bottomLayout,
          contentLayout);
    }
    // The message is the fixed text followed by the resource name of whichever of iv_imagebg or
    // ll_bott failed first.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
