/*
 * Binds the views of the fragment_yueka_3 layout to typed final fields, so callers can reach them
 * without their own findViewById calls. Control runs from either inflate overload, which inflates
 * the layout and may add it to a parent, into bind. bind looks up each required child by id and
 * passes them all to the constructor. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id, so it returns a binding only when every looked-up view
 * exists. The root ConstraintLayout is held twice, as rootView and main, and getRoot returns it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.widget.GradientTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Meets the ViewBinding contract through getRoot; an instance holds no state beyond the view
 * references fixed at construction.
 */
public final class FragmentYueka3Binding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails with a ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every field here it is final and set once, so a binding always points at the views of the
   * one tree it was built from.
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

  /**
   * Fields keep the concrete classes requested in bind, such as GradientTextView and the SourceHan
   * classes, so callers can use their methods without a cast.
   */
  @NonNull
  public final GradientTextView coinBottom;

  @NonNull
  public final GradientTextView coinRight;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * The Guideline fields are ConstraintLayout helpers bound like any other child, so removing one
   * from the layout makes bind throw even if no code reads that field.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTop2;

  @NonNull
  public final Guideline guidelineTop3;

  @NonNull
  public final Guideline guidelineTop4;

  @NonNull
  public final Guideline guidelineTop5;

  @NonNull
  public final Guideline guidelineTop6;

  @NonNull
  public final Guideline guidelineTop7;

  @NonNull
  public final Guideline guidelineTop8;

  @NonNull
  public final Guideline guidelineTop9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Held as a plain View, the only type bind requests for this id, so callers get View methods
   * only unless they cast.
   */
  @NonNull
  public final View ivLiuguang;

  @NonNull
  public final GradientTextView leftNum;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Same object as rootView: bind takes it from the root by a cast instead of an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final GradientTextView numRight;

  @NonNull
  public final SourceHanSansTextView textView12;

  @NonNull
  public final SourceHanSerifBoldTextView600 textView15;

  @NonNull
  public final SourceHanSerifBoldTextView600 textView17;

  @NonNull
  public final SourceHanSerifBoldTextView textView19;

  @NonNull
  public final SourceHanSerifBoldTextView textView20;

  @NonNull
  public final SourceHanSerifTextView textView21;

  @NonNull
  public final SourceHanSerifBoldTextView textView22;

  @NonNull
  public final GradientTextView titleCoin;

  @NonNull
  public final SourceHanSerifTextView tvChakan;

  @NonNull
  public final SourceHanSerifTextView tvKaitong;

  @NonNull
  public final GradientTextView tvLeftCheng;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvMm;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvMoney;

  @NonNull
  public final GradientTextView tvRightCheng;

  @NonNull
  public final SourceHanSerifTextView tvTime;

  public FragmentYueka3Binding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout clDingyue, @NonNull ConstraintLayout clJiazeng,
      @NonNull ConstraintLayout clKaitong, @NonNull ConstraintLayout clKt,
      @NonNull GradientTextView coinBottom, @NonNull GradientTextView coinRight,
      @NonNull ConstraintLayout constraintLayout5, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineTop2,
      @NonNull Guideline guidelineTop3, @NonNull Guideline guidelineTop4,
      @NonNull Guideline guidelineTop5, @NonNull Guideline guidelineTop6,
      @NonNull Guideline guidelineTop7, @NonNull Guideline guidelineTop8,
      @NonNull Guideline guidelineTop9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull View ivLiuguang, @NonNull GradientTextView leftNum,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout main,
      @NonNull GradientTextView numRight, @NonNull SourceHanSansTextView textView12,
      @NonNull SourceHanSerifBoldTextView600 textView15,
      @NonNull SourceHanSerifBoldTextView600 textView17,
      @NonNull SourceHanSerifBoldTextView textView19,
      @NonNull SourceHanSerifBoldTextView textView20,
      @NonNull SourceHanSerifTextView textView21,
      @NonNull SourceHanSerifBoldTextView textView22, @NonNull GradientTextView titleCoin,
      @NonNull SourceHanSerifTextView tvChakan, @NonNull SourceHanSerifTextView tvKaitong,
      @NonNull GradientTextView tvLeftCheng, @NonNull SourceHanSerifBoldTextView600 tvMm,
      @NonNull SourceHanSerifBoldTextView600 tvMoney, @NonNull GradientTextView tvRightCheng,
      @NonNull SourceHanSerifTextView tvTime) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clDingyue = clDingyue;
    this.clJiazeng = clJiazeng;
    this.clKaitong = clKaitong;
    this.clKt = clKt;
    this.coinBottom = coinBottom;
    this.coinRight = coinRight;
    this.constraintLayout5 = constraintLayout5;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.guidelineTop2 = guidelineTop2;
    this.guidelineTop3 = guidelineTop3;
    this.guidelineTop4 = guidelineTop4;
    this.guidelineTop5 = guidelineTop5;
    this.guidelineTop6 = guidelineTop6;
    this.guidelineTop7 = guidelineTop7;
    this.guidelineTop8 = guidelineTop8;
    this.guidelineTop9 = guidelineTop9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivLiuguang = ivLiuguang;
    this.leftNum = leftNum;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.numRight = numRight;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.titleCoin = titleCoin;
    this.tvChakan = tvChakan;
    this.tvKaitong = tvKaitong;
    this.tvLeftCheng = tvLeftCheng;
    this.tvMm = tvMm;
    this.tvMoney = tvMoney;
    this.tvRightCheng = tvRightCheng;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrowing the View return type declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentYueka3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no LayoutParams and nothing is
    // attached; the caller must add the root itself before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYueka3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, not
    // the layout's root, and bind needs the root to cast and search. A non-null parent still
    // supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_yueka_3, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Adding after inflation places the view in the parent while root keeps referring to the
      // layout's own top view.
      parent.addView(root);
    }
    // bind checks the fresh view tree, so a mismatch between this class and the layout surfaces
    // here as a NullPointerException.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding
   * every id looked up below. Nothing is cached, so each call searches again and returns a new
   * binding.
   */
  @NonNull
  public static FragmentYueka3Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the constructor call and falls through to the throw after the block, giving
    // all failures one exit path.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, if cl_jiazeng and tv_time are both absent, blurView and clDingyue
      // are found, the break happens with id equal to R.id.cl_jiazeng, and tv_time is never
      // searched.
      id = R.id.blurView;
      // findChildViewById returns null when no view under rootView has the id. The declared
      // variable type sets the cast, so a view of another class under this id throws
      // ClassCastException here instead of breaking.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // Every step sets id before searching, so the value read by the throw always matches the
      // lookup that returned null.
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

      // The Guideline lookups follow the same rule as the visible views: each must exist under the
      // root or bind fails.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_top_2;
      Guideline guidelineTop2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop2 == null) {
        break missingId;
      }

      id = R.id.guideline_top_3;
      Guideline guidelineTop3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop3 == null) {
        break missingId;
      }

      id = R.id.guideline_top_4;
      Guideline guidelineTop4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop4 == null) {
        break missingId;
      }

      id = R.id.guideline_top_5;
      Guideline guidelineTop5 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop5 == null) {
        break missingId;
      }

      id = R.id.guideline_top_6;
      Guideline guidelineTop6 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop6 == null) {
        break missingId;
      }

      id = R.id.guideline_top_7;
      Guideline guidelineTop7 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop7 == null) {
        break missingId;
      }

      id = R.id.guideline_top_8;
      Guideline guidelineTop8 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop8 == null) {
        break missingId;
      }

      id = R.id.guideline_top_9;
      Guideline guidelineTop9 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop9 == null) {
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

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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

      id = R.id.iv_liuguang;
      // Requested as a plain View, so any view class under iv_liuguang passes this step.
      View ivLiuguang = ViewBindings.findChildViewById(rootView, id);
      if (ivLiuguang == null) {
        break missingId;
      }

      id = R.id.left_num;
      GradientTextView leftNum = ViewBindings.findChildViewById(rootView, id);
      if (leftNum == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // No id is assigned and no search is made because main is the root itself. A failed cast
      // here throws ClassCastException, and id still holds the previous lookup's value.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.textView15;
      SourceHanSerifBoldTextView600 textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      SourceHanSerifBoldTextView600 textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      SourceHanSerifBoldTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      SourceHanSerifBoldTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      SourceHanSerifTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      SourceHanSerifBoldTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.title_coin;
      GradientTextView titleCoin = ViewBindings.findChildViewById(rootView, id);
      if (titleCoin == null) {
        break missingId;
      }

      id = R.id.tv_chakan;
      SourceHanSerifTextView tvChakan = ViewBindings.findChildViewById(rootView, id);
      if (tvChakan == null) {
        break missingId;
      }

      id = R.id.tv_kaitong;
      SourceHanSerifTextView tvKaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvKaitong == null) {
        break missingId;
      }

      id = R.id.tv_left_cheng;
      GradientTextView tvLeftCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCheng == null) {
        break missingId;
      }

      id = R.id.tv_mm;
      SourceHanSerifBoldTextView600 tvMm = ViewBindings.findChildViewById(rootView, id);
      if (tvMm == null) {
        break missingId;
      }

      id = R.id.tv_money;
      SourceHanSerifBoldTextView600 tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_right_cheng;
      GradientTextView tvRightCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCheng == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every field except main has come from an id search.
      id = R.id.tv_time;
      SourceHanSerifTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast once more for the rootView
      // argument, giving the same object as main.
      return new FragmentYueka3Binding((ConstraintLayout) rootView, blurView, clDingyue, clJiazeng,
          clKaitong, clKt, coinBottom, coinRight, constraintLayout5, guidelineBottom, guidelineLeft,
          guidelineRight, guidelineTop, guidelineTop2, guidelineTop3, guidelineTop4, guidelineTop5,
          guidelineTop6, guidelineTop7, guidelineTop8, guidelineTop9, imageView10, imageView11,
          imageView5, imageView6, imageView7, imageView8, imageView9, ivLiuguang, leftNum,
          linearLayout10, linearLayout11, linearLayout2, main, numRight, textView12, textView15,
          textView17, textView19, textView20, textView21, textView22, titleCoin, tvChakan,
          tvKaitong, tvLeftCheng, tvMm, tvMoney, tvRightCheng, tvTime);
    }
    // id still holds the failed lookup's value. getResourceName turns it into a name of the form
    // package:type/entry, ending in id/cl_jiazeng for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required view fail at
    // bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
