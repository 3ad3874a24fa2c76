/*
 * Holds the views of an inflated monthly-card page so callers can reach them without lookups. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * the root to bind. bind finds all seventeen children by id in a fixed order and builds the
 * binding, or throws on the first one that is absent. Every field is final and set once in the
 * constructor, so the binding never changes which views it holds.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

/**
 * Binding for fragment_yueka_1_2 (MonthlyCard1Fragment): the normal monthly card with its price, expiry and buy button.
 */
public final class FragmentYueka12Binding implements ViewBinding {
  /**
   * The inflated root itself, also returned by getRoot. bind gets it by casting the view it is
   * given, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView ivShine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  /**
   * layoutNormal and layoutSpecial, like layoutUnsubscribed and layoutSubscribed, are separate
   * required views. The binding sets no visibility, so which view of a pair shows is up to the
   * caller.
   */
  @NonNull
  public final ConstraintLayout layoutNormal;

  @NonNull
  public final ConstraintLayout layoutSpecial;

  @NonNull
  public final ConstraintLayout layoutUnsubscribed;

  @NonNull
  public final ConstraintLayout layoutSubscribed;

  @NonNull
  public final TextView tvExpireNormal;

  @NonNull
  public final TextView tvExpireSpecial;

  /**
   * btnBuy is typed as a ConstraintLayout, not a Button, so without a cast only View and ViewGroup
   * methods are available on it.
   */
  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvJpTip;

  public FragmentYueka12Binding(@NonNull final ConstraintLayout root,
      @NonNull final ConstraintLayout layoutContent,
      @NonNull final ImageView ivShine,
      @NonNull final TextView tvTitle,
      @NonNull final TextView tvDesc1,
      @NonNull final TextView tvDesc2,
      @NonNull final TextView tvDesc3,
      @NonNull final ConstraintLayout layoutNormal,
      @NonNull final ConstraintLayout layoutSpecial,
      @NonNull final ConstraintLayout layoutUnsubscribed,
      @NonNull final ConstraintLayout layoutSubscribed,
      @NonNull final TextView tvExpireNormal,
      @NonNull final TextView tvExpireSpecial,
      @NonNull final ConstraintLayout btnBuy,
      @NonNull final TextView tvCurrency,
      @NonNull final TextView tvPrice,
      @NonNull final TextView tvPriceTip,
      @NonNull final TextView tvJpTip) {
    this.root = root;
    this.layoutContent = layoutContent;
    this.ivShine = ivShine;
    this.tvTitle = tvTitle;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.layoutNormal = layoutNormal;
    this.layoutSpecial = layoutSpecial;
    this.layoutUnsubscribed = layoutUnsubscribed;
    this.layoutSubscribed = layoutSubscribed;
    this.tvExpireNormal = tvExpireNormal;
    this.tvExpireSpecial = tvExpireSpecial;
    this.btnBuy = btnBuy;
    this.tvCurrency = tvCurrency;
    this.tvPrice = tvPrice;
    this.tvPriceTip = tvPriceTip;
    this.tvJpTip = tvJpTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentYueka12Binding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYueka12Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_yueka_1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYueka12Binding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      final ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_shine;
      final ImageView ivShine = ViewBindings.findChildViewById(rootView, id);
      if (ivShine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      final TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      final TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      final TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      final ConstraintLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layout_special;
      final ConstraintLayout layoutSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.layout_unsubscribed;
      final ConstraintLayout layoutUnsubscribed = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnsubscribed == null) {
        break missingId;
      }

      id = R.id.layout_subscribed;
      final ConstraintLayout layoutSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribed == null) {
        break missingId;
      }

      id = R.id.tv_expire_normal;
      final TextView tvExpireNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireNormal == null) {
        break missingId;
      }

      id = R.id.tv_expire_special;
      final TextView tvExpireSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireSpecial == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      final ConstraintLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      final TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_price;
      final TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      final TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_jp_tip;
      final TextView tvJpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJpTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding a view of any other type
      // throws ClassCastException here, after all lookups have succeeded.
      return new FragmentYueka12Binding((ConstraintLayout) rootView, layoutContent, ivShine, tvTitle, tvDesc1, tvDesc2, tvDesc3, layoutNormal, layoutSpecial, layoutUnsubscribed, layoutSubscribed, tvExpireNormal, tvExpireSpecial, btnBuy, tvCurrency, tvPrice, tvPriceTip, tvJpTip);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than as a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
