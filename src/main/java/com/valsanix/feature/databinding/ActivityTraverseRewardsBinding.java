/*
 * Binds the rewards screen: an ImageView under iv_back and a RecyclerView under rv_rewards, both
 * beneath a ConstraintLayout root. inflate turns R.layout.activity_traverse_rewards into views and
 * passes the root to bind. bind checks the two ids in that order before building the instance.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

/**
 * Holds the views of R.layout.activity_traverse_rewards.
 * bind throws rather than return a binding with a view missing.
 */
public final class ActivityTraverseRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the reference is kept here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvRewards;

  public ActivityTraverseRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvRewards) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraverseRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraverseRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the next lines so the inflater
    // returns the layout's root for bind.
    View root = inflater.inflate(R.layout.activity_traverse_rewards, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraverseRewardsBinding bind(@NonNull View rootView) {
    // The first view not found is named in the exception.
    int id;
    // If both views are absent, only iv_back is named, because the break happens at the first
    // failed check.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups pass. Any other root class throws
      // ClassCastException here.
      return new ActivityTraverseRewardsBinding((ConstraintLayout) rootView, ivBack, rvRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
