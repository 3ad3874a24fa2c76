/*
 * Holds the views of a popup layout rooted at a LinearLayout: a BlurView and a RecyclerView found
 * by id, plus the root itself, exposed a second time as rootLayout. inflate produces the root view
 * and bind pulls the two children out of it, throwing a NullPointerException that names the first
 * absent id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

import eightbitlab.com.blurview.BlurView;

public final class PopSleepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RecyclerView recycler;

  public PopSleepBinding(@NonNull final LinearLayout root, @NonNull final LinearLayout rootLayout,
      @NonNull final BlurView blurView, @NonNull final RecyclerView recycler) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.blurView = blurView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopSleepBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSleepBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The one-argument overload passes a null parent and false, so the root comes back unattached.
    final View root = inflater.inflate(R.layout.pop_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSleepBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Taken before any id check, so rootLayout needs no lookup and cannot be missing; it is the
      // same LinearLayout later passed as root.
      final LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.blurView;
      final BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Checked after blurView, so if both are missing the message names blurView, not recycler.
      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new PopSleepBinding((LinearLayout) rootView, rootLayout, blurView, recycler);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
