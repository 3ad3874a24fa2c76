/*
 * Binds the item_shopping_layout3 layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind searches for twelve required children by id in a fixed order and
 * constructs the object only when every one is found. The root is cast to ConstraintLayout and
 * kept as both rootView and container. The first null lookup ends the search and raises an
 * exception naming that id, so no partly filled binding is ever returned.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

public final class ItemShoppingLayout3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buyIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView timeLimitedLeft;

  /**
   * Refers to the root itself, not a child; bind assigns it from the cast root, so no id check
   * guards it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Under the id linearLayout4, typed here as LinearLayout; a layout that puts a different class
   * at that id makes bind throw a ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout xiangouLayout;

  @NonNull
  public final SourceHanSerifBoldTextView buyNum;

  @NonNull
  public final SourceHanSerifBoldTextView name;

  @NonNull
  public final SourceHanSerifBoldTextView num;

  /**
   * Typed as plain TextView, so any TextView subclass placed under tv_renwu_name satisfies the
   * cast in bind.
   */
  @NonNull
  public final TextView renwuName;

  @NonNull
  public final SourceHanSerifTextView timeLimited;

  @NonNull
  public final TextView xgNum;

  @NonNull
  public final TextView xgShengyuNum;

  public ItemShoppingLayout3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buyIcon, @NonNull ImageView image, @NonNull ImageView timeLimitedLeft,
      @NonNull ConstraintLayout container, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout xiangouLayout, @NonNull SourceHanSerifBoldTextView buyNum,
      @NonNull SourceHanSerifBoldTextView name, @NonNull SourceHanSerifBoldTextView num,
      @NonNull TextView renwuName, @NonNull SourceHanSerifTextView timeLimited,
      @NonNull TextView xgNum, @NonNull TextView xgShengyuNum) {
    this.rootView = rootView;
    this.buyIcon = buyIcon;
    this.image = image;
    this.timeLimitedLeft = timeLimitedLeft;
    this.container = container;
    this.linearLayout = linearLayout;
    this.xiangouLayout = xiangouLayout;
    this.buyNum = buyNum;
    this.name = name;
    this.num = num;
    this.renwuName = renwuName;
    this.timeLimited = timeLimited;
    this.xgNum = xgNum;
    this.xgShengyuNum = xgShengyuNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params; the
    // optional addView then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_shopping_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingLayout3Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each step sets id before searching, so when the block is left early, id identifies exactly
    // the child that was absent; with tv_num and tv_xg_num both missing, tv_num is the one
    // reported.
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

      // The cast happens after the three image lookups; a root of another class throws a
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.linearLayout4;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_xiangou;
      LinearLayout xiangouLayout = ViewBindings.findChildViewById(rootView, id);
      if (xiangouLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      SourceHanSerifBoldTextView buyNum = ViewBindings.findChildViewById(rootView, id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SourceHanSerifBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_num;
      SourceHanSerifBoldTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_renwu_name;
      TextView renwuName = ViewBindings.findChildViewById(rootView, id);
      if (renwuName == null) {
        break missingId;
      }

      id = R.id.tv_time_limited;
      SourceHanSerifTextView timeLimited = ViewBindings.findChildViewById(rootView, id);
      if (timeLimited == null) {
        break missingId;
      }

      id = R.id.tv_xg_num;
      TextView xgNum = ViewBindings.findChildViewById(rootView, id);
      if (xgNum == null) {
        break missingId;
      }

      id = R.id.tv_xg_shengyu_num;
      TextView xgShengyuNum = ViewBindings.findChildViewById(rootView, id);
      if (xgShengyuNum == null) {
        break missingId;
      }

      return new ItemShoppingLayout3Binding((ConstraintLayout) rootView, buyIcon, image,
          timeLimitedLeft, container, linearLayout, xiangouLayout, buyNum, name, num, renwuName,
          timeLimited, xgNum, xgShengyuNum);
    }
    // The resource name replaces the raw integer so the message shows which id from the layout was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
