/*
 * Wraps a layout whose root element is itself a ViewPager2. Both inflate overloads load the layout
 * and end in bind, and callers may also call bind directly on a view they already hold. The
 * binding keeps that one view as both its root and its pager.
 */
package com.valsanix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valsanix.lib_common_ui.R;

public final class ItemSwipeMultiIamgeViewBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 primaryPager;

  /**
   * When bind builds the binding, rootView and primaryPager get the same object, so changes made
   * through either field affect one view.
   */
  public ItemSwipeMultiIamgeViewBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 primaryPager) {
    this.rootView = rootView;
    this.primaryPager = primaryPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeMultiIamgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeMultiIamgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below attaches exactly once, while a given
    // parent still supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_swipe_multi_iamge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeMultiIamgeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the pager.
    ViewPager2 primaryPager = (ViewPager2) rootView;

    return new ItemSwipeMultiIamgeViewBinding(primaryPager, primaryPager);
  }
}
