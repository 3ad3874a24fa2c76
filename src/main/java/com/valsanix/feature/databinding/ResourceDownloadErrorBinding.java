/*
 * Binds a layout that exposes no child views, only its ConstraintLayout root. inflate inflates the
 * layout and passes the root to bind, which just wraps it after a null check.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valsanix.feature.R;

public final class ResourceDownloadErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ResourceDownloadErrorBinding(@NonNull final ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResourceDownloadErrorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDownloadErrorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.resource_download_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDownloadErrorBinding bind(@NonNull final View rootView) {
    // Without this check a null rootView would pass the cast without error and yield a binding
    // whose root is null. Instead it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ResourceDownloadErrorBinding((ConstraintLayout) rootView);
  }
}
