/*
 * Binds the views of the chat-history layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. Bind
 * resolves six children by id, reuses the root itself as container, and builds the holder. A
 * missing child aborts with a NullPointerException naming its id. The binding keeps only these
 * references, so one instance belongs to one inflated view tree.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class ActivityTravelChatHistroyBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout ivLoad;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Not looked up by id: bind casts the root to ConstraintLayout, so this always equals rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The parameter order puts container before recycler, unlike the field order; bind passes its
   * arguments in this same order.
   */
  public ActivityTravelChatHistroyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView ivBg, @NonNull RelativeLayout ivLoad,
      @NonNull ImageView loadingImage, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivBg = ivBg;
    this.ivLoad = ivLoad;
    this.loadingImage = loadingImage;
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelChatHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelChatHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive the root's layout
    // params from it, and attaching is then done by addView. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_travel_chat_histroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelChatHistroyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // After a break, id still holds the last id attempted, so it names exactly the view that was
    // not found. For example, if btn_back and iv_bg exist but iv_load does not, the exception
    // names iv_load and recycler is never checked.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_load;
      RelativeLayout ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot take the missing-view path; a root that is not
      // a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityTravelChatHistroyBinding((ConstraintLayout) rootView, btnBack, ivBg,
          ivLoad, loadingImage, container, recycler, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
