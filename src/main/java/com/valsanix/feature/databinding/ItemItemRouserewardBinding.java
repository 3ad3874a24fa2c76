/*
 * Binds the item_item_rousereward layout. inflate builds it and passes the root to bind. bind
 * looks up three children by id and also keeps the root twice, as rootView and as rootLayout. A
 * required child that is absent makes bind throw a NullPointerException naming it, so no partly
 * filled binding is returned.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemItemRouserewardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * When built by bind, this is the root itself cast to RelativeLayout, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SourceHanSerifTextView tvCount;

  /**
   * Typed as plain View, so any view class declared under view_mask satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  public ItemItemRouserewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rootLayout, @NonNull SourceHanSerifTextView tvCount,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rootLayout = rootLayout;
    this.tvCount = tvCount;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemRouserewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; attaching is a separate addView, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemItemRouserewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_item_rousereward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemRouserewardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException before tv_count or view_mask is even checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_count;
      SourceHanSerifTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ItemItemRouserewardBinding((RelativeLayout) rootView, ivImage, rootLayout, tvCount,
          viewMask);
    }
    // id is the last id tried, the missing one. For example, a layout with iv_image and tv_count
    // but no view_mask yields a message naming view_mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
