/*
 * Binds the item_rouseavatar layout, a ConstraintLayout root that holds a SourceHanSerifTextView
 * from tv_title and an ImageView from userhead. inflate and bind follow the same path as the other
 * bindings: each id is looked up in turn, and the first missing one is named in the exception;
 * otherwise both views are stored.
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

public final class ItemRouseavatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as SourceHanSerifTextView, unlike the SourceHanSansTextView bound from tv_title in
   * ItemRewardShowBinding, so the two title fields are not interchangeable.
   */
  @NonNull
  public final SourceHanSerifTextView title;

  @NonNull
  public final ImageView userHead;

  public ItemRouseavatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifTextView title, @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.title = title;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouseavatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is attached by a direct
   * addView call rather than by the inflater.
   */
  @NonNull
  public static ItemRouseavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rouseavatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouseavatarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // tv_title is checked before userhead, so if both are absent the message names tv_title.
      id = R.id.tv_title;
      SourceHanSerifTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userhead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, and userHead carries
      // the view found under R.id.userhead.
      return new ItemRouseavatarBinding((ConstraintLayout) rootView, title, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
