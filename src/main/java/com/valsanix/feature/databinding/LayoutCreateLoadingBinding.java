/*
 * Wraps a loading layout whose root is a ConstraintLayout and holds typed references to a progress
 * bar, two bold serif text views and a plain view. Callers get an instance from either inflate
 * overload, which inflates the layout and hands the root to bind, or by calling bind on a view
 * they already inflated. bind resolves each child by id and throws as soon as one is absent.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class LayoutCreateLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root: bind fills both from the one cast of rootView, so this needs no id and
   * cannot be missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SourceHanSerifBoldTextView loadingContent;

  @NonNull
  public final SourceHanSerifBoldTextView progress;

  @NonNull
  public final View loadingView;

  public LayoutCreateLoadingBinding(@NonNull final ConstraintLayout root,
      @NonNull final ConstraintLayout rootLayout, @NonNull final ProgressBar progressBar,
      @NonNull final SourceHanSerifBoldTextView loadingContent,
      @NonNull final SourceHanSerifBoldTextView progress, @NonNull final View loadingView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.loadingContent = loadingContent;
    this.progress = progress;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCreateLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with false, so it only supplies layout parameters. The view is
   * added afterwards only when attachToParent is set.
   */
  @NonNull
  public static LayoutCreateLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_create_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateLoadingBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so a break names the view that was not found. For
    // example, if pb1 and tv_loading_content resolve but tv_progress does not, the message carries
    // the resource name of tv_progress.
    int id;
    missingId: {
      // Cast rather than looked up because the root is the layout itself; a root of another type
      // throws ClassCastException before any child lookup.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.pb1;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading_content;
      final SourceHanSerifBoldTextView loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      final SourceHanSerifBoldTextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view;
      final View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LayoutCreateLoadingBinding((ConstraintLayout) rootView, rootLayout, progressBar,
          loadingContent, progress, loadingView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
