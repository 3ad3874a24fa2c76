/*
 * Inflates the emoji_tab_default layout and keeps its LinearLayout root plus two ImageViews. Both
 * inflate overloads delegate to bind, which can also wrap a view that already exists. bind finds
 * ivEmojiTabDefault before ivEmojiTabItem and builds the binding only if both are present. The
 * ivEmojiTabItem id is also used by EmojiTabItemBinding, but each binding searches only under its
 * own root.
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

public final class EmojiTabDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmojiTabDefault;

  @NonNull
  public final ImageView ivEmojiTabItem;

  public EmojiTabDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmojiTabDefault, @NonNull ImageView ivEmojiTabItem) {
    this.rootView = rootView;
    this.ivEmojiTabDefault = ivEmojiTabDefault;
    this.ivEmojiTabItem = ivEmojiTabItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiTabDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiTabDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.emoji_tab_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiTabDefaultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ivEmojiTabDefault;
      ImageView ivEmojiTabDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiTabDefault == null) {
        break missingId;
      }

      // This lookup runs only after ivEmojiTabDefault was found, so an error never names both ids.
      id = R.id.ivEmojiTabItem;
      ImageView ivEmojiTabItem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiTabItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new EmojiTabDefaultBinding((LinearLayout) rootView, ivEmojiTabDefault, ivEmojiTabItem);
    }
    // id holds the failed lookup's value; for example, a missing ivEmojiTabItem produces a message
    // naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
