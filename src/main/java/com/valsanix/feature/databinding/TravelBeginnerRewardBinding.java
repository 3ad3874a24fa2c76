/*
 * Holds typed references to the views of the travel_beginner_reward layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind looks up six child views in a
 * fixed order and builds the instance only when every one is present. A missing view ends the
 * lookup with a NullPointerException that names its id. All fields are final and set once in the
 * constructor, so an instance always points at the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class TravelBeginnerRewardBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgg;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final ImageView ivProductImgCg;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final SourceHanSansTextView tvProductName;

  @NonNull
  public final SourceHanSansTextView tvProductPrice;

  /**
   * Stores the references as given, without any of bind's lookups, so nothing here checks that the
   * views belong to one inflated tree.
   */
  public TravelBeginnerRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgg,
      @NonNull ImageView ivProductImg, @NonNull ImageView ivProductImgCg,
      @NonNull RelativeLayout rlReward, @NonNull SourceHanSansTextView tvProductName,
      @NonNull SourceHanSansTextView tvProductPrice) {
    this.rootView = rootView;
    this.ivBgg = ivBgg;
    this.ivProductImg = ivProductImg;
    this.ivProductImgCg = ivProductImgCg;
    this.rlReward = rlReward;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelBeginnerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root element, so the layout
    // attributes on that element are not applied, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelBeginnerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies the root's layout
    // params and the attach happens below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.travel_beginner_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelBeginnerRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_bgg;
      ImageView ivBgg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgg == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.iv_product_img_cg;
      ImageView ivProductImgCg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImgCg == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      SourceHanSansTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      SourceHanSansTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // The cast comes only after all six children are found, so a root that is not a
      // ConstraintLayout raises a ClassCastException, not the missing-view error.
      return new TravelBeginnerRewardBinding((ConstraintLayout) rootView, ivBgg, ivProductImg,
          ivProductImgCg, rlReward, tvProductName, tvProductPrice);
    }
    // getResourceName turns the int id into its full name, of the form package:id/iv_product_img
    // when iv_product_img is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
