/*
 * Holds typed references to the views of the dialog_travel_buy layout, so callers can reach them
 * without repeated lookups. Both inflate methods create the layout and pass its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind finds each required child by id in a
 * fixed order and calls the constructor only after all eleven are found. Otherwise it throws,
 * naming the first missing id, so a returned binding never has an unset field.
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

public final class DialogTravelBuyBinding implements ViewBinding {
  /**
   * Top view of the layout and the value that getRoot returns; it is the same view that was handed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  /**
   * Bound to the id iv_buy_icon, and product below is bound to iv_product. The field names drop
   * the prefix, so search the layout by id, not by field name.
   */
  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final ImageView leftLine;

  @NonNull
  public final ImageView product;

  @NonNull
  public final ImageView rightLine;

  @NonNull
  public final LinearLayout lincont;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSansTextView tvBuyNum;

  @NonNull
  public final SourceHanSansTextView tvContent;

  @NonNull
  public final SourceHanSansTextView tvYuanjia;

  public DialogTravelBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull ImageView buyIcon, @NonNull ImageView leftLine,
      @NonNull ImageView product, @NonNull ImageView rightLine, @NonNull LinearLayout lincont,
      @NonNull LinearLayout llDiscount, @NonNull SourceHanSansTextView sure,
      @NonNull SourceHanSansTextView tvBuyNum, @NonNull SourceHanSansTextView tvContent,
      @NonNull SourceHanSansTextView tvYuanjia) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.buyIcon = buyIcon;
    this.leftLine = leftLine;
    this.product = product;
    this.rightLine = rightLine;
    this.lincont = lincont;
    this.llDiscount = llDiscount;
    this.sure = sure;
    this.tvBuyNum = tvBuyNum;
    this.tvContent = tvContent;
    this.tvYuanjia = tvYuanjia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravelBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it. Passing false delays
    // attaching, so it happens only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_travel_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelBuyBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, and a failed lookup leaves the labeled block with id
    // unchanged. Example: if cancel is found but iv_buy_icon is absent, the checks stop there with
    // id equal to R.id.iv_buy_icon.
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

      id = R.id.iv_left_line;
      ImageView leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.iv_right_line;
      ImageView rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.lincont;
      LinearLayout lincont = ViewBindings.findChildViewById(rootView, id);
      if (lincont == null) {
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
      SourceHanSansTextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_yuanjia;
      SourceHanSansTextView tvYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogTravelBuyBinding((ConstraintLayout) rootView, cancel, buyIcon, leftLine,
          product, rightLine, lincont, llDiscount, sure, tvBuyNum, tvContent, tvYuanjia);
    }
    // getResourceName gives the full package:type/entry name, so for the example above the message
    // ends in id/iv_buy_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
