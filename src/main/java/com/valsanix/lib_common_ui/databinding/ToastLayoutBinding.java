/*
 * Binds the toast layout: a ConstraintLayout root holding an icon ImageView and a content
 * TextView. Both inflate overloads load the layout and pass its root to bind. bind looks up the
 * icon first and the text second. It returns a binding only when both exist; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView toastContent;

  public ToastLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull TextView toastContent) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.toastContent = toastContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means a given parent only supplies layout
    // params unless attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing child in id.
    int id;
    missingId: {
      // id is set before each lookup, so when the icon and the text are both absent the error
      // reports ivLeftIcon, because the search stops at the first miss.
      id = R.id.ivLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.ivLeftIcon);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.tvToastContent;
      TextView toastContent = ViewBindings.findChildViewById(rootView, R.id.tvToastContent);
      if (toastContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ToastLayoutBinding((ConstraintLayout) rootView, leftIcon, toastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
