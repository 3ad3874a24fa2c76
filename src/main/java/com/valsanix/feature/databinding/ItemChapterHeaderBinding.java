/*
 * Gives typed access to the item_chapter_header layout: a ConstraintLayout root holding an
 * ImageView and a SourceHanSerifBoldTextView. The single-argument inflate delegates to the
 * three-argument form, which inflates and hands the root to bind. bind either returns a binding
 * whose fields are all non-null or throws naming the view it could not find.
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

public final class ItemChapterHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SourceHanSerifBoldTextView tvName;

  public ItemChapterHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull SourceHanSerifBoldTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. The addView below
    // does that, and it throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_chapter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // The block is exited early by break on the first null lookup, so the code after it runs only
    // on failure. For example, a layout lacking both views reports iv_image, since that is looked
    // up first.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, because this cast does not check and fails
      // with ClassCastException otherwise.
      return new ItemChapterHeaderBinding((ConstraintLayout) rootView, ivImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
