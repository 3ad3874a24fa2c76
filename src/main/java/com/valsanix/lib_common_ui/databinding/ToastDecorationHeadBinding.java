/*
 * Binds the toast header layout: a RelativeLayout root holding three SourceHanSerifTextView
 * children for the content, the second content and the name. The inflate overloads load the layout
 * and hand its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only once all three are found. The first absent child aborts with a NullPointerException
 * that names its resource.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ToastDecorationHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SourceHanSerifTextView contentText;

  @NonNull
  public final SourceHanSerifTextView content2Text;

  @NonNull
  public final SourceHanSerifTextView nameText;

  /**
   * Takes views that are already found; going through bind guarantees none of them is null.
   */
  public ToastDecorationHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceHanSerifTextView contentText, @NonNull SourceHanSerifTextView content2Text,
      @NonNull SourceHanSerifTextView nameText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.content2Text = content2Text;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDecorationHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDecorationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added once, by addView, when
    // attachToParent is set; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_decoration_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDecorationHeadBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing child in id.
    int id;
    missingId: {
      id = R.id.content;
      // A null result sends control to the throw below with id still set to R.id.content, so
      // content2 and name are never looked up.
      SourceHanSerifTextView contentText = ViewBindings.findChildViewById(rootView, R.id.content);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content2;
      SourceHanSerifTextView content2Text = ViewBindings.findChildViewById(rootView, R.id.content2);
      if (content2Text == null) {
        break missingId;
      }

      id = R.id.name;
      SourceHanSerifTextView nameText = ViewBindings.findChildViewById(rootView, R.id.name);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a RelativeLayout.
      return new ToastDecorationHeadBinding((RelativeLayout) rootView, contentText, content2Text,
          nameText);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view, for example the entry for R.id.name when content and content2 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
