/*
 * Binds the views of layout activity_map_gallery to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads pass the new view tree to bind. bind resolves
 * each required child by id and builds the instance, or throws on the first child that is absent.
 * getRoot returns the inflated RelativeLayout.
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

public final class ActivityMapGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LottieAnimationView dengdai;

  /**
   * This is the same object as rootView, because bind fills both from the inflated root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled from the view with id tv_story, not from an id that matches this field's name.
   */
  @NonNull
  public final AppCompatTextView storyText;

  public ActivityMapGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomLayout, @NonNull LottieAnimationView dengdai,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView storyText) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.dengdai = dengdai;
    this.rootLayout = rootLayout;
    this.storyText = storyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params during inflation, while the add
    // itself waits on attachToParent. A true flag with a null parent makes parent.addView throw.
    View root = inflater.inflate(R.layout.activity_map_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. Later lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dengdai;
      LottieAnimationView dengdai = ViewBindings.findChildViewById(rootView, id);
      if (dengdai == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_story;
      AppCompatTextView storyText = ViewBindings.findChildViewById(rootView, id);
      if (storyText == null) {
        break missingId;
      }

      return new ActivityMapGalleryBinding((RelativeLayout) rootView, back, bottomLayout, dengdai,
          rootLayout, storyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
