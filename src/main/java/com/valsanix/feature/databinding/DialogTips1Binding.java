/*
 * Wraps the dialog_tips1 layout, a FrameLayout root with three text views exposed as cancelText,
 * contentText and toShopText. bind finds cancel, content and toShop in that order beneath the root
 * and builds the instance only when all three exist. inflate just creates the tree and hands it to
 * bind.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogTips1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancelText;

  @NonNull
  public final SourceHanSansTextView contentText;

  @NonNull
  public final SourceHanSansTextView toShopText;

  public DialogTips1Binding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancelText, @NonNull SourceHanSansTextView contentText,
      @NonNull SourceHanSansTextView toShopText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.toShopText = toShopText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTips1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTips1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTips1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the FrameLayout root would not be found here.
      id = R.id.cancel;
      SourceHanSansTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.toShop;
      SourceHanSansTextView toShopText = ViewBindings.findChildViewById(rootView, id);
      if (toShopText == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null, which matches the @NonNull
      // fields.
      return new DialogTips1Binding((FrameLayout) rootView, cancelText, contentText, toShopText);
    }
    // Only the first missing id is reported; with both content and toShop absent, the message
    // names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
