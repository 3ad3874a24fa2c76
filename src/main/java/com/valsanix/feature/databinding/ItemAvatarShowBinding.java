/*
 * Binds the required children of the item_avatar_show layout: the images ivBgKuang, ivImage,
 * ivLoading, ivSelect and v1. The root ConstraintLayout is held twice, as root and as rootAlias,
 * and both point to the same object. The inflate overloads create the tree and pass it to bind,
 * which looks up each child in order and throws a NullPointerException naming the first missing
 * id.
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

public final class ItemAvatarShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ImageView ivBgKuang;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView v1;

  /**
   * root and rootAlias are meant to receive the same view, as bind passes them. Passing different
   * views here would make getRoot disagree with rootAlias.
   */
  public ItemAvatarShowBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootAlias, @NonNull ImageView ivBgKuang,
      @NonNull ImageView ivImage, @NonNull ImageView ivLoading, @NonNull ImageView ivSelect,
      @NonNull ImageView v1) {
    this.root = root;
    this.rootAlias = rootAlias;
    this.ivBgKuang = ivBgKuang;
    this.ivImage = ivImage;
    this.ivLoading = ivLoading;
    this.ivSelect = ivSelect;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAvatarShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only supplies layout params. attachToParent
    // true with a null parent therefore throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_avatar_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarShowBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the child lookups, the root cast happens first, so a root that is not a
    // ConstraintLayout throws a ClassCastException before any child is checked.
    missingId: {
      // The root view is also exposed as a separate field.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.iv_bg_kuang;
      ImageView ivBgKuang = ViewBindings.findChildViewById(rootView, id);
      if (ivBgKuang == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // As the last lookup, this id is reported only when all four earlier image views were found.
      id = R.id.v1;
      ImageView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new ItemAvatarShowBinding((ConstraintLayout) rootView, rootAlias, ivBgKuang, ivImage,
          ivLoading, ivSelect, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
