/*
 * Binds the item_chongzhi layout to typed fields. The layout has a ConstraintLayout root and ten
 * required children, the same set ItemChongzhi2Binding binds plus the ConstraintLayout
 * constraintLayout4. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves every child once, in declaration order, and returns a binding only when all are found.
 * A missing child stops the lookups and raises a NullPointerException whose message carries that
 * child's resource name. The fields are final, so a binding keeps the same view references for its
 * lifetime.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView900;

public final class ItemChongzhiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking this id is reported as missing constraintLayout4
   * regardless of which other views are absent.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as ConstraintLayout, and bind's assignment casts to it, so the layout must use a
   * ConstraintLayout under this id.
   */
  @NonNull
  public final ConstraintLayout linearLayout9;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvJzNum;

  @NonNull
  public final SourceHanSerifBoldTextView900 tvMoney;

  @NonNull
  public final SourceHanSerifBoldTextView900 tvMoneyType;

  @NonNull
  public final SourceHanSerifBoldTextView900 tvNum;

  /**
   * Copies the eleven references into final fields without validation; only bind checks that each
   * view exists before calling this.
   */
  public ItemChongzhiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView13,
      @NonNull ImageView imageView4, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout linearLayout9, @NonNull LinearLayout llGift,
      @NonNull SourceHanSerifBoldTextView700 tvJzNum,
      @NonNull SourceHanSerifBoldTextView900 tvMoney,
      @NonNull SourceHanSerifBoldTextView900 tvMoneyType,
      @NonNull SourceHanSerifBoldTextView900 tvNum) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.imageView13 = imageView13;
    this.imageView4 = imageView4;
    this.ivImage = ivImage;
    this.linearLayout9 = linearLayout9;
    this.llGift = llGift;
    this.tvJzNum = tvJzNum;
    this.tvMoney = tvMoney;
    this.tvMoneyType = tvMoneyType;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChongzhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChongzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done afterward by
    // addView, which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_chongzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChongzhiBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // Each step sets id, looks the view up under rootView and breaks on null, so the code after
    // the block runs only for the first absent view. With ll_gift missing, for example,
    // constraintLayout4 through linearLayout9 are found, id stays at R.id.ll_gift, and the message
    // names ll_gift.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      ConstraintLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_jz_num;
      SourceHanSerifBoldTextView700 tvJzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJzNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The found view is cast to SourceHanSerifBoldTextView900 by this assignment, so a different
      // view type under tv_money throws ClassCastException rather than a missing-view error.
      SourceHanSerifBoldTextView900 tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_type;
      SourceHanSerifBoldTextView900 tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_num;
      SourceHanSerifBoldTextView900 tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Constructed only after every lookup has returned non-null; the root must be a
      // ConstraintLayout or this cast fails.
      return new ItemChongzhiBinding((ConstraintLayout) rootView, constraintLayout4, imageView13,
          imageView4, ivImage, linearLayout9, llGift, tvJzNum, tvMoney, tvMoneyType, tvNum);
    }
    // getResourceName yields the id's package:type/entry name, which is appended to a fixed prefix
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
