/*
 * Binds item_rousenotice_fu, whose LinearLayout root holds a single required
 * SourceHanSansTextView. bind looks up tv_content_fu and returns the binding if it is present; if
 * not, it throws a NullPointerException with that resource's name.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ItemRousenoticeFuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SourceHanSansTextView tvContentFu;

  public ItemRousenoticeFuBinding(@NonNull LinearLayout rootView,
      @NonNull SourceHanSansTextView tvContentFu) {
    this.rootView = rootView;
    this.tvContentFu = tvContentFu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRousenoticeFuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRousenoticeFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rousenotice_fu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRousenoticeFuBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when binding fails id can only be tv_content_fu.
    int id;
    missingId: {
      id = R.id.tv_content_fu;
      SourceHanSansTextView tvContentFu = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFu == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after the child
      // lookup has succeeded.
      return new ItemRousenoticeFuBinding((LinearLayout) rootView, tvContentFu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
