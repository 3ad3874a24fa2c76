/*
 * Binds the dialog_updata_photo layout, whose FrameLayout root holds two text labels, two image
 * views and two text buttons. Both inflate overloads lead to bind, which fetches the six children
 * by ID and passes them to the constructor; a missing ID makes bind throw. Several public fields
 * carry names that differ from their layout IDs, so the constructor maps IDs to fields rather than
 * copying names one to one.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.R;

public final class DialogUpdataPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Holds the view with layout ID newImage, passed to the constructor as newImage.
   */
  @NonNull
  public final ImageView newPhoto;

  /**
   * Holds the view with layout ID oldImage.
   */
  @NonNull
  public final ImageView oldPhoto;

  /**
   * Holds the view with layout ID saveOriginal.
   */
  @NonNull
  public final TextView optionOneButton;

  @NonNull
  public final TextView title;

  /**
   * Holds the view with layout ID upDataReplace.
   */
  @NonNull
  public final TextView optionTwoButton;

  public DialogUpdataPhotoBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull ImageView newImage, @NonNull ImageView oldImage, @NonNull TextView saveOriginal,
      @NonNull TextView title, @NonNull TextView upDataReplace) {
    this.rootView = rootView;
    this.content = content;
    // Constructor parameters follow the layout IDs while the fields use other names; keep this
    // mapping in step with bind when either one changes.
    this.newPhoto = newImage;
    this.oldPhoto = oldImage;
    this.optionOneButton = saveOriginal;
    this.title = title;
    this.optionTwoButton = upDataReplace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. A parent, when given, only
    // shapes its layout params; an attach requested by attachToParent happens below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_updata_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves the ID of the first absent view.
    // For example, with content, newImage and oldImage present but saveOriginal absent, the
    // message names saveOriginal.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.newImage;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.oldImage;
      ImageView oldImage = ViewBindings.findChildViewById(rootView, id);
      if (oldImage == null) {
        break missingId;
      }

      id = R.id.saveOriginal;
      TextView saveOriginal = ViewBindings.findChildViewById(rootView, id);
      if (saveOriginal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upDataReplace;
      TextView upDataReplace = ViewBindings.findChildViewById(rootView, id);
      if (upDataReplace == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogUpdataPhotoBinding((FrameLayout) rootView, content, newImage, oldImage,
          saveOriginal, title, upDataReplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
