/*
 * Binds the activity_gallery layout to typed fields: ten children looked up by id, plus the root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind finds each child in a
 * fixed order and builds the binding only when all are present, otherwise it throws an exception
 * naming the missing id. rootContainer is not looked up; bind reuses the root for it, so
 * rootContainer and rootView refer to the same RelativeLayout.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout btnSelect;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final SourceHanSansTextView filtrateTv;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Holds the same object as rootView, not a separate child, because bind fills it with the cast
   * root.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final SourceHanSansTextView rare;

  @NonNull
  public final LinearLayout selectPop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SourceHanSansTextView time;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns each argument without checking it. bind supplies them only after every lookup has
   * succeeded.
   */
  public ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout btnSelect, @NonNull ImageView clickIv,
      @NonNull SourceHanSansTextView filtrateTv, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout rootContainer, @NonNull SourceHanSansTextView rare,
      @NonNull LinearLayout selectPop, @NonNull TabLayout tabLayout,
      @NonNull SourceHanSansTextView time, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.btnSelect = btnSelect;
    this.clickIv = clickIv;
    this.filtrateTv = filtrateTv;
    this.layout = layout;
    this.rootContainer = rootContainer;
    this.rare = rare;
    this.selectPop = selectPop;
    this.tabLayout = tabLayout;
    this.time = time;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. The addView below attaches it on request, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      RelativeLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      // The field clickIv comes from the id click_iv, so the field and id names differ here.
      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.filtrateTv;
      SourceHanSansTextView filtrateTv = ViewBindings.findChildViewById(rootView, id);
      if (filtrateTv == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even when later children are also missing.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rare;
      SourceHanSansTextView rare = ViewBindings.findChildViewById(rootView, id);
      if (rare == null) {
        break missingId;
      }

      id = R.id.selectPop;
      LinearLayout selectPop = ViewBindings.findChildViewById(rootView, id);
      if (selectPop == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time;
      SourceHanSansTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is passed twice, once as rootView and
      // once as rootContainer.
      return new ActivityGalleryBinding((RelativeLayout) rootView, back, btnSelect, clickIv,
          filtrateTv, layout, rootContainer, rare, selectPop, tabLayout, time, viewPager);
    }
    // id still holds the id of the failed lookup, and getResourceName renders it as a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
