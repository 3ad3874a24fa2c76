/*
 * Binds the traverse video screen: a plain View under touch_view and a media3 PlayerView under
 * video_player, both inside a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_traverse_video, and bind checks the two ids in that order before constructing
 * the instance.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

/**
 * Holds the views of R.layout.activity_traverse_video.
 * bind throws rather than return a binding with a view missing.
 */
public final class ActivityTraverseVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any element with this id passes and only its absence fails bind.
   */
  @NonNull
  public final View touchView;

  /**
   * The binding sets no player on this view; it only keeps the reference.
   */
  @NonNull
  public final PlayerView videoPlayer;

  public ActivityTraverseVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View touchView, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.touchView = touchView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraverseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraverseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_traverse_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraverseVideoBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // If touch_view is missing, id still holds R.id.touch_view at the break, so the message names
    // it and video_player is never searched.
    missingId: {
      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after both children are found; another root class throws
      // ClassCastException.
      return new ActivityTraverseVideoBinding((ConstraintLayout) rootView, touchView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
