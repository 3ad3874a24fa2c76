/*
 * Binds the activity_chat_history layout to an object holding typed references to its five
 * required child views and its RelativeLayout root. The inflate overloads hand a new root to bind.
 * bind looks up back, blurView, imageView, recycleView and swipeRefreshLayout in that order, stops
 * at the first one absent and throws an exception naming it, and otherwise builds the binding with
 * only final fields.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

import eightbitlab.com.blurview.BlurView;

public final class ActivityChatHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: bind takes it from the root instead of searching for it, because the
   * lookup covers only the root's descendants.
   */
  @NonNull
  public final RelativeLayout rlChatBackground;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityChatHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull BlurView blurView, @NonNull ImageView imageView,
      @NonNull RelativeLayout rlChatBackground, @NonNull RecyclerView recycleView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.back = back;
    this.blurView = blurView;
    this.imageView = imageView;
    this.rlChatBackground = rlChatBackground;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout parameters for that
    // parent while the inflater still returns the root; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast runs only after three lookups have succeeded; a root that is not a
      // RelativeLayout fails here with ClassCastException, before recycleView and
      // swipeRefreshLayout are checked.
      RelativeLayout rlChatBackground = (RelativeLayout) rootView;

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityChatHistoryBinding((RelativeLayout) rootView, back, blurView, imageView,
          rlChatBackground, recycleView, swipeRefreshLayout);
    }
    // On failure, id holds the last id assigned. So if both back and recycleView are missing, the
    // message names back, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
