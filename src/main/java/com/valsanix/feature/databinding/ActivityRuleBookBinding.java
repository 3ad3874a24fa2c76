/*
 * Holds typed references to the views of the activity_rule_book layout. Both inflate methods
 * inflate the layout and pass the root to bind, and bind can also take a tree the caller already
 * has. bind resolves 37 child ids one after another and constructs the object only when each is
 * present. The first absent id ends the process with a NullPointerException naming that id. The
 * fields are final, so each binding stays tied to the tree it was built from.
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

public final class ActivityRuleBookBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnBookhand;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final RelativeLayout rlMemory;

  @NonNull
  public final RelativeLayout rlMemoryAll;

  /**
   * The fifteen numbered views here are declared as plain View, so any view type in the layout can
   * carry these ids without a cast failing in bind.
   */
  @NonNull
  public final View view0;

  /**
   * Each numbered view from view_0 to view_14 has an _l companion id, and each companion gets its
   * own field.
   */
  @NonNull
  public final View view0L;

  /**
   * Only view_0 and view_1 have a _u companion, so there are exactly two U fields.
   */
  @NonNull
  public final View view0U;

  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view10L;

  @NonNull
  public final View view11;

  @NonNull
  public final View view11L;

  @NonNull
  public final View view12;

  @NonNull
  public final View view12L;

  @NonNull
  public final View view13;

  @NonNull
  public final View view13L;

  @NonNull
  public final View view14;

  @NonNull
  public final View view14L;

  @NonNull
  public final View view1L;

  @NonNull
  public final View view1U;

  @NonNull
  public final View view2;

  @NonNull
  public final View view2L;

  @NonNull
  public final View view3;

  @NonNull
  public final View view3L;

  @NonNull
  public final View view4;

  @NonNull
  public final View view4L;

  @NonNull
  public final View view5;

  @NonNull
  public final View view5L;

  @NonNull
  public final View view6;

  @NonNull
  public final View view6L;

  @NonNull
  public final View view7;

  @NonNull
  public final View view7L;

  @NonNull
  public final View view8;

  @NonNull
  public final View view8L;

  @NonNull
  public final View view9;

  @NonNull
  public final View view9L;

  /**
   * Does no lookup or checking; bind is the path that guarantees each argument was found.
   * Parameters follow the sorted id names, so view10 and view10l come before view1l and view1u.
   */
  public ActivityRuleBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Button btnBookhand, @NonNull ImageView ivPerson, @NonNull RelativeLayout rlMemory,
      @NonNull RelativeLayout rlMemoryAll, @NonNull View view0, @NonNull View view0l,
      @NonNull View view0u, @NonNull View view1, @NonNull View view10, @NonNull View view10l,
      @NonNull View view11, @NonNull View view11l, @NonNull View view12, @NonNull View view12l,
      @NonNull View view13, @NonNull View view13l, @NonNull View view14, @NonNull View view14l,
      @NonNull View view1l, @NonNull View view1u, @NonNull View view2, @NonNull View view2l,
      @NonNull View view3, @NonNull View view3l, @NonNull View view4, @NonNull View view4l,
      @NonNull View view5, @NonNull View view5l, @NonNull View view6, @NonNull View view6l,
      @NonNull View view7, @NonNull View view7l, @NonNull View view8, @NonNull View view8l,
      @NonNull View view9, @NonNull View view9l) {
    this.rootView = rootView;
    this.back = back;
    this.btnBookhand = btnBookhand;
    this.ivPerson = ivPerson;
    this.rlMemory = rlMemory;
    this.rlMemoryAll = rlMemoryAll;
    this.view0 = view0;
    // Parameters use a lowercase suffix, for example view0l, while the fields use uppercase, for
    // example view0L. Any new parameter must be paired with its field by position and suffix.
    this.view0L = view0l;
    this.view0U = view0u;
    this.view1 = view1;
    this.view10 = view10;
    this.view10L = view10l;
    this.view11 = view11;
    this.view11L = view11l;
    this.view12 = view12;
    this.view12L = view12l;
    this.view13 = view13;
    this.view13L = view13l;
    this.view14 = view14;
    this.view14L = view14l;
    this.view1L = view1l;
    this.view1U = view1u;
    this.view2 = view2;
    this.view2L = view2l;
    this.view3 = view3;
    this.view3L = view3l;
    this.view4 = view4;
    this.view4L = view4l;
    this.view5 = view5;
    this.view5L = view5l;
    this.view6 = view6;
    this.view6L = view6l;
    this.view7 = view7;
    this.view7L = view7l;
    this.view8 = view8;
    this.view8L = view8l;
    this.view9 = view9;
    this.view9L = view9l;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout attributes on the layout's root element do not
    // become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the call
    // returns the inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_rule_book, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; otherwise the cast at construction throws
   * ClassCastException after all 37 lookups have passed.
   */
  @NonNull
  public static ActivityRuleBookBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Lookups follow string order of the id names, where view_1 sorts before view_10 and view_10_l
    // sorts before view_1_l. So if view_1_l and view_10_l are both missing, the search stops at
    // view_10_l and the message names that id.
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
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // Each companion lookup sits right after its base view, so a missing base id is reported
      // before its own companion is checked.
      id = R.id.view_0_l;
      View view0L = ViewBindings.findChildViewById(rootView, id);
      if (view0L == null) {
        break missingId;
      }

      // One of the only two _u lookups; view_1_u follows later, after view_1_l.
      id = R.id.view_0_u;
      View view0U = ViewBindings.findChildViewById(rootView, id);
      if (view0U == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_10_l;
      View view10L = ViewBindings.findChildViewById(rootView, id);
      if (view10L == null) {
        break missingId;
      }

      id = R.id.view_11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_11_l;
      View view11L = ViewBindings.findChildViewById(rootView, id);
      if (view11L == null) {
        break missingId;
      }

      id = R.id.view_12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_12_l;
      View view12L = ViewBindings.findChildViewById(rootView, id);
      if (view12L == null) {
        break missingId;
      }

      id = R.id.view_13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_13_l;
      View view13L = ViewBindings.findChildViewById(rootView, id);
      if (view13L == null) {
        break missingId;
      }

      id = R.id.view_14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view_14_l;
      View view14L = ViewBindings.findChildViewById(rootView, id);
      if (view14L == null) {
        break missingId;
      }

      // Comes after the whole view_10 to view_14_l group, because "_" sorts after the digits in
      // the id names.
      id = R.id.view_1_l;
      View view1L = ViewBindings.findChildViewById(rootView, id);
      if (view1L == null) {
        break missingId;
      }

      id = R.id.view_1_u;
      View view1U = ViewBindings.findChildViewById(rootView, id);
      if (view1U == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_2_l;
      View view2L = ViewBindings.findChildViewById(rootView, id);
      if (view2L == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_3_l;
      View view3L = ViewBindings.findChildViewById(rootView, id);
      if (view3L == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_4_l;
      View view4L = ViewBindings.findChildViewById(rootView, id);
      if (view4L == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_5_l;
      View view5L = ViewBindings.findChildViewById(rootView, id);
      if (view5L == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_6_l;
      View view6L = ViewBindings.findChildViewById(rootView, id);
      if (view6L == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_7_l;
      View view7L = ViewBindings.findChildViewById(rootView, id);
      if (view7L == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_8_l;
      View view8L = ViewBindings.findChildViewById(rootView, id);
      if (view8L == null) {
        break missingId;
      }

      id = R.id.view_9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_9_l;
      View view9L = ViewBindings.findChildViewById(rootView, id);
      if (view9L == null) {
        break missingId;
      }

      // Reached only when none of the 37 lookups returned null, so every constructor argument is
      // set.
      return new ActivityRuleBookBinding((ConstraintLayout) rootView, back, btnBookhand, ivPerson,
          rlMemory, rlMemoryAll, view0, view0L, view0U, view1, view10, view10L, view11, view11L,
          view12, view12L, view13, view13L, view14, view14L, view1L, view1U, view2, view2L, view3,
          view3L, view4, view4L, view5, view5L, view6, view6L, view7, view7L, view8, view8L, view9,
          view9L);
    }
    // getResourceName converts the numeric id to its package:id/name text for the message, such as
    // "<package>:id/view_10_l".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
