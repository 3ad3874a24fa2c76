/*
 * Provides typed access to the dialog_welfare_redemption layout: an input field for a code, two
 * text buttons, a tips label and a RelativeLayout container under a FrameLayout root. Either
 * inflate overload funnels into bind, which looks up the five children by ID. bind constructs the
 * binding only if all five are found; otherwise it throws, naming the first one missing.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceSerifEditText;

public final class DialogWelfareRedemptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SourceHanSansTextView cancel;

  /**
   * Text entry view with layout ID et_code; bind requires it to be a SourceSerifEditText.
   */
  @NonNull
  public final SourceSerifEditText etCode;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  public DialogWelfareRedemptionBinding(@NonNull FrameLayout rootView,
      @NonNull SourceHanSansTextView cancel, @NonNull SourceSerifEditText etCode,
      @NonNull RelativeLayout llMain, @NonNull SourceHanSansTextView sure,
      @NonNull SourceHanSerifBoldTextView tips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etCode = etCode;
    this.llMain = llMain;
    this.sure = sure;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params, for callers that set it as
    // content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root. Attaching, if requested, is done by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_welfare_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareRedemptionBinding bind(@NonNull View rootView) {
    int id;
    // Searches run cancel, et_code, ll_main, sure, tips. Because id is assigned before each
    // search, a break leaves the first absent one; for example, tips if only tips is missing.
    missingId: {
      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_code;
      SourceSerifEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.sure;
      SourceHanSansTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceHanSerifBoldTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a FrameLayout.
      return new DialogWelfareRedemptionBinding((FrameLayout) rootView, cancel, etCode, llMain,
          sure, tips);
    }
    // getResourceName turns the int ID into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
