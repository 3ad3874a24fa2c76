/*
 * Holds the views of the dialog_tips layout: a FrameLayout root, cancel and content texts, a bold
 * serif title and a toShop text. It uses the same cancel, content and toShop ids as dialog_tips1
 * and adds title. bind checks the four ids in declaration order and throws for the first one
 * missing. inflate only creates the tree and calls bind.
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

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancelText;

  @NonNull
  public final SourceHanSansTextView contentText;

  /**
   * Unlike the other text fields, this one is typed as SourceHanSerifBoldTextView, so the view
   * under R.id.title must be that class or a subclass.
   */
  @NonNull
  public final SourceHanSerifBoldTextView titleText;

  @NonNull
  public final SourceHanSansTextView toShopText;

  public DialogTipsBinding(@NonNull FrameLayout rootView, @NonNull SourceHanSansTextView cancelText,
      @NonNull SourceHanSansTextView contentText, @NonNull SourceHanSerifBoldTextView titleText,
      @NonNull SourceHanSansTextView toShopText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.titleText = titleText;
    this.toShopText = toShopText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when the caller asks to attach: parent only supplies layout
    // params, and addView then attaches the root exactly once.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Title is checked after content and before toShop; if both title and toShop are absent, the
      // exception names title.
      id = R.id.title;
      SourceHanSerifBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toShop;
      SourceHanSansTextView toShopText = ViewBindings.findChildViewById(rootView, id);
      if (toShopText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root is another type throws
      // ClassCastException after every child was found.
      return new DialogTipsBinding((FrameLayout) rootView, cancelText, contentText, titleText,
          toShopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
