/*
 * Inflates the ice_base_loading layout and keeps its RelativeLayout root together with an
 * IceEasyProgress view. bind finds iceProgressView by id. It then stores the root twice, as
 * rootView and as loadingLayout, so both fields refer to the same RelativeLayout object.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.IceEasyProgress;

public final class IceBaseLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IceEasyProgress iceProgressView;

  /**
   * This is the root itself, not a separate child, so its visibility or layout changes apply to
   * the whole inflated view.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  public IceBaseLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull IceEasyProgress iceProgressView, @NonNull RelativeLayout loadingLayout) {
    this.rootView = rootView;
    this.iceProgressView = iceProgressView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IceBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IceBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches the view only when attachToParent is set.
    View root = inflater.inflate(R.layout.ice_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IceBaseLoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iceProgressView;
      IceEasyProgress iceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (iceProgressView == null) {
        break missingId;
      }

      // No lookup is done for this field; the root is reused directly, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout loadingLayout = (RelativeLayout) rootView;

      return new IceBaseLoadingBinding((RelativeLayout) rootView, iceProgressView, loadingLayout);
    }
    // Reached only when iceProgressView is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
