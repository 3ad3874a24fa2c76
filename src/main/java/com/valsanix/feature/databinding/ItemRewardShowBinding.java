/*
 * Binds the item_reward_show layout to its ConstraintLayout root and four children: two ImageViews
 * from iv_bg and iv_image, and two SourceHanSansTextViews from tv_num and tv_title. inflate builds
 * the tree and bind resolves each id in turn, returning the binding only if all four exist and
 * otherwise throwing with the name of the first missing id.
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
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemRewardShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SourceHanSansTextView num;

  @NonNull
  public final SourceHanSansTextView title;

  public ItemRewardShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView image, @NonNull SourceHanSansTextView num,
      @NonNull SourceHanSansTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then attaches by addView if asked; in that case
   * parent must be non-null.
   */
  @NonNull
  public static ItemRewardShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardShowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order matters for reporting: if iv_image and tv_title are both missing, the exception
      // names iv_image.
      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_num;
      SourceHanSansTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSansTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all lookups, so a wrong root type surfaces as a
      // ClassCastException only when every child was found.
      return new ItemRewardShowBinding((ConstraintLayout) rootView, background, image, num, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
