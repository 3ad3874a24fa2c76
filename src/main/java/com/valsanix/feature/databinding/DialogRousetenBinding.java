/*
 * Builds a typed view holder for the dialog_rouseten layout. inflate creates the view tree and
 * hands it to bind, which finds a LinearLayout, a media3 PlayerView and a ViewFlipper by id and
 * wraps them with the ConstraintLayout root. Every child is required, and bind throws before
 * constructing if any one is absent.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class DialogRousetenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.ll_tiaoguo.
   */
  @NonNull
  public final LinearLayout tiaoguoLayout;

  /**
   * Only the view is held; nothing in this binding sets a player on it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Resolved from R.id.viewFlipper; this binding starts no flipping.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  public DialogRousetenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tiaoguoLayout, @NonNull PlayerView videoPlayer,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.tiaoguoLayout = tiaoguoLayout;
    this.videoPlayer = videoPlayer;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRousetenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRousetenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params, never auto-attached; addView below is the
    // sole attach step.
    View root = inflater.inflate(R.layout.dialog_rouseten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRousetenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id naming that child; e.g. a layout lacking video_player
    // fails after ll_tiaoguo succeeds, and the message carries the video_player resource name.
    missingId: {
      id = R.id.ll_tiaoguo;
      LinearLayout tiaoguoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiaoguoLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogRousetenBinding((ConstraintLayout) rootView, tiaoguoLayout, videoPlayer,
          viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
