/*
 * Binds the dialog_quanyi_show layout to typed fields. inflate builds the view tree and hands it
 * to bind, which finds the cancel, sure and tips children and stores them with the root
 * FrameLayout in one holder. Callers can either inflate a new tree or call bind on a tree they
 * already have. In both cases a missing child ends in a NullPointerException naming its ID, so a
 * partly filled binding is never returned.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogQuanyiShowBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout only after all three lookups succeed, so a root of
   * another type fails with ClassCastException at that point.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SourceHanSansTextView cancelText;

  @NonNull
  public final SourceHanSansTextView sureText;

  @NonNull
  public final SourceHanSerifBoldTextView tipsText;

  public DialogQuanyiShowBinding(@NonNull FrameLayout root,
      @NonNull SourceHanSansTextView cancelText, @NonNull SourceHanSansTextView sureText,
      @NonNull SourceHanSerifBoldTextView tipsText) {
    this.root = root;
    this.cancelText = cancelText;
    this.sureText = sureText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQuanyiShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuanyiShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is done by hand below.
    // When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_quanyi_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuanyiShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSerifBoldTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new DialogQuanyiShowBinding((FrameLayout) rootView, cancelText, sureText, tipsText);
    }
    // id still holds the ID that was just looked up and found null, and getResourceName turns it
    // into the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
