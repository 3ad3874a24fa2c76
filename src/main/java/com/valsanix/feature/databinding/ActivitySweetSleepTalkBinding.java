/*
 * Binds the views of the activity_sweet_sleep_talk layout to typed final fields, so callers reach
 * them without repeated lookups. Callers either call inflate, which builds the view tree and hands
 * it to bind, or call bind on a tree they already have. bind resolves each required child id in a
 * fixed order and builds the instance, or throws on the first id it cannot find. getRoot returns
 * the top RelativeLayout, which is also stored in rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivitySweetSleepTalkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Holds the same RelativeLayout object as rootLayout, because bind passes the one cast root for
   * both parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView npcImage;

  @NonNull
  public final SourceHanSansTextView storyText;

  public ActivitySweetSleepTalkBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView back, @NonNull BlurView blurView, @NonNull LinearLayout bottomLayout,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RelativeLayout rootView,
      @NonNull ImageView npcImage, @NonNull SourceHanSansTextView storyText) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.blurView = blurView;
    this.bottomLayout = bottomLayout;
    this.loadingAnimation = loadingAnimation;
    this.rootView = rootView;
    this.npcImage = npcImage;
    this.storyText = storyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the bound tree, which a caller can pass to setContentView or add to a
    // container.
    return rootLayout;
  }

  @NonNull
  public static ActivitySweetSleepTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweetSleepTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still lets the root's layout_ attributes produce matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_sweet_sleep_talk, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySweetSleepTalkBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id always holds the
    // last id tried, so only the first missing view in lookup order is reported: if back and
    // blurView are both absent, the message names back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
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

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after the four lookups above have succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.npcImage;
      ImageView npcImage = ViewBindings.findChildViewById(rootView, id);
      if (npcImage == null) {
        break missingId;
      }

      id = R.id.tv_story;
      SourceHanSansTextView storyText = ViewBindings.findChildViewById(rootView, id);
      if (storyText == null) {
        break missingId;
      }

      // The single cast root fills both the rootLayout and rootView parameters.
      return new ActivitySweetSleepTalkBinding(rootView_, back, blurView, bottomLayout,
          loadingAnimation, rootView_, npcImage, storyText);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
