/*
 * Binds the item_memroy_message_layout tree. inflate builds the layout and passes the root to
 * bind. bind requires nine children: a left and a right avatar, content, name and layout, plus
 * narrator. Both left and right sets must be present for bind to succeed. A layout that lacks
 * either side throws a NullPointerException naming the first absent id, so every field of a
 * binding bind builds is non-null.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

public final class ItemMemroyMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * avatarLeft, contentLeft and nameLeft are the left counterparts of avatarRight, contentRight
   * and nameRight. Both sets are held at once, and neither side is optional.
   */
  @NonNull
  public final ImageView avatarLeft;

  @NonNull
  public final ImageView avatarRight;

  @NonNull
  public final SourceHanSansTextView contentLeft;

  @NonNull
  public final SourceHanSansTextView contentRight;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final SourceHanSerifBoldTextView700 nameLeft;

  @NonNull
  public final SourceHanSerifBoldTextView700 nameRight;

  /**
   * narrator is the one required child without a left or right counterpart.
   */
  @NonNull
  public final SourceHanSansTextView narrator;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Stores the given views unchanged, with no null checks; those are done in bind before this is
   * called.
   */
  public ItemMemroyMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarLeft, @NonNull ImageView avatarRight,
      @NonNull SourceHanSansTextView contentLeft, @NonNull SourceHanSansTextView contentRight,
      @NonNull LinearLayout leftLayout, @NonNull SourceHanSerifBoldTextView700 nameLeft,
      @NonNull SourceHanSerifBoldTextView700 nameRight, @NonNull SourceHanSansTextView narrator,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.leftLayout = leftLayout;
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.narrator = narrator;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemroyMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the inflater derive layout params while
   * returning the item root. The later addView requires a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ItemMemroyMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_memroy_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemroyMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups alternate by side in a fixed order. For example, if both avatars are missing, the
    // message names avatarLeft, because it is checked first.
    missingId: {
      id = R.id.avatarLeft;
      ImageView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatarRight;
      ImageView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.contentLeft;
      SourceHanSansTextView contentLeft = ViewBindings.findChildViewById(rootView, id);
      if (contentLeft == null) {
        break missingId;
      }

      id = R.id.contentRight;
      SourceHanSansTextView contentRight = ViewBindings.findChildViewById(rootView, id);
      if (contentRight == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.nameLeft;
      // The generic lookup result is cast on assignment. If a view of another class carries this
      // id, a ClassCastException is thrown here rather than the missing-view error.
      SourceHanSerifBoldTextView700 nameLeft = ViewBindings.findChildViewById(rootView, id);
      if (nameLeft == null) {
        break missingId;
      }

      id = R.id.nameRight;
      SourceHanSerifBoldTextView700 nameRight = ViewBindings.findChildViewById(rootView, id);
      if (nameRight == null) {
        break missingId;
      }

      id = R.id.narrator;
      SourceHanSansTextView narrator = ViewBindings.findChildViewById(rootView, id);
      if (narrator == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // after all nine lookups have passed.
      return new ItemMemroyMessageLayoutBinding((RelativeLayout) rootView, avatarLeft, avatarRight,
          contentLeft, contentRight, leftLayout, nameLeft, nameRight, narrator, rightLayout);
    }
    // id holds the failed id, and getResourceName turns it into a "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
