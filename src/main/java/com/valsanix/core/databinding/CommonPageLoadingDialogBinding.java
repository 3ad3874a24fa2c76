/*
 * Binds the page loading layout, exposing its root FrameLayout under two names, rootView and
 * loadingLayout. inflate builds and optionally attaches the view; bind wraps a view that already
 * exists.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsanix.core.R;

/**
 * Binds common_page_loading_dialog. loadingLayout is the root view itself, the full-page cover of
 * CommonLoadingView.
 */
public final class CommonPageLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView, so changing the visibility of either hides the whole page
   * cover.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  public CommonPageLoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPageLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPageLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_page_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPageLoadingDialogBinding bind(@NonNull View rootView) {
    // The same view is cast twice. bind does no null check, so a null root gives a binding whose
    // two fields are both null.
    return new CommonPageLoadingDialogBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
