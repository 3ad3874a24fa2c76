/*
 * Gives typed access to the root RelativeLayout of R.layout.activity_map and eleven views found
 * inside it: two ImageViews, five TransparentClickImageViews and four ImageViews under the point
 * ids. The root is also exposed a second time as contentLayout. inflate builds the layout and
 * passes its root to bind, and bind can also be used alone on an existing tree. bind checks the
 * ids in a fixed order and either returns an instance with every field non-null or throws, naming
 * the first id it could not find.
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
import com.valsanix.feature.widget.TransparentClickImageView;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clickImage;

  @NonNull
  public final TransparentClickImageView fileButton;

  @NonNull
  public final TransparentClickImageView galleryButton;

  /**
   * The same object as rootLayout, since bind passes rootView for both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TransparentClickImageView personHlButton;

  @NonNull
  public final TransparentClickImageView personLyButton;

  @NonNull
  public final TransparentClickImageView personLytButton;

  @NonNull
  public final ImageView galleryPointImage;

  @NonNull
  public final ImageView hlPointImage;

  @NonNull
  public final ImageView lyPointImage;

  @NonNull
  public final ImageView lytPointImage;

  /**
   * Takes thirteen parameters, most of type ImageView or TransparentClickImageView. Swapped
   * arguments of the same type still compile, so the order must match bind's call.
   */
  public ActivityMapBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backImage,
      @NonNull ImageView clickImage, @NonNull TransparentClickImageView fileButton,
      @NonNull TransparentClickImageView galleryButton, @NonNull RelativeLayout contentLayout,
      @NonNull TransparentClickImageView personHlButton,
      @NonNull TransparentClickImageView personLyButton,
      @NonNull TransparentClickImageView personLytButton, @NonNull ImageView galleryPointImage,
      @NonNull ImageView hlPointImage, @NonNull ImageView lyPointImage,
      @NonNull ImageView lytPointImage) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.clickImage = clickImage;
    this.fileButton = fileButton;
    this.galleryButton = galleryButton;
    this.contentLayout = contentLayout;
    this.personHlButton = personHlButton;
    this.personLyButton = personLyButton;
    this.personLytButton = personLytButton;
    this.galleryPointImage = galleryPointImage;
    this.hlPointImage = hlPointImage;
    this.lyPointImage = lyPointImage;
    this.lytPointImage = lytPointImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root for bind, with parent
    // only supplying layout parameters.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it identifies the missing view.
    int id;
    // Lookups run top to bottom and the first null leaves this labeled block, so later ids are
    // never checked once one is missing.
    missingId: {
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickImage = ViewBindings.findChildViewById(rootView, id);
      if (clickImage == null) {
        break missingId;
      }

      id = R.id.file;
      // The result is assigned to TransparentClickImageView without an explicit check, so a
      // different view class under this id would throw ClassCastException.
      TransparentClickImageView fileButton = ViewBindings.findChildViewById(rootView, id);
      if (fileButton == null) {
        break missingId;
      }

      id = R.id.gallery;
      TransparentClickImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.personHl;
      TransparentClickImageView personHlButton = ViewBindings.findChildViewById(rootView, id);
      if (personHlButton == null) {
        break missingId;
      }

      id = R.id.personLy;
      TransparentClickImageView personLyButton = ViewBindings.findChildViewById(rootView, id);
      if (personLyButton == null) {
        break missingId;
      }

      id = R.id.personLyt;
      TransparentClickImageView personLytButton = ViewBindings.findChildViewById(rootView, id);
      if (personLytButton == null) {
        break missingId;
      }

      id = R.id.pointGallery;
      ImageView galleryPointImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryPointImage == null) {
        break missingId;
      }

      id = R.id.pointHl;
      ImageView hlPointImage = ViewBindings.findChildViewById(rootView, id);
      if (hlPointImage == null) {
        break missingId;
      }

      id = R.id.pointLy;
      ImageView lyPointImage = ViewBindings.findChildViewById(rootView, id);
      if (lyPointImage == null) {
        break missingId;
      }

      id = R.id.pointLyt;
      ImageView lytPointImage = ViewBindings.findChildViewById(rootView, id);
      if (lytPointImage == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; this cast and the earlier contentLayout cast
      // refer to the same object.
      return new ActivityMapBinding((RelativeLayout) rootView, backImage, clickImage, fileButton,
          galleryButton, contentLayout, personHlButton, personLyButton, personLytButton,
          galleryPointImage, hlPointImage, lyPointImage, lytPointImage);
    }
    // Example: if pointHl and pointLy are both absent, the block breaks at pointHl, so only
    // R.id.pointHl's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
