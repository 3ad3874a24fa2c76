/*
 * Binds the item_tab_layout layout, whose root view is itself the text view, so there are no
 * children to look up. bind only checks for null and casts the root.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemTabLayoutBinding implements ViewBinding {
  @NonNull
  public final SourceHanSerifTextView rootView;

  public ItemTabLayoutBinding(@NonNull SourceHanSerifTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SourceHanSerifTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime; this check turns one into an
    // exception with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than SourceHanSerifTextView fails this cast with a
    // ClassCastException.
    return new ItemTabLayoutBinding((SourceHanSerifTextView) rootView);
  }
}
