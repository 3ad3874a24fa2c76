/*
 * Binds the four required child views of the history_chat_npc_item layout to final fields, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind can also wrap a tree that was inflated elsewhere. It looks up each child
 * by id in a fixed order and stops at the first one that is missing.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

public final class HistoryChatNpcItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBgAvatar;

  @NonNull
  public final ImageView ivHeadNpc;

  @NonNull
  public final SourceHanSansTextView tvChat;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvNpcName;

  public HistoryChatNpcItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBgAvatar,
      @NonNull ImageView ivHeadNpc, @NonNull SourceHanSansTextView tvChat,
      @NonNull SourceHanSerifBoldTextView700 tvNpcName) {
    this.root = root;
    this.ivBgAvatar = ivBgAvatar;
    this.ivHeadNpc = ivHeadNpc;
    this.tvChat = tvChat;
    this.tvNpcName = tvNpcName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryChatNpcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for a container, so the root gets
    // none. Use the three-argument overload for items placed in a list or layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChatNpcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit
    // parent without adding the view. Adding happens below only on request, and then parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.history_chat_npc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChatNpcItemBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the first missing child. For
    // example, if iv_bg_avatar is found but iv_head_npc is not, the message reports iv_head_npc.
    int id;
    missingId: {
      id = R.id.iv_bg_avatar;
      ImageView ivBgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head_npc;
      ImageView ivHeadNpc = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadNpc == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      SourceHanSansTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_npc_name;
      SourceHanSerifBoldTextView700 tvNpcName = ViewBindings.findChildViewById(rootView, id);
      if (tvNpcName == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type, which would throw a ClassCastException here.
      return new HistoryChatNpcItemBinding((ConstraintLayout) rootView, ivBgAvatar, ivHeadNpc,
          tvChat, tvNpcName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
