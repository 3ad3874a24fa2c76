/*
 * Holds typed references to the five views of activity_show_photo that sit below its
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind finds containerLayout,
 * photoImage, blurView, backImage and memoryButton, in that order. It throws, naming the first id
 * that is missing.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding for R.layout.activity_show_photo: the photo inside containerLayout, the blur over it,
 * and the back and memory buttons (ShowPhotoActivity).
 */
public final class ActivityShowPhotoBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to RelativeLayout, so another top-level type fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView memoryButton;

  /**
   * Does no lookups; bind is the path that proves each view exists.
   */
  public ActivityShowPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView photoImage,
      @NonNull BlurView blurView, @NonNull ImageView backImage, @NonNull ImageView memoryButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.photoImage = photoImage;
    this.blurView = blurView;
    this.backImage = backImage;
    this.memoryButton = memoryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw, leaving id set to the lookup that failed. For example,
    // with backImage and memoryButton both absent, the message names backImage.
    missingId: {
      // The ids in this layout are camelCase, so R.id.photoImage matches the field name exactly.
      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.memoryButton;
      ImageView memoryButton = ViewBindings.findChildViewById(rootView, id);
      if (memoryButton == null) {
        break missingId;
      }

      return new ActivityShowPhotoBinding((RelativeLayout) rootView, containerLayout, photoImage,
          blurView, backImage, memoryButton);
    }
    // Reports the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
