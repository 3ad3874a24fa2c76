/*
 * Binds the dialog_setinherit_password layout: a ConstraintLayout root holding four BlurView
 * instances, a LinearLayout and six text views, among them an id text, a password text and a copy
 * text. inflate creates the tree and passes it to bind, which runs eleven id lookups in
 * declaration order and constructs the holder only when all succeed. Any instance therefore has
 * every field non-null, so callers need no null checks. The binding itself configures no blur and
 * sets no text.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

import eightbitlab.com.blurview.BlurView;

public final class DialogSetinheritPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four BlurView fields map one-to-one to the ids blurView, blurView1, blurView2 and
   * blurView3; this binding does not set up their blur sources.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurView1;

  @NonNull
  public final BlurView blurView2;

  @NonNull
  public final BlurView blurView3;

  /**
   * Typed as a SourceHanSansTextView, not a button class, and resolved from R.id.btn_confirm.
   */
  @NonNull
  public final SourceHanSansTextView btnConfirm;

  /**
   * Resolved from R.id.main; it is searched for under the root, so it is a descendant and not
   * rootView itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SourceHanSansTextView textView10;

  @NonNull
  public final SourceHanSansTextView textView13;

  @NonNull
  public final SourceHanSansTextView tvCopy;

  /**
   * The bold variant, unlike the other five text views; resolved from R.id.tv_yinji_id.
   */
  @NonNull
  public final SourceHanSansBoldTextView tvYinjiId;

  /**
   * Resolved from R.id.tv_yinji_pasw.
   */
  @NonNull
  public final SourceHanSansTextView tvYinjiPasw;

  public DialogSetinheritPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull BlurView blurView1, @NonNull BlurView blurView2,
      @NonNull BlurView blurView3, @NonNull SourceHanSansTextView btnConfirm,
      @NonNull LinearLayout mainLayout, @NonNull SourceHanSansTextView textView10,
      @NonNull SourceHanSansTextView textView13, @NonNull SourceHanSansTextView tvCopy,
      @NonNull SourceHanSansBoldTextView tvYinjiId, @NonNull SourceHanSansTextView tvYinjiPasw) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurView1 = blurView1;
    this.blurView2 = blurView2;
    this.blurView3 = blurView3;
    this.btnConfirm = btnConfirm;
    this.mainLayout = mainLayout;
    this.textView10 = textView10;
    this.textView13 = textView13;
    this.tvCopy = tvCopy;
    this.tvYinjiId = tvYinjiId;
    this.tvYinjiPasw = tvYinjiPasw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetinheritPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetinheritPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the actual attach, if requested, is the addView
    // call that follows.
    View root = inflater.inflate(R.layout.dialog_setinherit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetinheritPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With eleven checks, id ends as the first id whose lookup returned null; e.g. if blurView2 is
    // missing, blurView3 onward are never searched and the exception names blurView2.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurView1;
      BlurView blurView1 = ViewBindings.findChildViewById(rootView, id);
      if (blurView1 == null) {
        break missingId;
      }

      id = R.id.blurView2;
      BlurView blurView2 = ViewBindings.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

      id = R.id.blurView3;
      BlurView blurView3 = ViewBindings.findChildViewById(rootView, id);
      if (blurView3 == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      SourceHanSansTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      SourceHanSansTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView13;
      SourceHanSansTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      SourceHanSansTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_yinji_id;
      SourceHanSansBoldTextView tvYinjiId = ViewBindings.findChildViewById(rootView, id);
      if (tvYinjiId == null) {
        break missingId;
      }

      id = R.id.tv_yinji_pasw;
      SourceHanSansTextView tvYinjiPasw = ViewBindings.findChildViewById(rootView, id);
      if (tvYinjiPasw == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the four BlurViews share one
      // type, so swapping two of them would still compile.
      return new DialogSetinheritPasswordBinding((ConstraintLayout) rootView, blurView, blurView1,
          blurView2, blurView3, btnConfirm, mainLayout, textView10, textView13, tvCopy, tvYinjiId,
          tvYinjiPasw);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
