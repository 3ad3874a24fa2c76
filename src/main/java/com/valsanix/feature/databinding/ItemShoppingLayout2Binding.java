/*
 * Binds the item_shopping_layout2 layout to typed fields. inflate creates the view tree and passes
 * its root to bind. bind finds each of eleven required children by id in a fixed order and builds
 * the object only when all of them are present. The root is cast to ConstraintLayout and stored
 * twice, as rootView and container. If any lookup returns null, bind stops at that child and
 * throws with its resource name, so callers get either a complete binding or an exception, never a
 * partial one.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

public final class ItemShoppingLayout2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView timeLimitedLeft;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under the id linearLayout4 and typed as ConstraintLayout despite its name; if the layout
   * declares another view class there, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout xiangouLayout;

  @NonNull
  public final SourceHanSerifBoldTextView700 buyNum;

  @NonNull
  public final SourceHanSansTextView limitTip;

  @NonNull
  public final SourceHanSerifBoldTextView600 name;

  @NonNull
  public final SourceHanSansTextView num;

  @NonNull
  public final SourceHanSansTextView renwuName;

  @NonNull
  public final SourceHanSerifBoldTextView timeLimited;

  public ItemShoppingLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buyIcon, @NonNull ImageView image, @NonNull ImageView timeLimitedLeft,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout linearLayout,
      @NonNull LinearLayout xiangouLayout, @NonNull SourceHanSerifBoldTextView700 buyNum,
      @NonNull SourceHanSansTextView limitTip, @NonNull SourceHanSerifBoldTextView600 name,
      @NonNull SourceHanSansTextView num, @NonNull SourceHanSansTextView renwuName,
      @NonNull SourceHanSerifBoldTextView timeLimited) {
    this.rootView = rootView;
    this.buyIcon = buyIcon;
    this.image = image;
    this.timeLimitedLeft = timeLimitedLeft;
    this.container = container;
    this.linearLayout = linearLayout;
    this.xiangouLayout = xiangouLayout;
    this.buyNum = buyNum;
    this.limitTip = limitTip;
    this.name = name;
    this.num = num;
    this.renwuName = renwuName;
    this.timeLimited = timeLimited;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred to the addView below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_shopping_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingLayout2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and the first absent id wins: if both tv_name and tv_num are
    // missing, the exception names only tv_name.
    missingId: {
      id = R.id.iv_buy_icon;
      ImageView buyIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_time_limited_left;
      ImageView timeLimitedLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitedLeft == null) {
        break missingId;
      }

      // Uses the root directly with no null check; a root that is not a ConstraintLayout throws a
      // ClassCastException here, after the three image lookups and before the remaining children
      // are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_xiangou;
      LinearLayout xiangouLayout = ViewBindings.findChildViewById(rootView, id);
      if (xiangouLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      // The declared class is enforced by the generic cast at this assignment, so a plain TextView
      // under tv_buy_num would fail here rather than return null.
      SourceHanSerifBoldTextView700 buyNum = ViewBindings.findChildViewById(rootView, id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.tv_limit_tip;
      SourceHanSansTextView limitTip = ViewBindings.findChildViewById(rootView, id);
      if (limitTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView600 name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_num;
      SourceHanSansTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_renwu_name;
      SourceHanSansTextView renwuName = ViewBindings.findChildViewById(rootView, id);
      if (renwuName == null) {
        break missingId;
      }

      id = R.id.tv_time_limited;
      SourceHanSerifBoldTextView timeLimited = ViewBindings.findChildViewById(rootView, id);
      if (timeLimited == null) {
        break missingId;
      }

      return new ItemShoppingLayout2Binding((ConstraintLayout) rootView, buyIcon, image,
          timeLimitedLeft, container, linearLayout, xiangouLayout, buyNum, limitTip, name, num,
          renwuName, timeLimited);
    }
    // getResourceName turns the integer id into its package:id/entry form for the message; id
    // still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
