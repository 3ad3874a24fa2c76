/*
 * Holds typed references to the fifteen views of the dialog_traver2_death_buy layout: the
 * ConstraintLayout root plus fourteen views found under it by id. Callers get an instance either
 * from inflate, which builds the layout and then hands the new root to bind, or by calling bind on
 * a root that is already inflated. The constructor only stores what bind resolved. bind looks up
 * every child in a fixed order and stops at the first absent id, so a binding it returns has every
 * field filled.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class DialogTraver2DeathBuyBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns this same instance. bind casts whatever view it is
   * given to ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifBoldTextView cancel;

  @NonNull
  public final ImageView ivBuyIcon;

  @NonNull
  public final ImageView ivShopXh;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final SourceHanSerifTextView shopCount;

  @NonNull
  public final SourceHanSerifBoldTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvBuyNum;

  @NonNull
  public final SourceHanSerifTextView tvContent;

  @NonNull
  public final ImageView tvDismiss;

  @NonNull
  public final SourceHanSerifTextView tvLs;

  @NonNull
  public final SourceHanSerifTextView tvYouhuiNum;

  @NonNull
  public final SourceHanSerifTextView tvYuanjia;

  /**
   * Stores the views as given and does no lookup or null check of its own, so code calling it
   * directly instead of through bind must pass views from the matching layout.
   */
  public DialogTraver2DeathBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifBoldTextView cancel, @NonNull ImageView ivBuyIcon,
      @NonNull ImageView ivShopXh, @NonNull LinearLayout linearLayout14,
      @NonNull LinearLayout linearLayout4, @NonNull SourceHanSerifTextView shopCount,
      @NonNull SourceHanSerifBoldTextView sure, @NonNull SourceHanSerifBoldTextView tips,
      @NonNull SourceHanSerifBoldTextView700 tvBuyNum, @NonNull SourceHanSerifTextView tvContent,
      @NonNull ImageView tvDismiss, @NonNull SourceHanSerifTextView tvLs,
      @NonNull SourceHanSerifTextView tvYouhuiNum, @NonNull SourceHanSerifTextView tvYuanjia) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ivBuyIcon = ivBuyIcon;
    this.ivShopXh = ivShopXh;
    this.linearLayout14 = linearLayout14;
    this.linearLayout4 = linearLayout4;
    this.shopCount = shopCount;
    this.sure = sure;
    this.tips = tips;
    this.tvBuyNum = tvBuyNum;
    this.tvContent = tvContent;
    this.tvDismiss = tvDismiss;
    this.tvLs = tvLs;
    this.tvYouhuiNum = tvYouhuiNum;
    this.tvYuanjia = tvYuanjia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTraver2DeathBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTraver2DeathBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new root. Attaching is done by hand below, so bind still receives the layout
    // root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_traver2_death_buy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTraver2DeathBuyBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so leaving the block early keeps the id of the view that
    // was not found. For example, if cancel and iv_buy_icon are found but iv_shop_xh is not, the
    // message names iv_shop_xh and none of the eleven later ids are checked.
    int id;
    missingId: {
      id = R.id.cancel;
      SourceHanSerifBoldTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_buy_icon;
      ImageView ivBuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyIcon == null) {
        break missingId;
      }

      id = R.id.iv_shop_xh;
      ImageView ivShopXh = ViewBindings.findChildViewById(rootView, id);
      if (ivShopXh == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.shopCount;
      SourceHanSerifTextView shopCount = ViewBindings.findChildViewById(rootView, id);
      if (shopCount == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSerifBoldTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSerifBoldTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      SourceHanSerifBoldTextView700 tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SourceHanSerifTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      ImageView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_ls;
      SourceHanSerifTextView tvLs = ViewBindings.findChildViewById(rootView, id);
      if (tvLs == null) {
        break missingId;
      }

      id = R.id.tv_youhui_num;
      SourceHanSerifTextView tvYouhuiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvYouhuiNum == null) {
        break missingId;
      }

      id = R.id.tv_yuanjia;
      SourceHanSerifTextView tvYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanjia == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new DialogTraver2DeathBuyBinding((ConstraintLayout) rootView, cancel, ivBuyIcon,
          ivShopXh, linearLayout14, linearLayout4, shopCount, sure, tips, tvBuyNum, tvContent,
          tvDismiss, tvLs, tvYouhuiNum, tvYuanjia);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // a missing view is reported as a NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
