/*
 * Binds the views of the fragment_yueka_3_2 layout to typed final fields, so callers can reach
 * each child without calling findViewById. Either inflate overload inflates the layout, can add it
 * to a parent, and then hands the root to bind. bind looks up every required child by ID in a
 * fixed order and stops at the first one that is absent, throwing an exception that names that
 * ID's resource. When every lookup succeeds, bind builds the binding through the constructor. All
 * fields are final and set once, so a binding keeps no state beyond those view references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.GradientTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds one reference per bound view of the layout. Instances normally come from bind or from
 * either inflate overload. They are tied to a single inflated view tree, so inflating the layout
 * again requires a new binding.
 */
public final class FragmentYueka32Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. When built by bind, this is the same object as
   * main.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Found by ID like the other children. Any setup it needs is left to the caller, because the
   * binding only stores the reference.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout clDingyue;

  @NonNull
  public final ConstraintLayout clJiazeng;

  @NonNull
  public final ConstraintLayout clKaitong;

  @NonNull
  public final ConstraintLayout clKt;

  @NonNull
  public final GradientTextView coinBottom;

  @NonNull
  public final GradientTextView coinRight;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * A ConstraintLayout Group is a helper rather than a container. Setting its visibility applies
   * to all the views it references, so these three fields let callers show or hide sets of views
   * with one call.
   */
  @NonNull
  public final Group groupRewardTipJs;

  @NonNull
  public final Group groupSubJs;

  @NonNull
  public final Group groupSubZh;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivGiftBox;

  @NonNull
  public final ImageView ivLiuguang;

  @NonNull
  public final GradientTextView leftNum;

  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final ConstraintLayout linearLayout19;

  @NonNull
  public final LinearLayout llBenefits1;

  @NonNull
  public final LinearLayout llBenefits2;

  @NonNull
  public final LinearLayout llBenefits3;

  @NonNull
  public final LinearLayout llBenefits4;

  @NonNull
  public final LinearLayout llRingCoin1;

  @NonNull
  public final LinearLayout llRingCoin2;

  /**
   * Not looked up by ID. bind fills it by casting the root view itself, so main and rootView refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final GradientTextView numRight;

  @NonNull
  public final SourceHanSansTextView textView12;

  @NonNull
  public final SourceHanSerifBoldTextView textView20;

  @NonNull
  public final GradientTextView titleCoin;

  @NonNull
  public final SourceHanSerifBoldTextView tvBenefits1;

  @NonNull
  public final SourceHanSerifBoldTextView tvBenefits2;

  @NonNull
  public final SourceHanSerifBoldTextView tvBenefits3;

  @NonNull
  public final SourceHanSerifBoldTextView tvBenefits4;

  @NonNull
  public final SourceHanSerifBoldTextView tvBenefitsTitle;

  @NonNull
  public final SourceHanSerifTextView tvChakan;

  @NonNull
  public final SourceHanSerifBoldTextView tvInDingyue;

  @NonNull
  public final SourceHanSerifBoldTextView tvInDingyueJs;

  @NonNull
  public final SourceHanSerifBoldTextView tvKaitong;

  @NonNull
  public final GradientTextView tvLeftCheng;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvMo;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvMoney;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvReward1Js;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvReward2Js;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvRewardTipZh;

  @NonNull
  public final GradientTextView tvRightCheng;

  @NonNull
  public final SourceHanSerifBoldTextView tvSubExpiredTime;

  @NonNull
  public final SourceHanSerifBoldTextView tvSubExpiredTimeJs;

  @NonNull
  public final SourceHanSerifTextView tvSvipBenefitsTip;

  @NonNull
  public final SourceHanSerifBoldTextView tvUpdateJs;

  @NonNull
  public final SourceHanSerifBoldTextView tvUpdateZh;

  public FragmentYueka32Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull ConstraintLayout clDingyue,
      @NonNull ConstraintLayout clJiazeng, @NonNull ConstraintLayout clKaitong,
      @NonNull ConstraintLayout clKt, @NonNull GradientTextView coinBottom,
      @NonNull GradientTextView coinRight, @NonNull ConstraintLayout constraintLayout5,
      @NonNull Group groupRewardTipJs, @NonNull Group groupSubJs, @NonNull Group groupSubZh,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView ivGiftBox, @NonNull ImageView ivLiuguang,
      @NonNull GradientTextView leftNum, @NonNull ConstraintLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull ConstraintLayout linearLayout19,
      @NonNull LinearLayout llBenefits1, @NonNull LinearLayout llBenefits2,
      @NonNull LinearLayout llBenefits3, @NonNull LinearLayout llBenefits4,
      @NonNull LinearLayout llRingCoin1, @NonNull LinearLayout llRingCoin2,
      @NonNull ConstraintLayout main, @NonNull GradientTextView numRight,
      @NonNull SourceHanSansTextView textView12, @NonNull SourceHanSerifBoldTextView textView20,
      @NonNull GradientTextView titleCoin, @NonNull SourceHanSerifBoldTextView tvBenefits1,
      @NonNull SourceHanSerifBoldTextView tvBenefits2,
      @NonNull SourceHanSerifBoldTextView tvBenefits3,
      @NonNull SourceHanSerifBoldTextView tvBenefits4,
      @NonNull SourceHanSerifBoldTextView tvBenefitsTitle,
      @NonNull SourceHanSerifTextView tvChakan, @NonNull SourceHanSerifBoldTextView tvInDingyue,
      @NonNull SourceHanSerifBoldTextView tvInDingyueJs,
      @NonNull SourceHanSerifBoldTextView tvKaitong, @NonNull GradientTextView tvLeftCheng,
      @NonNull SourceHanSerifBoldTextView600 tvMo, @NonNull SourceHanSerifBoldTextView600 tvMoney,
      @NonNull SourceHanSerifBoldTextView700 tvReward1Js,
      @NonNull SourceHanSerifBoldTextView700 tvReward2Js,
      @NonNull SourceHanSerifBoldTextView700 tvRewardTipZh,
      @NonNull GradientTextView tvRightCheng,
      @NonNull SourceHanSerifBoldTextView tvSubExpiredTime,
      @NonNull SourceHanSerifBoldTextView tvSubExpiredTimeJs,
      @NonNull SourceHanSerifTextView tvSvipBenefitsTip,
      @NonNull SourceHanSerifBoldTextView tvUpdateJs, @NonNull SourceHanSerifBoldTextView tvUpdateZh) {
    // Assignment order mirrors the parameter order. Many parameters share a type, such as
    // ConstraintLayout or SourceHanSerifBoldTextView, so a swapped argument in a caller would
    // still compile and silently bind the wrong view.
    this.rootView = rootView;
    this.blurView = blurView;
    this.clDingyue = clDingyue;
    this.clJiazeng = clJiazeng;
    this.clKaitong = clKaitong;
    this.clKt = clKt;
    this.coinBottom = coinBottom;
    this.coinRight = coinRight;
    this.constraintLayout5 = constraintLayout5;
    this.groupRewardTipJs = groupRewardTipJs;
    this.groupSubJs = groupSubJs;
    this.groupSubZh = groupSubZh;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivGiftBox = ivGiftBox;
    this.ivLiuguang = ivLiuguang;
    this.leftNum = leftNum;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout19 = linearLayout19;
    this.llBenefits1 = llBenefits1;
    this.llBenefits2 = llBenefits2;
    this.llBenefits3 = llBenefits3;
    this.llBenefits4 = llBenefits4;
    this.llRingCoin1 = llRingCoin1;
    this.llRingCoin2 = llRingCoin2;
    this.main = main;
    this.numRight = numRight;
    this.textView12 = textView12;
    this.textView20 = textView20;
    this.titleCoin = titleCoin;
    this.tvBenefits1 = tvBenefits1;
    this.tvBenefits2 = tvBenefits2;
    this.tvBenefits3 = tvBenefits3;
    this.tvBenefits4 = tvBenefits4;
    this.tvBenefitsTitle = tvBenefitsTitle;
    this.tvChakan = tvChakan;
    this.tvInDingyue = tvInDingyue;
    this.tvInDingyueJs = tvInDingyueJs;
    this.tvKaitong = tvKaitong;
    this.tvLeftCheng = tvLeftCheng;
    this.tvMo = tvMo;
    this.tvMoney = tvMoney;
    this.tvReward1Js = tvReward1Js;
    this.tvReward2Js = tvReward2Js;
    this.tvRewardTipZh = tvRewardTipZh;
    this.tvRightCheng = tvRightCheng;
    this.tvSubExpiredTime = tvSubExpiredTime;
    this.tvSubExpiredTimeJs = tvSubExpiredTimeJs;
    this.tvSvipBenefitsTip = tvSvipBenefitsTip;
    this.tvUpdateJs = tvUpdateJs;
    this.tvUpdateZh = tvUpdateZh;
  }

  /**
   * Satisfies the ViewBinding contract. The returned view is what a fragment would hand back as
   * its content view.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the root stored at construction and never looks it up again.
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML have no parent to resolve
   * against and are dropped by LayoutInflater. Use the three-argument overload when those
   * attributes matter.
   */
  @NonNull
  public static FragmentYueka32Binding inflate(@NonNull LayoutInflater inflater) {
    // The false flag means nothing is attached, which is required because there is no parent to
    // attach to.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only so LayoutInflater can build correct layout params for the
   * root. The inflater itself is always told not to attach.
   */
  @NonNull
  public static FragmentYueka32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below. LayoutInflater.inflate with attach set to true
    // would return the parent instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_yueka_3_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params generated during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated root, for example one produced by the inflate overloads or inflated
   * by a fragment some other way. Each lookup searches the descendants of rootView for one ID. The
   * first ID that yields null ends the search and causes an exception, so the result is either a
   * fully populated binding or no binding at all.
   */
  @NonNull
  public static FragmentYueka32Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup just failed, which the error message then reports.
    int id;
    // Every failed lookup breaks out of this block to the throw below. Reaching the return inside
    // the block means all children were found.
    missingId: {
      id = R.id.blurView;
      // findChildViewById returns null when no descendant has this ID. Its generic result is cast
      // to the variable's declared type on assignment, so a view of another class under this ID
      // throws ClassCastException instead of being treated as missing.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and that order decides which ID is
      // reported when several are absent. For example, if both cl_kaitong and cl_kt are missing,
      // only cl_kaitong is named.
      id = R.id.cl_dingyue;
      ConstraintLayout clDingyue = ViewBindings.findChildViewById(rootView, id);
      if (clDingyue == null) {
        break missingId;
      }

      id = R.id.cl_jiazeng;
      ConstraintLayout clJiazeng = ViewBindings.findChildViewById(rootView, id);
      if (clJiazeng == null) {
        break missingId;
      }

      id = R.id.cl_kaitong;
      ConstraintLayout clKaitong = ViewBindings.findChildViewById(rootView, id);
      if (clKaitong == null) {
        break missingId;
      }

      id = R.id.cl_kt;
      ConstraintLayout clKt = ViewBindings.findChildViewById(rootView, id);
      if (clKt == null) {
        break missingId;
      }

      id = R.id.coin_bottom;
      GradientTextView coinBottom = ViewBindings.findChildViewById(rootView, id);
      if (coinBottom == null) {
        break missingId;
      }

      id = R.id.coin_right;
      GradientTextView coinRight = ViewBindings.findChildViewById(rootView, id);
      if (coinRight == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      // A Group is found the same way as an ordinary view, because it is itself a View child
      // placed in the ConstraintLayout hierarchy.
      id = R.id.group_reward_tip_js;
      Group groupRewardTipJs = ViewBindings.findChildViewById(rootView, id);
      if (groupRewardTipJs == null) {
        break missingId;
      }

      id = R.id.group_sub_js;
      Group groupSubJs = ViewBindings.findChildViewById(rootView, id);
      if (groupSubJs == null) {
        break missingId;
      }

      id = R.id.group_sub_zh;
      Group groupSubZh = ViewBindings.findChildViewById(rootView, id);
      if (groupSubZh == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_gift_box;
      ImageView ivGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBox == null) {
        break missingId;
      }

      id = R.id.iv_liuguang;
      ImageView ivLiuguang = ViewBindings.findChildViewById(rootView, id);
      if (ivLiuguang == null) {
        break missingId;
      }

      // The local type must match the field and constructor parameter type. Changing a view's
      // class in the XML means changing it in all three places, or the cast on assignment fails at
      // runtime.
      id = R.id.left_num;
      GradientTextView leftNum = ViewBindings.findChildViewById(rootView, id);
      if (leftNum == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      ConstraintLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      ConstraintLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.ll_benefits1;
      LinearLayout llBenefits1 = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits1 == null) {
        break missingId;
      }

      id = R.id.ll_benefits2;
      LinearLayout llBenefits2 = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits2 == null) {
        break missingId;
      }

      id = R.id.ll_benefits3;
      LinearLayout llBenefits3 = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits3 == null) {
        break missingId;
      }

      id = R.id.ll_benefits4;
      LinearLayout llBenefits4 = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits4 == null) {
        break missingId;
      }

      // The two ll_ring_coin lookups are as mandatory as the rest. The layout must contain both,
      // even if one is hidden, or binding fails.
      id = R.id.ll_ring_coin1;
      LinearLayout llRingCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (llRingCoin1 == null) {
        break missingId;
      }

      id = R.id.ll_ring_coin2;
      LinearLayout llRingCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (llRingCoin2 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants. There is no null check here, and a root that is not a ConstraintLayout throws
      // ClassCastException at this line.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. The id variable still holds ll_ring_coin2 at this
      // point, which is harmless because it is overwritten before the next check.
      id = R.id.num_right;
      GradientTextView numRight = ViewBindings.findChildViewById(rootView, id);
      if (numRight == null) {
        break missingId;
      }

      id = R.id.textView12;
      SourceHanSansTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView20;
      SourceHanSerifBoldTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.title_coin;
      GradientTextView titleCoin = ViewBindings.findChildViewById(rootView, id);
      if (titleCoin == null) {
        break missingId;
      }

      id = R.id.tv_benefits1;
      SourceHanSerifBoldTextView tvBenefits1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits1 == null) {
        break missingId;
      }

      id = R.id.tv_benefits2;
      SourceHanSerifBoldTextView tvBenefits2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits2 == null) {
        break missingId;
      }

      id = R.id.tv_benefits3;
      SourceHanSerifBoldTextView tvBenefits3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits3 == null) {
        break missingId;
      }

      id = R.id.tv_benefits4;
      SourceHanSerifBoldTextView tvBenefits4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits4 == null) {
        break missingId;
      }

      // Alphabetical ordering puts tv_benefits_title after tv_benefits1 through tv_benefits4,
      // because the digit characters sort before the underscore.
      id = R.id.tv_benefits_title;
      SourceHanSerifBoldTextView tvBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.tv_chakan;
      SourceHanSerifTextView tvChakan = ViewBindings.findChildViewById(rootView, id);
      if (tvChakan == null) {
        break missingId;
      }

      id = R.id.tv_in_dingyue;
      SourceHanSerifBoldTextView tvInDingyue = ViewBindings.findChildViewById(rootView, id);
      if (tvInDingyue == null) {
        break missingId;
      }

      id = R.id.tv_in_dingyue_js;
      SourceHanSerifBoldTextView tvInDingyueJs = ViewBindings.findChildViewById(rootView, id);
      if (tvInDingyueJs == null) {
        break missingId;
      }

      id = R.id.tv_kaitong;
      SourceHanSerifBoldTextView tvKaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvKaitong == null) {
        break missingId;
      }

      id = R.id.tv_left_cheng;
      GradientTextView tvLeftCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCheng == null) {
        break missingId;
      }

      // tv_mo is checked before tv_money. If both are absent, the message names tv_mo.
      id = R.id.tv_mo;
      SourceHanSerifBoldTextView600 tvMo = ViewBindings.findChildViewById(rootView, id);
      if (tvMo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      SourceHanSerifBoldTextView600 tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_reward1_js;
      SourceHanSerifBoldTextView700 tvReward1Js = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1Js == null) {
        break missingId;
      }

      id = R.id.tv_reward2_js;
      SourceHanSerifBoldTextView700 tvReward2Js = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2Js == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip_zh;
      SourceHanSerifBoldTextView700 tvRewardTipZh = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTipZh == null) {
        break missingId;
      }

      id = R.id.tv_right_cheng;
      GradientTextView tvRightCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCheng == null) {
        break missingId;
      }

      id = R.id.tv_sub_expired_time;
      SourceHanSerifBoldTextView tvSubExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubExpiredTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_expired_time_js;
      SourceHanSerifBoldTextView tvSubExpiredTimeJs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubExpiredTimeJs == null) {
        break missingId;
      }

      id = R.id.tv_svip_benefits_tip;
      SourceHanSerifTextView tvSvipBenefitsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSvipBenefitsTip == null) {
        break missingId;
      }

      id = R.id.tv_update_js;
      SourceHanSerifBoldTextView tvUpdateJs = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateJs == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every required child has been found and the constructor can
      // be called.
      id = R.id.tv_update_zh;
      SourceHanSerifBoldTextView tvUpdateZh = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateZh == null) {
        break missingId;
      }

      // main is passed twice, first as rootView and again as the main field, so both refer to the
      // cast root. Arguments must follow the constructor's parameter order exactly.
      return new FragmentYueka32Binding(main, blurView, clDingyue, clJiazeng, clKaitong, clKt,
          coinBottom, coinRight, constraintLayout5, groupRewardTipJs, groupSubJs, groupSubZh,
          imageView10, imageView11, imageView6, imageView7, imageView8, imageView9, ivGiftBox,
          ivLiuguang, leftNum, linearLayout10, linearLayout11, linearLayout19, llBenefits1,
          llBenefits2, llBenefits3, llBenefits4, llRingCoin1, llRingCoin2, main, numRight,
          textView12, textView20, titleCoin, tvBenefits1, tvBenefits2, tvBenefits3, tvBenefits4,
          tvBenefitsTitle, tvChakan, tvInDingyue, tvInDingyueJs, tvKaitong, tvLeftCheng, tvMo,
          tvMoney, tvReward1Js, tvReward2Js, tvRewardTipZh, tvRightCheng, tvSubExpiredTime,
          tvSubExpiredTimeJs, tvSvipBenefitsTip, tvUpdateJs, tvUpdateZh);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // that integer into a readable package:type/entry name. For example, a missing cl_kt yields a
    // name ending in id/cl_kt.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a descriptive message is thrown instead of returning null, so
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
