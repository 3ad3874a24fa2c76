/*
 * Binds the fragment_file layout to typed fields. The inflate methods build the view tree and pass
 * its root to bind, which looks up four required children by id in a fixed order and throws on the
 * first one absent. The root must be a FrameLayout, and the final fields, set once in the
 * constructor, all hold views from that one tree.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Filled from the child with id emptyLayoutGallery, not from an id of its own name.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentFileBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout emptyLayoutGallery, @NonNull RelativeLayout loading,
      @NonNull ImageView loadingImage, @NonNull RecyclerView recycleView) {
    this.rootLayout = rootLayout;
    this.emptyView = emptyLayoutGallery;
    this.loadingView = loading;
    this.loadingImage = loadingImage;
    this.recyclerView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it could not find,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.emptyLayoutGallery;
      LinearLayout emptyLayoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutGallery == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentFileBinding((FrameLayout) rootView, emptyLayoutGallery, loading,
          loadingImage, recycleView);
    }
    // For example, if the loading view is absent, id is still R.id.loading here and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
