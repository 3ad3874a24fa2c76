/*
 * Gives typed access to the root RelativeLayout of R.layout.activity_look_photo and eight views
 * reached through it, including a BlurView and a ShapeableImageView. bind looks up seven child ids
 * in order and treats the root itself as the content layout. It then returns a populated instance
 * or throws, naming the first missing id. Several field names differ from the ids they hold, so
 * the constructor's mapping shows which view each field holds.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsanix.feature.R;

import eightbitlab.com.blurview.BlurView;

public final class ActivityLookPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BlurView overlayView;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView btnMemory;

  /**
   * Holds the TextView found under R.id.save.
   */
  @NonNull
  public final TextView headerView;

  /**
   * Holds the ImageView found under R.id.title.
   */
  @NonNull
  public final ImageView ivBackground;

  /**
   * Holds the FrameLayout found under R.id.upDataLayout.
   */
  @NonNull
  public final FrameLayout btnUpdate;

  /**
   * Parameter names follow the ids while field names differ; for example, saveText is stored in
   * headerView and memoryText in btnMemory.
   */
  public ActivityLookPhotoBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backImage,
      @NonNull BlurView blurView, @NonNull ShapeableImageView photoImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView memoryText,
      @NonNull TextView saveText, @NonNull ImageView titleImage,
      @NonNull FrameLayout uploadLayout) {
    this.rootLayout = rootLayout;
    this.ivBack = backImage;
    this.overlayView = blurView;
    this.ivPhoto = photoImage;
    this.contentLayout = contentLayout;
    this.btnMemory = memoryText;
    this.headerView = saveText;
    this.ivBackground = titleImage;
    this.btnUpdate = uploadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for bind. Attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_look_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.groupPhoto;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The root cast above runs before memory, save, title and upDataLayout are checked. A root
      // that is not a RelativeLayout therefore throws ClassCastException even when those ids are
      // missing.
      id = R.id.memory;
      TextView memoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.upDataLayout;
      FrameLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // rootView is passed as both rootLayout and contentLayout, so both fields and getRoot refer
      // to one object.
      return new ActivityLookPhotoBinding((RelativeLayout) rootView, backImage, blurView,
          photoImage, contentLayout, memoryText, saveText, titleImage, uploadLayout);
    }
    // id still holds the id whose lookup returned null, such as R.id.memory when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
