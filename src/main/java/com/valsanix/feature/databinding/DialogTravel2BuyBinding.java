/*
 * Binds the dialog_travel2_buy layout to a ConstraintLayout root and eleven required children: six
 * SourceHanSansTextView fields, four ImageView fields and one LinearLayout. A caller gets the
 * binding either from inflate, which creates the tree, or from bind, which takes an existing tree.
 * Either way bind resolves every child by id in a fixed order and returns only when all eleven are
 * present. Otherwise it throws a NullPointerException naming the first absent id. Each final field
 * keeps a reference to a view inside the root returned by getRoot.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogTravel2BuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  /**
   * Bound from id coinnums_tv; the underscore is dropped and the next letter capitalised.
   */
  @NonNull
  public final SourceHanSansTextView coinnumsTv;

  @NonNull
  public final ImageView ivBuyIcon;

  @NonNull
  public final ImageView ivKey1;

  @NonNull
  public final ImageView ivKey2;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llDiscount;

  /**
   * The id shopCount is already camel case, so field and id share the same spelling.
   */
  @NonNull
  public final SourceHanSansTextView shopCount;

  @NonNull
  public final SourceHanSansTextView sure;

  /**
   * Bound from id tv_buy_num.
   */
  @NonNull
  public final SourceHanSansTextView tvBuyNum;

  /**
   * Bound from id tv_yuanjia.
   */
  @NonNull
  public final SourceHanSansTextView tvYuanjia;

  /**
   * Takes the views already resolved by bind; a direct call with arbitrary views bypasses the
   * presence checks bind performs.
   */
  public DialogTravel2BuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceHanSansTextView coinnumsTv,
      @NonNull ImageView ivBuyIcon, @NonNull ImageView ivKey1, @NonNull ImageView ivKey2,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llDiscount,
      @NonNull SourceHanSansTextView shopCount, @NonNull SourceHanSansTextView sure,
      @NonNull SourceHanSansTextView tvBuyNum, @NonNull SourceHanSansTextView tvYuanjia) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.coinnumsTv = coinnumsTv;
    this.ivBuyIcon = ivBuyIcon;
    this.ivKey1 = ivKey1;
    this.ivKey2 = ivKey2;
    this.ivProduct = ivProduct;
    this.llDiscount = llDiscount;
    this.shopCount = shopCount;
    this.sure = sure;
    this.tvBuyNum = tvBuyNum;
    this.tvYuanjia = tvYuanjia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2BuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2BuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the parent only contributes layout parameters.
    // addView then attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_travel2_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2BuyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the field order: cancel, coinnums_tv, iv_buy_icon, iv_key1, iv_key2,
    // iv_product, ll_discount, shopCount, sure, tv_buy_num, tv_yuanjia. For example, if iv_key2
    // and tv_buy_num are both missing, the fifth check breaks out first, id holds iv_key2, and
    // only iv_key2 appears in the message.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.coinnums_tv;
      SourceHanSansTextView coinnumsTv = ViewBindings.findChildViewById(rootView, id);
      if (coinnumsTv == null) {
        break missingId;
      }

      id = R.id.iv_buy_icon;
      ImageView ivBuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyIcon == null) {
        break missingId;
      }

      id = R.id.iv_key1;
      ImageView ivKey1 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey1 == null) {
        break missingId;
      }

      id = R.id.iv_key2;
      ImageView ivKey2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey2 == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // The view under ll_discount must be a LinearLayout, because the generic lookup infers its
      // type from this declaration.
      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.shopCount;
      SourceHanSansTextView shopCount = ViewBindings.findChildViewById(rootView, id);
      if (shopCount == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      SourceHanSansTextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_yuanjia;
      SourceHanSansTextView tvYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeeded; the ConstraintLayout cast on the root is
      // the one remaining way to fail, with ClassCastException.
      return new DialogTravel2BuyBinding((ConstraintLayout) rootView, cancel, coinnumsTv, ivBuyIcon,
          ivKey1, ivKey2, ivProduct, llDiscount, shopCount, sure, tvBuyNum, tvYuanjia);
    }
    // Resolved through the root's Resources, so the message carries the full package:id/name form
    // rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
