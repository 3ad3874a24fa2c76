/*
 * Binds the four required child views of the history_chat_user_item layout to final fields. Either
 * inflate overload builds the tree and passes it to bind, and bind can also wrap a tree that was
 * inflated elsewhere. bind looks up each child by id in a fixed order and throws at the first
 * missing one, so a binding always holds non-null views.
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

public final class HistoryChatUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBgAvatar;

  @NonNull
  public final ImageView ivHeadUser;

  @NonNull
  public final SourceHanSansTextView tvChat;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvUserName;

  public HistoryChatUserItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBgAvatar,
      @NonNull ImageView ivHeadUser, @NonNull SourceHanSansTextView tvChat,
      @NonNull SourceHanSerifBoldTextView700 tvUserName) {
    this.root = root;
    this.ivBgAvatar = ivBgAvatar;
    this.ivHeadUser = ivHeadUser;
    this.tvChat = tvChat;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryChatUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. The three-argument
    // overload supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryChatUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create matching layout params and does not attach the view.
    // The explicit addView attaches it only when asked, so attachToParent true with a null parent
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.history_chat_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryChatUserItemBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so a break leaves the id of the first
    // missing child. The message is built from that id, for example tv_chat when both image views
    // were found.
    int id;
    missingId: {
      id = R.id.iv_bg_avatar;
      ImageView ivBgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head_user;
      ImageView ivHeadUser = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadUser == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      SourceHanSansTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      // The lookup's generic return type is set by the assignment, so a view with this id but a
      // different class fails with a ClassCastException rather than a null.
      SourceHanSerifBoldTextView700 tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new HistoryChatUserItemBinding((ConstraintLayout) rootView, ivBgAvatar, ivHeadUser,
          tvChat, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
