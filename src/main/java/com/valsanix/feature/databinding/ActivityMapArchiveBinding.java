/*
 * Gives typed access to the root RelativeLayout of R.layout.activity_map_archive and to the back
 * image, a bottom LinearLayout, a LottieAnimationView and an AppCompatTextView inside it. inflate
 * builds the layout and hands its root to bind. bind looks up four ids in order and either returns
 * an instance with all fields set or throws, naming the first missing id. contentLayout is the
 * root itself rather than a child.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;

public final class ActivityMapArchiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Holds the view found under R.id.dengdai.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView storyText;

  public ActivityMapArchiveBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backImage, @NonNull LinearLayout bottomLayout,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatTextView storyText) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.bottomLayout = bottomLayout;
    this.loadingAnimation = loadingAnimation;
    this.contentLayout = contentLayout;
    this.storyText = storyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMapArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Parent, if given, only supplies
    // layout parameters until addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_map_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dengdai;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // This lookup runs after the root cast above, so a root of the wrong type fails with
      // ClassCastException before tv_story is checked.
      id = R.id.tv_story;
      AppCompatTextView storyText = ViewBindings.findChildViewById(rootView, id);
      if (storyText == null) {
        break missingId;
      }

      // rootLayout and contentLayout both receive the same rootView object.
      return new ActivityMapArchiveBinding((RelativeLayout) rootView, backImage, bottomLayout,
          loadingAnimation, contentLayout, storyText);
    }
    // For example, a layout without tv_story reaches here with id equal to R.id.tv_story, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
