/*
 * Binds the dialog_change_birth layout, whose root is a FrameLayout, to typed fields: three
 * BlurViews, day and month NumberPickers, cancel and sure text views, a tips label and several
 * container layouts. inflate builds the tree, and bind looks up eleven required children by ID in
 * order, failing on the first missing one. Only after all lookups pass does the constructor store
 * the references. contentLayout is the root itself rather than a separate child.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

import eightbitlab.com.blurview.BlurView;

public final class DialogChangeBirthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurView1;

  @NonNull
  public final BlurView blurView2;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final RelativeLayout llMain;

  /**
   * This is the same FrameLayout instance as rootView; bind fills it by casting the root, not by
   * an ID lookup.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * The pickers are handed over exactly as inflated; this binding sets no minimum, maximum or
   * value on either of them.
   */
  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  /**
   * Stores references only and checks nothing, so the non-null guarantee holds only for bindings
   * built through bind.
   */
  public DialogChangeBirthBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull BlurView blurView1, @NonNull BlurView blurView2, @NonNull SourceHanSansTextView cancel,
      @NonNull NumberPicker dayPicker, @NonNull LinearLayout linearLayout20,
      @NonNull LinearLayout linearLayout21, @NonNull RelativeLayout llMain,
      @NonNull FrameLayout contentLayout, @NonNull NumberPicker monthPicker,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifBoldTextView tips) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurView1 = blurView1;
    this.blurView2 = blurView2;
    this.cancel = cancel;
    this.dayPicker = dayPicker;
    this.linearLayout20 = linearLayout20;
    this.linearLayout21 = linearLayout21;
    this.llMain = llMain;
    this.contentLayout = contentLayout;
    this.monthPicker = monthPicker;
    this.sure = sure;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params; the view is attached
    // by the explicit addView that follows.
    View root = inflater.inflate(R.layout.dialog_change_birth, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBirthBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // Every null result jumps past the return with id set to the missing view's ID; reaching the
    // constructor call means all eleven lookups succeeded.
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

      id = R.id.cancel;
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The day picker is checked before the month picker; the lookup order only decides which ID
      // is reported when more than one view is missing.
      id = R.id.dayPicker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The root is not among the children that findChildViewById searches, so it is cast
      // directly; a root that is not a FrameLayout causes a ClassCastException here.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.monthPicker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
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

      return new DialogChangeBirthBinding((FrameLayout) rootView, blurView, blurView1, blurView2,
          cancel, dayPicker, linearLayout20, linearLayout21, llMain, contentLayout, monthPicker,
          sure, tips);
    }
    // Resolves the failed int ID to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
