/*
 * Gives typed access to the views of the dialog_one_text layout. inflate builds the view tree and
 * passes its root to bind, which looks up the five required children in a fixed order. bind either
 * stores them with the root in a new binding or throws a NullPointerException naming the first id
 * it could not find. The root must be a FrameLayout, and getRoot returns that same view.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogOneTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  @NonNull
  public final SourceHanSansTextView tvContent;

  public DialogOneTextBinding(@NonNull FrameLayout rootView, @NonNull SourceHanSansTextView cancel,
      @NonNull RelativeLayout main, @NonNull SourceHanSansTextView sure,
      @NonNull SourceHanSerifBoldTextView tips, @NonNull SourceHanSansTextView tvContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.main = main;
    this.sure = sure;
    this.tips = tips;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root. Attaching is
    // done below by addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_one_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneTextBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // Each step records its id before searching, so a break leaves id naming the missing child. If
    // cancel and main exist but sure does not, the exception reports sure, and tips and tv_content
    // are never searched.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSerifBoldTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast ties the binding's root type to the layout; a root that is not a FrameLayout
      // throws ClassCastException here, after all lookups have passed.
      return new DialogOneTextBinding((FrameLayout) rootView, cancel, main, sure, tips, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
