/*
 * Binds the views of the dialog_one_text2 layout to typed final fields, so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind finds each required child by id in a fixed order. It either builds the binding from all of
 * them or throws a NullPointerException naming the first id it could not find. The constructor
 * only stores references, so every field points into the one view tree whose top getRoot returns.
 */
package com.valsanix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanix.core.R;
import com.valsanix.lib_common_ui.widget.CustomConstraintLayout;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;
import com.valsanix.lib_common_ui.widget.SourceHanSerifBoldTextView;

public final class DialogOneText2Binding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to this type, so a layout whose root
   * is another class fails there with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final View alignmentAnchor;

  @NonNull
  public final SourceHanSansTextView cancel;

  @NonNull
  public final CustomConstraintLayout groupOperation;

  @NonNull
  public final View ivBaseShader;

  @NonNull
  public final ImageView ivIconBlowTitle;

  /**
   * Found as a child by id, so it is a separate view from rootView even though both have the same
   * class.
   */
  @NonNull
  public final CustomConstraintLayout main;

  @NonNull
  public final SourceHanSansTextView sure;

  @NonNull
  public final SourceHanSerifBoldTextView tips;

  @NonNull
  public final SourceHanSansTextView tvContent;

  @NonNull
  public final View viewBaseBg;

  @NonNull
  public final View viewBottom;

  /**
   * Stores the references as given without checking them; bind is the path that rejects null
   * children before calling this.
   */
  public DialogOneText2Binding(@NonNull CustomConstraintLayout rootView,
      @NonNull View alignmentAnchor, @NonNull SourceHanSansTextView cancel,
      @NonNull CustomConstraintLayout groupOperation, @NonNull View ivBaseShader,
      @NonNull ImageView ivIconBlowTitle, @NonNull CustomConstraintLayout main,
      @NonNull SourceHanSansTextView sure, @NonNull SourceHanSerifBoldTextView tips,
      @NonNull SourceHanSansTextView tvContent, @NonNull View viewBaseBg,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.alignmentAnchor = alignmentAnchor;
    this.cancel = cancel;
    this.groupOperation = groupOperation;
    this.ivBaseShader = ivBaseShader;
    this.ivIconBlowTitle = ivIconBlowTitle;
    this.main = main;
    this.sure = sure;
    this.tips = tips;
    this.tvContent = tvContent;
    this.viewBaseBg = viewBaseBg;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneText2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view below, so bind always receives the
    // layout's own root rather than the parent, while a given parent still supplies layout params.
    // Passing attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_one_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneText2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource id.
    int id;
    // id is set before every lookup, so when a break leaves this block it still holds the id that
    // came back null. For example, if alignment_anchor and cancel are found but group_operation is
    // not, the third break fires with id equal to R.id.group_operation, and only that name is
    // reported.
    missingId: {
      id = R.id.alignment_anchor;
      View alignmentAnchor = ViewBindings.findChildViewById(rootView, id);
      if (alignmentAnchor == null) {
        break missingId;
      }

      id = R.id.cancel;
      // The generic lookup returns whatever view has this id. A view of another class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      SourceHanSansTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.group_operation;
      CustomConstraintLayout groupOperation = ViewBindings.findChildViewById(rootView, id);
      if (groupOperation == null) {
        break missingId;
      }

      id = R.id.iv_base_shader;
      View ivBaseShader = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseShader == null) {
        break missingId;
      }

      id = R.id.iv_icon_blow_title;
      ImageView ivIconBlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBlowTitle == null) {
        break missingId;
      }

      id = R.id.main;
      CustomConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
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

      id = R.id.tv_content;
      SourceHanSansTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_base_bg;
      View viewBaseBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseBg == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast makes the given view the
      // binding's root, so it must itself be a CustomConstraintLayout.
      return new DialogOneText2Binding((CustomConstraintLayout) rootView, alignmentAnchor, cancel,
          groupOperation, ivBaseShader, ivIconBlowTitle, main, sure, tips, tvContent, viewBaseBg,
          viewBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
