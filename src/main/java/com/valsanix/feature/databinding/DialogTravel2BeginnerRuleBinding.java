/*
 * Binds the dialog_travel2_beginner_rule layout to a ConstraintLayout root, a FrameLayout with id
 * fl_rule and a serif bold text view with id tv_target. Inflation always goes through bind, which
 * checks both children in that order and throws a NullPointerException naming the first absent
 * one, so the public fields are set once and never null.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogTravel2BeginnerRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRule;

  @NonNull
  public final SourceHanSerifBoldTextView tvTarget;

  public DialogTravel2BeginnerRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRule, @NonNull SourceHanSerifBoldTextView tvTarget) {
    this.rootView = rootView;
    this.flRule = flRule;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravel2BeginnerRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravel2BeginnerRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation; addView below performs it only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_travel2_beginner_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravel2BeginnerRuleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is reassigned just before each lookup, a missing fl_rule stops the check at once
    // and is reported even if tv_target is also absent.
    missingId: {
      id = R.id.fl_rule;
      FrameLayout flRule = ViewBindings.findChildViewById(rootView, id);
      if (flRule == null) {
        break missingId;
      }

      id = R.id.tv_target;
      SourceHanSerifBoldTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root view is cast, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogTravel2BeginnerRuleBinding((ConstraintLayout) rootView, flRule, tvTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
