/*
 * Binds the loading_layout view tree, whose root is a RelativeLayout holding one required
 * ImageView. bind takes the given view as both the root and the container field and looks up only
 * loadingImage. If loadingImage is absent, bind throws a NullPointerException naming it.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the passed view to both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView loadingImage;

  public LoadingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.container = container;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root reaches bind. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource id.
    int id;
    missingId: {
      // Cast before the only lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when loadingImage is also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((RelativeLayout) rootView, container, loadingImage);
    }
    // Here id can only be R.id.loadingImage, the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
