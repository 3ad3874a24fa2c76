/*
 * Gives typed access to the view_story_background layout: a ConstraintLayout root containing a
 * second ConstraintLayout, a FrameLayout and two ImageViews. inflate creates the tree and hands
 * its root to bind. bind looks up the four children in order and returns them together, or throws
 * naming the first id it did not find.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;

public final class ViewStoryBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alphaPipContainer;

  @NonNull
  public final ConstraintLayout backContainer;

  /**
   * Filled from the id iv_background1, and background2 from iv_background2, so the ids carry a
   * prefix that the field names drop.
   */
  @NonNull
  public final ImageView background1;

  @NonNull
  public final ImageView background2;

  public ViewStoryBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alphaPipContainer, @NonNull ConstraintLayout backContainer,
      @NonNull ImageView background1, @NonNull ImageView background2) {
    this.rootView = rootView;
    this.alphaPipContainer = alphaPipContainer;
    this.backContainer = backContainer;
    this.background1 = background1;
    this.background2 = background2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_story_background, parent, false);
    // Attaching calls addView on parent, so a true flag needs a non-null container. With false,
    // the caller gets an unattached root to place itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.alphaPipContainer;
      FrameLayout alphaPipContainer = ViewBindings.findChildViewById(rootView, id);
      if (alphaPipContainer == null) {
        break missingId;
      }

      id = R.id.backContainer;
      ConstraintLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.iv_background1;
      ImageView background1 = ViewBindings.findChildViewById(rootView, id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.iv_background2;
      ImageView background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast needs a ConstraintLayout root, and
      // backContainer is a separate ConstraintLayout found beneath that root, not the root itself.
      return new ViewStoryBackgroundBinding((ConstraintLayout) rootView, alphaPipContainer,
          backContainer, background1, background2);
    }
    // id still holds the lookup that failed, for example R.id.iv_background2 when only the second
    // image is absent, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
