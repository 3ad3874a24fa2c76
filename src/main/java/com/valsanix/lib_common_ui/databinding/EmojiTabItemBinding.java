/*
 * Inflates the emoji_tab_item layout and keeps its LinearLayout root plus one ImageView. Both
 * inflate overloads end in bind, which finds ivEmojiTabItem by id. bind throws an exception naming
 * that id when it is missing; otherwise it wraps the root and the image.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;

public final class EmojiTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmojiTabItem;

  public EmojiTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmojiTabItem) {
    this.rootView = rootView;
    this.ivEmojiTabItem = ivEmojiTabItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches the view only when attachToParent is set.
    View root = inflater.inflate(R.layout.emoji_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTabItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ivEmojiTabItem;
      ImageView ivEmojiTabItem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiTabItem == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new EmojiTabItemBinding((LinearLayout) rootView, ivEmojiTabItem);
    }
    // With only one lookup in the block, this message always names ivEmojiTabItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
