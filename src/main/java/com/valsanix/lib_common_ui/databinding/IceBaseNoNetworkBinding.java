/*
 * Inflates the ice_base_no_network layout and keeps its RelativeLayout root, a refresh TextView
 * and a message TextView. bind finds btn_refresh first, then stores the root as noNetworkLayout,
 * then finds tv_no_network. The binding is built only when both lookups succeed, and rootView and
 * noNetworkLayout always refer to the same object.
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

public final class IceBaseNoNetworkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView, so the refresh control is expected to be a text view in the layout, not a
   * Button-specific type.
   */
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final RelativeLayout noNetworkLayout;

  @NonNull
  public final TextView tvNoNetwork;

  public IceBaseNoNetworkBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRefresh,
      @NonNull RelativeLayout noNetworkLayout, @NonNull TextView tvNoNetwork) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.noNetworkLayout = noNetworkLayout;
    this.tvNoNetwork = tvNoNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IceBaseNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IceBaseNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; addView does that only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ice_base_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IceBaseNoNetworkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so no id is checked for this field, and a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout noNetworkLayout = (RelativeLayout) rootView;

      id = R.id.tv_no_network;
      TextView tvNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetwork == null) {
        break missingId;
      }

      return new IceBaseNoNetworkBinding((RelativeLayout) rootView, btnRefresh, noNetworkLayout,
          tvNoNetwork);
    }
    // id holds the first failed lookup; for example, if btn_refresh is present but tv_no_network
    // is absent, the message names tv_no_network.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
