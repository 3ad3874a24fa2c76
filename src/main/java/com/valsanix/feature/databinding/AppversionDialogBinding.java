/*
 * Binds the app version dialog layout: a Button under confirm_button and an ImageView under
 * close_button inside a ConstraintLayout root. inflate creates the views from
 * R.layout.appversion_dialog and hands the root to bind. bind looks up the two ids in that order
 * and throws with the first one absent.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import android.widget.Button;

/**
 * Binding for appversion_dialog (AppVersionDialog): the update button and the close button.
 */
public final class AppversionDialogBinding implements ViewBinding {
  /**
   * Named root here, while the other bindings in this package use rootView. getRoot returns it
   * either way.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Plain android.widget.Button, so the layout element must be a Button or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeButton;

  public AppversionDialogBinding(@NonNull final ConstraintLayout root,
      @NonNull final Button confirmButton, @NonNull final ImageView closeButton) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppversionDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppversionDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind casts.
    // Attaching, if asked for, happens on the next lines and needs a non-null parent.
    final View root = inflater.inflate(R.layout.appversion_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppversionDialogBinding bind(@NonNull final View rootView) {
    // Set before each lookup so that, after a break, the message names the missing view. With
    // close_button absent it names close_button even though confirm_button was found.
    int id;
    missingId: {
      id = R.id.confirm_button;
      final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      final ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException.
      return new AppversionDialogBinding((ConstraintLayout) rootView, confirmButton, closeButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
