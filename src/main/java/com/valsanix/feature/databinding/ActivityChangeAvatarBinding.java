/*
 * Turns the activity_change_avatar layout into one object that holds a typed reference to each
 * view it needs. Callers either inflate the layout through one of the inflate overloads, which
 * pass the new root to bind, or hand an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed sequence. It stops at the first one that is absent and reports
 * it by resource name; otherwise it passes every view to the constructor. The resulting object has
 * only final fields, so it holds no state beyond the references fixed at construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

import eightbitlab.com.blurview.BlurView;

/**
 * Implements ViewBinding so that generic code can reach the layout root through getRoot without
 * knowing this concrete set of fields; every field is final and is assigned once in the
 * constructor.
 */
public final class ActivityChangeAvatarBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts the supplied view to ConstraintLayout, so a root of any
   * other type makes bind fail with ClassCastException before this is ever set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurViewBg;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatImageView direction;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final SourceHanSansEditText editText;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivCTop;

  @NonNull
  public final RoundedImageView ivCamera;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout linearLayout22;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llSure;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself instead of
   * searching for it; the child lookup covers only descendants of the root, never the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView rlBack;

  @NonNull
  public final SourceHanSerifBoldTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView700 textView;

  @NonNull
  public final SourceHanSansTextView textView11;

  @NonNull
  public final SourceHanSansTextView textView16;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final SourceHanSansTextView tips;

  @NonNull
  public final SourceHanSansTextView tv11;

  @NonNull
  public final SourceHanSansTextView tvFirstTips;

  @NonNull
  public final SourceHanSansTextView tvFirstTips2;

  @NonNull
  public final SourceHanSansTextView tvNotice;

  @NonNull
  public final SourceHanSansTextView tvNumWords;

  @NonNull
  public final SourceHanSansTextView tvRandomDesc;

  @NonNull
  public final SourceHanSansTextView tvRemainTimes;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvSubmit;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each argument as given, without checks; the non-null guarantee comes from bind, which
   * only reaches this constructor after every lookup succeeded and passes the same object for
   * rootView and main.
   */
  public ActivityChangeAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull BlurView blurViewBg, @NonNull ImageView clickIv,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull AppCompatImageView direction, @NonNull LinearLayout dotLayout,
      @NonNull SourceHanSansEditText editText, @NonNull Guideline guidelineBottom,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivCTop, @NonNull RoundedImageView ivCamera,
      @NonNull ImageView ivNotice, @NonNull LinearLayout linearLayout22,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llSure,
      @NonNull ConstraintLayout main, @NonNull ImageView rlBack,
      @NonNull SourceHanSerifBoldTextView sure,
      @NonNull SourceHanSerifBoldTextView700 textView,
      @NonNull SourceHanSansTextView textView11, @NonNull SourceHanSansTextView textView16,
      @NonNull TextView textView24, @NonNull SourceHanSansTextView tips,
      @NonNull SourceHanSansTextView tv11, @NonNull SourceHanSansTextView tvFirstTips,
      @NonNull SourceHanSansTextView tvFirstTips2, @NonNull SourceHanSansTextView tvNotice,
      @NonNull SourceHanSansTextView tvNumWords, @NonNull SourceHanSansTextView tvRandomDesc,
      @NonNull SourceHanSansTextView tvRemainTimes,
      @NonNull SourceHanSerifBoldTextView700 tvSubmit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurViewBg = blurViewBg;
    this.clickIv = clickIv;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.direction = direction;
    this.dotLayout = dotLayout;
    this.editText = editText;
    this.guidelineBottom = guidelineBottom;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCTop = ivCTop;
    this.ivCamera = ivCamera;
    this.ivNotice = ivNotice;
    this.linearLayout22 = linearLayout22;
    this.linearLayout3 = linearLayout3;
    this.llSure = llSure;
    this.main = main;
    this.rlBack = rlBack;
    this.sure = sure;
    this.textView = textView;
    this.textView11 = textView11;
    this.textView16 = textView16;
    this.textView24 = textView24;
    this.tips = tips;
    this.tv11 = tv11;
    this.tvFirstTips = tvFirstTips;
    this.tvFirstTips2 = tvFirstTips2;
    this.tvNotice = tvNotice;
    this.tvNumWords = tvNumWords;
    this.tvRandomDesc = tvRandomDesc;
    this.tvRemainTimes = tvRemainTimes;
    this.tvSubmit = tvSubmit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view handed to bind, not any parent it may later have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root have no parent type to be
    // resolved against, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // for that parent type and still return the inflated root itself; with attach set to true the
    // inflater would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_change_avatar, parent, false);
    // Attaching happens here, after inflation, so a true flag needs a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, including one inflated elsewhere; on failure it throws instead
   * of returning null, so no caller ever holds a binding with an absent view.
   */
  @NonNull
  public static ActivityChangeAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The lookups run in the order written, so when several views are absent only the first one
      // is reported. For example, if click_iv and editText are both missing, click_iv is checked
      // third and editText eighth, so the message names click_iv.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurViewBg;
      BlurView blurViewBg = ViewBindings.findChildViewById(rootView, id);
      if (blurViewBg == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIv = ViewBindings.findChildViewById(rootView, id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.direction;
      AppCompatImageView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.dotLayout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      SourceHanSansEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_c_top;
      ImageView ivCTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCTop == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      RoundedImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.linearLayout22;
      LinearLayout linearLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout22 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      // The child lookup never searches the root, so main comes from casting rootView. This cast
      // runs only after the sixteen lookups above have succeeded, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_back;
      ImageView rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSerifBoldTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.textView;
      SourceHanSerifBoldTextView700 textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView11;
      SourceHanSansTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView16;
      SourceHanSansTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSansTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_11;
      SourceHanSansTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_first_tips;
      SourceHanSansTextView tvFirstTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTips == null) {
        break missingId;
      }

      id = R.id.tv_first_tips2;
      SourceHanSansTextView tvFirstTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTips2 == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      SourceHanSansTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_num_words;
      SourceHanSansTextView tvNumWords = ViewBindings.findChildViewById(rootView, id);
      if (tvNumWords == null) {
        break missingId;
      }

      id = R.id.tv_random_desc;
      SourceHanSansTextView tvRandomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomDesc == null) {
        break missingId;
      }

      id = R.id.tv_remain_times;
      SourceHanSansTextView tvRemainTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimes == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SourceHanSerifBoldTextView700 tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This is the last required lookup, so failing here means every earlier view was found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view, so each constructor argument is
      // non-null; rootView is cast again for the first argument, which gives the same object that
      // was stored in main.
      return new ActivityChangeAvatarBinding((ConstraintLayout) rootView, blurView, blurViewBg,
          clickIv, constraintLayout2, constraintLayout3, direction, dotLayout, editText,
          guidelineBottom, ivAvatarBg, ivCTop, ivCamera, ivNotice, linearLayout22, linearLayout3,
          llSure, main, rlBack, sure, textView, textView11, textView16, textView24, tips, tv11,
          tvFirstTips, tvFirstTips2, tvNotice, tvNumWords, tvRandomDesc, tvRemainTimes, tvSubmit,
          viewPager);
    }
    // Turns the numeric id that is still held in id into its full resource name, in
    // package:type/entry form, so the message is readable; getResourceName throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here stops callers from ever receiving a partly bound object, so code
    // using the fields needs no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
