/*
 * Binds the six required children of the item_chapter layout to final fields on a ConstraintLayout
 * root: three image views (ivBg, ivShrink, lock), two SourceHanSerifBoldTextView labels and a
 * nested ConstraintLayout, unLockLayout. Either inflate overload creates the tree and passes it to
 * bind. bind looks up the ids in a fixed order and throws a NullPointerException that names the
 * first missing one. Callers then use the fields directly, and no state is held besides these
 * references.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivShrink;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final SourceHanSerifBoldTextView tvCount;

  @NonNull
  public final SourceHanSerifBoldTextView tvName;

  @NonNull
  public final ConstraintLayout unLockLayout;

  /**
   * The three ImageView parameters and the two SourceHanSerifBoldTextView parameters sit next to
   * each other. A direct caller that swaps them still compiles but binds the wrong views.
   */
  public ItemChapterBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg,
      @NonNull ImageView ivShrink, @NonNull ImageView lock,
      @NonNull SourceHanSerifBoldTextView tvCount, @NonNull SourceHanSerifBoldTextView tvName,
      @NonNull ConstraintLayout unLockLayout) {
    this.root = root;
    this.ivBg = ivBg;
    this.ivShrink = ivShrink;
    this.lock = lock;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.unLockLayout = unLockLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and cannot be attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can build matching layout params; the view is
    // not attached at this point. attachToParent true requires a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first child not found. For
    // example, if ivBg and ivShrink are found but lock is absent, the message names lock.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_shrink;
      ImageView ivShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivShrink == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.tv_count;
      SourceHanSerifBoldTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // unLockLayout is the last child checked. It is reported only when the five views before it
      // have all been found.
      id = R.id.unLockLayout;
      ConstraintLayout unLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unLockLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed. A root of another
      // type then throws a ClassCastException.
      return new ItemChapterBinding((ConstraintLayout) rootView, ivBg, ivShrink, lock, tvCount,
          tvName, unLockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
