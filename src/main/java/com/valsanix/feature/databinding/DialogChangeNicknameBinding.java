/*
 * Binds the dialog_change_nickname layout, with a FrameLayout root, to typed fields: two
 * BlurViews, two content labels, the et_xing and et_ming edit fields, cancel and sure text views
 * and a tips label. The flow matches the other bindings. inflate creates the tree, and bind looks
 * up ten required children in a fixed order. The first absent one aborts with a
 * NullPointerException naming its ID. contentLayout and rootView are the same root object.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;
import com.valsanix.lib_common_ui.widget.SourceSerifBoldEditText700;

import eightbitlab.com.blurview.BlurView;

public final class DialogChangeNicknameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurView1;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final SourceHanSerifBoldTextView700 content1;

  @NonNull
  public final SourceHanSerifBoldTextView700 content2;

  /**
   * The edit fields are exposed directly; reading, trimming or validating their text is left to
   * the code holding the binding.
   */
  @NonNull
  public final SourceSerifBoldEditText700 etMing;

  @NonNull
  public final SourceSerifBoldEditText700 etXing;

  @NonNull
  public final LinearLayout llMain;

  /**
   * This is the same instance as rootView, filled by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  /**
   * Plain field assignment with no checks; bind is the caller that has already confirmed every
   * view exists.
   */
  public DialogChangeNicknameBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull BlurView blurView1, @NonNull SourceHanSansTextView cancel,
      @NonNull SourceHanSerifBoldTextView700 content1, @NonNull SourceHanSerifBoldTextView700 content2,
      @NonNull SourceSerifBoldEditText700 etMing, @NonNull SourceSerifBoldEditText700 etXing,
      @NonNull LinearLayout llMain, @NonNull FrameLayout contentLayout,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifBoldTextView tips) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurView1 = blurView1;
    this.cancel = cancel;
    this.content1 = content1;
    this.content2 = content2;
    this.etMing = etMing;
    this.etXing = etXing;
    this.llMain = llMain;
    this.contentLayout = contentLayout;
    this.sure = sure;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so a non-null parent contributes only layout
    // params and the attach step stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.dialog_change_nickname, parent, false);
    // attachToParent true with a null parent fails at this call, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // A break from this labeled block skips the constructor call and leaves id holding the ID
    // whose lookup returned null.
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

      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content1;
      SourceHanSerifBoldTextView700 content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      SourceHanSerifBoldTextView700 content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      // et_ming is checked before et_xing, so if both are missing the error message names et_ming.
      id = R.id.et_ming;
      SourceSerifBoldEditText700 etMing = ViewBindings.findChildViewById(rootView, id);
      if (etMing == null) {
        break missingId;
      }

      id = R.id.et_xing;
      SourceSerifBoldEditText700 etXing = ViewBindings.findChildViewById(rootView, id);
      if (etXing == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root itself becomes contentLayout;
      // the cast fails if the root is not a FrameLayout.
      FrameLayout contentLayout = (FrameLayout) rootView;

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

      return new DialogChangeNicknameBinding((FrameLayout) rootView, blurView, blurView1, cancel,
          content1, content2, etMing, etXing, llMain, contentLayout, sure, tips);
    }
    // Builds the message from the resource name of the first missing ID, so a layout mismatch
    // points to the exact view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
