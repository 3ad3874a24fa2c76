/*
 * Gives typed, non-null access to the views of the fragment_yueka_1 layout: nested constraint
 * layouts, guidelines, images, linear layouts, and text view subclasses from lib_common_ui.widget.
 * Callers either inflate, which creates the tree and can add it to a parent, or call bind on an
 * existing tree. Both reach the constructor only after all thirty child ids have been found. A
 * missing child stops binding with an exception that names its resource, so a layout edit that
 * drops or renames an id fails at bind time rather than later.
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
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView600;
import com.valsanix.lib_common_ui.widget.SourceHanSerifTextView;

/**
 * Each field is final and set once, so a binding keeps pointing at the tree it was built from;
 * inflating again produces a separate binding.
 */
public final class FragmentYueka1Binding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not found by id: it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDingyue;

  @NonNull
  public final ConstraintLayout clKaitong;

  @NonNull
  public final ConstraintLayout clKt;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Guidelines are ConstraintLayout helper views that take no space on screen. They are still
   * required like any other child, so removing one from the layout makes bind throw even if no
   * code reads the field.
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
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView iv2;

  /**
   * Declared as plain View, so any view class carrying this id is accepted; code that needs a
   * subtype must cast it itself.
   */
  @NonNull
  public final View ivLiuguang;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout19;

  /**
   * The declared text view classes must match what the layout builds; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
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
  public final SourceHanSerifBoldTextView tvKaitong;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvMo;

  @NonNull
  public final SourceHanSerifBoldTextView600 tvMoney;

  @NonNull
  public final SourceHanSerifTextView tvTime;

  /**
   * Assigns the given views without checks; bind passes them in declaration order, and because
   * many parameters share a type, swapping two arguments would compile yet bind the wrong views.
   */
  public FragmentYueka1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDingyue, @NonNull ConstraintLayout clKaitong,
      @NonNull ConstraintLayout clKt, @NonNull ConstraintLayout constraintLayout5,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineTop2, @NonNull Guideline guidelineTop3,
      @NonNull Guideline guidelineTop4, @NonNull ImageView imageView10,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView iv2, @NonNull View ivLiuguang,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout19,
      @NonNull SourceHanSansTextView textView12, @NonNull SourceHanSerifBoldTextView600 textView15,
      @NonNull SourceHanSerifBoldTextView600 textView17,
      @NonNull SourceHanSerifBoldTextView textView19,
      @NonNull SourceHanSerifBoldTextView textView20, @NonNull SourceHanSerifTextView textView21,
      @NonNull SourceHanSerifBoldTextView tvKaitong, @NonNull SourceHanSerifBoldTextView600 tvMo,
      @NonNull SourceHanSerifBoldTextView600 tvMoney, @NonNull SourceHanSerifTextView tvTime) {
    this.rootView = rootView;
    this.clDingyue = clDingyue;
    this.clKaitong = clKaitong;
    this.clKt = clKt;
    this.constraintLayout5 = constraintLayout5;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.guidelineTop2 = guidelineTop2;
    this.guidelineTop3 = guidelineTop3;
    this.guidelineTop4 = guidelineTop4;
    this.imageView10 = imageView10;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.iv2 = iv2;
    this.ivLiuguang = ivLiuguang;
    this.linearLayout10 = linearLayout10;
    this.linearLayout19 = linearLayout19;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.tvKaitong = tvKaitong;
    this.tvMo = tvMo;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  /**
   * Returning the ConstraintLayout type spares callers a cast when they need the root as a
   * constraint layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYueka1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYueka1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it,
    // while adding is done below; if attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_yueka_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYueka1Binding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return at the end of this block and falls through
    // to the exception, so lookups stop at the first absent id in the order written.
    missingId: {
      id = R.id.cl_dingyue;
      ConstraintLayout clDingyue = ViewBindings.findChildViewById(rootView, id);
      if (clDingyue == null) {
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

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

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

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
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

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // Because the lookup uses the base View type, this check only tests that some view with the
      // id exists, whatever its class.
      id = R.id.iv_liuguang;
      View ivLiuguang = ViewBindings.findChildViewById(rootView, id);
      if (ivLiuguang == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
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

      id = R.id.tv_kaitong;
      SourceHanSerifBoldTextView tvKaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvKaitong == null) {
        break missingId;
      }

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

      id = R.id.tv_time;
      SourceHanSerifTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentYueka1Binding((ConstraintLayout) rootView, clDingyue, clKaitong, clKt,
          constraintLayout5, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop,
          guidelineTop2, guidelineTop3, guidelineTop4, imageView10, imageView6, imageView7,
          imageView8, imageView9, iv2, ivLiuguang, linearLayout10, linearLayout19, textView12,
          textView15, textView17, textView19, textView20, textView21, tvKaitong, tvMo, tvMoney,
          tvTime);
    }
    // id still holds the lookup that failed. For instance, if the tv_money view were absent, the
    // lookups through tv_mo would succeed, tv_time would never be checked, and the message would
    // name tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates to whoever called bind or either
    // inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
