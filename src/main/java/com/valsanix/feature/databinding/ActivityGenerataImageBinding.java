/*
 * Holds typed references to the views of the activity_generata_image layout, so each view is
 * looked up by id only once. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up twenty-one child views in a fixed order and passes them, with the root, to the
 * constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming that id, so a binding returned by bind has every field non-null. The
 * layout's root must be a ConstraintLayout, since bind casts it without a check.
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
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView700;
import com.valsanix.lib_common_ui.widget.SourceSerifBoldEditText700;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances do not change after construction: every field is final and assigned once in the
 * constructor.
 */
public final class ActivityGenerataImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final SourceHanSerifBoldTextView700 content1;

  @NonNull
  public final SourceHanSerifBoldTextView700 content2;

  @NonNull
  public final SourceSerifBoldEditText700 etBirth;

  @NonNull
  public final SourceSerifBoldEditText700 etMing;

  @NonNull
  public final SourceSerifBoldEditText700 etXing;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final SourceHanSerifBoldTextView imageTips;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBirthEdit;

  @NonNull
  public final ImageView ivMingEdit;

  @NonNull
  public final ImageView ivNameEdit;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Set from the same cast in bind as rootView, so both fields refer to the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final SourceHanSerifBoldTextView700 sure;

  @NonNull
  public final SourceHanSerifBoldTextView textView18;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvHintBirth;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvHintMing;

  @NonNull
  public final SourceHanSerifBoldTextView700 tvHintXing;

  /**
   * Stores each argument as given and checks none for null, so the non-null guarantee holds only
   * for instances built through bind.
   */
  public ActivityGenerataImageBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull SourceHanSerifBoldTextView700 content1,
      @NonNull SourceHanSerifBoldTextView700 content2, @NonNull SourceSerifBoldEditText700 etBirth,
      @NonNull SourceSerifBoldEditText700 etMing, @NonNull SourceSerifBoldEditText700 etXing,
      @NonNull Guideline guidelineTop, @NonNull SourceHanSerifBoldTextView imageTips,
      @NonNull ImageView imageView12, @NonNull ImageView imageView3, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBirthEdit, @NonNull ImageView ivMingEdit, @NonNull ImageView ivNameEdit,
      @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout layoutRoot, @NonNull SourceHanSerifBoldTextView700 sure,
      @NonNull SourceHanSerifBoldTextView textView18, @NonNull SourceHanSerifBoldTextView700 tvHintBirth,
      @NonNull SourceHanSerifBoldTextView700 tvHintMing,
      @NonNull SourceHanSerifBoldTextView700 tvHintXing) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.content1 = content1;
    this.content2 = content2;
    this.etBirth = etBirth;
    this.etMing = etMing;
    this.etXing = etXing;
    this.guidelineTop = guidelineTop;
    this.imageTips = imageTips;
    this.imageView12 = imageView12;
    this.imageView3 = imageView3;
    this.ivAvatar = ivAvatar;
    this.ivBirthEdit = ivBirthEdit;
    this.ivMingEdit = ivMingEdit;
    this.ivNameEdit = ivNameEdit;
    this.linearLayout15 = linearLayout15;
    this.linearLayout3 = linearLayout3;
    this.layoutRoot = layoutRoot;
    this.sure = sure;
    this.textView18 = textView18;
    this.tvHintBirth = tvHintBirth;
    this.tvHintMing = tvHintMing;
    this.tvHintXing = tvHintXing;
  }

  /**
   * Returns the top-level view, which is the one to attach to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerataImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerataImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view. With true the inflater would
    // return parent instead, and bind would then search and cast the wrong view. Supplying parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_generata_image, parent, false);
    // Attaching needs a non-null parent; the root is added with the layout params built during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerataImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block is a shared exit: each failed lookup breaks out to the exception below,
    // and only the path where every view is found returns from inside it. Lookups stop at the
    // first null, so if both et_birth and et_xing were missing only et_birth would be reported.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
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

      id = R.id.et_birth;
      SourceSerifBoldEditText700 etBirth = ViewBindings.findChildViewById(rootView, id);
      if (etBirth == null) {
        break missingId;
      }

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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.image_tips;
      SourceHanSerifBoldTextView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_birth_edit;
      ImageView ivBirthEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthEdit == null) {
        break missingId;
      }

      id = R.id.iv_ming_edit;
      ImageView ivMingEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMingEdit == null) {
        break missingId;
      }

      id = R.id.iv_name_edit;
      ImageView ivNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNameEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root is itself the layoutRoot view, so it needs no lookup; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.sure;
      SourceHanSerifBoldTextView700 sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.textView18;
      SourceHanSerifBoldTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_hint_birth;
      SourceHanSerifBoldTextView700 tvHintBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBirth == null) {
        break missingId;
      }

      id = R.id.tv_hint_ming;
      SourceHanSerifBoldTextView700 tvHintMing = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMing == null) {
        break missingId;
      }

      id = R.id.tv_hint_xing;
      SourceHanSerifBoldTextView700 tvHintXing = ViewBindings.findChildViewById(rootView, id);
      if (tvHintXing == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned a view; rootView goes in twice, as the
      // root and as layoutRoot.
      return new ActivityGenerataImageBinding((ConstraintLayout) rootView, blurView, content1,
          content2, etBirth, etMing, etXing, guidelineTop, imageTips, imageView12, imageView3,
          ivAvatar, ivBirthEdit, ivMingEdit, ivNameEdit, linearLayout15, linearLayout3, layoutRoot,
          sure, textView18, tvHintBirth, tvHintMing, tvHintXing);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the package:type/entry name of the missing view. For example, a missing sure view gives a
    // name ending in id/sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
