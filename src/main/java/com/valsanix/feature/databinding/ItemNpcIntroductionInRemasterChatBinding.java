/*
 * Inflates or wraps the item_npc_introduction_in_remaster_chat tree and holds its ConstraintLayout
 * root and six children. The children form two parallel groups, each made of an ImageView, a
 * SourceHanSerifTextView and a SourceHanSerifBoldTextView. Callers get an instance either by
 * inflating, which always passes through bind, or by calling bind on a tree they already have.
 * bind checks the six IDs in a fixed order and returns only when all of them resolve.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemNpcIntroductionInRemasterChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.tv_before_npc, and beforeUserIcon from R.id.tv_before_user. The lookup result
   * is cast to ImageView when it is assigned, so a view of another type under that ID throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final ImageView beforeNpcIcon;

  @NonNull
  public final ImageView beforeUserIcon;

  @NonNull
  public final SourceHanSerifTextView npcIdentity;

  @NonNull
  public final SourceHanSerifBoldTextView npcTitle;

  @NonNull
  public final SourceHanSerifTextView userIdentity;

  @NonNull
  public final SourceHanSerifBoldTextView userTitle;

  public ItemNpcIntroductionInRemasterChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beforeNpcIcon, @NonNull ImageView beforeUserIcon,
      @NonNull SourceHanSerifTextView npcIdentity, @NonNull SourceHanSerifBoldTextView npcTitle,
      @NonNull SourceHanSerifTextView userIdentity, @NonNull SourceHanSerifBoldTextView userTitle) {
    this.rootView = rootView;
    this.beforeNpcIcon = beforeNpcIcon;
    this.beforeUserIcon = beforeUserIcon;
    this.npcIdentity = npcIdentity;
    this.npcTitle = npcTitle;
    this.userIdentity = userIdentity;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNpcIntroductionInRemasterChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNpcIntroductionInRemasterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it. Passing false keeps the
    // inflated root, not the parent, as the return value.
    View root = inflater.inflate(R.layout.item_npc_introduction_in_remaster_chat, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. When attachToParent is true, parent must be
      // non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNpcIntroductionInRemasterChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup that succeeds falls through to the next one. A break skips the return and
    // reaches the error lines with id set to the ID that failed.
    missingId: {
      id = R.id.tv_before_npc;
      ImageView beforeNpcIcon = ViewBindings.findChildViewById(rootView, id);
      if (beforeNpcIcon == null) {
        break missingId;
      }

      id = R.id.tv_before_user;
      ImageView beforeUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (beforeUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_npc_identity;
      SourceHanSerifTextView npcIdentity = ViewBindings.findChildViewById(rootView, id);
      if (npcIdentity == null) {
        break missingId;
      }

      id = R.id.tv_npc_title;
      SourceHanSerifBoldTextView npcTitle = ViewBindings.findChildViewById(rootView, id);
      if (npcTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_identity;
      SourceHanSerifTextView userIdentity = ViewBindings.findChildViewById(rootView, id);
      if (userIdentity == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      SourceHanSerifBoldTextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Built only after all six lookups have succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemNpcIntroductionInRemasterChatBinding((ConstraintLayout) rootView, beforeNpcIcon,
          beforeUserIcon, npcIdentity, npcTitle, userIdentity, userTitle);
    }
    // getResourceName gives a name of the form package:type/entry, so a missing title ends the
    // message with id/tv_npc_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
