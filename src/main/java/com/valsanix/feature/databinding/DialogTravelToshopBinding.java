/*
 * Gives typed access to the views of the dialog_travel_toshop layout. The inflate methods create
 * the layout and pass its root to bind, which can also bind an existing view. bind finds ten
 * required children in a fixed order, builds the binding only when all are present, and otherwise
 * throws, naming the first missing id.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

public final class DialogTravelToshopBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final ImageView buyIcon;

  /**
   * Looked up by the id iv_key1, while buyIcon uses iv_buy_icon and product uses iv_product. An
   * error message names these ids, not the field names.
   */
  @NonNull
  public final ImageView key1Icon;

  @NonNull
  public final ImageView product;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final SourceHanSansTextView sure;

  /**
   * Declared as a plain TextView, unlike the other text fields, so any TextView in the layout
   * under tv_buy_num satisfies bind.
   */
  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final SourceHanSansTextView tvRemainCoins;

  @NonNull
  public final SourceHanSansTextView tvXh;

  @NonNull
  public final SourceHanSansTextView tvYuanjia;

  public DialogTravelToshopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull ImageView buyIcon, @NonNull ImageView key1Icon,
      @NonNull ImageView product, @NonNull LinearLayout llDiscount,
      @NonNull SourceHanSansTextView sure, @NonNull TextView tvBuyNum,
      @NonNull SourceHanSansTextView tvRemainCoins, @NonNull SourceHanSansTextView tvXh,
      @NonNull SourceHanSansTextView tvYuanjia) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.buyIcon = buyIcon;
    this.key1Icon = key1Icon;
    this.product = product;
    this.llDiscount = llDiscount;
    this.sure = sure;
    this.tvBuyNum = tvBuyNum;
    this.tvRemainCoins = tvRemainCoins;
    this.tvXh = tvXh;
    this.tvYuanjia = tvYuanjia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravelToshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelToshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches by hand only when attachToParent is
    // true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_travel_toshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelToshopBinding bind(@NonNull View rootView) {
    // Records the id under lookup. Example: if cancel and iv_buy_icon are found but iv_key1 is
    // not, the block exits with id equal to R.id.iv_key1, and the remaining seven lookups never
    // run.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_buy_icon;
      ImageView buyIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyIcon == null) {
        break missingId;
      }

      id = R.id.iv_key1;
      ImageView key1Icon = ViewBindings.findChildViewById(rootView, id);
      if (key1Icon == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_remain_coins;
      SourceHanSansTextView tvRemainCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCoins == null) {
        break missingId;
      }

      id = R.id.tv_xh;
      SourceHanSansTextView tvXh = ViewBindings.findChildViewById(rootView, id);
      if (tvXh == null) {
        break missingId;
      }

      id = R.id.tv_yuanjia;
      SourceHanSansTextView tvYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia == null) {
        break missingId;
      }

      // Reached only after all ten lookups have passed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogTravelToshopBinding((ConstraintLayout) rootView, cancel, buyIcon, key1Icon,
          product, llDiscount, sure, tvBuyNum, tvRemainCoins, tvXh, tvYuanjia);
    }
    // The thrown message carries the full resource name; for the example above it ends in
    // id/iv_key1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
