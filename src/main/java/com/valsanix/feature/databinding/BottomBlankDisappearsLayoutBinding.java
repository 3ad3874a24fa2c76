/*
 * Wraps a layout whose root is a LinearLayout and which has no child views to look up. inflate
 * builds it from R.layout.bottom_blank_disappears_layout, and bind only checks the argument and
 * casts it.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsanix.feature.R;

/**
 * Binding for bottom_blank_disappears_layout: the blank area (included as kongbai in
 * dialog_notice) whose tap closes the notice dialog. It has no child views of its own.
 */
public final class BottomBlankDisappearsLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the public fields of the other bindings, so the root is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private constructor, so instances come only from bind or the inflate overloads.
   */
  private BottomBlankDisappearsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBlankDisappearsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBlankDisappearsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_blank_disappears_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBlankDisappearsLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is an annotation only and is not enforced at run time, so a null argument is
    // rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new BottomBlankDisappearsLayoutBinding((LinearLayout) rootView);
  }
}
