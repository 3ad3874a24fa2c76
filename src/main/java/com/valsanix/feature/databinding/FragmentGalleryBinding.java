/*
 * Binds the fragment_gallery layout, which has the same four required child ids as fragment_file.
 * Inflate builds the tree and hands the root to bind, which finds emptyLayoutGallery, loading,
 * loadingImage and recycleView in that order and throws naming the first one absent. The root must
 * be a FrameLayout; the final fields are set only by the constructor.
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

/** gallery – page */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /** 空的占位符 empty */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Filled from the child with id loadingImage, found after the loading view.
   */
  @NonNull
  public final ImageView loadingImage;

  /** recycle */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentGalleryBinding(@NonNull FrameLayout rootLayout,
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
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return, with id left at the view that
    // was missing.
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
      return new FragmentGalleryBinding((FrameLayout) rootView, emptyLayoutGallery, loading,
          loadingImage, recycleView);
    }
    // For example, if recycleView is absent the earlier three were found, id is R.id.recycleView,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
