/*
 * Binds the dialog_travel2_beginner_task_instru layout to a ConstraintLayout root, a
 * RelativeLayout and four text views. Three of the text views are SourceHanSansTextView; tvTarget
 * alone is a SourceHanSerifBoldTextView. Both inflate overloads feed the inflated root into bind,
 * which resolves the five children one after another and refuses to build a binding when any of
 * them is absent. Each field therefore refers to a live view from the same tree once construction
 * succeeds.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogTravel2BeginnerTaskInstruBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final SourceHanSansTextView tvMaintask;

  /**
   * Bound from id tv_sy_time; field names are the ids in camel case, with underscores dropped and
   * the following letter capitalised.
   */
  @NonNull
  public final SourceHanSansTextView tvSyTime;

  /**
   * Declared with the serif bold widget type, unlike the other three text fields, so the layout
   * must use that class under tv_target.
   */
  @NonNull
  public final SourceHanSerifBoldTextView tvTarget;

  @NonNull
  public final SourceHanSansTextView tvTitle;

  public DialogTravel2BeginnerTaskInstruBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout4, @NonNull SourceHanSansTextView tvMaintask,
      @NonNull SourceHanSansTextView tvSyTime, @NonNull SourceHanSerifBoldTextView tvTarget,
      @NonNull SourceHanSansTextView tvTitle) {
    this.rootView = rootView;
    this.relativeLayout4 = relativeLayout4;
    this.tvMaintask = tvMaintask;
    this.tvSyTime = tvSyTime;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2BeginnerTaskInstruBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2BeginnerTaskInstruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, and addView below attaches only when attachToParent is true;
    // parent then has to be non-null.
    View root = inflater.inflate(R.layout.dialog_travel2_beginner_task_instru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2BeginnerTaskInstruBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The five lookups run in declaration order, relativeLayout4, tv_maintask, tv_sy_time,
    // tv_target, tv_title. If tv_sy_time is absent the block exits at the third check and the
    // message names tv_sy_time, whatever the state of the last two.
    missingId: {
      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_maintask;
      SourceHanSansTextView tvMaintask = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintask == null) {
        break missingId;
      }

      id = R.id.tv_sy_time;
      SourceHanSansTextView tvSyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyTime == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SourceHanSansTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // lookups have passed.
      return new DialogTravel2BeginnerTaskInstruBinding((ConstraintLayout) rootView, relativeLayout4,
          tvMaintask, tvSyTime, tvTarget, tvTitle);
    }
    // id still holds the identifier from the failed step, and getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
