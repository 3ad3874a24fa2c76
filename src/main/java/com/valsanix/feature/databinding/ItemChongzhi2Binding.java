/*
 * Binds the item_chongzhi2 layout, a ConstraintLayout root with nine required children: three
 * ImageViews (imageView13, imageView4, ivImage), the ConstraintLayout linearLayout9, the
 * LinearLayout llGift, a SourceHanSerifBoldTextView700 and three SourceHanSerifBoldTextView900
 * text views. inflate builds the view tree and passes it to bind. bind looks up each child in turn
 * and constructs the binding only if all nine are present. Otherwise it throws with the resource
 * name of the first one it could not find.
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

public final class ItemChongzhi2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivImage;

  /**
   * Declared as ConstraintLayout, and bind casts the found view to that type, so the layout must
   * use a ConstraintLayout for this id.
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
   * Assigns each argument to its field without checking it. The non-null guarantee callers rely on
   * comes from bind, which never calls this with a missing view.
   */
  public ItemChongzhi2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView13,
      @NonNull ImageView imageView4, @NonNull ImageView ivImage,
      @NonNull ConstraintLayout linearLayout9, @NonNull LinearLayout llGift,
      @NonNull SourceHanSerifBoldTextView700 tvJzNum,
      @NonNull SourceHanSerifBoldTextView900 tvMoney,
      @NonNull SourceHanSerifBoldTextView900 tvMoneyType,
      @NonNull SourceHanSerifBoldTextView900 tvNum) {
    this.rootView = rootView;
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
  public static ItemChongzhi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChongzhi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but without attaching. The addView below attaches
    // on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chongzhi2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChongzhi2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // id is overwritten before each lookup, so on a break it holds the id that failed. For
    // example, if every view up to tv_money is present but tv_money_type is missing, the message
    // names tv_money_type and tv_num is never looked up.
    missingId: {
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
      // findChildViewById returns the generic type inferred from this assignment, so a view with
      // this id that is not a ConstraintLayout throws ClassCastException here rather than being
      // reported as missing.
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

      // Reached only after all nine lookups succeed; the cast additionally requires the layout
      // root to be a ConstraintLayout.
      return new ItemChongzhi2Binding((ConstraintLayout) rootView, imageView13, imageView4, ivImage,
          linearLayout9, llGift, tvJzNum, tvMoney, tvMoneyType, tvNum);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException message
    // identifies the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
