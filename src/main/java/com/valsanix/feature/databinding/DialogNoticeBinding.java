/*
 * Wraps the dialog_notice layout, exposing two buttons, a LinearLayout, a ViewPager2, a nested
 * binding for an included blank-area layout, and the root ConstraintLayout under two field names.
 * The inflate methods build the tree and call bind. bind resolves the children in a fixed order
 * and delegates the included view to BottomBlankDisappearsLayoutBinding.bind. Any absent id stops
 * binding with an exception naming it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.SourceHanSerifButton;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SourceHanSerifButton btnActi;

  @NonNull
  public final SourceHanSerifButton btnSys;

  /**
   * Holds a binding object for the included view, not the view itself, so its children are reached
   * through that binding.
   */
  @NonNull
  public final BottomBlankDisappearsLayoutBinding kongbai;

  @NonNull
  public final LinearLayout linBtn;

  /**
   * Refers to the same object as rootView, since bind passes one cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 vp;

  public DialogNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SourceHanSerifButton btnActi, @NonNull SourceHanSerifButton btnSys,
      @NonNull BottomBlankDisappearsLayoutBinding kongbai, @NonNull LinearLayout linBtn,
      @NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btnActi = btnActi;
    this.btnSys = btnSys;
    this.kongbai = kongbai;
    this.linBtn = linBtn;
    this.rootLayout = rootLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out, leaving id set to that view's id. For
    // example, if both buttons exist but kongbai is missing, the message names kongbai and lin_btn
    // and vp are never searched.
    missingId: {
      id = R.id.btn_acti;
      SourceHanSerifButton btnActi = ViewBindings.findChildViewById(rootView, id);
      if (btnActi == null) {
        break missingId;
      }

      id = R.id.btn_sys;
      SourceHanSerifButton btnSys = ViewBindings.findChildViewById(rootView, id);
      if (btnSys == null) {
        break missingId;
      }

      id = R.id.kongbai;
      View kongbai = ViewBindings.findChildViewById(rootView, id);
      if (kongbai == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding, so any required views inside the included
      // layout are checked by that class's bind, not here.
      BottomBlankDisappearsLayoutBinding binding_kongbai =
          BottomBlankDisappearsLayoutBinding.bind(kongbai);

      id = R.id.lin_btn;
      LinearLayout linBtn = ViewBindings.findChildViewById(rootView, id);
      if (linBtn == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Because the root cast runs before this lookup, a root that is not a ConstraintLayout
      // throws ClassCastException before vp is ever searched.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout parameters.
      return new DialogNoticeBinding(rootLayout, btnActi, btnSys, binding_kongbai,
          linBtn, rootLayout, vp);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
