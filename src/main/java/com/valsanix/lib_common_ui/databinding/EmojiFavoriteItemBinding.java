/*
 * Inflates the emoji_favorite_item layout and keeps its RelativeLayout root together with a single
 * ImageView. Both inflate overloads end in bind, which finds iv_favorite_pic by id. bind throws an
 * exception naming that id when it is absent; otherwise it wraps the root and the image.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;

public final class EmojiFavoriteItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFavoritePic;

  public EmojiFavoriteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFavoritePic) {
    this.rootView = rootView;
    this.ivFavoritePic = ivFavoritePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment turned off means the returned view is attached to the parent only
    // by the addView call below.
    View root = inflater.inflate(R.layout.emoji_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiFavoriteItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_favorite_pic;
      ImageView ivFavoritePic = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritePic == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new EmojiFavoriteItemBinding((RelativeLayout) rootView, ivFavoritePic);
    }
    // Reached only when the single image lookup fails, so the message always names
    // iv_favorite_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
