/*
 * Binds item_rousemeetd: a ConstraintLayout root with two ImageViews and one
 * SourceHanSerifTextView. Either inflate path ends in bind, which looks up iv_dui, iv_image and
 * tv_name in turn. It either returns a fully populated binding or throws a NullPointerException
 * carrying the resource name of the first id it could not find.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemRousemeetdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDui;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SourceHanSerifTextView tvName;

  public ItemRousemeetdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDui,
      @NonNull ImageView ivImage, @NonNull SourceHanSerifTextView tvName) {
    this.rootView = rootView;
    this.ivDui = ivDui;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRousemeetdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRousemeetdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; it is added to explicitly below so the returned view
    // stays the item root.
    View root = inflater.inflate(R.layout.item_rousemeetd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRousemeetdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if iv_dui and tv_name are both absent, only iv_dui is reported
      // because the first break ends the search.
      id = R.id.iv_dui;
      ImageView ivDui = ViewBindings.findChildViewById(rootView, id);
      if (ivDui == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRousemeetdBinding((ConstraintLayout) rootView, ivDui, ivImage, tvName);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
