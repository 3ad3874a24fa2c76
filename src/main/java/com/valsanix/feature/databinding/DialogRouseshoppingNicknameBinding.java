/*
 * Inflates or wraps the dialog_rouseshopping_nickname layout and exposes its FrameLayout root and
 * three required text views as final fields. Both inflate overloads end in bind, which resolves
 * each child by id and is the only place in this class that calls the constructor. Callers may
 * also call bind directly on a view they inflated themselves.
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
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogRouseshoppingNicknameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved from R.id.cancel; the field name differs from the id.
   */
  @NonNull
  public final SourceHanSansTextView cancelText;

  /**
   * Bold variant, resolved from R.id.shopCount.
   */
  @NonNull
  public final SourceHanSansBoldTextView shopCountText;

  /**
   * Resolved from R.id.sure.
   */
  @NonNull
  public final SourceHanSansTextView sureText;

  public DialogRouseshoppingNicknameBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancelText, @NonNull SourceHanSansBoldTextView shopCountText,
      @NonNull SourceHanSansTextView sureText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.shopCountText = shopCountText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouseshoppingNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouseshoppingNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent type, but
    // attachment stays false here and is done by addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_rouseshopping_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouseshoppingNicknameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps past the return to the throw with id still holding the lookup that failed;
    // e.g. if cancel is found but shopCount is not, id equals R.id.shopCount and the message ends
    // in id/shopCount.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.shopCount;
      SourceHanSansBoldTextView shopCountText = ViewBindings.findChildViewById(rootView, id);
      if (shopCountText == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // Reached only when all three children are non-null; the root must be a FrameLayout or this
      // cast throws ClassCastException.
      return new DialogRouseshoppingNicknameBinding((FrameLayout) rootView, cancelText,
          shopCountText, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
