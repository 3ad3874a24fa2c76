/*
 * Holds direct references to the children of the dialog_feedback layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up sixteen children by id in a fixed order and builds the object only if each one is
 * found; otherwise it throws, naming the first absent id. Every field is final and is set once in
 * the constructor.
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
import com.valsanix.lib_common_ui.widget.SourceHanSansEditText;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;

public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the passed view to ConstraintLayout, so a root of any other type
   * fails with ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final SourceHanSansEditText editText;

  @NonNull
  public final SourceHanSansTextView etNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llQb;

  @NonNull
  public final SourceHanSerifBoldTextView700 textView;

  @NonNull
  public final SourceHanSansTextView tv1;

  @NonNull
  public final SourceHanSansTextView tv11;

  @NonNull
  public final SourceHanSansTextView tv2;

  @NonNull
  public final SourceHanSansTextView tv3;

  @NonNull
  public final SourceHanSansTextView tv4;

  @NonNull
  public final SourceHanSansTextView tv5;

  @NonNull
  public final SourceHanSansTextView tvChose;

  @NonNull
  public final SourceHanSansTextView tvSubmit;

  /**
   * Stores the views as given and does no checks, so any caller other than bind must itself pass
   * non-null children of the right layout.
   */
  public DialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull SourceHanSansEditText editText,
      @NonNull SourceHanSansTextView etNum, @NonNull ImageView ivClose, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llPop, @NonNull LinearLayout llQb,
      @NonNull SourceHanSerifBoldTextView700 textView, @NonNull SourceHanSansTextView tv1,
      @NonNull SourceHanSansTextView tv11, @NonNull SourceHanSansTextView tv2,
      @NonNull SourceHanSansTextView tv3, @NonNull SourceHanSansTextView tv4,
      @NonNull SourceHanSansTextView tv5, @NonNull SourceHanSansTextView tvChose,
      @NonNull SourceHanSansTextView tvSubmit) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.editText = editText;
    this.etNum = etNum;
    this.ivClose = ivClose;
    this.ivStatus = ivStatus;
    this.llPop = llPop;
    this.llQb = llQb;
    this.textView = textView;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvChose = tvChose;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the same ConstraintLayout that bind received, with a narrower type than the View the
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller adds getRoot() to a
   * container or dialog itself.
   */
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to create layout parameters. Attaching is done separately
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id equal to the first missing child. For
    // example, with ll_pop absent, the block stops there and textView through tv_submit are never
    // searched.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.editText;
      SourceHanSansEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_num;
      SourceHanSansTextView etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.ll_qb;
      LinearLayout llQb = ViewBindings.findChildViewById(rootView, id);
      if (llQb == null) {
        break missingId;
      }

      id = R.id.textView;
      SourceHanSerifBoldTextView700 textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      SourceHanSansTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      SourceHanSansTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      SourceHanSansTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      SourceHanSansTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      SourceHanSansTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      SourceHanSansTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_chose;
      SourceHanSansTextView tvChose = ViewBindings.findChildViewById(rootView, id);
      if (tvChose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SourceHanSansTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned a view, so every argument passed here is
      // non-null.
      return new DialogFeedbackBinding((ConstraintLayout) rootView, constraintLayout3, editText,
          etNum, ivClose, ivStatus, llPop, llQb, textView, tv1, tv11, tv2, tv3, tv4, tv5, tvChose,
          tvSubmit);
    }
    // The message carries the full resource name of the id left in id; if iv_close is absent, for
    // instance, it names iv_close rather than a later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
