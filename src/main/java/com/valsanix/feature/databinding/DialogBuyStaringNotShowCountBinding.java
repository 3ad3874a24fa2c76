/*
 * Binds the dialog_buy_staring_not_show_count layout to its root FrameLayout and three required
 * child views. inflate builds the tree and passes the root to bind, which looks up the children in
 * order and throws if one is absent. A binding returned by bind therefore holds non-null
 * references.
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

public final class DialogBuyStaringNotShowCountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancelButton;

  @NonNull
  public final SourceHanSansTextView contentText;

  @NonNull
  public final SourceHanSansTextView sureButton;

  public DialogBuyStaringNotShowCountBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancelButton, @NonNull SourceHanSansTextView contentText,
      @NonNull SourceHanSansTextView sureButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyStaringNotShowCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyStaringNotShowCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_staring_not_show_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyStaringNotShowCountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each break leaves id at the lookup that failed. If cancel exists but content does not, the
    // message names content and sure is never looked up.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      SourceHanSansTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups, so a non-FrameLayout root throws
      // ClassCastException here.
      return new DialogBuyStaringNotShowCountBinding((FrameLayout) rootView, cancelButton,
          contentText, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
