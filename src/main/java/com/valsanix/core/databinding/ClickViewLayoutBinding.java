/*
 * Binds the click-effect layout, whose root is a single ImageView; inflate builds the view and
 * bind wraps an existing one, casting its root.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsanix.core.R;

/**
 * Binds click_view_layout: the root ImageView is the click effect that ClickEffectDialog moves and animates.
 */
public final class ClickViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ClickViewLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand afterwards, so the parent's
    // layout params still apply when the view is not attached.
    View root = inflater.inflate(R.layout.click_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickViewLayoutBinding bind(@NonNull View rootView) {
    // Annotations do not stop Java callers from passing null, hence the explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not an ImageView.
    return new ClickViewLayoutBinding((ImageView) rootView);
  }
}
