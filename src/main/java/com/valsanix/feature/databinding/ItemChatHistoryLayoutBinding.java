/*
 * Binds the item_chat_history_layout layout, a RelativeLayout root with eight children split into
 * left and right sets. Each set has an avatar ImageView, a SourceHanSansTextView, a
 * SourceHanSerifBoldTextView700 and a LinearLayout. Both inflate overloads feed the inflated root
 * to bind. bind looks up every child once, in a fixed order, and either builds the binding or
 * throws naming the first absent id. Callers then read the views through the final fields with no
 * further lookups.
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

public final class ItemChatHistoryLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This and the seven fields below are non-null once bind returns, since bind throws before it
   * reaches the constructor if any lookup fails.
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

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Stores the references as given, with no lookup or null check of its own; bind is the path that
   * ensures each view exists.
   */
  public ItemChatHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarLeft, @NonNull ImageView avatarRight,
      @NonNull SourceHanSansTextView contentLeft, @NonNull SourceHanSansTextView contentRight,
      @NonNull LinearLayout leftLayout, @NonNull SourceHanSerifBoldTextView700 nameLeft,
      @NonNull SourceHanSerifBoldTextView700 nameRight, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.contentLeft = contentLeft;
    this.contentRight = contentRight;
    this.leftLayout = leftLayout;
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; attaching happens
    // separately below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHistoryLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Lookup order is avatarLeft, avatarRight, contentLeft, contentRight, leftLayout, nameLeft,
    // nameRight, rightLayout. If contentLeft and nameRight were both missing, only contentLeft
    // would be reported, because the block is left at the first null.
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
      // The assignment casts the found view to LinearLayout, so a view with this id of another
      // type throws ClassCastException instead of reaching the null check.
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.nameLeft;
      SourceHanSerifBoldTextView700 nameLeft = ViewBindings.findChildViewById(rootView, id);
      if (nameLeft == null) {
        break missingId;
      }

      id = R.id.nameRight;
      SourceHanSerifBoldTextView700 nameRight = ViewBindings.findChildViewById(rootView, id);
      if (nameRight == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ItemChatHistoryLayoutBinding((RelativeLayout) rootView, avatarLeft, avatarRight,
          contentLeft, contentRight, leftLayout, nameLeft, nameRight, rightLayout);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // view. The error surfaces as a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
