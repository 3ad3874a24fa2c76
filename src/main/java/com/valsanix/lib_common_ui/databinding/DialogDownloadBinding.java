/*
 * Inflates the dialog_download layout and keeps typed references to its RelativeLayout root, a
 * CircularProgressView and two TextViews. Both inflate overloads end in bind, and bind can also be
 * called on a view that was inflated elsewhere. bind looks up the three children by id in a fixed
 * order and builds the binding only when every one is found.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.CircularProgressView;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView cpvProgress;

  @NonNull
  public final TextView tvDownLoadDescribe;

  @NonNull
  public final TextView tvDownLoadProgress;

  public DialogDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressView cpvProgress, @NonNull TextView tvDownLoadDescribe,
      @NonNull TextView tvDownLoadProgress) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.tvDownLoadDescribe = tvDownLoadDescribe;
    this.tvDownLoadProgress = tvDownLoadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does that only when asked, so bind
    // always receives the new root.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.cpvProgress;
      CircularProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      id = R.id.tvDownLoadDescribe;
      TextView tvDownLoadDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoadDescribe == null) {
        break missingId;
      }

      id = R.id.tvDownLoadProgress;
      TextView tvDownLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoadProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all three children were found.
      return new DialogDownloadBinding((RelativeLayout) rootView, cpvProgress, tvDownLoadDescribe,
          tvDownLoadProgress);
    }
    // Reached only through a break, with id holding the first lookup that returned null. For
    // example, a missing description text reports tvDownLoadDescribe, and tvDownLoadProgress is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
