/*
 * Binds the item_rouse layout, rooted at a LinearLayout, to a cover ImageView, a RelativeLayout
 * and two text views, using the ids iv_cover_image, rl_layout, tv_name and tv_time. Callers either
 * go through inflate, which delegates to bind, or call bind on a view they already hold. Either
 * way the result holds all four children, or an exception names the first missing id.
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

public final class ItemRouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * A nested RelativeLayout found by R.id.rl_layout, not the root; the root is the LinearLayout
   * held in rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final SourceHanSansTextView name;

  @NonNull
  public final SourceHanSansTextView time;

  public ItemRouseBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull RelativeLayout layout, @NonNull SourceHanSansTextView name,
      @NonNull SourceHanSansTextView time) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.layout = layout;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams during inflation; attachment happens only through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemRouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups go cover image, layout, name, then time, so if rl_layout and tv_time are both
      // absent, the message names rl_layout.
      id = R.id.iv_cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSansTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      SourceHanSansTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ItemRouseBinding((LinearLayout) rootView, coverImage, layout, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
