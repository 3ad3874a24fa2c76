/*
 * Binds the dialog_tips_one_btn layout, whose FrameLayout root also serves as dialogFrame, and
 * finds the content, dialogLayout, sure and title views beneath it. inflate creates the tree and
 * calls bind. bind casts the root first, then resolves the four ids in order. It builds the
 * instance only when all four are present and otherwise throws with the first missing id.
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

public final class DialogTipsOneBtnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both fields from the one root view.
   */
  @NonNull
  public final FrameLayout dialogFrame;

  @NonNull
  public final SourceHanSansTextView contentText;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final SourceHanSansTextView sureText;

  @NonNull
  public final SourceHanSerifBoldTextView titleText;

  public DialogTipsOneBtnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogFrame, @NonNull SourceHanSansTextView contentText,
      @NonNull FrameLayout dialogLayout, @NonNull SourceHanSansTextView sureText,
      @NonNull SourceHanSerifBoldTextView titleText) {
    this.rootView = rootView;
    this.dialogFrame = dialogFrame;
    this.contentText = contentText;
    this.dialogLayout = dialogLayout;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsOneBtnBinding bind(@NonNull View rootView) {
    // The root is cast before the lookups, so a root that is not a FrameLayout fails with
    // ClassCastException even when every child id exists; it is taken directly because
    // findChildViewById never matches the root itself.
    FrameLayout dialogFrame = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.content;
      SourceHanSansTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      // Found beneath the root, so it is a different view from dialogFrame even though both are
      // FrameLayouts.
      FrameLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.title;
      SourceHanSerifBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // (FrameLayout) rootView repeats the earlier cast, so rootView and dialogFrame end up
      // holding the same reference.
      return new DialogTipsOneBtnBinding((FrameLayout) rootView, dialogFrame, contentText,
          dialogLayout, sureText, titleText);
    }
    // Example: if content and dialogLayout are found but sure is not, id still holds R.id.sure and
    // the message names it; title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
