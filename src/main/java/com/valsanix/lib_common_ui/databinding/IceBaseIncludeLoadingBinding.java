/*
 * Wraps the ice_base_include_loading layout, whose root is itself a ViewStub. bind searches for no
 * children: rootView and loadingStub both refer to the same ViewStub object.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsanix.lib_common_ui.R;

public final class IceBaseIncludeLoadingBinding implements ViewBinding {
  @NonNull
  public final ViewStub rootView;

  @NonNull
  public final ViewStub loadingStub;

  public IceBaseIncludeLoadingBinding(@NonNull ViewStub rootView, @NonNull ViewStub loadingStub) {
    this.rootView = rootView;
    this.loadingStub = loadingStub;
  }

  @Override
  @NonNull
  public ViewStub getRoot() {
    return rootView;
  }

  @NonNull
  public static IceBaseIncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IceBaseIncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the addView call below attaches it only on request.
    View root = inflater.inflate(R.layout.ice_base_include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IceBaseIncludeLoadingBinding bind(@NonNull View rootView) {
    // No id lookup happens, so a null root is the only case this method reports, under the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the passed view is a ViewStub.
    ViewStub loadingStub = (ViewStub) rootView;

    return new IceBaseIncludeLoadingBinding((ViewStub) rootView, loadingStub);
  }
}
