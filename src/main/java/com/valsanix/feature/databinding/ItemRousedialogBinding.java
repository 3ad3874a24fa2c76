/*
 * Binds the item_rousedialog layout: a LinearLayout root holding an ImageView, a RelativeLayout
 * and three SourceHanSansTextView labels. inflate creates the views and defers to bind, which
 * resolves the five ids in order and stops at the first missing one, reporting it by resource name
 * in a NullPointerException. When every id is found, all fields are set and non-null.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemRousedialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as RelativeLayout, so the view with id ll_one in the layout must be a RelativeLayout or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RelativeLayout llOne;

  @NonNull
  public final SourceHanSansTextView tvCount;

  @NonNull
  public final SourceHanSansTextView tvName;

  @NonNull
  public final SourceHanSansTextView tvYlq;

  public ItemRousedialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout llOne, @NonNull SourceHanSansTextView tvCount,
      @NonNull SourceHanSansTextView tvName, @NonNull SourceHanSansTextView tvYlq) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llOne = llOne;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvYlq = tvYlq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRousedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRousedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps root as the item's own LinearLayout;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rousedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRousedialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every break jumps past the return to the error path below, and id still holds
    // the last id tried.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_one;
      RelativeLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.tv_count;
      SourceHanSansTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSansTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ylq;
      SourceHanSansTextView tvYlq = ViewBindings.findChildViewById(rootView, id);
      if (tvYlq == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails if the layout's top
      // element is not a LinearLayout.
      return new ItemRousedialogBinding((LinearLayout) rootView, ivImage, llOne, tvCount, tvName,
          tvYlq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
