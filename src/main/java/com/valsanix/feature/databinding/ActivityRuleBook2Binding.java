/*
 * Holds typed references to the views of the activity_rule_book2 layout so callers can reach them
 * without looking each one up again. Both inflate methods end in bind, and bind can also be called
 * on a tree the caller already has. bind resolves 21 child ids in a fixed order and builds the
 * object only when every one of them is found. The first absent id stops the process with a
 * NullPointerException that names it. All fields are final, so a binding stays tied to the one
 * tree it was built from.
 */
package com.valsanix.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.feature.R;

public final class ActivityRuleBook2Binding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object bind received, cast to ConstraintLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnBookhand;

  @NonNull
  public final ImageView ivPerson;

  /**
   * Declared as plain View, unlike the other iv-prefixed fields, so bind accepts whatever view
   * type carries the ivtest id.
   */
  @NonNull
  public final View ivtest;

  @NonNull
  public final RelativeLayout rlMemory;

  @NonNull
  public final RelativeLayout rlMemoryAll;

  @NonNull
  public final ImageView view0;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view10;

  @NonNull
  public final ImageView view11;

  @NonNull
  public final ImageView view12;

  @NonNull
  public final ImageView view13;

  @NonNull
  public final ImageView view14;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final ImageView view4;

  @NonNull
  public final ImageView view5;

  @NonNull
  public final ImageView view6;

  @NonNull
  public final ImageView view7;

  @NonNull
  public final ImageView view8;

  @NonNull
  public final ImageView view9;

  /**
   * Stores the given views as they are and does no lookup or checking of its own; bind is the path
   * that makes sure every argument was found. Parameters follow the sorted id names, so view10 to
   * view14 come before view2.
   */
  public ActivityRuleBook2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Button btnBookhand, @NonNull ImageView ivPerson, @NonNull View ivtest,
      @NonNull RelativeLayout rlMemory, @NonNull RelativeLayout rlMemoryAll, @NonNull ImageView view0,
      @NonNull ImageView view1, @NonNull ImageView view10, @NonNull ImageView view11,
      @NonNull ImageView view12, @NonNull ImageView view13, @NonNull ImageView view14,
      @NonNull ImageView view2, @NonNull ImageView view3, @NonNull ImageView view4,
      @NonNull ImageView view5, @NonNull ImageView view6, @NonNull ImageView view7,
      @NonNull ImageView view8, @NonNull ImageView view9) {
    this.rootView = rootView;
    this.back = back;
    this.btnBookhand = btnBookhand;
    this.ivPerson = ivPerson;
    this.ivtest = ivtest;
    this.rlMemory = rlMemory;
    this.rlMemoryAll = rlMemoryAll;
    this.view0 = view0;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBook2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so layout attributes on the layout's root element are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent then only
    // supplies layout params, the return value stays the inflated root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.activity_rule_book2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an existing tree to a binding. rootView must be a ConstraintLayout, or the cast at
   * construction throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityRuleBook2Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in the order written, so when several ids are absent the message names the
    // earliest one. For example, with view_1 and view_5 both missing, the search stops at view_1
    // and never checks view_5.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_bookhand;
      Button btnBookhand = ViewBindings.findChildViewById(rootView, id);
      if (btnBookhand == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ivtest;
      View ivtest = ViewBindings.findChildViewById(rootView, id);
      if (ivtest == null) {
        break missingId;
      }

      id = R.id.rl_memory;
      RelativeLayout rlMemory = ViewBindings.findChildViewById(rootView, id);
      if (rlMemory == null) {
        break missingId;
      }

      id = R.id.rl_memory_all;
      RelativeLayout rlMemoryAll = ViewBindings.findChildViewById(rootView, id);
      if (rlMemoryAll == null) {
        break missingId;
      }

      id = R.id.view_0;
      ImageView view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view_1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_10;
      ImageView view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_11;
      ImageView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_12;
      ImageView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_13;
      ImageView view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_14;
      ImageView view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view_2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      ImageView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      ImageView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      ImageView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      ImageView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_9;
      ImageView view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null, so no constructor argument is null.
      return new ActivityRuleBook2Binding((ConstraintLayout) rootView, back, btnBookhand, ivPerson,
          ivtest, rlMemory, rlMemoryAll, view0, view1, view10, view11, view12, view13, view14,
          view2, view3, view4, view5, view6, view7, view8, view9);
    }
    // getResourceName turns the numeric id into its package:id/name text, giving a message like
    // "Missing required view with ID: <package>:id/view_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
