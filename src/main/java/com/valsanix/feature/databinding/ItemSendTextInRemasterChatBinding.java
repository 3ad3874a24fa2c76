/*
 * Wraps the item_send_text_in_remaster_chat layout. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up the one required text child by id and returns an
 * object that holds the root and that child. The root must be a ConstraintLayout, because bind
 * casts it, and bind throws if tv_send_text is absent.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemSendTextInRemasterChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView tvSendText;

  public ItemSendTextInRemasterChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView tvSendText) {
    this.rootView = rootView;
    this.tvSendText = tvSendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendTextInRemasterChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendTextInRemasterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view; adding happens separately below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_send_text_in_remaster_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendTextInRemasterChatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_send_text;
      SourceHanSansTextView tvSendText = ViewBindings.findChildViewById(rootView, id);
      if (tvSendText == null) {
        break missingId;
      }

      return new ItemSendTextInRemasterChatBinding((ConstraintLayout) rootView, tvSendText);
    }
    // getResourceName gives the full package:id/entry name, so the message names the absent view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
