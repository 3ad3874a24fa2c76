/*
 * Wraps the ice_base_include_error_stub layout, whose root is itself a ViewStub. bind searches for
 * no children: rootView and errorStub both refer to the same ViewStub object.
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

public final class IceBaseIncludeErrorStubBinding implements ViewBinding {
  @NonNull
  public final ViewStub rootView;

  @NonNull
  public final ViewStub errorStub;

  public IceBaseIncludeErrorStubBinding(@NonNull ViewStub rootView, @NonNull ViewStub errorStub) {
    this.rootView = rootView;
    this.errorStub = errorStub;
  }

  @Override
  @NonNull
  public ViewStub getRoot() {
    return rootView;
  }

  @NonNull
  public static IceBaseIncludeErrorStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IceBaseIncludeErrorStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; it is attached only by the addView call below.
    View root = inflater.inflate(R.layout.ice_base_include_error_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IceBaseIncludeErrorStubBinding bind(@NonNull View rootView) {
    // With no id lookup, this check is the only guard, and it throws a NullPointerException with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the passed view is a ViewStub.
    ViewStub errorStub = (ViewStub) rootView;

    return new IceBaseIncludeErrorStubBinding((ViewStub) rootView, errorStub);
  }
}
