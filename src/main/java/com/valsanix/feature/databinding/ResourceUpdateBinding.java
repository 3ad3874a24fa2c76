/*
 * Binds a resource update layout rooted at a ConstraintLayout that holds a button with id
 * btn_download and a sans text view with id tv_desc. inflate creates the root view, optionally
 * attaches it, and calls bind. bind resolves the button, then the text view, and returns the three
 * references together.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanButton;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ResourceUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SourceHanButton downloadButton;

  @NonNull
  public final SourceHanSansTextView description;

  public ResourceUpdateBinding(@NonNull final ConstraintLayout root,
      @NonNull final SourceHanButton downloadButton,
      @NonNull final SourceHanSansTextView description) {
    this.root = root;
    this.downloadButton = downloadButton;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResourceUpdateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so the same missing-view checks apply however the view was
   * created.
   */
  @NonNull
  public static ResourceUpdateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.resource_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceUpdateBinding bind(@NonNull final View rootView) {
    // id always equals the last id looked up, so a break after the button check reports
    // btn_download and one after the text view check reports tv_desc.
    int id;
    missingId: {
      id = R.id.btn_download;
      final SourceHanButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      final SourceHanSansTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ResourceUpdateBinding((ConstraintLayout) rootView, downloadButton, description);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
