/*
 * Inflates or wraps the item_primary tree and holds its ConstraintLayout root along with six
 * children: two ImageViews, a LottieAnimationView, a RelativeLayout and two custom text views.
 * bind first takes the root itself as container, then resolves iv_bg, iv_explore, lav_view,
 * rl_layout, tv_count and tv_name in order. It throws a NullPointerException naming the first ID
 * that is not found. Both inflate methods end in bind, so every instance has passed the same
 * checks.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceGeorgiaBoldItalicTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;

public final class ItemPrimaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from the bound view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView exploreIcon;

  /**
   * Found under R.id.lav_view. Because it is typed as LottieAnimationView, a different view class
   * under that ID throws ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Found under R.id.rl_layout. It is a RelativeLayout nested inside the ConstraintLayout root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SourceGeorgiaBoldItalicTextView countText;

  @NonNull
  public final SourceHanSerifBoldTextView600 nameText;

  public ItemPrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView background,
      @NonNull ImageView exploreIcon, @NonNull LottieAnimationView animationView,
      @NonNull RelativeLayout contentLayout, @NonNull SourceGeorgiaBoldItalicTextView countText,
      @NonNull SourceHanSerifBoldTextView600 nameText) {
    this.rootView = rootView;
    this.container = container;
    this.background = background;
    this.exploreIcon = exploreIcon;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root rather than the parent, and that root is what
    // bind casts and searches.
    View root = inflater.inflate(R.layout.item_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Taken by casting rather than by lookup, because ViewBindings.findChildViewById searches
      // only the root's descendants. The cast runs before any ID check, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_explore;
      ImageView exploreIcon = ViewBindings.findChildViewById(rootView, id);
      if (exploreIcon == null) {
        break missingId;
      }

      id = R.id.lav_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // Typed as SourceGeorgiaBoldItalicTextView, so the view under tv_count must be of that
      // class.
      SourceGeorgiaBoldItalicTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView600 nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Every argument has been checked by this point. The root cast repeats the one made for
      // container.
      return new ItemPrimaryBinding((ConstraintLayout) rootView, container, background, exploreIcon,
          animationView, contentLayout, countText, nameText);
    }
    // If lav_view and tv_name are both missing, lav_view is named, since the lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
